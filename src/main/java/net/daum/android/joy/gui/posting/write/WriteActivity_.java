/*
 * Subclass of PostingWriteActivity that supplies its runtime wiring. It copies intent extras and
 * saved state into the base fields, binds views and click listeners when the content view is set,
 * and reroutes some base methods. Some of those methods are posted to the main-thread Handler, one
 * after a delay, and searchVenues runs on BackgroundExecutor. In onCreate, the extras and saved
 * state are read before super.onCreate. The layout is set after it, and that triggers
 * onViewChanged and finally setupViews.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.VenueSearchServiceImpl;
import net.daum.android.joy.gui.common.ContextLoadingProgress;
import net.daum.android.joy.gui.common.SimpleTitleBar;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.write.LocationForWrite;
import net.daum.android.joy.utils.AppExceptionMessageResolver;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WriteActivity_
    extends PostingWriteActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so each posted Runnable runs later on the UI thread, even when the
     * caller is already on it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this activity's notifier is installed, init_ registers the activity with it. The
        // old notifier is restored before setContentView, and the later notifyViewChanged calls go
        // straight to onViewChanged here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Done before super.onCreate, so the card type, the posting, the services and the restored
        // location are all set when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, which binds every view field and then
        // calls setupViews.
        setContentView(R.layout.write_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        updateLocationState();
        errorMessages = AppExceptionMessageResolver.getInstance(this);
        venueService = VenueSearchServiceImpl.getInstance(this);
        loadingDialog = ContextLoadingProgress.forContext(this);
        restoreState(savedInstanceState);
    }

    /**
     * Each setContentView overload notifies after the super call, so views are looked up only once
     * the hierarchy exists.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WriteActivityIntentBuilder builder(Context context) {
        return new WriteActivityIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API levels below Eclair the first back press without repeat calls onBackPressed. The
        // key still goes on to super.onKeyDown in every case.
        if (SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                this.onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every field is assigned before any listener is attached. A view missing from the layout
     * leaves its field null and gets no listener. The layout ids and field names do not pair up by
     * name: videoButtonLayout opens the video attach and photoButtonLayout the photo attach. The
     * noticeButtonLayout toggles the notice and locationButtonLayout the location, and a change on
     * the notice checkbox recolours the notice.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        videoCheck = ((CheckBox) hasViews.findViewById(R.id.videoCheckBox));
        scrollView = ((ScrollView) hasViews.findViewById(R.id.mainScrollView));
        secondaryLayout = ((RelativeLayout) hasViews.findViewById(R.id.videoButtonLayout));
        pictureCheck = ((CheckBox) hasViews.findViewById(R.id.photoCheckBox));
        textOptionLayout = ((RelativeLayout) hasViews.findViewById(R.id.photoButtonLayout));
        locationLayout = ((RelativeLayout) hasViews.findViewById(R.id.locationButtonLayout));
        noticeText = ((TextView) hasViews.findViewById(R.id.noticeTextView));
        locationCheck = ((CheckBox) hasViews.findViewById(R.id.locationCheckBox));
        actionBar = ((SimpleTitleBar) hasViews.findViewById(R.id.titleBar));
        noticeCheck = ((CheckBox) hasViews.findViewById(R.id.noticeCheckBox));
        submitButton = ((Button) hasViews.findViewById(R.id.sendButton));
        optionLayout = ((RelativeLayout) hasViews.findViewById(R.id.noticeButtonLayout));
        if (secondaryLayout!= (null)) {
            secondaryLayout.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WriteActivity_.this.onVideoAttachClick();
                }

            }
            );
        }
        if (optionLayout!= (null)) {
            optionLayout.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WriteActivity_.this.toggleNotice();
                }

            }
            );
        }
        if (submitButton!= (null)) {
            submitButton.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WriteActivity_.this.submit();
                }

            }
            );
        }
        if (locationLayout!= (null)) {
            locationLayout.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WriteActivity_.this.toggleLocation();
                }

            }
            );
        }
        if (textOptionLayout!= (null)) {
            textOptionLayout.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WriteActivity_.this.onPhotoAttachClick();
                }

            }
            );
        }
        if (noticeCheck!= (null)) {
            noticeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    WriteActivity_.this.updateNoticeColor();
                }

            }
            );
        }
        // Called last, so the base setup code sees all the fields bound above.
        setupViews();
    }

    /**
     * Copies the launching intent's extras into base fields by key. A missing key leaves its field
     * as it was. The key names differ from some fields, for example groupId goes to postTitle and
     * originalPosting goes to posting. The values are cast without checks, so each key has to
     * carry the type shown.
     */
    private void updateLocationState() {
        Intent intent = this.getIntent();
        Bundle extras_ = intent.getExtras();
        if (extras_!= (null)) {
            if (extras_.containsKey("writeType")) {
                cardType = ((CardType) extras_.getSerializable("writeType"));
            }
            if (extras_.containsKey("mIsCloseDownButton")) {
                animate = extras_.getBoolean("mIsCloseDownButton");
            }
            if (extras_.containsKey("uriListFromActionSend")) {
                uriList = extras_.getParcelableArrayList("uriListFromActionSend");
            }
            if (extras_.containsKey("groupId")) {
                postTitle = extras_.getString("groupId");
            }
            if (extras_.containsKey("originalPosting")) {
                posting = ((Posting) extras_.getSerializable("originalPosting"));
            }
            if (extras_.containsKey("groupListFromActionSend")) {
                pathList = extras_.getStringArrayList("groupListFromActionSend");
            }
            if (extras_.containsKey("textFromActionSend")) {
                content = extras_.getString("textFromActionSend");
            }
        }
    }

    /**
     * A new intent refreshes the same fields, so the extras of the latest intent win key by key.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        updateLocationState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that restoreState reads in init_, so the chosen location survives
        // being recreated.
        outState.putSerializable("location", location);
    }

    /**
     * Called with null on a fresh start, and then location keeps whatever value it already had.
     */
    private void restoreState(Bundle state_) {
        if (state_!= null) {
            location = ((LocationForWrite) state_.getSerializable("location"));
        }
    }

    /**
     * This method and the next four hand the base call to the main-thread Handler, so they return
     * before the work runs. Code that calls them must not expect the effect to be visible right
     * away.
     */
    @Override
    public void openLocationPicker() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                WriteActivity_.super.openLocationPicker();
            }

        }
        );
    }

    @Override
    public void buildScreenName(final String screenName) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                WriteActivity_.super.buildScreenName(screenName);
            }

        }
        );
    }

    @Override
    public void setLastLatLng(final LatLng lastLatLng) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                WriteActivity_.super.setLastLatLng(lastLatLng);
            }

        }
        );
    }

    @Override
    public void dismissGuide() {
        // Hides the guide by calling the base method about 3000 ms after the call, on the main
        // thread.
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                WriteActivity_.super.dismissGuide();
            }

        }
        , 3000L);
    }

    @Override
    public void hideGuide() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                WriteActivity_.super.hideGuide();
            }

        }
        );
    }

    @Override
    public void searchVenues(final LatLng destLatLng) {
        // Runs the base venue search on BackgroundExecutor's worker, so the caller is not blocked.
        // The base method must not touch views directly from this thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                WriteActivity_.super.searchVenues(destLatLng);
            }

        }
        );
    }

}
