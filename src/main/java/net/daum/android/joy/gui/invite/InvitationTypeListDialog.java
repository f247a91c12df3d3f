/*
 * A full-screen dialog that lists invitation types in a grid and, when one is picked, either opens
 * another screen or loads an invitation and passes it to a callback for that type.
 * onInvitationTypeSelected routes each type. loadInvitation runs an InvitationLoadTask for the
 * group and wraps the callback in ActivityGuardedCallback. The callbacks reach the private
 * message, title and launch helpers through the static bridge methods. shareText sends plain text
 * to a named package's activity, opens a chooser when no package is given, or shows a toast when
 * nothing matches.
 */
package net.daum.android.joy.gui.invite;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;

import java.util.List;

import net.daum.android.joy.GroupThemePreferences;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.gui.common.FullScreenDialogFragment;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Invitation;
import net.daum.android.joy.model.InvitationType;
import net.daum.android.joy.utils.ActivityStarter;
import net.daum.android.joy.utils.AdapterUtil;
import net.daum.android.joy.utils.ToastUtils;

public class InvitationTypeListDialog extends FullScreenDialogFragment {

    GroupThemePreferences groupThemePreferences;
    GroupRepository groupRepository;
    UserRepository userRepository;

    JoyBaseApplication application;
    InvitationTypeAdapter adapter;
    View progressView;
    GridView gridView;
    /**
     * CONTACT and PHONENUMBER read group.id with no null check, so group must be set before those
     * types are picked; loadInvitation checks it.
     */
    Group group;

    // Let the separate callback classes reach the private helpers below
    static String getShareMessage(InvitationTypeListDialog dialog, Invitation invitation) {
        return dialog.buildInvitationMessage(invitation);
    }

    static String getShareTitle(InvitationTypeListDialog dialog) {
        return dialog.getAppName();
    }

    static void startExternalActivity(InvitationTypeListDialog dialog, Intent intent) {
        dialog.startIntent(intent);
    }

    static void sendToPackage(InvitationTypeListDialog dialog, String packageName, String message) {
        dialog.shareText(packageName, message);
    }

    @Override
    protected int getBodyLayoutResId() {
        return R.layout.invite_invitation_type_list;
    }

    /**
     * Fills the adapter with the types InvitationType.typesForSend returns for the current
     * activity, so adapter must already be assigned.
     */
    void populateAdapter() {
        AdapterUtil.setItems(adapter, InvitationType.typesForSend(getActivity()));
    }

    void setupGridView() {
        gridView.setAdapter(adapter);
    }

    void closeDialog() {
        dismiss();
    }

    void onInvitationTypeSelected(final InvitationType inviteType) {

        final FragmentActivity activity = getActivity();
        // channel is set only in the FACEBOOK branch, where it becomes the label of that branch's
        // own tracking event.
        String channel = null;
        switch (inviteType) {
            case SMS:
                loadInvitation(new SmsInvitationCallback(this));
                break;
            case SELECT_BY_USER:
                startPackageInvitation(null);
                break;
            case KAKAOTALK:
                loadInvitation(new KakaoTalkInvitationCallback(this, activity));
                break;
            case LINE:
                startPackageInvitation(InvitationType.LINE.getPackageName());
                break;
            case WHATSAPP:
                startPackageInvitation(InvitationType.WHATSAPP.getPackageName());
                break;
            case CONTACT:
                InviteByContactActivity_.intentFor(activity).withGroupId(group.id).start();
                break;
            case LINK:
                loadInvitation(new InvitationLinkCallback(this));
                break;
            case PHONENUMBER:
                InviteByPhoneNumberActivity_.intentFor(activity).setGroupId(group.id).start();
                break;
            case MYPEOPLE:
                loadInvitation(new ShareInvitationCallback(this, activity));
                break;
            case FACEBOOK:
                // Messenger is checked first and gets a package share. If it is missing, the
                // Facebook app gets FacebookInvitationCallback. If neither is installed, a toast
                // is shown. Each path sets its own channel label, which is tracked once below.
                if (isPackageInstalled(getActivity(), "com.facebook.orca")) {
                    channel = "Messenger앱에서";
                    startPackageInvitation("com.facebook.orca");
                } else {
                    if (isPackageInstalled(activity,
                            InvitationType.FACEBOOK.getPackageName())) {
                        channel = "페이스북앱에서";
                        loadInvitation(new FacebookInvitationCallback(this));
                    } else {
                        channel = "앱미설치";
                        ToastUtils.showToast(activity, R.string.exception_app_is_not_installed);
                    }
                }
                String label = channel;
                JoyBaseApplication.trackEvent("페이스북 초대 통계", "inviteType", label, null);
                break;
        }
        // Runs for every selected type, after the FACEBOOK event when that type was picked, and
        // uses the enum's string form in the label.
        JoyBaseApplication
                .trackEvent("초대 다이얼로그", "ItemClick", inviteType + " 통해 초대", null);
    }

