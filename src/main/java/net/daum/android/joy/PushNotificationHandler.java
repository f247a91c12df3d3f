/*
 * Turns incoming push messages into system notifications and in-app broadcasts, and reacts to
 * push-registration results. A raw message is parsed from its "gcm" JSON field into a
 * Notification, kept only if it targets the stored user, counted under a key from
 * getNotificationKey, and turned into a launch intent whose target depends on the notification
 * type. Unless it is a silent comment, a system notification is posted under that key. Every
 * accepted message is then broadcast. The counts are shared with removeNotificationCount, which
 * relies on group-level keys being the group id's hash.
 */
package net.daum.android.joy;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.NotificationCompat;
import android.util.SparseIntArray;

import com.google.gson.Gson;

import net.daum.android.joy.gui.posting.PostingListActivityIntentBuilder;
import net.daum.android.joy.gui.posting.PostingListActivity_;
import net.daum.android.joy.model.Notification;
import net.daum.android.joy.model.NotificationType;
import net.daum.android.joy.pushtoken.PushTokenSyncTask;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.mf.push.MobilePushLibraryCallback;
import net.daum.mf.report.MobileReportLibrary;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PushNotificationHandler implements MobilePushLibraryCallback {
    static final Logger log = LoggerFactory.getLogger(PushNotificationHandler.class);
    /**
     * Neither settings nor appContext is set here; a subclass must fill both before any callback
     * arrives, because message handling and registration read settings and broadcasting uses
     * appContext.
     */
    JoyPreferences settings;
    protected Context appContext;

    /**
     * Vibration pattern as alternating durations in milliseconds, starting with the delay: no
     * delay, 400 on, 250 off, 400 on, then a 500 pause.
     */
    private long[] vibratePattern = new long[] { 0L, 400L, 250L, 400L, 500L };
    /**
     * Notification key mapped to how many messages have arrived for it; held only in memory, so it
     * starts empty in each new handler.
     */
    private SparseIntArray notificationCounts = new SparseIntArray();

    /**
     * Group-level types with a non-blank group id collapse to groupId.hashCode(), so every such
     * message for one group shares one notification id, one counter and one PendingIntent request
     * code. Example: two NEW_POSTING messages for group "g1" both map to "g1".hashCode(). Every
     * other case hashes card id, the type's string form, comment id and contents joined together.
     */
    public static int getNotificationKey(Notification notification) {
        // defaultString turns null fields into "", so the joined key never contains the text
        // "null" for a missing id.
        String cardId = StringUtils.defaultString(notification.cardId);
        String commentId = StringUtils.defaultString(notification.commentId);
        String contents = StringUtils.defaultString(notification.contents);

        String groupId = "";
        if(notification.group != null) {
            groupId = StringUtils.defaultString(notification.group.id);
        }

        // A blank group id falls through to the per-item key even for group-level types.
        if (StringUtils.isNotBlank(groupId)) {
            if (NotificationType.NOTICE == notification.notificationType ||
                    NotificationType.NEW_POSTING == notification.notificationType ||
                    NotificationType.MODIFY_GROUPNAME == notification.notificationType ||
                    NotificationType.COMMENT == notification.notificationType ||
                    NotificationType.MEMBER_ENTRANCE == notification.notificationType) {
                // 그룹 단위 알림은 그룹별로 하나의 키를 사용
                return groupId.hashCode();
            }
        }

        // A null type still contributes the text "null" here, because string concatenation
        // converts it.
        return (cardId + notification.notificationType + commentId + contents).hashCode();
    }

    @Override
    public void onRecivePushNotiMessage(Context context, String serviceType, String rawMessage) {
        log.debug("onRecivePushNotiMessage 시작합니다. serviceType : {}, rawMessage : {}", serviceType, rawMessage);
        Notification notification = parseNotification(serviceType, rawMessage);
        // Null means parseNotification failed and has already reported the error.
        if (notification == null) {
            JoyBaseApplication.trackEvent("푸시 알림 " + serviceType, "Fail", "푸시 메시지 파싱 실패", null);
        } else if (isNotificationForCurrentUser(notification)) {
            int notificationKey = getNotificationKey(notification);
            String groupId = notification.group != null ? StringUtils.defaultString(notification.group.id) : "";

            // First message for a key counts 1, and later ones add 1. Example: a third NEW_POSTING
            // for group "g1" stores 3, and that 3 is shown as the notification number.
            int notificationCount = 1;
            if (notificationCounts.indexOfKey(notificationKey) >= 0) {
                notificationCount = notificationCounts.get(notificationKey, 0) + 1;
            }
            notificationCounts.put(notificationKey, notificationCount);

            // CLEAR_TOP with SINGLE_TOP brings an existing posting list back to the top instead of
            // stacking a new copy.
            PostingListActivityIntentBuilder builder = PostingListActivity_.createIntentBuilder(context)
                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .groupId(groupId);
            NotificationType notificationType = notification.notificationType;
            // Card-targeted types open their card only when a card id is present; with a blank
            // card id they fall to the group-level branch below.
            if (notificationType != null && StringUtils.isNotBlank(notification.cardId) && (
                    notificationType == NotificationType.NOTICE ||
                            notificationType == NotificationType.NEW_POSTING ||
                            notificationType == NotificationType.COMMENT ||
                            notificationType == NotificationType.MENTIONED_POSTING ||
                            notificationType == NotificationType.MENTIONED_COMMENT ||
                            notificationType == NotificationType.LIKE_CARD ||
                            notificationType == NotificationType.COMMENT_OPERATOR_DELETE ||
                            notificationType == NotificationType.COMMENT_BLIND)) {
                builder.cardId(notification.cardId);

                // Comment-related types also ask the posting list to show the comment section.
                switch (notificationType) {
                    case COMMENT:
                    case MENTIONED_COMMENT:
                    case COMMENT_OPERATOR_DELETE:
                        builder.showComment(true);
                        break;
                    default:
                }
            } else if (notificationType != null && notificationType == NotificationType.SERVICE_NOTICE) {
                // A service notice carries its own url and replaces the earlier group id with the
                // group currently selected in preferences.
                builder.url(notification.url);
                builder.groupId(settings.selectedGroupId().get());
            } else if (notificationType != null && notificationType == NotificationType.EXCLUSION) {
                builder.excluded(true);
                builder.groupLevel(true);
            } else {
                // Also covers a null type and any type not matched above.
                builder.groupLevel(true);
            }

            // Stays at this label only for silent comments, which skip the system notification but
            // are still broadcast and tracked.
            String notificationTrackingInfo = "SLIENT";
            if (notificationType != NotificationType.SLIENT_COMMENT) {
                // The notification key is the request code, so with FLAG_UPDATE_CURRENT a repeat
                // message for the same key updates the existing PendingIntent's extras and the tap
                // opens the newest target.
                PendingIntent launchIntent = PendingIntent.getActivity(context, notificationKey, builder.get(), PendingIntent.FLAG_UPDATE_CURRENT);
                String title = notification.title;
                String contents = StringUtils.defaultString(notification.contents);
                // The cast requires the launcher drawable to be a bitmap drawable.
                BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.launcher);

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                        .setContentText(contents)
                        .setContentTitle(title)
                        .setLargeIcon(drawable.getBitmap())
                        .setSmallIcon(R.drawable.launcher24)
                        .setTicker(contents)
                        .setAutoCancel(true)
                        .setNumber(notificationCount)
                        .setContentIntent(launchIntent);

                // The tracking label starts with the lights marker, and a suffix is added for
                // vibration and for sound when each is enabled.
                notificationTrackingInfo = "LED";
                if (settings.notificationVibrate().get()) {
                    notificationBuilder.setVibrate(vibratePattern);
                    notificationTrackingInfo += "+진동";
                }
                // Defaults are edited after build: the sound bit follows the preference, the
                // default vibration bit is cleared so only the custom pattern can vibrate, and
                // default lights are always on.
                android.app.Notification myNotification = notificationBuilder.build();
                if (settings.notificationSound().get()) {
                    myNotification.defaults |= android.app.Notification.DEFAULT_SOUND;
                    notificationTrackingInfo += "+소리";
                } else {
                    myNotification.defaults &= ~android.app.Notification.DEFAULT_SOUND;
                }
                myNotification.defaults &= ~android.app.Notification.DEFAULT_VIBRATE;
                myNotification.defaults |= android.app.Notification.DEFAULT_LIGHTS;

                // Reusing the key as the notification id replaces the previous notification for
                // the same key instead of adding a new one.
                showNotification(context, notificationKey, myNotification);
            }
            // Runs for every accepted message, including silent comments.
            broadcastNotification(notification);
            log.debug("onRecivePushNotiMessage 종료합니다.");
            // The count sent with this event is the updated per-key count.
            JoyBaseApplication.trackEvent("푸시 알림 " + serviceType, "Receive:" + notificationType, notificationTrackingInfo + " 알림", Long.valueOf(notificationCount));
        } else {
            JoyBaseApplication.trackEvent("푸시 알림 " + serviceType, "Fail", "푸시 메시지가 내 것이 아님", null);
        }
    }

    /**
     * Expects a JSON object whose "gcm" field is a string holding the notification JSON. Malformed
     * JSON, a missing field or a Gson runtime failure is logged and tracked, and null is returned.
     */
    private Notification parseNotification(String serviceType, String rawMessage) {
        Notification notification = null;
        try {
            JSONObject rawObject = new JSONObject(rawMessage);
            notification = new Gson().fromJson(rawObject.getString("gcm"), Notification.class);
        } catch (JSONException e) {
            log.debug("onRecivePushNotiMessage error : {}", e);
            JoyBaseApplication.trackError("푸시 알림 " + serviceType, "Error", e, null);
        } catch (RuntimeException e) {
            log.debug("onRecivePushNotiMessage error : {}", e);
            JoyBaseApplication.trackError("푸시 알림 " + serviceType, "Error", e, null);
        }
        return notification;
    }

    /**
     * Accepts only when a user id is stored and the message's user id is blank or equal to it.
     * Example: stored "u1" accepts a message with no user id or with "u1", and rejects "u2"; with
     * no stored id every message is rejected.
     */
    private boolean isNotificationForCurrentUser(Notification notification) {
        boolean isCurrentUserReceiver = false;
        if (notification != null) {
            String userId = settings.userId().get();
            if (!StringUtils.isBlank(userId)) {
                String receiverId = StringUtils.defaultString(notification.userId);
                isCurrentUserReceiver = StringUtils.isBlank(receiverId) || StringUtils.equals(userId, receiverId);
            }
        }
        return isCurrentUserReceiver;
    }

    private void showNotification(Context context, int notificationKey, android.app.Notification myNotification) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationKey, myNotification);
    }

    /**
     * Every notification goes to the posting list action; comment, mention-in-comment and
     * silent-comment types also go to the posting detail new-comment action.
     */
    private void broadcastNotification(Notification notification) {
        Intent intent = new Intent();
        intent.setAction("net.daum.android.joy.gui.posting.PostingListActivity.getNotification");
        intent.putExtra("notification", notification);
        appContext.sendBroadcast(intent);

        if (notification.notificationType == NotificationType.COMMENT
                || notification.notificationType == NotificationType.MENTIONED_COMMENT
                || notification.notificationType == NotificationType.SLIENT_COMMENT) {
            Intent intent2 = new Intent();
            intent2.setAction("net.daum.android.joy.gui.posting.PostingDetailActivity.newComment");
            intent2.putExtra("notification", notification);
            appContext.sendBroadcast(intent2);
        }
    }

    @Override
    public void onSuccessRegisterForPushNoti(Context context, String serviceType, String deviceToken) {
        log.debug("onSuccessRegisterForPushNoti serviceType : {}, deviceToken : {}", serviceType, deviceToken);
        if (isTokenChanged(deviceToken)) {
            PushTokenSyncTask.create(context).withToken(deviceToken).start();
            if (StringUtils.isEmpty(settings.pushToken().get())) {
                JoyBaseApplication.trackEvent("푸시 기기 등록", "Success", serviceType + " 등록 완료", null);
            } else {
                JoyBaseApplication.trackEvent("푸시 기기 등록", "Retry", serviceType + " 등록 완료", null);
            }
        } else if (isLanguageChanged()) {
            PushTokenSyncTask.create(context).withToken(deviceToken).start();
            JoyBaseApplication.trackEvent("푸시 토큰 JOY에 등록", "Update", "언어 변경으로 인해 푸시 토큰 다시 저장", null);
        } else {
            JoyBaseApplication.trackEvent("푸시 기기 등록", "HasBeen", serviceType + " 이미 등록되어 있음", null);
        }
    }

    private boolean isTokenChanged(String deviceToken) {
        // StringUtils.equals is null-safe, so a null token with nothing stored counts as
        // unchanged.
        return !StringUtils.equals(deviceToken, settings.pushToken().get());
    }

    private boolean isLanguageChanged() {
        return !StringUtils.equals(settings.localeCode().get(), JoyBaseApplication.getLocaleCode());
    }

    @Override
    public void onErrorRegisterForPushNoti(Context context, String serviceType, String errorMessage) {
        log.debug("onErrorRegisterForPushNoti serviceType : {}, errorMessage : {}", serviceType, errorMessage);
        JoyBaseApplication.trackEvent("푸시 기기 등록", "Fail", serviceType + " : " + errorMessage, null);
    }

    /**
     * Resets the counter for a group so its next group-level notification shows 1 again. It
     * reaches only group-level keys, since those equal groupId.hashCode(); per-item keys are
     * untouched. A null id or an absent key does nothing, and an exception from removal is sent as
     * a crash report, not thrown.
     */
    public void removeNotificationCount(String groupId) {
        if (groupId != null) {
            int notificationKey = groupId.hashCode();
            int index = notificationCounts.indexOfKey(notificationKey);
            if (index >= 0) {
                try {
                    notificationCounts.removeAt(index);
                } catch (Exception e) {
                    MobileReportLibrary.getInstance().sendCrashReport(e);
                }
            }
        }
    }
}
