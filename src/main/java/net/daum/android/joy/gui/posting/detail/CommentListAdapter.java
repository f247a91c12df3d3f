/*
 * Adapter for a comment list that shows only the newest comments, folds the older ones into one
 * leading placeholder row, and appends one row per typing member. hiddenCount counts the folded
 * comments and typingMembers supplies the appended rows, and getCount, getComment and
 * getItemViewType all map visible positions through these two fields. setComments loads a full
 * list and hides all but the last 25, and showMoreComments reveals up to 50 more. addComment and
 * addComments append without duplicates.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.view.View;

import java.util.List;

import net.daum.android.joy.gui.common.BinderArrayAdapter;
import net.daum.android.joy.model.Comment;
import net.daum.android.joy.model.CommentTyping;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.utils.AdapterUtil;

public class CommentListAdapter extends BinderArrayAdapter {

    /**
     * Never negative after setComments or showMoreComments, and capped at the stored count by
     * trimHiddenCount before each use.
     */
    private int hiddenCount = 0;
    private List<Member> typingMembers;

    @Override
    protected View createView(Context context, int viewType) {
        return newItemView(context, viewType);
    }

    public CommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    @Override
    public int getCount() {
        // hidden older comments collapse into one "previous" row; typing members are appended
        trimHiddenCount();
        int superCount = super.getCount();
        // Example: 40 stored comments with 15 hidden and one typing member give 40 - 15 + 1 + 1 =
        // 27 rows.
        return (hiddenCount > 0 ? superCount - hiddenCount + 1 : superCount) + getTypingCount();
    }

    private int getTypingCount() {
        return (typingMembers == null ? 0 : typingMembers.size());
    }

    private void trimHiddenCount() {
        int superCount = super.getCount();
        // Caps hiddenCount at the stored count, so removed items cannot leave it pointing past the
        // end of the list.
        if (hiddenCount > superCount) {
            hiddenCount = superCount;
        }
    }

    public Comment getComment(int position) {
        trimHiddenCount();
        // Position 0 is the placeholder row and maps to null. Other positions skip the hidden
        // comments, so with 15 hidden, position 1 maps to stored index 15.
        if (hiddenCount > 0) {
            if (position == 0) {
                return null;
            }
            position += hiddenCount - 1;
        }
        Comment result = null;

        int superCount = super.getCount();
        // Mapped positions past the stored comments are typing rows. With 40 stored and 15 hidden,
        // position 26 maps to 40, and a new CommentTyping is built for typingMembers.get(0) on
        // each call.
        if (superCount <= position) {
            CommentTyping typing = new CommentTyping();
            typing.writer = typingMembers.get(position - superCount);
            result = typing;
        } else {
            result = (Comment) super.getItem(position);
        }
        return result;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        Comment comment = getComment(position);
        int result;
        // Types are 0 for my comment, 1 for another writer's comment, 2 for the placeholder and 3
        // for a typing row. The null check comes first because isWrittenByMe cannot be called on
        // the placeholder's null.
        if (comment == null) {
            result = 2;
        } else if (comment instanceof CommentTyping) {
            result = 3;
        } else {
            result = comment.isWrittenByMe() ? 0 : 1;
        }
        return result;
    }

    protected CommentItemView newItemView(Context context, int viewType) {
        CommentItemView view = null;
        // The switch runs on getItemViewType(viewType), and cases 0 to 3 match the types defined
        // there; any other value returns null.
        switch (getItemViewType(viewType)) {
            case 0:
                view = CommentDetailViewImpl.build(context);
                break;
            case 1:
                view = PostingOtherCommentView.create(context);
                break;
            case 2:
                view = CommentPrevButtonView.build(context);
                break;
            case 3:
                view = OtherCommentLayoutImpl.create(context);
                break;
        }
        return view;
    }

    @Override
    public void clear() {
        // Also resets the hidden count and the typing rows, so a reused adapter starts with no
        // placeholder or typing entries.
        super.clear();
        hiddenCount = 0;
        typingMembers = null;
    }

    public void setComments(List<Comment> comments) {
        if (comments != null) {
            // Notifications are off only for clear, so the emptied list is not shown on its own;
            // they are back on before the comments are added.
            setNotifyOnChange(false);
            clear();
            setNotifyOnChange(true);
            // All but the last 25 comments are hidden: 40 comments give 15 hidden, and 10 comments
            // give -15, which is clamped to 0.
            hiddenCount = comments.size() - 25;
            if (hiddenCount < 0) {
                hiddenCount = 0;
            }
            AdapterUtil.addAll(this, comments);
        } else {
            clear();
        }
    }

    public void showMoreComments() {
        // Reveals up to 50 more older comments: 70 hidden become 20, and 30 hidden become 0, which
        // also removes the placeholder row.
        hiddenCount -= 50;
        if (hiddenCount < 0) {
            hiddenCount = 0;
        }
        notifyDataSetChanged();
    }

    public void addComment(Comment comment) {
        // Adds only when getPosition reports -1, so a comment already in the adapter is not listed
        // twice.
        if (super.getPosition(comment) == -1) {
            add(comment);
        }
    }

    public void addComments(List<Comment> comments) {
        if (comments != null) {
            // Notifications stay off during the loop so each add does not refresh; a single
            // notifyDataSetChanged follows. A null list does nothing.
            setNotifyOnChange(false);
            for (Comment comment : comments) {
                addComment(comment);
            }
            setNotifyOnChange(true);
            notifyDataSetChanged();
        }
    }

    public void setTypingMembers(List<Member> members) {
        int count = getTypingCount();
        // Skips the refresh when the new list has the same size and equal members in the same
        // order; null and an empty list both count as zero. Otherwise the given list itself is
        // stored and the view is refreshed.
        if (count == (members == null ? 0 : members.size())) {
            boolean same = true;
            for (int i = 0; i < count; i++) {
                if (!typingMembers.get(i).equals(members.get(i))) {
                    same = false;
                    break;
                }
            }
            if (same) {
                return;
            }
        }
        typingMembers = members;
        notifyDataSetChanged();
    }
}
