/*
 * Main settings screen. It loads stored user preferences into check boxes, flips and saves them on
 * request, and opens screens for profile, notifications, passcode, withdrawal and help pages.
 * refreshViews fills the views and starts a preference load. The Korean section appears only when
 * the default language is Korean, and the developer section only in development mode. Sub-screen
 * results come back through the on...Result methods, and some actions pass a boolean extra to the
 * caller with RESULT_OK. onPause reports each setting's current value as a 1 or 0 event.
 */
package net.daum.android.joy.gui.settings;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import net.daum.android.joy.AppConstants;
import net.daum.android.joy.FontManager;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.gui.WebViewActivity_;
import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.model.NotificationPreference;
import net.daum.android.joy.model.Preference;
import net.daum.android.joy.model.User;
import net.daum.android.joy.passcode.PasscodeController;
import net.daum.android.joy.utils.DeviceInfoManager;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.android.joy.utils.ThumbnailUtils;
import net.daum.android.joy.utils.ToastUtils;
import net.daum.mf.common.BuildSettings;

@SuppressLint("ResourceAsColor")
public class SettingsActivity extends JoyFragmentBaseActivity {

	DeviceInfoManager deviceInfoManager;
	UserRepository logoutManager;
	PasscodeController settingsPreferences;
	JoyBaseApplication appInfo;
	JoyPreferences userPreferences;

	/**
	 * Not assigned in this class; openNotificationSettings and onPause test preference for null
	 * before reading it.
	 */
	User user;
	Preference preference;

	TextView versionText;
	TextView deviceInfoText;
	TextView buildText;
	
	CheckBox dataSaverCheck;
	CheckBox systemFontCheck;
	CheckBox highQualityCheck;
	CheckBox kakaoThemeCheck;
	CheckBox groupSortCheck;

	Button notificationButton;
	Button commentButton;
	ImageView profileImage;
	ImageView profileThumbnail;
	
	ViewGroup passcodeSection;
	ViewGroup koreanSection;
	ViewGroup developerSection;

	void refreshViews() {
		versionText.setText(AppConstants.appVersion);

		boolean dataSaverOn = userPreferences.useLowImageQuality().get();
		dataSaverCheck.setChecked(dataSaverOn);
		
		boolean systemFontOn = userPreferences.useSystemFont().get();
		systemFontCheck.setChecked(systemFontOn);
		
		new PreferenceLoadTask(this, this).withToastErrors(this).start();

		if (appInfo.isDevelopmentMode()) {
			developerSection.setVisibility(View.VISIBLE);
			buildText.setText(BuildSettings.getInstance().toString());
			updateDeviceInfo();
		}

		// Only language codes are compared, so any Korean locale shows the section whatever its
		// country.
		if (Locale.KOREAN.getLanguage().equals(Locale.getDefault().getLanguage())) {
			koreanSection.setVisibility(View.VISIBLE);
			refreshHighQualityCheck();
			refreshKakaoThemeCheck();
			refreshGroupSortCheck();
		}
		
		refreshCommentButton();
		// The whole passcode section is hidden when the controller reports itself unavailable,
		// whether or not a passcode is set.
		passcodeSection.setVisibility(settingsPreferences.isAvailable() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onPause() {
		super.onPause();

		// Skipped when userPreferences is null; an enabled flag is sent as 1L and a disabled one
		// as 0L.
		if (userPreferences != null) {
			JoyBaseApplication.trackEvent("설정 화면", "Setting", "데이터 절약모드", userPreferences.useLowImageQuality().get() ? 1L : 0L);
			JoyBaseApplication.trackEvent("설정 화면", "Setting", "사용자 폰트 적용", userPreferences.useSystemFont().get() ? 1L : 0L);
			JoyBaseApplication.trackEvent("설정 화면", "Setting", "고화질 이미지 뷰어", userPreferences.getUseOriginalOnPhotoViewer().get() ? 1L : 0L);
			JoyBaseApplication.trackEvent("설정 화면", "Setting", "카카오 테마 댓글", userPreferences.useKakaoTheme().get() ? 1L : 0L);
			JoyBaseApplication.trackEvent("설정 화면", "Setting", "그룹 리스트 이름으로 정렬", userPreferences.getUseGroupNameSorting().get() ? 1L : 0L);
		}
		
		if (preference != null && preference.notificationPreference != null) {
			JoyBaseApplication.trackEvent("설정 화면", "Setting", "알림 설정 : 알림 받기",
					preference.notificationPreference.isTotalOn ? 1L : 0L);
			JoyBaseApplication.trackEvent("설정 화면", "Setting", "알림 설정 : 새 글 알림",
					preference.notificationPreference.isPostingOn ? 1L : 0L);
			JoyBaseApplication.trackEvent("설정 화면", "Setting", "알림 설정 : 그룹 알림",
					preference.notificationPreference.isNoticeOn ? 1L : 0L);
			JoyBaseApplication.trackEvent("설정 화면", "Setting", "알림 설정 : 댓글 알림",
					preference.notificationPreference.isCommentOn ? 1L : 0L);
			JoyBaseApplication.trackEvent("설정 화면", "Setting", "알림 설정 : 멘션 알림",
					preference.notificationPreference.isMentionOn ? 1L : 0L);
		}
	}

	/**
	 * The box is toggled first and its new state is what gets saved, so the view and the stored
	 * flag stay in step.
	 */
	void toggleDataSaver() {
		dataSaverCheck.toggle();
		userPreferences.useLowImageQuality().put(dataSaverCheck.isChecked());
	}

	/**
	 * Saves the choice, shows a progress dialog and resets the font manager, then finishes with a
	 * restart request through finishWithRestart.
	 */
	void toggleSystemFont() {
		systemFontCheck.toggle();
		userPreferences.useSystemFont().put(systemFontCheck.isChecked());

		final Context context = this;
		final ProgressDialog progressDialog = ProgressDialog.show(
				context,
				getString(R.string.loading),
				getString(R.string.setting_menu_use_system_font));
		progressDialog.show();
		FontManager.getInstance(context).reset();
		finishWithRestart();
	}
	
	/**
	 * Gives the caller RESULT_OK with a killProcess extra of true, then closes this screen.
	 */
	void finishWithRestart() {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("killProcess", true);
		setResult(RESULT_OK, returnIntent);
		finish();
	}

	void openProfileEdit() {
		// Request codes used by this screen are 1 for notifications, 2 for profile edit, 3 for
		// withdrawal and 4 for passcode settings. REORDER_TO_FRONT brings a running instance
		// forward instead of starting another.
		ProfileEditActivity_.createIntentBuilder(this).withUser(user).flags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).startForResult(2);

		JoyBaseApplication.trackEvent("설정 화면 프로필 설정", "Click", "내 프로필 수정으로 이동", null);
	}

	void openNotificationSettings() {
		// Does nothing until preference is set, because its notificationPreference is handed to
		// the notification screen.
		if (preference != null) {
			AppNotifySettingsActivity_.createIntent(this).flags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).setPreference(preference.notificationPreference).startForResult(1);
		}
	}

