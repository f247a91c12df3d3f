/*
 * Client for a user and notification REST service: each method appends a fixed path to the root
 * URL, sends one request through the shared RestTemplate and returns the converted response body.
 * GET methods pass no request entity and expand any {placeholders} from a map, while POST and PUT
 * methods wrap their model argument in an HttpEntity so that a message converter writes it as the
 * body. Every call catches NestedRuntimeException and either passes it to the error handler,
 * leaving the result null, or rethrows it. The template and root URL are fields read at call time,
 * so setRestTemplate and setRootUrl change only subsequent requests.
 */
package net.daum.android.joy.rest.api;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import net.daum.android.joy.model.Notification;
import net.daum.android.joy.model.NotificationCount;
import net.daum.android.joy.model.NotificationPreference;
import net.daum.android.joy.model.Preference;
import net.daum.android.joy.model.User;
import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.model.write.UserForWrite;
import net.daum.android.joy.rest.api.java.util.List_Notification;
import net.daum.android.joy.rest.api.java.util.List_String;

import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;

final public class StoryApiImpl implements UserApi {

	private RestTemplate restTemplate;
	private String baseUrl;
	// when set, receives REST errors instead of having them rethrown
	private org.androidannotations.api.rest.RestErrorHandler errorHandler;

	public StoryApiImpl(Context context) {
		// Unlike FoursquareVenuesApi, no converters are appended here, so request and response
		// bodies rely solely on whatever converters the default RestTemplate constructor
		// registers.
		restTemplate = new RestTemplate();

		// Every path below starts with a slash and is joined with concat, so a root URL set later
		// must not end in one, or requests would contain a double slash.
		baseUrl = "https://" + "api.service.example/storyg/v1";
	}

	@Override
	public RestTemplate getRestTemplate() {
		return restTemplate;
	}

	@Override
	public void setRestTemplate(RestTemplate value) {
		// Replaces the template for all later calls; the new template must already hold converters
		// able to read and write these models.
		this.restTemplate = value;
	}

	@Override
	public String getRootUrl() {
		return this.baseUrl;
	}

	@Override
	public void setRootUrl(String value) {
		// A null value makes the next call's concat throw NullPointerException, which the
		// NestedRuntimeException catch does not intercept.
		this.baseUrl = value;
	}

