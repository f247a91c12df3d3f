/*
 * Account, sign-in, push-token, preference and notification calls over one UserApi client. session
 * supplies the device id, user id and refresh token, and MobilePushLibrary supplies the push
 * token; fillPushInfo and fillPushToken copy these onto request objects before the sign-ins and
 * logout. A subclass sets session, restClient and userApi and then calls applyPostProcessor.
 * lastRequestTime records when the latest of the three user-write calls began.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Notification;
import net.daum.android.joy.model.NotificationCount;
import net.daum.android.joy.model.NotificationPreference;
import net.daum.android.joy.model.Preference;
import net.daum.android.joy.model.User;
import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.model.write.UserForWrite;
import net.daum.android.joy.rest.ApiRequestPostProcessor;
import net.daum.android.joy.rest.api.UserApi;
import net.daum.mf.push.MobilePushLibrary;

public class UserRepository {

    JoyBaseApplication session;

    ApiRequestPostProcessor restClient;

    UserApi userApi;

    public void setRootUrl(String rootUrl) {
        userApi.setRootUrl(rootUrl);
    }

    void applyPostProcessor() {
        restClient.postProcess(userApi);
    }

    public void updateUser(UserForWrite userForWrite) {
        // Stamped before the request, so the time changes even if the call then throws.
        touchRequestTime();
        userApi.registerUser(userForWrite);
    }

    public UserForWrite createUser(UserForWrite userForWrite) {
        touchRequestTime();
        return userApi.updateUser(userForWrite);
    }

    public UserForWrite updateUserInfo(UserForWrite userForWrite) {
        touchRequestTime();
        return userApi.editUser(userForWrite);
    }

    /**
     * Epoch milliseconds from System.currentTimeMillis; it stays 0 until updateUser, createUser or
     * updateUserInfo is first called.
     */
    private long lastRequestTime;

    private void touchRequestTime() {
        lastRequestTime = System.currentTimeMillis();
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public UserToken signUp(UserForWrite userForWrite) {
        // fillPushInfo overwrites pushToken and appId on the caller's object, so both the payload
        // sent and the caller's instance carry this device's values; each sign-in method does the
        // same.
        fillPushInfo(userForWrite);
        return userApi.signIn(userForWrite);
    }

    public UserToken signIn(UserForWrite userForWrite) {
        fillPushInfo(userForWrite);
        return userApi.resetPassword(userForWrite);
    }

    public List<String> getNotificationIds(String userId, String email) {
        return userApi.getNotificationIds(userId, email);
    }

    public UserToken signInWithFacebook(UserForWrite userForWrite) {
        fillPushInfo(userForWrite);
        return userApi.connectAccount(userForWrite);
    }

    public UserToken signInWithKakao(UserForWrite userForWrite) {
        fillPushInfo(userForWrite);
        return userApi.linkAccount(userForWrite);
    }

    public UserToken signInWithTwitter(UserForWrite userForWrite) {
        fillPushInfo(userForWrite);
        return userApi.verifyAccount(userForWrite);
    }

    public UserToken signInWithDaum(UserForWrite userForWrite) {
        fillPushInfo(userForWrite);
        return userApi.unlinkAccount(userForWrite);
    }

    /**
     * Unlike the sign-in methods, this adds no push info; the token is sent as given.
     */
    public UserToken refreshToken(UserToken userForWrite) {
        return userApi.refreshToken(userForWrite);
    }

    public void registerPushToken(String registrationId) {
        // The device id from session keys the request, and the body carries only the new push
        // token.
        String deviceId = session.getJoyDeviceId();
        UserToken userToken = new UserToken();
        userToken.pushToken = registrationId;

        userApi.saveToken(deviceId, userToken);
    }

    public User getUser(String userId) {
        return userApi.getUser(userId);
    }

    public AuthenticatedTask<User> loadUser(Context context, String userId) {
        return new UserLoader(this, context, userId);
    }

    public void logout() {
        UserToken request = new UserToken();
        // Adds the current push token and device id, so the logout request carries this device's
        // values.
        fillPushToken(request);
        userApi.logoutUser(request);
    }

    public void clearSession() {
        userApi.clearSession();
    }

    public Preference getPreference() {
        return userApi.getPreference();
    }

    public Preference updatePreference(NotificationPreference preference) {
        return userApi.updatePreference(preference);
    }

    /**
     * userId is passed separately from the user payload, and no push info is added.
     */
    public UserToken authenticateUser(String userId, UserForWrite user) {
        return userApi.authenticateUser(userId, user);
    }

    public UserToken refreshUserToken() {
        // Only assembles a token from session values and the current push token; it makes no
        // request itself.
        UserToken userToken = new UserToken();
        userToken.id = session.getJoyUserId();
        userToken.refreshToken = session.getRefreshToken();
        fillPushToken(userToken);
        return userToken;
    }

    public void fillPushToken(UserToken userToken) {
        MobilePushLibrary pushLibrary = MobilePushLibrary.getInstance();
        // The token is looked up for the "gcm" type with session as the context; appId is filled
        // with the device id.
        final String pushNotiDeviceToken = pushLibrary.getPushNotiDeviceToken(session, "gcm");
        userToken.pushToken = pushNotiDeviceToken;
        userToken.appId = session.getJoyDeviceId();
    }

    /**
     * Same as fillPushToken, but it writes onto a UserForWrite; both overwrite any values already
     * set.
     */
    public void fillPushInfo(UserForWrite userForWrite) {
        MobilePushLibrary pushLibrary = MobilePushLibrary.getInstance();
        final String pushNotiDeviceToken = pushLibrary.getPushNotiDeviceToken(session, "gcm");
        userForWrite.pushToken = pushNotiDeviceToken;
        userForWrite.appId = session.getJoyDeviceId();
    }

    public List<Notification> getNotifications() {
        return userApi.getNotifications();
    }

    public NotificationCount getNotificationCount() {
        return userApi.getNotificationCount();
    }
}
