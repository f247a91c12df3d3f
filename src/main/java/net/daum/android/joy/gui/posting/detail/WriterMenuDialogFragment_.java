/*
 * Fragment subclass that reads the posting argument, inflates the writer menu layout when the base
 * class returns no view, and wires the layout's buttons to click listeners. onCreate registers the
 * fragment with its own view-change notifier and reads the argument before the base onCreate.
 * onViewCreated then fires the notifier, which calls onViewChanged to attach the listeners.
 * findViewById searches the created content view and returns null before that view exists.
 */
package net.daum.android.joy.gui.posting.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Posting;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WriterMenuDialogFragment_ extends WriterMenuDialogFragment implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registration in injectExtras_ land on it;
        // the previous notifier is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class takes precedence. Otherwise the layout is inflated with
        // attachToRoot false, leaving the attaching to the fragment framework.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.writer_menu_dialog_fragment, container, false);
        }
        return contentView_;
    }

    private void injectExtras_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readPostingArgument();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the view exists, so onViewChanged can find the buttons through
        // findViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WriterMenuDialogFragmentBuilder builder() {
        return new WriterMenuDialogFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Buttons missing from the layout are skipped. deleteButton gets
        // WriterMenuEditClickListener, dialogBgLayout gets WriterMenuDeleteClickListener, and
        // modifyButton gets WriterMenuReportClickListener.
        View deleteView = hasViews.findViewById(R.id.deleteButton);
        if (deleteView != null) {
            deleteView.setOnClickListener(new WriterMenuEditClickListener(this));
        }
        View dialogBgView = hasViews.findViewById(R.id.dialogBgLayout);
        if (dialogBgView != null) {
            dialogBgView.setOnClickListener(new WriterMenuDeleteClickListener(this));
        }
        View modifyView = hasViews.findViewById(R.id.modifyButton);
        if (modifyView != null) {
            modifyView.setOnClickListener(new WriterMenuReportClickListener(this));
        }
    }

    private void readPostingArgument() {
        Bundle args = getArguments();
        // posting is set only when arguments exist and hold the key; otherwise it keeps its
        // previous value.
        if (args != null) {
            if (args.containsKey("posting")) {
                posting = ((Posting) args.getSerializable("posting"));
            }
        }
    }


}