	@Override
	public NotificationCount getNotificationCount() {
		NotificationCount returnValue = null;

		try {
			// No uriVariables argument is passed, so the varargs overload runs with none; the path
			// contains no placeholders to fill.
			String url = baseUrl.concat("/notifications/count.json");
			returnValue = restTemplate.exchange(url, HttpMethod.GET, null,
					NotificationCount.class).getBody();
		} catch (NestedRuntimeException e) {
			// With a handler present, the handler runs and returnValue remains null, so null means
			// either a handled error or an empty response body.
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}

	@Override
	public List<String> getNotificationIds(String otp, String phoneNumber) {
		List<String> returnValue = null;

		try {

			// Map keys must match the {otp} and {phoneNumber} placeholders exactly; RestTemplate
			// substitutes the values when it expands the URL.
			HashMap<String, Object> uriVariables = new HashMap<String, Object>();
			uriVariables.put("phoneNumber", phoneNumber);
			uriVariables.put("otp", otp);
			String url = baseUrl.concat("/signin/hint.json?otp={otp}&phoneNumber={phoneNumber}");
			// List_String is used as the response class because List<String>.class cannot be
			// written under erasure; the result is assignable to List<String>.
			returnValue = restTemplate.exchange(url, HttpMethod.GET, null,
					List_String.class, uriVariables).getBody();
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}

	@Override
	public Preference getPreference() {
		Preference returnValue = null;

		try {
			String url = baseUrl.concat("/preference.json");
			returnValue = restTemplate.exchange(url, HttpMethod.GET, null,
					Preference.class).getBody();
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}

	@Override
	public List<Notification> getNotifications() {
		List<Notification> returnValue = null;

		try {
			String url = baseUrl.concat("/notifications.json");
			// List_Notification plays the same role as List_String, giving the converter a
			// concrete class literal for a list of Notification.
			returnValue = restTemplate.exchange(url, HttpMethod.GET, null,
					List_Notification.class).getBody();
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}

	@Override
	public User getUser(String id) {
		User returnValue = null;

		try {

			HashMap<String, Object> uriVariables = new HashMap<String, Object>();
			// id is inserted into the path, so it addresses one profile; authenticateUser sends a
			// PUT to the same /profiles/{id}.json path.
			uriVariables.put("id", id);
			String url = baseUrl.concat("/profiles/{id}.json");
			returnValue = restTemplate.exchange(url, HttpMethod.GET, null,
					User.class, uriVariables).getBody();
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}

	@Override
	public UserToken verifyAccount(UserForWrite model) {
		UserToken returnValue = null;

		try {

			// The model is the whole request body; no headers are set here, so the content type
			// comes from the converter that writes it.
			HttpEntity<UserForWrite> requestEntity = new HttpEntity<UserForWrite>(
					model);
			String url = baseUrl.concat("/signup/google.json");
			returnValue = restTemplate.exchange(url, HttpMethod.POST,
					requestEntity, UserToken.class).getBody();
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}

	@Override
	public UserToken linkAccount(UserForWrite model) {
		UserToken returnValue = null;

		try {

			HttpEntity<UserForWrite> requestEntity = new HttpEntity<UserForWrite>(
					model);
			String url = baseUrl.concat("/authenticate/facebook.json");
			returnValue = restTemplate.exchange(url, HttpMethod.POST,
					requestEntity, UserToken.class).getBody();
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}

	@Override
	public UserForWrite updateUser(UserForWrite model) {
		UserForWrite returnValue = null;

		try {

			HttpEntity<UserForWrite> requestEntity = new HttpEntity<UserForWrite>(
					model);
			// Posts to /signin/phone-otp.json and expects a UserForWrite back, unlike most POST
			// calls here, which return a UserToken.
			String url = baseUrl.concat("/signin/phone-otp.json");
			returnValue = restTemplate.exchange(url, HttpMethod.POST,
					requestEntity, UserForWrite.class).getBody();
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}

	@Override
	public UserToken refreshToken(UserToken model) {
		UserToken returnValue = null;

		try {

			HttpEntity<UserToken> requestEntity = new HttpEntity<UserToken>(
					model);
			// Posts the existing UserToken itself rather than a UserForWrite, and returns the
			// UserToken from the reply.
			String url = baseUrl.concat("/authenticate/refresh-token.json");
			returnValue = restTemplate.exchange(url, HttpMethod.POST,
					requestEntity, UserToken.class).getBody();
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}

	@Override
	public UserToken signIn(UserForWrite model) {
		UserToken returnValue = null;

		try {

			HttpEntity<UserForWrite> requestEntity = new HttpEntity<UserForWrite>(
					model);
			// Posts to /signup/phone-otp.json, the same path that registerUser sends a PUT to;
			// only the HTTP method tells the two requests apart.
			String url = baseUrl.concat("/signup/phone-otp.json");
			returnValue = restTemplate.exchange(url, HttpMethod.POST,
					requestEntity, UserToken.class).getBody();
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}

	@Override
	public UserToken unlinkAccount(UserForWrite model) {
		UserToken returnValue = null;

		try {

			HttpEntity<UserForWrite> requestEntity = new HttpEntity<UserForWrite>(
					model);
			String url = baseUrl.concat("/authenticate/google.json");
			returnValue = restTemplate.exchange(url, HttpMethod.POST,
					requestEntity, UserToken.class).getBody();
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}

	@Override
	public UserToken connectAccount(UserForWrite model) {
		UserToken returnValue = null;

		try {

			HttpEntity<UserForWrite> requestEntity = new HttpEntity<UserForWrite>(
					model);
			String url = baseUrl.concat("/signup/facebook.json");
			returnValue = restTemplate.exchange(url, HttpMethod.POST,
					requestEntity, UserToken.class).getBody();
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}

	@Override
	public UserToken resetPassword(UserForWrite model) {
		UserToken returnValue = null;

		try {

			HttpEntity<UserForWrite> requestEntity = new HttpEntity<UserForWrite>(
					model);
			String url = baseUrl.concat("/authenticate/phone-otp.json");
			returnValue = restTemplate.exchange(url, HttpMethod.POST,
					requestEntity, UserToken.class).getBody();
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}

	@Override
	public void logoutUser(UserToken model) {
		try {

			HttpEntity<UserToken> requestEntity = new HttpEntity<UserToken>(
					model);
			String url = baseUrl.concat("/signout.json");
			// Passing null as the response type and ignoring the returned entity means any reply
			// body is discarded; only the error path reports a failure.
			restTemplate.exchange(url, HttpMethod.POST,
					requestEntity, null);
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}
	}

	@Override
	public UserForWrite editUser(UserForWrite model) {
		UserForWrite returnValue = null;

		try {

			HttpEntity<UserForWrite> requestEntity = new HttpEntity<UserForWrite>(
					model);
			// Like updateUser, this POST returns a UserForWrite rather than a UserToken.
			String url = baseUrl.concat("/signin/hint-otp.json");
			returnValue = restTemplate.exchange(url, HttpMethod.POST,
					requestEntity, UserForWrite.class).getBody();
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}

	@Override
	public Preference updatePreference(NotificationPreference model) {
		Preference returnValue = null;

		try {

			HttpEntity<NotificationPreference> requestEntity = new HttpEntity<NotificationPreference>(
					model);
			String url = baseUrl.concat("/preference/push.json");
			// Uses PUT; the body type NotificationPreference differs from the Preference returned,
			// which is the same type getPreference reads.
			returnValue = restTemplate.exchange(url, HttpMethod.PUT,
					requestEntity, Preference.class).getBody();
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}

	@Override
	public void registerUser(UserForWrite model) {
		try {

			HttpEntity<UserForWrite> requestEntity = new HttpEntity<UserForWrite>(
					model);
			String url = baseUrl.concat("/signup/phone-otp.json");
			// PUT with no response type: success is signalled only by the absence of an exception.
			restTemplate.exchange(url, HttpMethod.PUT,
					requestEntity, null);
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}
	}

	@Override
	public UserToken authenticateUser(String id, UserForWrite model) {
		UserToken returnValue = null;

		try {

			HttpEntity<UserForWrite> requestEntity = new HttpEntity<UserForWrite>(
					model);
			// Combines a request body with a path variable, so this call uses the exchange
			// overload that takes both an entity and a uriVariables map.
			HashMap<String, Object> uriVariables = new HashMap<String, Object>();
			uriVariables.put("id", id);
			String url = baseUrl.concat("/profiles/{id}.json");
			returnValue = restTemplate.exchange(url, HttpMethod.PUT,
					requestEntity, UserToken.class, uriVariables).getBody();
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}
		return returnValue;
	}

	@Override
	public void saveToken(String appId, UserToken model) {
		try {

			HttpEntity<UserToken> requestEntity = new HttpEntity<UserToken>(
					model);
			// The token is sent with PUT to the device resource under the {appId} segment, and any
			// reply body is discarded.
			HashMap<String, Object> uriVariables = new HashMap<String, Object>();
			uriVariables.put("appId", appId);
			String url = baseUrl.concat("/user/{appId}/device.json");
			restTemplate.exchange(url, HttpMethod.PUT, requestEntity,
					null, uriVariables);
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}
	}

	@Override
	public void clearSession() {
		try {
			String url = baseUrl.concat("/user.json");
			// DELETE with neither a body nor a response type; the cast only types the null entity
			// argument for overload resolution.
			restTemplate.exchange(url, HttpMethod.DELETE, (HttpEntity<?>) null, null);
		} catch (NestedRuntimeException e) {
			if (this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}
	}

}
