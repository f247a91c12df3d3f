/*
 * Drives the money-posting write screen: an amount, an optional split count and an account, plus a
 * live per-person share. A subclass fills in the views and collaborators before showContents runs.
 * showContents copies an existing posting into the inputs, locks them once a member has paid, and
 * loads the group so its member count can seed the split field. The focus and checkbox handlers
 * lead to setUpEditorListeners, which divides the amount by the count and shows or hides the
 * result row. When saving, buildMoney reads the inputs into a Money, which goes into a new posting
 * or, for an edit, only when it differs from the stored one.
 */
package net.daum.android.joy.gui.posting.write;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

import net.daum.android.joy.R;
import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Money;
import net.daum.android.joy.model.write.LocationForWrite;
import net.daum.android.joy.model.write.PostingForEdit;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.android.joy.utils.MoneyFormatter;

public class WriteMoneyFragment extends BroadcastWriteFragment {

    EditText nbBangEditText;

    EditText moneyEditText;

    RelativeLayout nbBangResultLayout;

    EditText moneyAccountEditText;

    View blindMoneyView;

    CheckBox nbBangCheckBox;

    TextView nbBangDescTextView;

    TextView nbBangManTextView;

    TextView nbBangResultTextView;

    /**
     * Preferences holding the last account used; buildMoney writes it and onAccountFocusChange
     * reads it back to prefill an empty field.
     */
    JoyPreferences accountStore;

    GroupRepository groupLoader;

    private final DecimalFormat groupedAmountFormat = new DecimalFormat("#,###.###");
    private final DecimalFormat plainAmountFormat = new DecimalFormat("###.###");

    /**
     * Group whose member count seeds the split field; set from the "groupId" argument.
     */
    String groupId;
    /**
     * Whether the split is on; kept in step with the checkbox by onNbBangCheckedChange and saved
     * across recreation by the subclass.
     */
    boolean isNbBang = false;
    /**
     * Set on the first focus of the account field so the stored account is offered only once, even
     * after recreation.
     */
    boolean accountFocused = false;
    /**
     * Stops the checkbox from starting a second group load while one is pending; cleared on
     * success or error.
     */
    boolean groupLoading = false;
    /**
     * -1 means the member count is not yet known; refreshResult will not fill the split field
     * until it is set.
     */
    private int groupMemberCount = -1;

    @Override
    protected void initPosting() {
    }

    void showContents() {
        if(posting != null) {
            String amount = String.valueOf(posting.money.amount);
            moneyEditText.setText(amount);
            isNbBang = posting.money.isDutchTreat;
            if(isNbBang) {
                // The count text is set before the checkbox, so when setChecked fires
                // onNbBangCheckedChange and refreshResult runs, the field is not blank and keeps
                // the stored count instead of the group size.
                setDutchCountText("" + posting.money.dutchTreatCount);
            }
            nbBangCheckBox.setChecked(isNbBang);
            moneyAccountEditText.setText(posting.money.account);

            // Once any member has paid, all money inputs are disabled and the blind view covers
            // them, leaving only the text editor usable.
            if(posting.money.paidMemberCount > 0) {
                blindMoneyView.setVisibility(View.VISIBLE);
                moneyEditText.setEnabled(false);
                nbBangEditText.setEnabled(false);
                nbBangCheckBox.setEnabled(false);
                moneyAccountEditText.setEnabled(false);

                focusEditor();
            }
        }

        // The group load and the first share refresh happen only while attached; the member count
        // is stored here but not pushed into the field.
        FragmentActivity act = getActivity();
        if (act != null) {
            groupLoader.loadGroup(act, groupId).withTypedResultCallback(new Callback<Group>() {
                @Override
                public void accept(Group group) {
                    setGroupMemberCount(group);
                }
            }).execute();
            setUpEditorListeners();
        }
    }

