/*
 * Sets up the full-screen crop dialog in a fixed order. onCreate registers this fragment with its
 * own notifier and reads filePath from the arguments. onCreateView supplies the root view.
 * onViewCreated then fires the notifier, whose callback onViewChanged binds the image and frame
 * views, attaches the three button listeners and finally calls loadImage. So filePath is always
 * read before the image loads.
 */
package net.daum.android.joy.gui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.view.SizeChangedListenerImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Loads the "filePath" argument, inflates the crop layout, and binds views and clicks onto
 * ImageCropDialogFragment.
 */
public final class ImageCropDialogFragment_
        extends ImageCropDialogFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public View findViewById(int id) {
        // Before onCreateView has stored a root, lookups return null instead of throwing.
        if (this.contentView_ == null) {
            return null;
        } else {
            return this.contentView_.findViewById(id);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so that the registration inside init_ lands on
        // it; the previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass wins; otherwise the crop layout is inflated with attachToRoot
        // false, since the framework adds the returned root itself.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.image_crop_dialog_fragment, container, false);
        }
        return this.contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after super.onViewCreated, when the view tree exists, so onViewChanged can
        // find every view.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ImageCropDialogFragmentBuilder builder() {
        return new ImageCropDialogFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cropImageView = ((SizeChangedListenerImageView) hasViews.findViewById(R.id.cropImageView));
        cropFrameView = hasViews.findViewById(R.id.cropFrameView);
        View rotateButton = hasViews.findViewById(R.id.rotateButton);
        if (rotateButton != null) {
            rotateButton.setOnClickListener(new ImageCropRotateClickListener(this));
        }
        View confirmButton = hasViews.findViewById(R.id.confirmButton);
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new ImageCropConfirmClickListener(this));
        }
        View cancelButton = hasViews.findViewById(R.id.cancelButton);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new ImageCropCancelClickListener(this));
        }
        // Runs last, once cropImageView is set and filePath has been loaded.
        loadImage();
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("filePath")) {
                filePath = args.getString("filePath");
            }
        }
    }
}
