/*
 * Validates an edited post using PostingForWrite's fields under edit-specific rules. Photo limits
 * come from photoCountForValidate rather than fileList. Video and voice posts get no count check.
 * Schedule text is required only when whenOn is set, and money posts skip the amount not-null
 * check.
 */
package net.daum.android.joy.model.write;

import java.util.ArrayList;

import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.GsonExclude;
import net.daum.android.joy.model.ValidateErrors;

import org.apache.commons.lang.StringUtils;

public class PostingForEdit extends PostingForWrite {

    private static final long serialVersionUID = -5975285251570711748L;

    @GsonExclude
    public String originPostId;

    /**
     * Must hold the current photo total before validate runs. A value of 0 adds
     * joy.error.fileList.photo.min_count with 1, and 101 adds the max_count error with 100.
     */
    @GsonExclude
    public int photoCountForValidate;

    /**
     * Ids of assets removed during the edit; validate never reads them.
     */
    public ArrayList<String> deletedAssetIds;

    @Override
    public ValidateErrors validate() {
        ValidateErrors e = new ValidateErrors();

        e.checkMaxLength(contents, 5000, "posting.content");
        if (type == CardType.TEXT) {
            e.checkMinLength(contents, 1, "posting.content");
        }
        if (type == CardType.PHOTO) {
            if (photoCountForValidate < 1) {
                e.addFieldError("joy.error." + "fileList.photo" + ".min_count", 1);
            }
            if (photoCountForValidate > 100) {
                e.addFieldError("joy.error." + "fileList.photo" + ".max_count", 100);
            }
        }
        if (type == CardType.VOTE && title != null && voteItems != null) {
            boolean isEmptyTitle = title.length() < 1;
            boolean isEmptyItem = voteItems.size() == 0;
            if (isEmptyTitle && isEmptyItem) {
                e.addFieldError("joy.error." + "vote.title_and_item" + ".must_not_null", null);
            }
            e.checkLengthRange(title, 1, 40, "vote.title");
            e.checkCountRange(voteItems, 2, 99, "vote.items");
            e.checkUniqueList(voteItems, "vote.items");
            for (String item : voteItems) {
                e.checkLengthRange(item, 1, 40, "vote.item_content");
            }
        }
        if (type == CardType.SCHEDULE) {
            // The text rule applies only once whenOn is set, so a schedule edit without a date
            // passes even with empty contents and what.
            if (whenOn != null && StringUtils.isEmpty(contents) && StringUtils.isEmpty(what)) {
                e.addFieldError("joy.error." + "schedule.what" + ".min_length", 1);
            }
            e.checkMaxLength(what, 40, "schedule.what");
        }
        if (type == CardType.MONEY) {
            // Money edits have no not-null check here; a null amount reaches checkMaxValue as is.
            e.checkMaxValue(amount, 999999999L, "money.amount");
            e.checkMaxValue(dutchTreat, 99L, "money.dutchTreat");
            e.checkLengthRange(account, 2, 500, "money.account");
        }

        return e;
    }
}