    /**
     * Leaving the amount field recomputes the share with the new amount.
     */
    void onAmountFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            setUpEditorListeners();
        }
    }

    /**
     * Turning the split on before the member count is known starts one group load, whose result
     * fills the count and refreshes; any other change refreshes at once. While a load is pending,
     * turning the box on again starts no second load and does nothing else.
     */
    void onNbBangCheckedChange(CompoundButton cb, boolean isChecked) {
        isNbBang = isChecked;
        if (isNbBang && groupMemberCount == -1) {
            if (!groupLoading) {
                groupLoading = true;
                FragmentActivity act = getActivity();
                groupLoader.loadGroup(act, groupId).withActivity(act)
                        .withTypedResultCallback(new Callback<Group>() {
                            @Override
                            public void accept(Group group) {
                                groupLoading = false;
                                setGroupMemberCount(group);
                                refreshResult();
                            }
                        })
                        .withTypedErrorCallback(new Callback<RuntimeException>() {
                            @Override
                            public void accept(RuntimeException e) {
                                groupLoading = false;
                            }
                        })
                        .execute();
            }
        } else {
            refreshResult();
        }
    }

    /**
     * Focusing the count field turns the split on if it is off, which refreshes through the
     * checkbox listener; any other focus change just recomputes the share.
     */
    void onNbBangEditFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !nbBangCheckBox.isChecked()) {
            nbBangCheckBox.setChecked(true);
        } else {
            setUpEditorListeners();
        }
    }

    /**
     * Same rule as the focus handler but keyed on content: a non-blank count with the box
     * unchecked checks it, otherwise the share is recomputed.
     */
    void setUpMentions() {
        if (StringUtils.isNotBlank(nbBangEditText.getText().toString()) && !nbBangCheckBox.isChecked()) {
            nbBangCheckBox.setChecked(true);
        } else {
            setUpEditorListeners();
        }
    }

    /**
     * Prefills the account once, on the first focus, and only when the field is empty and a stored
     * account exists.
     */
    void onAccountFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !accountFocused) {
            accountFocused = true;
            if (moneyAccountEditText.getText().length() == 0) {
                String account = accountStore.getWriteMoneyAccount().get();
                if (account != null) {
                    moneyAccountEditText.setText(account);
                }
            }
        }
    }

    /**
     * Parses with the default locale; an unparseable string yields 0 instead of an error.
     * NumberFormat.parse reads a leading number, so "3 people" gives 3.
     */
    private Number parseNumber(final String parseNumberString) {
        Number amount;
        try {
            amount = NumberFormat.getInstance().parse(parseNumberString);
        } catch (ParseException e) {
            amount = 0;
        }
        return amount;
    }

    // Shows the per-person share while dutch treat is on
    private void setUpEditorListeners() {
        if (isNbBang) {
            // An unreadable amount counts as 0 and the count is truncated to an int. Example:
            // amount "30,000" with count "4" gives 30000 / 4 = 7500.0, formatted as KRW.
            final Number moneyString = refreshLayout();
            double money = moneyString == null ? 0.0D : moneyString.doubleValue();
            int peopleNum = showLocation();
            // When the count is zero it shows "0" instead of dividing by zero.
            if (peopleNum == 0) {
                nbBangResultTextView.setText("0");
            } else {
                nbBangResultTextView.setText(MoneyFormatter.format("KRW", money / peopleNum));
            }
            nbBangResultLayout.setVisibility(View.VISIBLE);
            // Labels use the normal text color while the split is on and the hint color when it is
            // off.
            int color = getResources().getColor(R.color.write_text);
            nbBangDescTextView.setTextColor(color);
            nbBangManTextView.setTextColor(color);
        } else {
            nbBangResultLayout.setVisibility(View.GONE);
            int color = getResources().getColor(R.color.hint_text);
            nbBangDescTextView.setTextColor(color);
            nbBangManTextView.setTextColor(color);
        }
    }

    /**
     * Reads the amount with US number rules, so a comma groups digits and a dot is the decimal
     * point: "1,234.5" gives 1234.5. Returns null when the field is empty or does not start with a
     * number.
     */
    private Number refreshLayout() {
        Number moneyString = null;
        try {
            String input = moneyEditText.getText().toString().trim();
            NumberFormat nf = NumberFormat.getInstance(Locale.US);
            moneyString = nf.parse(input);
        } catch (ParseException ignored) {
        }
        return moneyString;
    }

    /**
     * Reads the split count; fractions are truncated, so "2.9" gives 2, and bad input gives 0.
     */
    private int showLocation() {
        return parseNumber(nbBangEditText.getText().toString()).intValue();
    }

    /**
     * A null group or null member list leaves the count at -1.
     */
    private void setGroupMemberCount(final Group group) {
        if (group != null && group.members != null) {
            groupMemberCount = group.members.size();
        }
    }

    /**
     * With the split on and the member count known, fills the count field with the member count
     * only when it is blank, so a typed count survives; otherwise (split off or count unknown) the
     * field is cleared. Either way the share is recomputed.
     */
    final void refreshResult() {
        String editText = nbBangEditText.getText().toString();
        if (groupMemberCount != -1 && isNbBang) {
            if (StringUtils.isBlank(editText)) {
                setDutchCountText(groupMemberCount + "");
            }
        } else {
            setDutchCountText("");
        }
        setUpEditorListeners();
    }

    /**
     * Skips setText when the text already matches, so an unchanged value fires no text-change
     * events on the field.
     */
    private void setDutchCountText(final String text) {
        if (!nbBangEditText.getText().toString().equals(text)) {
            nbBangEditText.setText(text);
        }
    }

    @Override
    protected PostingForWrite buildPostingForWrite(boolean autoPostToTwitter, LocationForWrite lastLocation) {
        PostingForWrite posting = super.buildPostingForWrite(autoPostToTwitter, lastLocation);
        // A new posting always gets the current money values.
        applyMoneyToPosting(posting);
        return posting;
    }

    @Override
    protected PostingForEdit buildPostingForEdit(boolean autoPostToTwitter, LocationForWrite lastLocation) {
        PostingForEdit posting = super.buildPostingForEdit(autoPostToTwitter, lastLocation);
        // An edit carries money fields only when they differ from the stored money; otherwise the
        // parent's posting is returned without them.
        if (isMoneyChanged()) {
            applyMoneyToPosting(posting);
        }
        return posting;
    }

    /**
     * Collects the inputs into a KRW Money: an unparseable amount becomes null, the count is 0
     * when the split is off, and a blank account becomes null. A non-blank account is also saved
     * as the default for the next posting, so every call writes preferences.
     */
    private Money buildMoney() {
        Number moneyAmount = refreshLayout();
        Double amount = moneyAmount == null ? null : moneyAmount.doubleValue();

        int dutch = isNbBang ? showLocation() : 0;
        String account = moneyAccountEditText.getText().toString().trim();
        if(account.isEmpty()) account = null;

        if (account != null) {
            accountStore.getWriteMoneyAccount().put(account);
        }

        Money money = new Money();
        money.currency = "KRW";
        money.amount = amount;
        money.dutchTreatCount = dutch;
        money.account = account;

        return money;
    }

    private void applyMoneyToPosting(final PostingForWrite posting) {
        Money money = buildMoney();
        posting.currency = money.currency;
        posting.amount = money.amount;
        posting.dutchTreat = money.dutchTreatCount;
        posting.account = money.account;
    }

    /**
     * Needs an existing posting. An unreadable amount counts as a change; otherwise amount,
     * currency, account and split count are compared. Because it calls buildMoney, the account
     * preference is written here and again when the change is applied.
     */
    private boolean isMoneyChanged() {
        Money m_posting = posting.money;
        Money m_edit = buildMoney();

        return m_edit.amount == null
                || org.apache.commons.lang.math.NumberUtils.compare(m_posting.amount, m_edit.amount) != 0
                || !StringUtils.equals(m_posting.currency, m_edit.currency)
                || !StringUtils.equals(m_posting.account, m_edit.account)
                || m_posting.dutchTreatCount != m_edit.dutchTreatCount;
    }

}