	void openAppVersion() {
		AppVersionViewActivity_.createIntent(this).flags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).start();
	}
	
	void openBlog() {
		WebViewActivity_.intentBuilder(this)
			.flags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
			.setUrl("http://blog.example/").start();
	}

	void openCustomerService() {
		WebViewActivity_.intentBuilder(this)
		.flags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
		.setUrl("http://support.example/m/ask?serviceId=358").start();
	}

	void openFaq() {
		WebViewActivity_.intentBuilder(this)
		.flags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
		.setUrl("http://support.example/m/faq/site/358").start();
	}
	
	void openPasscodeSettings() {
		PasscodeSettingsActivity_.createIntentBuilder(this).startForResult(4);
	}

	void openWithdraw() {
		WithdrawServiceActivity_.createIntentBuilder(this).flags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).withUser(user).startForResult(3);
	}
	
	void showLogoutDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(appInfo.getString(R.string.developer_confirm_logout))
				.setPositiveButton(android.R.string.ok, new ConfirmDialogListener(this))
				.setNegativeButton(android.R.string.no, new CancelDialogListener(this))
				.create();
		dialog.show();
	}

	void clearCache() {
		deviceInfoManager.showConfirm(
			this,
			new DialogClickListener(this));
	}

	/**
	 * Removes seven guide flags, so later reads fall back to their defaults, and shows a toast. It
	 * then sets RESULT_OK with showSignUpGuide true without finishing, so the caller gets that
	 * result when the screen closes unless a later setResult replaces it.
	 */
	void resetDeveloperPreferences() {
		userPreferences.downloadScheduleGuide().remove();
		userPreferences.editOrDeletePostingGuide().remove();
		userPreferences.openAnotherMapAppGuide().remove();
		userPreferences.readGuide().remove();
		userPreferences.hasBeenWrote().remove();
		userPreferences.hasBeenVisitedNoticeFilter().remove();
		userPreferences.hasBeenVisitedScheduleFilter().remove();

		ToastUtils.showToast(this, R.string.developer_guide_preferences_was_reset);
		
		Intent returnIntent = new Intent();
		returnIntent.putExtra("showSignUpGuide", true);
		setResult(RESULT_OK, returnIntent);
	}

	void resetEventPreferences() {
		userPreferences.checkedEvents().remove();
		userPreferences.checkedUsers().remove();
		userPreferences.checkedGroups().remove();

		ToastUtils.showToast(this, R.string.developer_event_preferences_was_reset);
	}
	
	/**
	 * Reads the stored flag, saves its negation and then redraws the box from storage. Unlike
	 * toggleDataSaver, the box follows the saved value rather than its own toggle. The two toggles
	 * below work the same way.
	 */
	void toggleHighQuality() {
		boolean useOriginal = !userPreferences.getUseOriginalOnPhotoViewer().get();
		userPreferences.getUseOriginalOnPhotoViewer().put(useOriginal);
		refreshHighQualityCheck();
	}

	void toggleKakaoTheme() {
		boolean kakaoTheme = !userPreferences.useKakaoTheme().get();
		userPreferences.useKakaoTheme().put(kakaoTheme);
		refreshKakaoThemeCheck();
	}
	
	void toggleGroupSort() {
		boolean groupSort = !userPreferences.getUseGroupNameSorting().get();
		userPreferences.getUseGroupNameSorting().put(groupSort);
		refreshGroupSortCheck();
	}

	void updateDeviceInfo() {
		deviceInfoText.setText(deviceInfoManager.getDeviceInfo());
	}
	
	/**
	 * Needs preference with a non-null notificationPreference and a non-null user, since it reads
	 * both without checks.
	 */
	final void refreshNotificationButton() {
		styleToggleButton(notificationButton, preference.notificationPreference.isTotalOn);
		loadProfileImage();
	}

	final void loadProfileImage() {
		if (user.hasImage()) {
			ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), user.getImage(), ThumbnailUtils.Size._50x50, profileImage);
		} else {
			// Users without an image get a fixed drawable at the same 50x50 thumbnail size.
			ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), "drawable://2130838838", ThumbnailUtils.Size._50x50, profileImage);
		}
	}

	/**
	 * Only RESULT_OK passes the withdrawService flag up and closes this screen; any other code
	 * leaves it open.
	 */
	void onWithdrawResult(int resultCode) {
		if (resultCode == RESULT_OK) {
			Intent returnIntent = new Intent();
			returnIntent.putExtra("withdrawService", true);
			setResult(RESULT_OK, returnIntent);
			
			finish();
		}
	}
	
	void onLogoutResult(int resultCode) {
		if (resultCode == RESULT_OK) {
			logout();
		}
	}

	/**
	 * On success the returned settings replace any loaded ones and drive the button. data must
	 * carry the notificationFromPreference extra, because its isTotalOn is read even when
	 * preference is still null.
	 */
	void onNotificationResult(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			NotificationPreference notificationPreference = (NotificationPreference) data.getSerializableExtra("notificationFromPreference");
			if (preference != null) {
				preference.notificationPreference = notificationPreference;
			}
			styleToggleButton(notificationButton, notificationPreference.isTotalOn);
		}
	}
	
	
	void refreshCommentState() {
		refreshCommentButton();
	}
	
	/**
	 * Driven by settingsPreferences.isEnabled(), the same flag that the passcode screens read.
	 */
	private void refreshCommentButton() {
		styleToggleButton(commentButton, settingsPreferences.isEnabled());
	}
	
	/**
	 * On shows the on label in the point red color, and off shows the off label in setting gray.
	 * The notification and comment buttons both use this.
	 */
	private void styleToggleButton(Button button, boolean on) {
		if (on) {
			button.setTextColor(getResources().getColor(R.color.point_color_red));
			button.setText(R.string.on);
		} else {
			button.setTextColor(getResources().getColor(R.color.setting_color_gray));
			button.setText(R.string.off);
		}
	}
	
	private void refreshHighQualityCheck() {
		boolean useOriginal = userPreferences.getUseOriginalOnPhotoViewer().get();
		highQualityCheck.setChecked(useOriginal);
	}
	
	private void refreshKakaoThemeCheck() {
		boolean kakaoTheme = userPreferences.useKakaoTheme().get();
		kakaoThemeCheck.setChecked(kakaoTheme);
	}
	
	private void refreshGroupSortCheck() {
		boolean groupSort = userPreferences.getUseGroupNameSorting().get();
		groupSortCheck.setChecked(groupSort);
	}

	/**
	 * Loads the user for the application's current id; completion is handled by UserCallback,
	 * which receives this activity.
	 */
	void logout() {
		final String userId = appInfo.getJoyUserId();
		logoutManager.loadUser(this, userId).withTypedResultCallback(new UserCallback(SettingsActivity.this)).start();
	}
}
