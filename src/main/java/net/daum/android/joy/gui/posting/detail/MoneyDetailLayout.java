/*
 * Creates the money-posting card. The constructor stores the posting, registers the view with its
 * own notifier and wires the posting service. onFinishInflate inflates the money layout once and
 * notifies. onViewChanged finds the amount, bank, contents and button views, attaches their
 * listeners, then calls bindContent to fill them. A long press on the amount, bank or contents
 * text leads to a copy call. The two buttons lead to the paid-member dialog and the deposit
 * toggle.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.widget.Button;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.model.Posting;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoneyDetailLayout extends MoneyDetailView
    implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewFinder = new OnViewChangedNotifier();

    public MoneyDetailLayout(Context context, Posting posting)
    {
        super(context, posting);
        initDependencies();
    }

    public static MoneyDetailView build(Context context, Posting posting)
    {
        MoneyDetailLayout view = new MoneyDetailLayout(context, posting);
        // Invoked directly because the view is built in code, so no inflater will call
        // onFinishInflate for it.
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate()
    {
        if(!inflated)
        {
            inflated = true;
            inflate(getContext(), R.layout.posting_detail_money_view, this);
            viewFinder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initDependencies()
    {
        // The swap makes the registration below attach to viewFinder. Restoring the previous
        // notifier afterwards leaves other views' registrations where they were.
        OnViewChangedNotifier previousViewFinder = OnViewChangedNotifier.replaceNotifier(viewFinder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        moneyService = PostingServiceImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousViewFinder);
    }

    @Override
    public void onViewChanged(HasViews finder)
    {
        firstAmountView = (PostingDetailContentTextView)finder.findViewById(R.id.firstAmountTextView);
        confirmButton = (Button)finder.findViewById(R.id.confirmDepositButton);
        contentsView = (PostingDetailContentTextView)finder.findViewById(R.id.contentsTextView);
        bankInfoView = (PostingDetailContentTextView)finder.findViewById(R.id.bankInfoTextView);
        secondAmountView = (PostingDetailContentTextView)finder.findViewById(R.id.secondAmountTextView);
        memberListButton = (Button)finder.findViewById(R.id.depositMemberListButton);
        if(memberListButton != null)
            memberListButton.setOnClickListener(new PaidMembersClickListener(this));
        if(confirmButton != null)
            confirmButton.setOnClickListener(new DepositConfirmClickListener(this));
        if(contentsView != null)
        {
            contentsView.setOnLongClickListener(new ContentLongClickListener(this));
            contentsView.setOnLongClickListener(new ContentAmountLongClickListener(this));
        }
        if(firstAmountView != null)
            firstAmountView.setOnLongClickListener(new FirstAmountLongClickListener(this));
        if(secondAmountView != null)
            secondAmountView.setOnLongClickListener(new SecondAmountLongClickListener(this));
        if(bankInfoView != null)
            bankInfoView.setOnLongClickListener(new BankInfoLongClickListener(this));
        // bindContent dereferences all six views without null checks, so the inflated layout must
        // contain every id looked up above.
        bindContent();
    }

}
