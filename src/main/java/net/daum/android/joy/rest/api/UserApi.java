/*
 * Declares the user account calls: registration, sign-in and token refresh, account linking,
 * profile edits, notifications and preferences. It also inherits the root-URL and template
 * accessors from the two annotation-library interfaces. Only signatures are given, so request
 * paths and error behaviour depend on the implementing client.
 */
package net.daum.android.joy.rest.api;

import java.util.List;

import net.daum.android.joy.model.Notification;
import net.daum.android.joy.model.NotificationCount;
import net.daum.android.joy.model.NotificationPreference;
import net.daum.android.joy.model.Preference;
import net.daum.android.joy.model.User;
import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.model.write.UserForWrite;
import net.daum.android.joy.rest.ProxyableApi;

/**
 * Service to register and authenticate of users.
 * 
 */
@ProxyableApi
public interface UserApi extends org.androidannotations.api.rest.RestClientRootUrl, org.androidannotations.api.rest.RestClientSupport {

	/**
	 * saving a user object
	 * 
	 * @param userForWrite the user to register
	 */
	void registerUser(UserForWrite userForWrite);     

	/**
	 * Several calls turn a UserForWrite into a UserToken, while refreshToken takes the previous
	 * UserToken itself.
	 */
	UserToken verifyAccount(UserForWrite account);

	UserToken linkAccount(UserForWrite userForWrite);

	UserForWrite editUser(UserForWrite user);

	UserForWrite updateUser(UserForWrite account);

	User getUser(String qid);

	UserToken signIn(UserForWrite account);

	UserToken refreshToken(UserToken oldToken);

	UserToken connectAccount(UserForWrite account);

	UserToken unlinkAccount(UserForWrite account);

	void logoutUser(UserToken token);

	UserToken authenticateUser(String pushKey, UserForWrite account);

	void saveToken(String pushKey, UserToken token);

	void clearSession();

    UserToken resetPassword(UserForWrite userForWrite);

	/**
	 * getNotifications takes no filter, whereas getNotificationIds narrows the result by a string
	 * time range.
	 */
	List<Notification> getNotifications();

	List<String> getNotificationIds(String fromTime, String toTime);
	NotificationCount getNotificationCount();

	Preference getPreference();

    Preference updatePreference(NotificationPreference preference);

}
