/*
 * Fills a money card's text views from its posting: a summary title with notice icon, up to two
 * info lines, and a line naming who has paid. The view fields are assigned by a subclass before
 * bindContent runs.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Money;
import net.daum.android.joy.model.Posting;

public class MoneyView extends PostingCardView {
    TextView accountText;
    TextView contentsText;
    TextView titleText;
    TextView paidMembersText;

    public MoneyView(Context context, Posting posting) {
        super(context, posting);
    }

    @Override
    protected void bindContent() {
        Money money = posting.money;
        titleText.setText(formatter.getCardSummary(posting));
        setNotiIcon(titleText, posting.isNotice());

        // Collects non-blank account and contents in that order, so a blank account moves the
        // contents up to the first line.
        List<String> infoList = new ArrayList<String>();
        if (org.apache.commons.lang.StringUtils.isNotBlank(money.account)) {
            infoList.add(money.account);
        }
        if (org.apache.commons.lang.StringUtils.isNotBlank(posting.contents)) {
            infoList.add(posting.contents);
        }

        // An empty list gives the first line an empty string; the second line is hidden unless
        // both values were present.
        String firstInfo = infoList.size() > 0 ? infoList.get(0) : "";
        accountText.setText(firstInfo);
        String secondInfo = infoList.size() > 1 ? infoList.get(1) : "";
        if (org.apache.commons.lang.StringUtils.isNotBlank(secondInfo)) {
            contentsText.setText(secondInfo);
            contentsText.setVisibility(View.VISIBLE);
        } else {
            contentsText.setVisibility(View.GONE);
        }

        if (money.paidMemberCount == 0) {
            paidMembersText.setText(getString(R.string.timeline_money_empty_paid_member));
        } else if (money.paidMemberCount == 1) {
            // Count 1 shows only the first paid member's name; a count of 3 passes the first name
            // and the number 3 to the format string.
            paidMembersText.setText(getFormattedString(R.string.timeline_money_paid_one_member, money.paidMembers.get(0).name));
        } else {
            paidMembersText.setText(getFormattedString(R.string.timeline_money_paid_multi_member, money.paidMembers.get(0).name, money.paidMemberCount));
        }
    }
}
