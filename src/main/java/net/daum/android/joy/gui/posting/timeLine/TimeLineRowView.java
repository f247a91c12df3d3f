/*
 * Renders one timeline row: an optional year/month header, the writer header, a content card
 * chosen by posting type, and comment and like counts. A posting that is not in service gets a
 * removal notice instead. bind is the entry point: it stores the posting, then calls
 * setCommonContentsLayout for the header and counts and bindContent to reuse or replace the card.
 * The open methods and toggleLike handle clicks by starting activities, dialogs or LikeToggleTask,
 * and each sends a tracking event. LikeToggleTask changes posting and calls bindLikeState back on
 * this row.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.AppConstants;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.PostingService;
import net.daum.android.joy.gui.PostingSummaryFormatter;
import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.gui.invite.InvitationTypeListDialog;
import net.daum.android.joy.gui.invite.InvitationTypeListDialog_;
import net.daum.android.joy.gui.leftmenu.GroupMembersActivity_;
import net.daum.android.joy.gui.posting.detail.PostingDetailActivity_;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.ServiceStatusType;
import net.daum.android.joy.utils.ActivityStarter;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.DateTextUtils;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ProfileOpener;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.ThumbnailUtils.Size;

public class TimeLineRowView extends RelativeLayout {

    LinearLayout contentContainer;
    RelativeLayout headerContainer;
    RelativeLayout avatarContainer;
    RelativeLayout deletedContainer;

    LinearLayout membershipContainer;

    TextView dateText;
    TextView timeText;
    TextView writerNameView;
    TextView relativeDateText;
    TextView likeCountView;
    TextView blindNoticeView;
    TextView statusMessageView;
    TextView commentCountView;

    ImageView avatarView;

    View cardBackground;

    /**
     * Set on every bind before the identity check. LikeToggleTask reads and changes it.
     */
    Posting posting;

    /**
     * Client that LikeToggleTask uses for the like and unlike requests.
     */
    PostingService apiClient;
    ClickGuard pressFeedback;
    PostingSummaryFormatter cardHost;

    ImageView iconView;

    Button shareButton;
    Button likeButton;

    private Context context;

    public TimeLineRowView(Context context) {
        super(context);
        this.context = context;
    }

    public void bind(Posting posting, boolean showHeader) {
        this.posting = posting;
        // 기존 내용에서 변화가 없으면 새로 데이터를 세팅하지 않는다.
        if (getTag(R.id.TAG_POSTING_BIND) == posting) {
            return;
        }

        setTag(R.id.TAG_POSTING_BIND, posting);

        // The header shows the year and month of the posting's registration time.
        if (showHeader) {
            headerContainer.setVisibility(VISIBLE);
            dateText.setText(DateTextUtils.getYear(posting.regdttm));
            timeText.setText(DateTextUtils.getMonth(posting.regdttm));
        } else {
            headerContainer.setVisibility(GONE);
        }

        if (posting.serviceStatusType == ServiceStatusType.SERVICE) {
            contentContainer.setVisibility(View.VISIBLE);
            cardBackground.setVisibility(View.VISIBLE);
            deletedContainer.setVisibility(View.GONE);

            setCommonContentsLayout(showHeader);

            bindContent();
        } else {
            contentContainer.setVisibility(View.GONE);
            cardBackground.setVisibility(View.GONE);
            deletedContainer.setVisibility(View.VISIBLE);

            // BLIND shows the temporary-deletion message with an underlined notice link. Every
            // other non-service status shows the deletion message and hides that link.
            if (posting.serviceStatusType == ServiceStatusType.BLIND) {
                statusMessageView.setText(getResources().getString(R.string.temporary_deleted_by_operator));
                blindNoticeView.setPaintFlags(blindNoticeView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                blindNoticeView.setVisibility(View.VISIBLE);
            } else {
                statusMessageView.setText(getResources().getString(R.string.deleted_by_operator));
                blindNoticeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 포스팅 상세보기 페이지를 연다
     */
    void openDetail() {
        // Membership cards and postings not in service have no detail page.
        if (posting.type == CardType.MEMBERSHIP || posting.serviceStatusType != ServiceStatusType.SERVICE) {
            return;
        }

        PostingDetailActivity_.intent(context).posting(posting).start();

        String trackLabel = "타임라인 %s";
        // The switch uses getCardType(), but the label uses posting.type. A TEXT posting with
        // links is labelled LINK. A PHOTO posting with 7 photos is capped at 5, so its label gets
        // the suffix "_5" plus the layout word.
        switch (posting.getCardType()) {
            case TEXT:
                if (posting.links != null && posting.links.size() > 0) {
                    trackLabel = String.format(trackLabel, CardType.LINK);
                } else {
                    trackLabel = String.format(trackLabel, CardType.TEXT);
                }
                break;
            case PHOTO:
                int maxPhotoCount = 5;
                int photoCount = (posting.photoCount() < maxPhotoCount) ? posting.photoCount() : maxPhotoCount;
                trackLabel = String.format(trackLabel, posting.type) + "_" + photoCount + "장 레이아웃";
                break;
            default:
                trackLabel = String.format(trackLabel, posting.type);
                break;
        }
        JoyBaseApplication.trackEvent(trackLabel, "Click", "상세보기로 이동", null);
    }

    private void setCommonContentsLayout(boolean showHeaderLineTop) {
        bindHeader();

        // A count of zero or less shows empty text instead of "0".
        if (posting.commentCount <= 0) {
            commentCountView.setText("");
        } else {
            commentCountView.setText(Integer.toString(posting.commentCount));
        }

        // The pulse runs only from ICS on and only for a FragmentActivity context. Fill-before
        // with no fill-after means the view does not keep the last frame when the animation ends.
        // Without new comments the animation is cleared, so a reused row stops pulsing.
        if (AppConstants.isIcsOrLater) {
            if (posting.hasNewComments()) {
                if (context instanceof FragmentActivity) {
                    Animation welcomeFadein =
                        AnimationUtils.loadAnimation((FragmentActivity) context, R.anim.repeat_scale);

                    welcomeFadein.setFillEnabled(true);
                    welcomeFadein.setFillAfter(false);
                    welcomeFadein.setFillBefore(true);

                    commentCountView.setAnimation(welcomeFadein);
                }
            } else {
                commentCountView.setAnimation(null);
            }
        }

        bindLikeState();
    }

    void bindLikeState() {
        // With no likes the drawable padding is dropped, so the icon is not pushed aside by empty
        // text.
        if (posting.likeCount <= 0) {
            likeCountView.setText("");
            likeCountView.setCompoundDrawablePadding(0);
        } else {
            likeCountView.setText(Integer.toString(posting.likeCount));
            likeCountView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(
                R.dimen.timeline_like_drawable_padding));
        }

        // The liked style reads a theme attribute and a theme color. This needs the context to be
        // a ContextThemeWrapper, or the cast throws ClassCastException.
        if (posting.isLiking()) {
            int attr = R.attr.timeline_ico_like_card_selected;
            int viewIconRes = ResourceUtils.getThemeAttributeId((ContextThemeWrapper) context, attr);
            likeCountView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(viewIconRes), null, null,
                null);

            likeCountView.setTextColor(ResourceUtils.getThemeColor((ContextThemeWrapper) context,
                R.attr.basic_text_color));

        } else {
            likeCountView.setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(R.drawable.timeline_ico_like_card_normal), null, null, null);

            likeCountView.setTextColor(getResources().getColor(R.color.timeline_like_count_normal));
        }
    }

    /**
     * 포스팅 작성자 프로필로 이동한다.
     */
    void openProfile() {
        // Opening a profile needs a FragmentActivity's fragment manager. Any other context does
        // nothing, and no event is tracked.
        if (context instanceof FragmentActivity) {
            ProfileOpener.openProfile(context, posting.writer, ((FragmentActivity) context).getSupportFragmentManager());
            JoyBaseApplication.trackEvent("타임라인 " + posting.type + " 프로필 이미지", "Click", "프로필 뷰어로 이동", null);
        }
    }

    /**
     * 초대 다이얼로그를 연다
     */
    void openInvitation() {
        // Like openProfile, this needs a FragmentActivity to show the dialog and otherwise does
        // nothing.
        if (context instanceof FragmentActivity) {
            InvitationTypeListDialog frag = InvitationTypeListDialog_.builder().group(posting.group).build();
            frag.show(((FragmentActivity) context).getSupportFragmentManager(), "InvitationTypeListDialog");
            JoyBaseApplication.trackEvent("타임라인 " + posting.type + " 멤버 초대 버튼", "Click", "초대 다이얼로그", null);
        }
    }

    void openMembers() {
        pressFeedback.disableTemporarily(shareButton);
        GroupMembersActivity_.intent(getContext()).group(posting.group).start();
        JoyBaseApplication.trackEvent("타임라인 " + posting.type + " 멤버 보기 버튼", "Click", "멤버 리스트로 이동", null);
    }

    void openCsGuide() {
        String url = "https://cs.portal.example/report/libel_writeGuide.html";
        Intent guideIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        ActivityStarter.startActivitySafely(context, guideIntent);
        JoyBaseApplication.trackEvent("타임라인 " + posting.type + " CS센터 버튼", "Click", "CS센터로 이동", null);
    }

    private void bindContent() {
        CardType cardType = posting.type;
        // A TEXT posting with links counts as LINK. This keeps a link card and a plain text card
        // from being reused for each other.
        if (posting.type == CardType.TEXT && posting.links != null && posting.links.size() > 0) {
            cardType = CardType.LINK;
        }

        // reuse the existing content card when it shows the same card type
        View view = contentContainer.getChildAt(0);
        // The card's tag holds its type. A card of the same type is updated in place. A different
        // type is removed and a new card built.
        if (view instanceof PostingCardView) {
            if (view.getTag() == cardType) {
                ((PostingCardView) view).updatePosting(posting);
                return;
            } else {
                contentContainer.removeViewAt(0);
            }
        }

        view = createContentCard();
        // createContentCard returns null for types it does not handle. The container then stays
        // without a card.
        if (view != null) {
            view.setTag(cardType);
            contentContainer.addView(view, 0);
        }
    }

    private void bindHeader() {
        if (posting.type == CardType.MEMBERSHIP) {
            membershipContainer.setVisibility(View.VISIBLE);
            avatarContainer.setVisibility(GONE);
        } else {
            membershipContainer.setVisibility(View.GONE);
            avatarContainer.setVisibility(VISIBLE);
        }

        writerNameView.setText(posting.writer.name);
        relativeDateText.setText(DateTextUtils.getRelativeTimeText(posting.regdttm));

        if (posting.writer.hasImage()) {
            ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), posting.writer.getImage(),
                Size._50x50, avatarView);
        } else {
            ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), "drawable://2130838833",
                Size._50x50, avatarView);
        }

        int bgDrawableRes = R.drawable.timeline_bg;
        // Notice postings take their background from a theme attribute. This cast needs the
        // context to be an Activity.
        if (posting.isNotice()) {
            int resId = ResourceUtils.getThemeAttributeId((Activity) context, R.attr.timeline_bg_noti);
            bgDrawableRes = resId;
        }
        cardBackground.setBackgroundResource(bgDrawableRes);
    }

    private View createContentCard() {
        PostingCardView card = null;
        // Any type not listed here leaves card null.
        switch (posting.getCardType()) {
            case TEXT:
                if (posting.links != null && posting.links.size() > 0) {
                    card = LinkPostingView.createInstance(context, posting);
                } else {
                    card = TextCard.create(context, posting);
                }
                break;
            case PHOTO:
                card = PhotoCardView.create(context, posting);
                break;
            case VIDEO:
                card = VideoCard.create(context, posting);
                break;
            case VOTE:
                card = VoteCard.create(context, posting);
                break;
            case VOICE:
                card = VoiceCard.create(context, posting);
                break;
            case SCHEDULE:
                card = ScheduleCardView.create(context, posting);
                break;
            case MONEY:
                card = MoneyCardView.create(context, posting);
                break;
            case LOCATION:
                card = LocationPostingView.createInstance(context, posting);
                break;
            case MEMBERSHIP:
                card = MembershipCardView.create(context, posting);
                break;
        }
        return card;
    }

    void toggleLike() {
        // The task runs asynchronously. The event is tracked at once, whether or not the request
        // later succeeds.
        new LikeToggleTask(this, context).start();
        JoyBaseApplication.trackEvent("타임라인 " + posting.type + " 좋아요 버튼", "Click", "좋아요 토글", null);
    }

    void openComments() {
        // Only in-service postings open the detail page with comment focus, but the event is
        // tracked in every case.
        if (posting.serviceStatusType == ServiceStatusType.SERVICE) {
            PostingDetailActivity_.intent(context).posting(posting).focusComment(true).start();
        }
        JoyBaseApplication.trackEvent("타임라인 " + posting.type + " 댓글 영역", "Click", "상세보기로 이동", null);
    }
}
