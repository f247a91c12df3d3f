/*
 * Turns a posting into a short one-line text for lists and cards. getCardSummary picks a summary
 * by card type and falls back to getSummary. getSummary takes the first non-blank line of the text
 * clipped to 18 characters, or a link label when only URLs were in the text. Strings come from
 * resources through the app field, which must be set before any method that reaches getString.
 */
package net.daum.android.joy.gui;

import java.util.regex.Matcher;

import net.daum.android.joy.R;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.model.Link;
import net.daum.android.joy.model.Location;
import net.daum.android.joy.model.Money;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Schedule;
import net.daum.android.joy.model.Vote;
import net.daum.android.joy.utils.DateTextUtils;
import net.daum.android.joy.utils.MoneyFormatter;

public class PostingSummaryFormatter {

    /**
     * split treats this value as a regular expression when breaking the text into lines.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    JoyBaseApplication app;

    public String getSummary(final Posting posting) {
        // Null or blank contents give an empty string, even when the posting has a link.
        String summary = posting.contents;
        if (org.apache.commons.lang.StringUtils.isBlank(summary)) {
            summary = "";
        } else {
            if (posting.link != null) {
                // URLs are stripped only when a link is attached. If nothing else is left, the
                // link label replaces the text.
                Matcher urlMatcher = Link.URL_PATTERN.matcher(summary);
                summary = urlMatcher.replaceAll("").trim();

                if (org.apache.commons.lang.StringUtils.isBlank(summary)) {
                    return getLinkSummary(posting.link);
                }
            }
            String[] tokens = summary.split(LINE_SEPARATOR);
            summary = "";
            for (String line : tokens) {
                if (org.apache.commons.lang.StringUtils.isNotBlank(line)) {
                    // abbreviate keeps at most 18 characters, including the trailing three dots.
                    // So a 30-character line becomes its first 15 characters plus the dots.
                    int limit = 18;
                    summary = org.apache.commons.lang.StringUtils.abbreviate(line.trim(), limit);
                    break;
                }
            }
        }
        return summary;
    }

    public String getCardSummary(Posting posting) {
        String summary;
        switch (posting.getCardType()) {
            case SCHEDULE:
                summary = getScheduleSummary(posting.schedule);
                break;
            case MONEY:
                summary = getMoneySummary(posting.money);
                break;
            case VOTE:
                summary = getVoteSummary(posting.vote);
                break;
            case LOCATION:
                summary = getLocationSummary(posting.location);
                break;
            default:
                summary = getSummary(posting);
                break;
        }
        return summary;
    }

    public String getLinkSummary(final Link link) {
        // Uses the link title when it is non-empty, otherwise the permanent url, after a bracketed
        // resource label.
        return "[" + getString(R.string.link) + "] " + ((link.title != null && link.title.length() > 0) ? link.title : link.permUrl);
    }

    private String getVoteSummary(final Vote vote) {
        return "Q. " + vote.title;
    }

    public String getLocationSummary(final Location location) {
        String summary;
        // Prefers the title, then the address, then a resource text for an empty address. A null
        // location takes the last branch.
        if ((location != null) && org.apache.commons.lang.StringUtils.isNotBlank(location.title)) {
            summary = location.title;
        } else if ((location != null) && org.apache.commons.lang.StringUtils.isNotBlank(location.address)) {
            summary = location.address;
        } else {
            summary = getString(R.string.empty_address);
        }
        return summary;
    }

    public String getLocationSummaryOrEmpty(final Location location) {
        // Gives the same result as getLocationSummary, written as a single conditional expression.
        return (location != null) && org.apache.commons.lang.StringUtils.isNotBlank(location.title) ? location.title : (location != null) && org.apache.commons.lang.StringUtils.isNotBlank(location.address) ? location.address : getString(R.string.empty_address);
    }

    private String getMoneySummary(final Money money) {
        String summary;
        // Dutch-treat money shows the per-person amount and the head count; otherwise it shows the
        // total amount.
        if (money.isDutchTreat) {
            summary = getString(R.string.timeline_money_each, MoneyFormatter.format(money.currency, money.getDutchTreatAmount()), money.dutchTreatCount);
        } else {
            summary = getString(R.string.timeline_money_total, MoneyFormatter.format(money.currency, money.amount.doubleValue()));
        }
        return summary;
    }

    public String getScheduleSummary(final Schedule schedule) {
        // Schedules that have a time use getSmartDateTime. Date-only schedules are formatted in
        // the UTC zone instead.
        return schedule.isContainTimeValue() ? DateTextUtils.getSmartDateTime(schedule.when) : DateTextUtils.getDateTextInZone(schedule.when, "UTC");
    }

    private String getString(int resId, Object... formatArgs) {
        // Needs app to be non-null. This class never assigns it itself.
        return app.getString(resId, formatArgs);
    }

}
