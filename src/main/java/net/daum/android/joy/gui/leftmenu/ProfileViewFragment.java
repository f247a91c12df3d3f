/*
 * Full-screen dialog that shows one user's profile, with actions to open the picture viewer, dial
 * or save the phone number, and edit the profile. The views, user and services are assigned by
 * ProfileViewFragment_, and bindViewMode() runs after that. It hides the phone row, shows the edit
 * button only for the current user, records a view event and fills the profile. isMyProfile() asks
 * the tracker whether the user's id belongs to the current user.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.gui.common.AppDialogFragment;
import net.daum.android.joy.gui.settings.ProfileEditActivity_;
import net.daum.android.joy.gui.SimpleMultiPhotoViewerActivity_;
import net.daum.android.joy.model.User;
import net.daum.android.joy.utils.ActivityStarter;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.PhoneNumberFormatter;
import net.daum.android.joy.utils.ThumbnailUtils;

public class ProfileViewFragment extends AppDialogFragment {

    ImageView profileImageView;
    TextView nameTextView;
    TextView statusMessageTextView;
    TextView phoneNumberTextView;
    TextView birthdayTextView;
    ImageButton editImageButton;
    ViewGroup loadingProgressLayout;
    ViewGroup phoneNumberLayout;
    ViewGroup profilePhotoLayout;

    /**
     * Read by isMyProfile(), bindProfile() and the action methods, so it must be non-null before
     * bindViewMode() runs.
     */
    User user;

    UserRepository userService;
    PhoneNumberFormatter photoHelper;
    JoyBaseApplication tracker;

    @Override
    public String getScreenName() {
        // Example: a base name S becomes S:my on the current user's profile and S:member on anyone
        // else's.
        String screenName = super.getScreenName();
        if(isMyProfile()) {
            return screenName + ":my";
        } else {
            return screenName + ":member";
        }
    }

    void bindViewMode() {
        hidePhoneNumberRow();
        if(isMyProfile()) {
            editImageButton.setVisibility(View.VISIBLE);
            JoyBaseApplication.trackEvent("프로필 뷰어 화면", "View", "내 프로필 보기", null);
        } else {
            editImageButton.setVisibility(View.GONE);
            JoyBaseApplication.trackEvent("프로필 뷰어 화면", "View", "다른 사람 프로필 보기", null);
        }
        bindProfile();
    }

    private void hidePhoneNumberRow() {
        phoneNumberLayout.setVisibility(View.GONE);
        // With the phone row gone, the birthday cell is set to span one column; the cast requires
        // its layout params to be TableRow.LayoutParams.
        TableRow.LayoutParams params = (TableRow.LayoutParams) birthdayTextView.getLayoutParams();
        params.span = 1;
        birthdayTextView.setLayoutParams(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container; the background layer fades in on every creation.
        View view = inflater.inflate(R.layout.profile_view, null);
        view.findViewById(R.id.dialogBgLayout).startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the no-title full-screen style applies.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    private boolean isMyProfile() {
        return tracker.isCurrentUser(user.id);
    }

    void bindProfile() {
        nameTextView.setText(user.getDisplayName());
        if(org.apache.commons.lang.StringUtils.isNotBlank(user.statusMessage)) {
            statusMessageTextView.setText(user.statusMessage);
            statusMessageTextView.setVisibility(View.VISIBLE);
        } else {
            statusMessageTextView.setVisibility(View.GONE);
        }

        // The birthday is shown as returned, without the blank check applied to the status
        // message.
        birthdayTextView.setText(user.getLocalizedBirthday(getActivity()));

        if(user.hasImage()) {
            ImageLoaderHelper.displayThumbnail(user.getImage(), ThumbnailUtils.Size._674x670, profileImageView, new ProfileImageLoadingListener(this));
        } else {
            ImageLoaderHelper.displayResource(R.drawable.thumb_default_01, profileImageView);
        }
    }

    void openPhotoViewer() {
        FragmentActivity activity = getActivity();
        // Opens the viewer only while the activity is attached and the user has a non-default
        // image; otherwise the tap does nothing.
        if(activity != null && user.hasImage() && !user.isDefaultImage) {
            String title = activity.getString(R.string.profile_photo_viewer_title);
            ArrayList<String> urlList = new ArrayList<String>();
            urlList.add(user.getImage());
            SimpleMultiPhotoViewerActivity_.intent(activity).title(title)
                .imageUrls(urlList).fromProfile(true).start();
            JoyBaseApplication.trackEvent("프로필 뷰어 프로필 이미지", "Click", "포토 뷰어로 이동", null);
        }
    }

    void callPhoneNumber() {
        // ACTION_DIAL opens the dialer prefilled with the displayed text and does not place the
        // call itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumberTextView.getText()));
        ActivityStarter.startActivitySafely(getActivity(), intent);
        JoyBaseApplication.trackEvent("프로필 뷰어 핸드폰 번호", "Click", "전화앱으로 연결", null);
    }

    void openEditProfile() {
        // 2000: request code of the profile edit screen
        ProfileEditActivity_
            .createIntentBuilder(getActivity())
            .withUser(user)
            .startForResult(2000);
        // The dialog is dismissed right after the edit screen is started.
        dismiss();
        JoyBaseApplication.trackEvent("프로필 뷰어 수정 버튼", "Click", "내 프로필 수정으로 이동", null);
    }

    void closeProfile() {
        dismiss();
    }

    void saveContact() {
        // ACTION_INSERT on the contacts URI opens a new-contact form prefilled with the displayed
        // name and phone text.
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        Bundle bundle = new Bundle();
        bundle.putString(ContactsContract.Intents.Insert.NAME, nameTextView.getText().toString());
        bundle.putString(ContactsContract.Intents.Insert.PHONE, phoneNumberTextView.getText().toString());
        intent.putExtras(bundle);
        ActivityStarter.startActivitySafely(getActivity(), intent);
        JoyBaseApplication.trackEvent("프로필 뷰어 핸드폰 번호 저장 버튼", "Click", "주소록앱으로 연결", null);
    }

}
