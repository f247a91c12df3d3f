/*
 * Handles four broadcast actions for the posting screen, told apart by their action strings: a
 * full list refresh, an update to one posting, a new badge count and a profile change. The first
 * two act only when the broadcast's group matches the owner's current groupId, and each handled
 * case records a tracking event.
 */
package net.daum.android.joy.gui.posting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.model.Notification;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.TimeLineFilterType;

import org.apache.commons.lang.StringUtils;

class PostingRefreshReceiver extends BroadcastReceiver {

    final PostingListActivity owner;
    PostingRefreshReceiver(PostingListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PostingListActivity.LOG.debug("onReceive가 호출되었습니다. intent : {}", intent);

        if ("net.daum.android.joy.gui.posting.PostingListActivity.refreshAllList".equals(intent.getAction())) {
            String groupId = intent.getStringExtra("groupId");

            // StringUtils.equals is null-safe, so a missing groupId extra matches only when the
            // owner has no group id either.
            if (StringUtils.equals(owner.groupId, groupId)) {
                // A fragment stays null until the pager instantiates it, so each page's update is
                // skipped while that page is absent.
                if (owner.timeLineFragment != null) {
                    owner.timeLineFragment.setFilterType(TimeLineFilterType.ALL);
                    owner.timeLineFragment.updateGuide(owner);
                }
                if (owner.groupAssetFragment != null) {
                    owner.groupAssetFragment.reloadPending();
                }
                JoyBaseApplication.trackEvent("브로드캐스트리시브@List", "INTENT_ACTION_REFRESH_ALL_LIST", "타임라인 새로고침", null);
            } else {
                JoyBaseApplication.trackEvent("브로드캐스트리시브@List", "INTENT_ACTION_REFRESH_ALL_LIST", "동작안함(다른 그룹)", null);
            }
        } else if ("net.daum.android.joy.gui.posting.PostingListActivity.refreshPosting".equals(intent.getAction())) {
            Posting posting = (Posting) intent.getSerializableExtra("posting");
            // A posting with no group is treated like one from another group and ignored before
            // its id is read.
            if (posting.group == null || !StringUtils.equals(owner.groupId, posting.group.id)) {
                JoyBaseApplication.trackEvent("브로드캐스트리시브@List", "INTENT_ACTION_REFRESH_POSTING", "동작안함(다른 그룹)", null);
                return;
            }
            if (owner.timeLineFragment != null) {
                owner.timeLineFragment.updatePosting(posting);
            }
            JoyBaseApplication.trackEvent("브로드캐스트리시브@List", "INTENT_ACTION_REFRESH_POSTING", "포스팅 새로고침", null);
        } else if ("net.daum.android.joy.gui.posting.PostingListActivity.getNotification".equals(intent.getAction())) {
            Notification notification = (Notification) intent.getSerializableExtra("notification");
            // The badge count is applied only when both the notification extra and its count are
            // present.
            if (notification != null && notification.badgeCount != null) {
                owner.updateUnreadCount(notification.badgeCount.intValue());
                JoyBaseApplication.trackEvent("브로드캐스트리시브@List", "INTENT_ACTION_GET_NOTIFICATION", "배지 카운트 새로고침", null);
            }
        } else if ("net.daum.android.joy.gui.posting.PostingListActivity.refreshMyProfile".equals(intent.getAction())) {
            // Every profile broadcast closes the left menu, but the group is reloaded only when
            // the imageModified extra is true, which defaults to false. This is the only call here
            // that passes true to changeGroup.
            owner.closeLeftMenuIfOpen();
            boolean imageModified = intent.getBooleanExtra("imageModified", false);
            if (imageModified) {
                String groupId = owner.getGroupId();
                owner.changeGroup(groupId, true);
                JoyBaseApplication.trackEvent("브로드캐스트리시브@List", "INTENT_ACTION_REFRESH_MY_PROFILE", "내 프로필 이미지 새로고침", null);
            }
        }
    }
}
