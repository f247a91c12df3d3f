/*
 * Screen for writing a new post or editing an existing one: it picks a write fragment by card
 * type, tracks an optional attached location, toggles the notice flag, and submits or cancels. A
 * non-null posting means edit mode, which changes the title, the choice between update and create,
 * and every analytics label. A location arrives from the map picker result or from an existing
 * posting and goes through setLocation into the checkbox and the fragment. Map camera moves
 * trigger a venue search that can show a guide button leading back to the picker. Fields such as
 * cardType, animate and posting are read as already set when onCreate runs.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import net.daum.android.joy.AppConstants;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.VenueSearchService;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.gui.common.LoadingProgress;
import net.daum.android.joy.gui.common.SimpleTitleBar;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.write.LocationForWrite;
import net.daum.android.joy.model.write.VenuesSearchResult;
import net.daum.android.joy.utils.ErrorCodes;
import net.daum.android.joy.utils.ExceptionMessageResolver;
import net.daum.android.joy.utils.KeyboardUtils;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.SystemUtil;
import net.daum.android.joy.utils.ToastUtils;

public class PostingWriteActivity extends JoyFragmentBaseActivity {
	protected VenueSearchService venueService;
	ExceptionMessageResolver errorMessages;
	boolean animate;
	/**
	 * Selects the write fragment in initFragment and is also part of the screen name and the
	 * analytics labels.
	 */
	CardType cardType;
	ArrayList<String> pathList;
	ArrayList<Uri> uriList;
	String content;
	String postTitle;
	/**
	 * The currently attached location, null when there is none; change it through setLocation so
	 * the checkbox and the fragment stay in step.
	 */
	LocationForWrite location;

	private BaseWriteFragment writeFragment;
	private View guideView;

	Posting posting;
	/**
	 * Last known map point, used as the picker's default marker.
	 */
	private LatLng lastLatLng;
	/**
	 * Point of the last venue search, kept so that an unchanged camera does not search again.
	 */
	private LatLng lastSearchedLatLng;

	LoadingProgress loadingDialog;

	SimpleTitleBar actionBar;
	Button submitButton;
	ScrollView scrollView;
    RelativeLayout locationLayout;
	RelativeLayout textOptionLayout;
	RelativeLayout secondaryLayout;
	RelativeLayout optionLayout;
	CheckBox locationCheck;
	CheckBox pictureCheck;
	CheckBox videoCheck;
	CheckBox noticeCheck;
	TextView noticeText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Suppresses the opening transition when animated entry is requested on ICS or later.
		if (animate && AppConstants.isIcsOrLater) {
			overridePendingTransition(0, 0);
		}
		if (cardType != CardType.TEXT) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		}

		// Skipped on re-creation so that a second write fragment is not added on top of the one
		// the fragment manager restores.
		if (savedInstanceState == null) {
			// At activity first creating
			initFragment();
		}
	}

	@Override
	public String getScreenName() {
		String screenName = super.getScreenName();
		// Example: with cardType PHOTO in edit mode this yields the base name plus ":edit:PHOTO".
		if(posting != null){
			return screenName + ":edit:" + cardType;
		}
		return screenName + ":write:" + cardType;
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish so that the fade_in and write_activity_out pair replaces the
		// closing transition.
		if (animate) {
			overridePendingTransition(android.R.anim.fade_in,
					R.anim.write_activity_out);
		}
	}

	protected void setWriteFragment(BaseWriteFragment fragment) {
		this.writeFragment = fragment;
	}

	protected void initFragment() {
		// Default result, so leaving by any route other than a successful submit reports
		// cancellation.
		setResult(RESULT_CANCELED);
		switch (cardType) {
		case TEXT:
			writeFragment = TextWriteFragment.builder().cardType(cardType).pathList(pathList)
					.content(content).posting(posting).build();
			break;
		case PHOTO:
			writeFragment = WritePhotoFragment_.builder().cardType(cardType).pathList(pathList)
					.uriList(uriList).posting(posting).build();
			break;
		case VIDEO:
			writeFragment = VideoWriteFragment.builder().cardType(cardType).posting(posting)
					.build();
			break;
		case LOCATION:
			writeFragment = WriteLocationFragment.builder().cardType(cardType)
					.posting(posting).build();
			break;
		case VOTE:
			writeFragment = WriteVoteFragment.builder().cardType(cardType).postTitle(postTitle)
					.posting(posting).build();
			break;
		case SCHEDULE:
			writeFragment = ScheduleWriteFragment.builder().cardType(cardType)
					.posting(posting).build();
			break;
		case MONEY:
			writeFragment = WriteMoneyFragmentInjected.builder().cardType(cardType)
					.postTitle(postTitle).posting(posting).build();
			break;
		case VOICE:
			writeFragment = WriteVoiceFragment.builder().cardType(cardType)
					.posting(posting).build();
			break;
		// Unlisted card types get no fragment, and the transaction below is skipped.
		default:
			writeFragment = null;
			break;
		}
		if (writeFragment != null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.mainView, writeFragment);
			transaction.commit();
		}

        if (posting != null) {
            JoyBaseApplication.trackEvent(cardType + " 글 수정 화면", "View", "글 수정 진입", null);
        } else {
            JoyBaseApplication.trackEvent(cardType + " 글쓰기 화면", "View", "글쓰기 진입", null);
        }
	}

	protected void setupViews() {
		if (animate) {
			int backImageResId = ResourceUtils.getThemeAttributeId(this, R.attr.comm_btn_top_menu2_background);
			actionBar.setBackImageResId(backImageResId);
		}

		// In edit mode the posting's location is copied into a new LocationForWrite, except for
		// location cards; setLocation then pushes it to the fragment, so the fragment must exist
		// by this point.
		if (posting != null) {
			actionBar.setTitle(R.string.edit_posting);
			if (cardType != CardType.LOCATION && posting.location != null) {
				LocationForWrite myLocation = new LocationForWrite();
				myLocation.address = posting.location.address;
				myLocation.latitude = posting.location.latitude;
				myLocation.longitude = posting.location.longitude;
				myLocation.title = posting.location.title;
				setLocation(myLocation);
			}
			noticeCheck.setChecked(posting.isNotice());
		} else {
			actionBar.setTitle(cardType.getName());
		}

		// Text options appear only for a new text post; in every other case both option rows are
		// hidden.
		if (cardType == CardType.TEXT && posting == null) {
			textOptionLayout.setVisibility(View.VISIBLE);

		} else {
			textOptionLayout.setVisibility(View.GONE);
			secondaryLayout.setVisibility(View.GONE);
		}

		// The bottom location row is hidden for location cards.
		if (cardType == CardType.LOCATION) {
			locationLayout.setVisibility(View.GONE);
		} else {
			locationLayout.setVisibility(View.VISIBLE);
		}
		if (cardType == CardType.VOICE) {
			setupScrollFocus();
		}
	}

	void submit() {
		KeyboardUtils.hideKeyboard(this);
		// Without a network connection a toast is shown and nothing is sent.
		if (!SystemUtil.isNetworkAvailable(this)) {
			ToastUtils.showToast(
					this,
					errorMessages
							.getMessageByKey(ErrorCodes.CannotConnectToNetwork
									.toString()));
			return;
		}

		if (writeFragment != null) {
			boolean success = false;
			// Edit mode updates by posting id and otherwise a new posting is created; both calls
			// pass the title, the notice flag and the current location.
			if (posting != null) {
				success = writeFragment.updatePosting(postTitle, posting.id,
						noticeCheck.isChecked(), this.location);
			} else {
				success = writeFragment.createPosting(postTitle,
						noticeCheck.isChecked(), this.location);
			}
			// On failure the screen stays open and keeps the cancelled default result.
			if (success) {
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	void setLocation(LocationForWrite location) {
		this.location = location;
		updateLocationState();
	}

	/**
	 * With a location attached the user is asked to remove it; otherwise the map picker opens.
	 */
	void toggleLocation() {
		if (location != null) {
			showDeleteLocationDialog();
		} else {
			openLocationPicker();
		}
	}

	void buildScreenName(String title) {
		Button guideButton;
		// The guide overlay is inflated only once, full size over the content, with its button
		// opening the location picker; later calls reuse it and only update the text.
		if (guideView != null) {
			guideButton = (Button) guideView.findViewById(R.id.guideButton);
		} else {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			guideView = inflater.inflate(R.layout.guide_button_view, null);
			LayoutParams layoutParamsDescription = new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			addContentView(guideView, layoutParamsDescription);
			guideButton = (Button) guideView.findViewById(R.id.guideButton);
			guideButton.setOnClickListener(new LocationAttachClickListener(this));
		}
		guideView.setVisibility(View.VISIBLE);
		// The venue title is placed into an HTML string resource and rendered with Html.fromHtml.
		guideButton.setText(Html.fromHtml(getString(
				R.string.write_image_attach_place_guide, title)));
		dismissGuide();
	}

	void dismissGuide() {
		hideGuide();
	}

	public void showDeleteLocationDialog() {
        final JoyAlertDialogFragment confirmDialog = JoyAlertDialogFragment_.builder()
                .positiveButton(R.string.yes2)
                .negativeButton(R.string.no)
                .title(R.string.dialog_title_delete_location)
                .message(R.string.dialog_message_delete_location)
                .cancelable(true)
                .build();
        // Confirming runs DeleteLocationConfirmListener, which clears the location.
        confirmDialog.setConfirmListener(new DeleteLocationConfirmListener(this, confirmDialog));
        confirmDialog.show(getSupportFragmentManager(), "DeleteLocationConfirmDialog");
		trackEvent("하단 장소 첨부 버튼", "Click", "장소 첨부 삭제 다이얼로그");
	}

	void trackEvent(String elementName, String action, String label) {
        // Prefixes the element name with the card type and an edit or write screen label, so one
        // element logs under a separate category for each card type and mode.
        if (posting != null) {
            JoyBaseApplication.trackEvent(cardType + " 글 수정 화면 " + elementName, action, label, null);
        } else {
            JoyBaseApplication.trackEvent(cardType + " 글쓰기 화면 " + elementName, action, label, null);
        }
    }

	void openLocationPicker() {
		WriteLocationActivityBuilder bdr = WriteLocationAttachMapActivity_
				.intent(this);
		// Seeds the picker with the last map point when one is known.
		if (lastLatLng != null)
			bdr.setDefaultMarkerLatLng(lastLatLng);

		// The same request code is matched in onActivityResult to pick up the chosen place.
		bdr.startForResult(41825);
		trackEvent("하단 장소 첨부 버튼", "Click", "지도 피커로 이동");
	}

	public void onMapCameraChanged() {
		hideGuide();
		// Searches only while no location is attached and the fragment's point differs from the
		// last searched one, so a repeated identical point does nothing; writeFragment must be
		// non-null here.
		if (this.location == null) {
			LatLng latLng = writeFragment.getLocation();
			setLastLatLng(latLng);
			if (latLng != null
					&& (lastSearchedLatLng == null
							|| latLng.latitude != lastSearchedLatLng.latitude
							|| latLng.longitude != lastSearchedLatLng.longitude)) {
				lastSearchedLatLng = latLng;
				searchVenues(latLng);
			}
		}
	}

	void hideGuide() {
		if (guideView != null) {
			guideView.setVisibility(View.GONE);
		}
	}

	void searchVenues(LatLng latLng) {
		// The search runs inside this call; if the first venue has a non-empty name the guide
		// shows that name, and an empty or missing result hides the guide. Any exception is
		// swallowed and leaves the guide as it was.
		try {
			VenuesSearchResult venues = venueService.searchWithin(latLng.latitude,
					latLng.longitude);
			if (venues != null && venues.response != null
					&& venues.response.venues != null
					&& venues.response.venues.length >= 1) {
				if (org.apache.commons.lang.StringUtils.isNotEmpty(venues.response.venues[0].name)) {
					String title = venues.response.venues[0].name;
					setLastLatLng(latLng);
					buildScreenName(title);
					return;
				}
			}
			hideGuide();
		} catch (Exception e) {

		}
	}

	void setLastLatLng(LatLng lastLatLng) {
		this.lastLatLng = lastLatLng;
	}

	private void updateLocationState() {
		if (location != null) {
			hideGuide();
			locationCheck.setChecked(true);
		} else {
			locationCheck.setChecked(false);
		}
		// Location cards are not told about the attachment.
		if (cardType != CardType.LOCATION)
			writeFragment.setLocation(location);
	}

	void onPhotoAttachClick() {
		// Only media fragments can open pickers; for other fragments the click does nothing and no
		// event is logged.
		if (writeFragment instanceof PostingMediaFragment) {
			((PostingMediaFragment) writeFragment).openPhotoPicker();
			trackEvent("하단 사진 첨부 버튼", "Click", "사진 피커로 이동");
		}
	}

	void onVideoAttachClick() {
		if (writeFragment instanceof PostingMediaFragment) {
			((PostingMediaFragment) writeFragment).openVideoPicker();
			trackEvent("하단 비디오 첨부 버튼", "Click", "비디오 피커로 이동");
		}
	}

	public void setPictureCheck(boolean pictureCheck) {
		this.pictureCheck.setChecked(pictureCheck);
	}

	public void setVideoCheck(boolean videoCheck) {
		this.videoCheck.setChecked(videoCheck);
	}

	void toggleNotice() {
		noticeCheck.toggle();
		this.trackEvent("하단 공지 버튼", "Click", "공지 토글");
	}

	void updateNoticeColor() {
		// Checked notices use the theme's basic text colour, and unchecked ones use a fixed gray.
		if (noticeCheck.isChecked()) {
			int color = ResourceUtils.getThemeColor(this,
					R.attr.basic_text_color);
			noticeText.setTextColor(color);
		} else {
			noticeText.setTextColor(getResources().getColor(
					R.color.notice_gray_text_color));
		}
	}

	@Override
	public void onBackPressed() {
		// When the fragment reports content worth saving, a confirm dialog guards the exit and
		// WriteCancelConfirmListener cancels on yes; otherwise the screen closes at once.
		if (writeFragment != null && writeFragment.handleSaveClick()) {
            final JoyAlertDialogFragment confirmDialog = JoyAlertDialogFragment_.builder()
                    .positiveButton(R.string.yes2)
                    .negativeButton(R.string.no)
                    .title(R.string.dialog_title_cancel_writing)
                    .message(R.string.are_you_sure)
                    .cancelable(true)
                    .build();
            confirmDialog.setConfirmListener(new WriteCancelConfirmListener(this, confirmDialog));
            confirmDialog.show(getSupportFragmentManager(), "WriteCancelConfirmDialog");
        } else {
            KeyboardUtils.hideKeyboard(this);
            cancelWriting();
        }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from the location picker is handled here; every other result,
		// including a cancelled picker, goes to the write fragment.
		if (requestCode == 41825
				&& resultCode == RESULT_OK) {
			LocationForWrite myLocation = parseLocationResult(data);
			setLocation(myLocation);
            if (posting != null) {
                JoyBaseApplication.trackEvent(cardType + " 글 수정 화면에서 장소 첨부를 지도 피커로 선택 완료", "Result", "장소 첨부 완료", null);
            } else {
                JoyBaseApplication.trackEvent(cardType + " 글쓰기 화면에서 장소 첨부를 지도 피커로 선택 완료", "Result", "장소 첨부 완료", null);
            }
		} else {
			if (writeFragment != null)
				writeFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	private LocationForWrite parseLocationResult(Intent data) {
		LocationForWrite myLocation = new LocationForWrite();
		// Titles longer than 40 characters are cut to 37 plus "...", so a 45-character title
		// becomes exactly 40 characters.
		String title = data.getStringExtra("title");
		if (title != null && title.length() > 40) {
			title = title.substring(0, 37) + "...";
		}
		myLocation.title = title;
		// Missing coordinates default to 0.
		myLocation.latitude = data.getDoubleExtra("lat", 0);
		myLocation.longitude = data.getDoubleExtra("lng", 0);
		myLocation.address = data.getStringExtra("address");
		return myLocation;
	}

	public void setSubmitEnabled(boolean enabled) {
		submitButton.setEnabled(enabled);
	}

	public void setSubmitVisibility(int visibility) {
		submitButton.setVisibility(visibility);
	}

	public void scrollToBottom() {
		scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}

	private void setupScrollFocus() {
		scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		scrollView.setFocusable(true);
		scrollView.setFocusableInTouchMode(true);
		scrollView.setOnTouchListener(new ScrollViewTouchListener(this));
	}

	protected void cancelWriting() {
		// Records cancellation before finishing, then logs a cancel event for edit or write mode.
		setResult(RESULT_CANCELED);
		finish();
		if(posting != null){
            JoyBaseApplication.trackEvent(cardType + " 글 수정 화면", "Cancel", "글 수정 취소", null);
        } else{
            JoyBaseApplication.trackEvent(cardType + " 글쓰기 화면", "Cancel", "글쓰기 취소", null);
        }
	}

	protected void finishWithResult(int resultCode, Posting posting) {
		// When a posting is given it is returned under the "posting" extra; otherwise only the
		// result code is set.
		if (posting != null) {
			final Intent data = new Intent();
			data.putExtra("posting", posting);
			setResult(resultCode, data);
		} else
			setResult(resultCode);
		finish();
	}

	public BaseWriteFragment getWriteFragment() {
		return writeFragment;
	}

	public String getPostTitle() {
		return postTitle;
	}
}
