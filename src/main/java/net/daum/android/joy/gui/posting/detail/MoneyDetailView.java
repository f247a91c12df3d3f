/*
 * Fills a money-posting card from posting.money and handles its actions. bindContent writes the
 * contents, the paid-member button, the deposit button style, the amount lines and the account
 * text. For dutch-treat postings the per-person amount is highlighted and the total with head
 * count goes on a second line; otherwise only the highlighted total is shown. toggleDepositStatus
 * hands the change to PaidStatusTask, which writes the new money back and calls
 * updateDepositButton. copyDetails joins the non-blank text lines for copying.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.PostingService;
import net.daum.android.joy.model.Money;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.MoneyFormatter;
import net.daum.android.joy.utils.ResourceUtils;

public class MoneyDetailView extends PostingDetailCardLayout {
	/**
	 * Set by MoneyDetailLayout during construction; PaidStatusTask uses it for the deposit and
	 * cancel-deposit calls.
	 */
	PostingService moneyService;
	PostingDetailContentTextView contentsView;
	Button memberListButton;
	Button confirmButton;
    PostingDetailContentTextView firstAmountView;
    PostingDetailContentTextView secondAmountView;
    PostingDetailContentTextView bankInfoView;
        
    public MoneyDetailView(Context context, Posting posting) {
        super(context, posting);
        // The theme lookups cast this context to ContextThemeWrapper and the dialog casts it to
        // FragmentActivity, so the card must be created with an activity context.
        this.context3 = context;
    }

    @Override
    protected void bindContent() {
        Money money = posting.money;
        	contentsView.setTextContent(posting.contents);
        	memberListButton.setText(getFormattedString(R.string.posting_detail_money_count_button_title, money.paidMemberCount));
        	updateDepositButton();
        	// The same formatted string is searched for in the description below, so it must be
        	// produced exactly as it appears in the formatted description.
        	String amount = MoneyFormatter.format(money.currency, money.amount.doubleValue());
            
            if (money.isDutchTreat) {
            	// 더치 페이일 때
            	secondAmountView.setVisibility(View.VISIBLE);
            	String countText = getFormattedString(R.string.posting_detail_money_total_amount_description2, money.dutchTreatCount, amount);
            	String perPersonAmount = MoneyFormatter.format(money.currency, money.getDutchTreatAmount());
                String perPersonDescription = getFormattedString(R.string.posting_detail_money_dutch_amount_description, perPersonAmount);
                // The offset comes from searching the formatted description for the amount text.
                // highlightAmount uses it as the start of the enlarged span.
                int amountIndex = perPersonDescription.indexOf(perPersonAmount);
            	
                firstAmountView.setText(highlightAmount(perPersonDescription, amountIndex, perPersonAmount), TextView.BufferType.SPANNABLE);
                secondAmountView.setText(countText);
            } else {
            	// 일반 정산
            	secondAmountView.setVisibility(View.GONE);
            	String description = getFormattedString(R.string.posting_detail_money_total_amount_description, amount);
            	int amountIndex = description.indexOf(amount);
                firstAmountView.setText(highlightAmount(description, amountIndex, amount), TextView.BufferType.SPANNABLE);
            }
            
            // A blank or null account hides the bank line rather than leaving an empty row.
            if (org.apache.commons.lang.StringUtils.isNotBlank(money.account)) {
            	bankInfoView.setVisibility(View.VISIBLE);
            	bankInfoView.setText(money.account);
            } else {
            	bankInfoView.setVisibility(View.GONE);
            }
    }
    private Context context3;
    private SpannableString highlightAmount(String description, int amountIndex , String amount ) {
        int textColor = ResourceUtils.getThemeColor((ContextThemeWrapper)context3, R.attr.basic_text_color);
        // A trailing 원 character is left out of the span so only the number part is enlarged. For
        // example, "10,000원" has length 7, so with amountIndex 5 the span covers offsets 5 to 11.
        int endAmountIndex = amount.endsWith("원") ? amount.length() - 1 : amount.length();
        
        SpannableString spannable =  new SpannableString(description);
        // Both spans share the same range: one sets the theme text colour and the other enlarges
        // the text 1.7 times.
        spannable.setSpan(new ForegroundColorSpan(textColor), amountIndex, amountIndex + endAmountIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(1.7f), amountIndex, amountIndex + endAmountIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
    
    void showPaidMembers() {
    	List membersArray = posting.money.paidMembers;
    	ArrayList members = new ArrayList<>();
    	
    	// A null member list becomes an empty list, so the dialog shows its empty notice and both
    	// the title count and the tracking value are 0.
    	if (membersArray != null) {
        	members = new ArrayList<>(membersArray);
    	}
    	
    	String title = getFormattedString(R.string.posting_detail_money_paid_member_count, members.size());
    	
    	MemberListViewDialogFragment_.builder().members(members)
    										   .title(title)
    										   .emptyNotice(getStringRes(R.string.posting_detail_money_no_paid_member_notice))
    										   .build()
    										   .show(((FragmentActivity) context3).getSupportFragmentManager(), "PaidMemberDialog");
    	
    	JoyBaseApplication.trackEvent("상세보기 입금완료 카운트 버튼", "Click", "입금완료한 사람 다이얼로그", Long.valueOf(members.size()));
    }
    
    void toggleDepositStatus() {
    		// The button is handed to the task with setView. The new paid state is applied later
    		// through PaidStatusTask.applyPosting, not here.
    		new PaidStatusTask(this, context3).setView(confirmButton).start();
	}
    
    void updateDepositButton() {
    	// Paid postings get the checked background with white text; unpaid ones get the basic
    	// background with the theme text colour.
    	if (posting.money.didPay) {
    		// 입금한 상태
    		confirmButton.setTextColor(getResources().getColor(android.R.color.white));
    		confirmButton.setBackgroundResource(ResourceUtils.getThemeAttributeId((ContextThemeWrapper)context3, R.attr.comm_btn_basic_checked));
    	} else {
    		confirmButton.setBackgroundResource(ResourceUtils.getThemeAttributeId((ContextThemeWrapper)context3, R.attr.comm_btn_basic_background));
    		confirmButton.setTextColor(ResourceUtils.getThemeColor((ContextThemeWrapper)context3, R.attr.basic_text_color));
    	}
    }
    
	boolean copyDetails() {
		// Each non-blank line after the first is prefixed with a newline. If the first amount is
		// blank, the result starts with a newline, which trim removes. For example, first amount
		// A, an empty second amount, bank B and contents C give A, B and C on three lines.
		String details = "";
		
		if (org.apache.commons.lang.StringUtils.isNotBlank(firstAmountView.getText().toString())) {
			details += firstAmountView.getText().toString();
		}
		
		if (org.apache.commons.lang.StringUtils.isNotBlank(secondAmountView.getText().toString())) {
			details += "\n" + secondAmountView.getText().toString();
		}
		
		if (org.apache.commons.lang.StringUtils.isNotBlank(bankInfoView.getText().toString())) {
			details += "\n" + bankInfoView.getText().toString();
		}
		
		if (org.apache.commons.lang.StringUtils.isNotBlank(contentsView.getText().toString())) {
			details += "\n" + contentsView.getText().toString();
		}
		
		details = details.trim();
		return copyText(details);
	}
}
