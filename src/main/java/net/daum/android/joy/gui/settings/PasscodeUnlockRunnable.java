/*
 * Captures an activity and a passcode at construction; when run, it passes both to the static
 * invokeSuperBuildScreenName.
 */
package net.daum.android.joy.gui.settings;

class PasscodeUnlockRunnable
  implements Runnable
{
  final PasscodeUnlockActivity_ activity;
  final String passcode;

  PasscodeUnlockRunnable(PasscodeUnlockActivity_ activity, String passcode)
  {
    this.activity = activity;
    this.passcode = passcode;
  }

  @Override
  public void run()
  {
    PasscodeUnlockActivity_.invokeSuperBuildScreenName(this.activity, this.passcode);
  }
}
