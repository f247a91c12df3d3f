/*
 * Sets up StartActivity before its own onCreate: it fills the preferences, services and
 * repositories it uses, then starts the auth step. Once the layout is set, it looks up the GL
 * container and adds the GL view. It also routes activity results by request code and defers the
 * welcome and server-recheck steps onto the main thread.
 */
package net.daum.android.joy.gui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.passcode.ApplicationPasscodeController;
import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.facade.IntentHandlerFactory;
import net.daum.android.joy.facade.ServerServiceImpl;
import net.daum.android.joy.utils.JoyPreferences;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StartActivity_
    extends StartActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate setup and notifies them each time a
     * content view is set.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    private Handler handler;

    public StartActivity_() {
        // Bound to the main looper, so the deferred steps run on the UI thread whichever thread
        // calls openWelcome or recheckServer.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is current while initComponents and the superclass onCreate run, so
        // registrations in that window land in it. It is restored before setContentView fires the
        // notification.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.start_activity);
    }

    private void initComponents(Bundle bundle) {
        // All fields are assigned before super.onCreate, so the superclass can already use them
        // there.
        appConfig = new JoyPreferences(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        activityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        appTracker = JoyApplication_.initPushLibrary();
        serverService = ServerServiceImpl.getInstance(this);
        passcodeManager = ApplicationPasscodeController.getInstance(this);
        groupRepository = AppGroupRepository.getInstance(this);
        launchResolver = IntentHandlerFactory.getInstance((Context) this);
        serverStatusCheck = AppUserRepository.getInstance(this);
        // Runs before super.onCreate and before the setContentView call below.
        launchAuth();
    }

    public static StartActivityBuilder intentBuilder(Context context) {
        return new StartActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // Route the back key to onBackPressed on API levels below 5
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && i == KeyEvent.KEYCODE_BACK && keyevent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // addGlView runs only after this lookup, and again on every content view change.
        glContainer = (FrameLayout)hasViews.findViewById(R.id.surfaceViewParent);
        addGlView();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each setContentView overload notifies after the view is in place, and that notification
        // is what assigns glContainer.
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        // Request codes 1, 3, 4 and 5 go to the signup, invite, action-send and passcode handlers,
        // after the superclass has seen them. The passcode handler gets only the result code, and
        // other codes are ignored here.
        switch (i) {
            case 1:
                onSignupResult(j, intent);
                break;
            case 3:
                onInviteResult(j, intent);
                break;
            case 4:
                onActionSendResult(j, intent);
                break;
            case 5:
                onPasscodeResult(j);
                break;
            default:
                break;
        }
    }

    // Runs the superclass step after a delay on the main thread
    @Override
    void openWelcome()
    {
        // A new runnable is posted on every call, so repeated calls each run the step once more.
        handler.postDelayed(new ResumeRunnable(this), 100L);
    }

    // Runs the superclass step after a delay on the main thread
    @Override
    void recheckServer()
    {
        // Same as openWelcome, but after 500 ms.
        handler.postDelayed(new InitRunnable(this), 500L);
    }

    // Let the posted runnables reach the superclass steps.
    static void access$300(StartActivity_ activity) {
        activity.superRecheckServer();
    }

    static void access$400(StartActivity_ activity) {
        activity.superOpenWelcome();
    }

    /**
     * Call the superclass steps directly, past the delayed overrides in this class. Calling
     * openWelcome or recheckServer here would only post another delayed runnable.
     */
    private void superRecheckServer() {
        super.recheckServer();
    }

    private void superOpenWelcome() {
        super.openWelcome();
    }
}
