/*
 * Subclass that supplies what the dialog needs at runtime: it reads the members and title from the
 * arguments, inflates the default layout, binds the view fields and click handlers, and then calls
 * populate. The arguments are read in onCreate. The views are bound in onViewCreated through the
 * notifier, so populate runs only once both the data and the views are in place.
 */
package net.daum.android.joy.gui.posting.write;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.daum.android.joy.model.write.MemberForVote;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VoteMemberListViewDialogFragment_
    extends VoteMemberListViewDialogFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while init_ runs, so registerOnViewChangedListener
        // attaches this fragment to it and not to another notifier. The previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Reads the extras before super.onCreate, so title and members are already set when the
        // base class runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView has run there is no content view, so lookups return null and do not
        // throw.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to vote_member_list_view_layout when the base class supplies no view, and
        // keeps the result so findViewById can search it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(net.daum.android.joy.R.layout.vote_member_list_view_layout, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on the registered listener, which is this fragment, once the view
        // exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static VoteMemberListViewDialogFragmentBuilder builder() {
        return new VoteMemberListViewDialogFragmentBuilder();
    }

    /**
     * Each click handler is attached only if its view exists in the layout. Done calls done,
     * Cancel calls cancel, and a tap on the background layout dismisses the dialog without a
     * callback.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(net.daum.android.joy.R.id.dialogTitle));
        listView = ((ListView) hasViews.findViewById(net.daum.android.joy.R.id.listView));
        dividerView = hasViews.findViewById(net.daum.android.joy.R.id.dialogTitleDividerView);
        View view = hasViews.findViewById(net.daum.android.joy.R.id.done);
        if (view!= (null)) {
            view.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    VoteMemberListViewDialogFragment_.this.done();
                }

            }
            );
        }
        View view_ = hasViews.findViewById(net.daum.android.joy.R.id.cancel);
        if (view_!= (null)) {
            view_.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view_) {
                    VoteMemberListViewDialogFragment_.this.cancel();
                }

            }
            );
        }
        View view__ = hasViews.findViewById(net.daum.android.joy.R.id.dialogBgLayout);
        if (view__!= (null)) {
            view__.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view__) {
                    VoteMemberListViewDialogFragment_.this.dismiss();
                }

            }
            );
        }
        // Runs last, because populate writes into titleView, listView and dividerView, which are
        // only bound above.
        populate();
    }

    private void injectExtras_() {
        Bundle args_ = this.getArguments();
        // Keys that are absent leave the matching field unchanged, so with no members argument
        // populate sees null and dismisses.
        if (args_!= (null)) {
            if (args_.containsKey("members")) {
                members = ((ArrayList<MemberForVote> ) args_.getSerializable("members"));
            }
            if (args_.containsKey("title")) {
                title = args_.getString("title");
            }
        }
    }

}
