/*
 * Extends VoiceRecordActivity with view binding and intent-extra reading. onCreate installs this
 * instance's notifier around initServices and the superclass onCreate. initServices registers the
 * listener and reads the extras. Setting the layout afterwards fires onViewChanged, which binds
 * the progress wheel, time text and record icon and then calls onInit.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.todddavies.components.progressbar.ProgressWheel;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WriteVoiceRecordActivity_
    extends VoiceRecordActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public WriteVoiceRecordActivity_()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The previous notifier is restored after super.onCreate, so only the registration made in
        // initServices goes into viewHelper.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        setContentView(R.layout.write_voice_record_activity);
    }

    private void initServices(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Despite its name, this only copies the optional "mIsCloseDownButton" extra into
        // isCloseDownButton, and runs before super.onCreate.
        showStopState();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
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

    public static WriteVoiceRecordActivityBuilder intent(Context context)
    {
        return new WriteVoiceRecordActivityBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews view)
    {
        progressWheel = (ProgressWheel)view.findViewById(R.id.progressBar);
        timeText = (TextView)view.findViewById(R.id.playTimeTextView);
        recordIcon = (ImageView)view.findViewById(R.id.voicePlayButton);
        // The click listener is attached only when the layout has the record icon. onInit runs
        // after all views are bound.
        if (recordIcon != null)
            recordIcon.setOnClickListener(new ActivityRecordClickListener(this));
        onInit();
    }

    private void showStopState()
    {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null && extras_.containsKey("mIsCloseDownButton"))
            isCloseDownButton = extras_.getBoolean("mIsCloseDownButton");
    }

    @Override
    public void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        // Re-reads the extra so isCloseDownButton follows the new intent.
        showStopState();
    }
}
