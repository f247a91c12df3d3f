/*
 * Holds a new post of any card type and validates it by type. Each type enables its own block in
 * validate. All blocks add to one ValidateErrors that is returned whole, so a single post can
 * carry several errors. Attachments are counted from fileList, which is marked GsonExclude and
 * read through getFileCount and getFile.
 */
package net.daum.android.joy.model.write;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.GsonExclude;
import net.daum.android.joy.model.Identifiable;
import net.daum.android.joy.model.ValidateErrors;
import net.daum.android.joy.model.Validating;

import org.apache.commons.lang.StringUtils;

public class PostingForWrite extends Identifiable implements Validating {

    private static final long serialVersionUID = -4405780428800584918L;

    public String contents;
    public String imageUrl;
    public LocationForWrite location;
    /**
     * Defaults to TEXT, so a post whose type is never set must have non-empty contents.
     */
    public CardType type = CardType.TEXT;
    public String address;
    public Double latitude;
    public Double longitude;
    public Double amount;
    public String currency;
    public Integer dutchTreat;
    public String account;
    public String title;
    public String whenOn;
    public String whenAt;
    public String what;
    public ArrayList<String> voteItems;
    public List<String> mentionedIdList;
    public Boolean isNotice;
    public ArrayList<JoyImage> images;

// common
    public String key;
    public String vendor;
    public String mimeType;
    public Long size;
    public String name;
    /**
     * Attachments to validate; the photo, video and voice checks receive this list directly.
     */
    @GsonExclude
    public ArrayList<String> fileList;

    public int getFileCount() {
        // A null list counts as zero files.
        return fileList != null ? fileList.size() : 0;
    }

    public String getFile(int index) {
        // A null list gives null for any index; otherwise an out-of-range index throws
        // IndexOutOfBoundsException.
        return fileList != null ? fileList.get(index): null;
    }

    @Override
    public ValidateErrors validate() {
        ValidateErrors e = new ValidateErrors();
        e.checkMaxLength(contents, 5000, "posting.content");
        if (type == CardType.TEXT) {
            e.checkMinLength(contents, 1, "posting.content");
        }
        if (type == CardType.PHOTO) {
            // Photo posts need 1 to 100 files, while video and voice posts need exactly one file
            // each.
            e.checkCountRange(fileList, 1, 100, "fileList.photo");
        }
        if (type == CardType.VIDEO) {
            e.checkCountRange(fileList, 1, 1, "fileList.video");
        }
        if (type == CardType.VOICE) {
            e.checkCountRange(fileList, 1, 1, "fileList.voice");
        }
        // Runs only when title and voteItems are both non-null. An empty title with no items adds
        // the combined must_not_null error, and the range checks below still run, so one empty
        // vote can report several errors.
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
                // Each option must be 1 to 40 characters long and is checked on its own.
                e.checkLengthRange(item, 1, 40, "vote.item_content");
            }
        }
        if (type == CardType.SCHEDULE) {
            // Either contents or what must be non-empty; StringUtils.isEmpty treats null and ""
            // alike.
            if (StringUtils.isEmpty(contents) && StringUtils.isEmpty(what)) {
                e.addFieldError("joy.error." + "schedule.what" + ".min_length", 1);
            }
            e.checkMaxLength(what, 40, "schedule.what");
        }
        if (type == CardType.MONEY) {
            // The amount is required and capped at 999,999,999. The dutch-treat count may be at
            // most 99, and the account must be 2 to 500 characters.
            e.checkNotNullValue(amount, "money.amount");
            e.checkMaxValue(amount, 999999999L, "money.amount");
            e.checkMaxValue(dutchTreat, 99L, "money.dutchTreat");
            e.checkLengthRange(account, 2, 500, "money.account");
        }

        return e;
    }
}
