/*
 * Toggles the deposit state of a money posting. cancelTask calls cancelDeposit when money.didPay
 * is true and depositMoney otherwise. onSuccess passes the returned posting to applyPosting.
 * applyPosting updates the card and, inside PostingDetailActivity, that activity's posting.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Posting;

class PaidStatusTask extends AuthenticatedTask {
	final MoneyDetailView owner;

	@Override
	protected void onSuccess(Object result) {
		applyPosting((Posting) result);
	}

	@Override
	protected Object cancelTask() {
		// The service call happens here, and the choice between cancel and deposit rests on the
		// didPay value read at call time.
		return finishTask();
	}

	protected PaidStatusTask(MoneyDetailView moneyView, Context context) {
		super(context);
		owner = moneyView;
	}

	protected Posting finishTask() {
		return owner.posting.money.didPay ? owner.moneyService.cancelDeposit(owner.posting.group.id, owner.posting.money.id) :
			 owner.moneyService.depositMoney(owner.posting.group.id, owner.posting.money.id);
	}
	
	protected void applyPosting(Posting posting) {
		owner.posting.money = posting.money;
		owner.updateDepositButton();
		String countText = owner.getResources().getString(R.string.posting_detail_money_paid_member_count, posting.money.paidMemberCount);
		owner.memberListButton.setText(countText);
		
		// The activity's copy is updated and a refresh broadcast only when the task's context is a
		// PostingDetailActivity holding a posting.
		if (context instanceof PostingDetailActivity && ((PostingDetailActivity)context).posting != null) {
			((PostingDetailActivity)context).posting.money = owner.posting.money;
			((PostingDetailActivity)context).broadcastPostingRefresh();
		}
		// The event value is 1 if the posting is paid after the change and 0 if not.
		JoyBaseApplication.trackEvent("상세보기 입금완료 버튼", "Click", "입금 완료 토글", owner.posting.money.didPay ? 1L : 0L);
	}
}
