/*
 * Extends LocationPickerFragment with dependency setup, view binding, intent-extra reading and
 * thread routing. onCreate installs this instance's notifier and then runs initServices before the
 * superclass onCreate. initServices builds the services and reads the extras. setContentView then
 * fires onViewChanged, which binds views, attaches listeners and calls initViews. Overridden UI
 * methods post a runnable to the main-thread handler, while the address and place-detail fetches
 * run through BackgroundExecutor. Each of these reaches the superclass implementation through a
 * static callSuper bridge and a private super method.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.view.ClearableAutoCompleteTextView;
import net.daum.android.joy.model.write.GooglePlaceDetailResult;
import net.daum.android.joy.model.write.VenuesSearchResult;
import net.daum.android.joy.rest.api.GoogleGeocoderApiImpl;
import net.daum.android.joy.rest.api.GooglePlaceRestClient;
import net.daum.android.joy.facade.VenueSearchServiceImpl;
import net.daum.android.joy.utils.AppExceptionMessageResolver;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.android.joy.utils.LocationProvider;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WriteLocationAttachMapActivity_
    extends LocationPickerFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate and fires them whenever content is set.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    private Handler handler;

    public WriteLocationAttachMapActivity_()
    {
        handler = new Handler(Looper.getMainLooper());
    }

    // Entry points for the posted runnables and background tasks to run the superclass implementations.
    static void callSuperApplyAddressToMarker(WriteLocationAttachMapActivity_ activity, Marker marker)
    {
        activity.superApplyAddressToMarker(marker);
    }

    static void callSuperFetchAddressAndFinish(WriteLocationAttachMapActivity_ activity, Marker marker, double lat, double lng)
    {
        activity.superFetchAddressAndFinish(marker, lat, lng);
    }

    static void callSuperOnSearchFailed(WriteLocationAttachMapActivity_ activity, String failedMessage)
    {
        activity.superOnSearchFailed(failedMessage);
    }

    static void callSuperOnPlaceDetailLoaded(WriteLocationAttachMapActivity_ activity, GooglePlaceDetailResult result)
    {
        activity.superOnPlaceDetailLoaded(result);
    }

    static void callSuperShowVenues(WriteLocationAttachMapActivity_ activity, VenuesSearchResult result, boolean dropPin)
    {
        activity.superShowVenues(result, dropPin);
    }

    static void callSuperOnMarkerClicked(WriteLocationAttachMapActivity_ activity, Marker marker)
    {
        activity.superOnMarkerClicked(marker);
    }

    static void callSuperFetchAddress(WriteLocationAttachMapActivity_ activity, Marker marker, double lat, double lng)
    {
        activity.superFetchAddress(marker, lat, lng);
    }

    static void callSuperLoadPlaceDetail(WriteLocationAttachMapActivity_ activity, String reference)
    {
        activity.superLoadPlaceDetail(reference);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // replaceNotifier returns the notifier it replaced. Only the registration made inside
        // initServices goes into viewHelper, and restoring the old notifier afterwards leaves
        // other instances unaffected.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        setContentView(R.layout.write_location_attach_map_activity);
    }

    private void initServices(Bundle savedInstanceState)
    {
        // All of these fields are assigned before super.onCreate runs. readExtras depends on
        // getIntent already being available at this point.
        userSettings = new JoyPreferences(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
        tracker = JoyApplication_.getApplicationInstance();
        geocoderApi = new GoogleGeocoderApiImpl(this);
        placeApi = new GooglePlaceRestClient(this);
        suggestionAdapter = PlaceSuggestAdapter_.create(this);
        locationProvider = LocationProvider.getInstance(this);
        errorMessages = AppExceptionMessageResolver.getInstance(this);
        appSettings = VenueSearchServiceImpl.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies the listeners so onViewChanged binds the new
        // views.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    public static WriteLocationActivityBuilder intent(Context context)
    {
        return new WriteLocationActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only on API levels below 5 does a first Back press call onBackPressed here. The event is
        // still passed to the superclass.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0))
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews view)
    {
        // Any of these may be null if the layout lacks the view. Listeners are attached only when
        // the view exists, and initViews runs after all binding.
        progressBar = (ProgressBar)view.findViewById(R.id.listViewProgressBar);
        confirmButton = (Button)view.findViewById(R.id.okButton);
        searchInput = (ClearableAutoCompleteTextView)view.findViewById(R.id.attachMapSearchQueryEditText);
        resultList = (ListView)view.findViewById(R.id.searchResultListView);
        mapFragment = (SupportMapFragment)findFragment(R.id.mapFragment);
        View viewToClick;
        if (confirmButton != null)
            confirmButton.setOnClickListener(new ActivityClickListener(this));
        viewToClick = view.findViewById(R.id.attachMapSearchButton);
        if (viewToClick != null)
            viewToClick.setOnClickListener(new SearchButtonClickListener(this));
        if (resultList != null)
            resultList.setOnItemClickListener(new VenueItemClickListener(this));
        initViews();
    }

    private Fragment findFragment(int type)
    {
        return getSupportFragmentManager().findFragmentById(type);
    }

    private void readExtras()
    {
        // Every key is optional; a missing key leaves its field unchanged. The
        // "mIsCloseDownButton" extra sets hasTitleBar.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null)
        {
            if (extras_.containsKey("mIsCloseDownButton"))
                hasTitleBar = extras_.getBoolean("mIsCloseDownButton");
            if (extras_.containsKey("defaultMarkerAddress"))
                initialAddress = extras_.getString("defaultMarkerAddress");
            if (extras_.containsKey("defaultMarkerLatLng"))
                initialLatLng = (LatLng)extras_.getParcelable("defaultMarkerLatLng");
            if (extras_.containsKey("defaultMarkerTitle"))
                initialTitle = extras_.getString("defaultMarkerTitle");
        }
    }

    @Override
    public void setIntent(Intent newIntent)
    {
        // Re-reads the extras so the fields follow the new intent.
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
        // Only request code 9000 reloads the map. Other results are left to the superclass call
        // above.
        case 9000:
            reloadMap();
            break;

        default:
            break;
        }
    }

    @Override
    public void applyAddressToMarker(Marker marker)
    {
        // Returns at once; the superclass method runs later on the UI thread. The same applies to
        // the four methods below.
        handler.post(new MarkerRunnable(this, marker));
    }

    @Override
    public void onPlaceDetailLoaded(GooglePlaceDetailResult result)
    {
        handler.post(new PlaceDetailRunnable(this, result));
    }

    @Override
    public void showVenues(VenuesSearchResult result, boolean dropPin)
    {
        handler.post(new VenuesSearchRunnable(this, result, dropPin));
    }

    @Override
    public void onSearchFailed(String failedMessage)
    {
        handler.post(new StringRunnable(this, failedMessage));
    }

    @Override
    public void onMarkerClicked(Marker marker)
    {
        handler.post(new MarkerUpdateRunnable(this, marker));
    }

    @Override
    public void fetchAddressAndFinish(Marker marker, double lat, double lng)
    {
        // Runs the superclass fetch off the UI thread through BackgroundExecutor; the two other
        // fetch methods below work the same way.
        BackgroundExecutor.execute(new UncaughtSafeMarkerTask(this, "", 0, "", marker, lat, lng));
    }

    @Override
    public void loadPlaceDetail(String reference)
    {
        BackgroundExecutor.execute(new UncaughtSafeStringTask(this, "", 0, "", reference));
    }

    @Override
    public void fetchAddress(Marker marker, double lat, double lng)
    {
        BackgroundExecutor.execute(new UncaughtSafeLatLngTask(this, "", 0, "", marker, lat, lng));
    }

    /**
     * These exist because a static bridge cannot use super. Each calls the superclass version
     * directly, bypassing the overrides above.
     */
    private void superApplyAddressToMarker(Marker marker)
    {
        super.applyAddressToMarker(marker);
    }

    private void superFetchAddressAndFinish(Marker marker, double lat, double lng)
    {
        super.fetchAddressAndFinish(marker, lat, lng);
    }

    private void superOnSearchFailed(String failedMessage)
    {
        super.onSearchFailed(failedMessage);
    }

    private void superOnPlaceDetailLoaded(GooglePlaceDetailResult result)
    {
        super.onPlaceDetailLoaded(result);
    }

    private void superShowVenues(VenuesSearchResult result, boolean dropPin)
    {
        super.showVenues(result, dropPin);
    }

    private void superOnMarkerClicked(Marker marker)
    {
        super.onMarkerClicked(marker);
    }

    private void superFetchAddress(Marker marker, double lat, double lng)
    {
        super.fetchAddress(marker, lat, lng);
    }

    private void superLoadPlaceDetail(String reference)
    {
        super.loadPlaceDetail(reference);
    }
}
