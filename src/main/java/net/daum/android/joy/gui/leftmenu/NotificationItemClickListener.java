/*
 * Handles a tap on a notification. It marks the notification read, redraws the row, opens the
 * screen its type points to, and tracks an event. Comment types open the posting detail focused on
 * comments, and posting types open it without that focus. Group-name change and card removal types
 * open the posting list; exclusion opens the list flagged as coming from a notification.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;
import android.widget.AdapterView;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.posting.PostingListActivity_;
import net.daum.android.joy.gui.posting.detail.PostingDetailActivity_;
import net.daum.android.joy.model.Notification;
import net.daum.android.joy.model.Posting;

class NotificationItemClickListener implements AdapterView.OnItemClickListener {

    final NotificationListActivity activity;

    NotificationItemClickListener(NotificationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Notification item = (Notification) parent.getAdapter().getItem(position);

        // The old read state is saved before it is overwritten, so openPostingList can still
        // refresh when the item was unread.
        boolean isDidCheck = item.didCheck;
        // Mark notification item as checked.
        item.didCheck = true;
        // Rebinding at once switches the row to the read background without reloading the list.
        // The cast assumes rows are NotificationItemView_ instances.
        NotificationItemView_ itemView = (NotificationItemView_) view;
        itemView.bind(item);

        // A null type skips both navigation and tracking, so only the read marking happens.
        if (null != item.notificationType) {

            switch (item.notificationType) {

            case COMMENT:
            case MENTIONED_COMMENT:
            case COMMENT_BLIND:
            case COMMENT_OPERATOR_DELETE:
                // Only the group and the card id are filled in; the detail screen gets nothing
                // else about the card.
                Posting posting = new Posting();
                posting.group = item.group;
                posting.id = item.cardId;
                PostingDetailActivity_
                        .intent(activity)
                        .withPosting(posting)
                        .withFocusComment(true)
                        .start();
                break;

            case NOTICE:
            case NEW_POSTING:
            case MENTIONED_POSTING:
            case LIKE_CARD:
                Posting posting2 = new Posting();
                posting2.group = item.group;
                posting2.id = item.cardId;
                PostingDetailActivity_
                        .intent(activity)
                        .withPosting(posting2)
                        .withFocusComment(false)
                        .start();
                break;

            case MODIFY_GROUPNAME:
            case CARD_BLIND:
            case CARD_OPERATOR_DELETE:
                // open posting list
                activity.openPostingList(item.group.id, isDidCheck);
                break;

            case EXCLUSION:
                // open posting list
                PostingListActivity_
                        .createIntentBuilder(activity)
                        .withGroupId(item.group.id)
                        .withFromNotification(true)
                        .withRefresh(true)
                        .start();
                break;
            }

            // Runs for any non-null type, including one no case matches, and uses the type's
            // string form as the label.
            JoyBaseApplication.trackEvent("알림 리스트", "ItemClick", "" + item.notificationType, null);
        }

    }

}
