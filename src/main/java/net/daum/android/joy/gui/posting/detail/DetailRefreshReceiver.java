/*
 * Keeps an open posting detail screen in step with two broadcast actions. A refresh-posting
 * broadcast carries a Posting, which is shown only when its id matches the current posting or the
 * summary posting. A new-comment broadcast carries a Notification. When the notification's card id
 * matches the summary posting, its notification key is stored, and comments are reloaded if
 * buildScreenName accepts the comment id. Each outcome logs its own analytics event.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.PushNotificationHandler;
import net.daum.android.joy.model.Notification;
import net.daum.android.joy.model.Posting;

class DetailRefreshReceiver extends BroadcastReceiver {

    final PostingDetailActivity owner;

    DetailRefreshReceiver(PostingDetailActivity owner) {
        this.owner = owner;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        PostingDetailActivity.log.debug("Detail의 onReceive가 호출되었습니다. intent : {}", intent);
        String action = intent.getAction();
        if ("net.daum.android.joy.gui.posting.PostingDetailActivity.refreshPosting".equals(action)) {
            Posting posting = (Posting) intent.getSerializableExtra("posting");
            // A posting with a null id is ignored and logs no event.
            if (posting.id != null) {
                if (posting.id.equals(owner.posting.id) || posting.id.equals(owner.summaryPosting.id)) {
                    owner.showPosting(posting);
                    JoyBaseApplication.trackEvent("브로드캐스트리시브@Detail", "INTENT_ACTION_REFRESH_POSTING", "포스팅 새로고침", null);
                } else {
                    JoyBaseApplication.trackEvent("브로드캐스트리시브@Detail", "INTENT_ACTION_REFRESH_POSTING", "동작안함(다른 포스팅)", null);
                }
            }
        } else if ("net.daum.android.joy.gui.posting.PostingDetailActivity.newComment".equals(action)) {
            Notification todo = (Notification) intent.getSerializableExtra("notification");
            // StringUtils.equals treats two nulls as equal, so a null card id matches a null
            // summary posting id.
            if (org.apache.commons.lang.StringUtils.equals(todo.cardId, owner.summaryPosting.id)) {
                owner.notificationId = PushNotificationHandler.getNotificationKey(todo);
                // When this returns false, the notification key is still stored but comments are
                // not reloaded.
                if (owner.buildScreenName(todo.commentId)) {
                    owner.loadComments();
                    JoyBaseApplication.trackEvent("브로드캐스트리시브@Detail", "INTENT_ACTION_NEW_COMMENT", "푸시제거(코멘트 폴링 후 푸시)", null);
                } else {
                    JoyBaseApplication.trackEvent("브로드캐스트리시브@Detail", "INTENT_ACTION_NEW_COMMENT", "동작안함(코멘트 폴링 전 푸시)", null);
                }
            } else {
                JoyBaseApplication.trackEvent("브로드캐스트리시브@Detail", "INTENT_ACTION_NEW_COMMENT", "동작안함(다른 포스팅)", null);
            }
        }
    }
}