    /**
     * Returns true only when getPackageInfo succeeds; a NameNotFoundException leaves packageInfo
     * null and yields false.
     */
    private boolean isPackageInstalled(final Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            // ignored
        }
        return packageInfo != null ? true : false;
    }

    private void startPackageInvitation(String packageName) {
        loadInvitation(new PackageInvitationCallback(this, packageName));
    }

    private void loadInvitation(Callback<Invitation> callback) {
        FragmentActivity activity = getActivity();
        // With no attached activity or no group, nothing is loaded and the tap has no visible
        // effect.
        if (activity != null && group != null) {
            new InvitationLoadTask(this, activity, group.id)
                    .withTypedResultCallback(new ActivityGuardedCallback(this, callback))
                    .start();
        }
    }

    private void shareText(String packageName, String message) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);

        ResolveInfo targetResolveInfo = findResolveInfo(packageName, shareIntent);
        // A null name opens a chooser over every plain-text share target. A blank but non-null
        // name, such as "", gets no match from findResolveInfo and ends in the toast branch.
        if (packageName == null) {
            Intent chooser = Intent.createChooser(shareIntent, getString(R.string.do_invite));
            startIntent(chooser);
        } else if (targetResolveInfo != null) {
            ActivityInfo activity = targetResolveInfo.activityInfo;
            String packageApplicationName = activity.applicationInfo.packageName;
            // Setting the component sends the intent straight to the matched activity, without a
            // chooser.
            shareIntent.setComponent(new ComponentName(packageApplicationName, activity.name));
            startIntent(shareIntent);
        } else {
            ToastUtils.showToast(getActivity(), R.string.exception_app_is_not_installed);
        }
    }

    // Returns the first activity handling the intent whose package starts with the given prefix.
    private ResolveInfo findResolveInfo(String packageName, Intent shareIntent) {

        // A blank prefix returns null before the package manager is queried.
        if (org.apache.commons.lang.StringUtils.isBlank(packageName)) {
            return null;
        }

        FragmentActivity activity = getActivity();

        final PackageManager pm = activity.getPackageManager();
        final List<ResolveInfo> activityList =
                pm.queryIntentActivities(shareIntent, 0);

        for (ResolveInfo app : activityList) {
            // Matches by prefix and returns the first hit in the order queryIntentActivities
            // gives, so one prefix can select any package whose name starts with it.
            if ((app.activityInfo.packageName.startsWith(packageName))) {
                return app;
            }
        }
        return null;
    }

    private String getAppName() {
        return getString(R.string.app_name);
    }

    private String buildInvitationMessage(final Invitation invitation) {
        // The format arguments are the inviter's display name, the group name and the invitation
        // URL, in that order; group and invitation.inviter must be non-null.
        String messageText = getString(R.string.invitation_message_to_be_sent,
                invitation.inviter.getDisplayName(), group.name, invitation.url);
        return messageText;
    }

    private void startIntent(Intent shareIntent) {
        // Every launch from this dialog, chooser or direct, goes through
        // ActivityStarter.startActivitySafely.
        ActivityStarter.startActivitySafely(getActivity(), shareIntent);
    }

}
