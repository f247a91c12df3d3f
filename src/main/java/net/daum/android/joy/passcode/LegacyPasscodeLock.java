package net.daum.android.joy.passcode;

/**
 * The lock used where activity lifecycle callbacks do not exist (before API 14): the app cannot
 * watch its activities there, so no passcode is kept and nothing is ever locked.
 */
public class LegacyPasscodeLock extends PasscodeLock {

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean checkPasscode(String passcode) {
        return false;
    }

    @Override
    public boolean setPasscode(String passcode) {
        return false;
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public void onResume() {
    }
}
