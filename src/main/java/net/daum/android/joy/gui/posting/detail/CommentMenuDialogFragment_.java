/*
 * Adds view binding and argument loading to the comment menu through the AndroidAnnotations
 * view-change notifier. onCreate loads the comment argument before the base onCreate runs, and
 * onCreateView inflates the menu layout. onViewCreated then fires onViewChanged, which looks up
 * the buttons, attaches click listeners and applies the photo-dependent visibility.
 */
package net.daum.android.joy.gui.posting.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Comment;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentMenuDialogFragment_
        extends CommentMenuDialogFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public View findViewById(int id) {
        if (this.contentView_ == null) {
            return null;
        } else {
            return this.contentView_.findViewById(id);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's own notifier so that the registration inside init_ attaches to
        // it, then restores the previous notifier so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The menu layout is inflated only when the base class supplies no view of its own.
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.comment_menu_dialog_fragment, container, false);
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
        // Fires onViewChanged once the content view exists, which is why findViewById can resolve
        // ids from there on.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CommentMenuDialogBuilder builder() {
        return new CommentMenuDialogBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        dividerView = hasViews.findViewById(R.id.dividerView);
        deleteButton = ((Button) hasViews.findViewById(R.id.deleteButton));
        copyButton = ((Button) hasViews.findViewById(R.id.copyButton));
        if (copyButton != null) {
            copyButton.setOnClickListener(new CommentMenuClickListener(this));
        }
        if (deleteButton != null) {
            deleteButton.setOnClickListener(new CommentMenuDeleteClickListener(this));
        }
        View view_dialogBgLayout11 = hasViews.findViewById(R.id.dialogBgLayout);
        if (view_dialogBgLayout11 != null) {
            view_dialogBgLayout11.setOnClickListener(new CommentMenuDialogClickListener(this));
        }
        // Runs last because it reads the comment and the copy button and divider bound just above.
        // The layout must contain both ids and comment must be non-null, or this call throws.
        updateButtonVisibility();
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Without a "comment" argument the field stays null, so callers must always supply it.
            if (args.containsKey("comment")) {
                comment = ((Comment) args.getSerializable("comment"));
            }
        }
    }
}
