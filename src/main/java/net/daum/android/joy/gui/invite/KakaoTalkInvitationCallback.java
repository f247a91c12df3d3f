/*
 * Shares an invitation through the KakaoTalk link library. The text is "[title] message", built
 * from the list dialog's share helpers, and it is followed by a link to the invitation URL
 * labelled with the link_to_accept_invitation string.
 */
package net.daum.android.joy.gui.invite;

import com.kakao.KakaoParameterException;

import net.daum.android.joy.R;
import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.Invitation;
import net.daum.android.joy.utils.ToastUtils;
import net.daum.mf.report.MobileReportLibrary;

class KakaoTalkInvitationCallback implements Callback<Invitation> {

	KakaoTalkInvitationCallback(InvitationTypeListDialog dialog, android.support.v4.app.FragmentActivity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	final InvitationTypeListDialog dialog;
	final android.support.v4.app.FragmentActivity activity;

	@Override
	public void onComplete(Invitation invitation) {
		try {
			com.kakao.a_2 kakaoTalkLinkAction = com.kakao.a_2.a(activity);
			com.kakao.c builder = kakaoTalkLinkAction.a();

			// For example, the title "Hiking" and the message "Join us" give "[Hiking] Join us".
			builder.a(String.format("[%s] %s", InvitationTypeListDialog.getShareTitle(dialog),
					InvitationTypeListDialog.getShareMessage(dialog, invitation)));
			builder.a(dialog.getString(R.string.link_to_accept_invitation), invitation.url);

			kakaoTalkLinkAction.a(builder.a(), activity);
		} catch (KakaoParameterException e) {
			MobileReportLibrary.getInstance().sendCrashReport(e);
			ToastUtils.showToast(activity, e.getMessage());
		}
	}
}
