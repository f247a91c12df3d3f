/*
 * Menu row for one card type in the write menu. bind stores the type, sets an icon background and
 * a title from it, computes a theme text colour, and installs a touch listener. The icon and title
 * views are only declared here and are filled in by a subclass after inflation, so bind must run
 * after that or it throws NullPointerException. Helper methods adjust the row's margins, height
 * and vertical offset.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.Binder;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.utils.ResourceUtils;

public class WriteMenuItemView extends RelativeLayout implements Binder<CardType> {

    ImageView iconImageView;
    TextView titleTextView;

    CardType cardType;

    /**
     * Fallback colour rgb(46, 46, 48); textColor keeps it until a listed card type is bound.
     */
    int defaultColor = Color.rgb(0x2e, 0x2e, 0x30);
    int textColor = defaultColor;

    public WriteMenuItemView(Context context) {
        super(context);
    }

    public void setHorizontalMargin(int margin) {
        // The cast requires any existing params to be RelativeLayout.LayoutParams. When none are
        // set yet, new match-parent by wrap-content params are created so the margins have an
        // object to go on.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        this.setLayoutParams(layoutParams);
    }

    public CardType getCardType() {
        return cardType;
    }

    @Override
    public void bind(CardType model) {
        setCardType(model);
        bindCardType(model);
    }

    private void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    private void bindCardType(CardType cardType) {
        // The cast throws ClassCastException unless the view was built with a ContextThemeWrapper
        // context; a null cardType makes the switch throw NullPointerException.
        ContextThemeWrapper context = (ContextThemeWrapper) getContext();
        switch (cardType) {
            case TEXT:
                iconImageView.setBackgroundResource(R.drawable.comm_ico_menu_basic);
                textColor = ResourceUtils.getThemeColorByName(context, "AppThemeRed", R.attr.basic_text_color);
                break;
            case PHOTO:
                iconImageView.setBackgroundResource(R.drawable.comm_ico_menu_photo);
                textColor = ResourceUtils.getThemeColorByName(context, "AppThemeYellow", R.attr.basic_text_color);
                break;
            case VIDEO:
                iconImageView.setBackgroundResource(R.drawable.comm_ico_menu_video);
                textColor = ResourceUtils.getThemeColorByName(context, "AppThemeOrange", R.attr.basic_text_color);
                break;
            case VOICE:
                iconImageView.setBackgroundResource(R.drawable.comm_ico_menu_voice);
                textColor = ResourceUtils.getThemeColorByName(context, "AppThemeLime", R.attr.basic_text_color);
                break;
            case VOTE:
                iconImageView.setBackgroundResource(R.drawable.comm_ico_menu_vote);
                textColor = ResourceUtils.getThemeColorByName(context, "AppThemeMint", R.attr.basic_text_color);
                break;
            case SCHEDULE:
                iconImageView.setBackgroundResource(R.drawable.comm_ico_menu_date);
                textColor = ResourceUtils.getThemeColorByName(context, "AppThemeBlue", R.attr.basic_text_color);
                break;
            case MONEY:
                iconImageView.setBackgroundResource(R.drawable.comm_ico_menu_money);
                textColor = ResourceUtils.getThemeColorByName(context, "AppThemePurple", R.attr.basic_text_color);
                break;
            case LOCATION:
                iconImageView.setBackgroundResource(R.drawable.comm_ico_menu_map);
                textColor = ResourceUtils.getThemeColorByName(context, "AppThemePink", R.attr.basic_text_color);
                break;
            // Unlisted types leave the icon background unchanged and textColor at its previous
            // value, which is defaultColor on a first bind.
            default:
                break;
        }
        titleTextView.setText(cardType.getName());
        // Each bind installs a new touch listener, replacing the one from any earlier bind.
        setOnTouchListener(new WriteMenuItemTouchListener(this));
    }

    public void hideIcon() {
        iconImageView.setVisibility(GONE);
    }

    public void moveOffscreen() {
        // Shifts the row 999 pixels up through NineOldAndroids' ViewHelper, which also works on
        // platform versions that lack View.setTranslationY.
        com.nineoldandroids.view.ViewHelper.setTranslationY(this, -999f);
    }

    public void setHeight(int height) {
        // Edits the existing layout params object, so params must already be set or this throws
        // NullPointerException.
        getLayoutParams().height = height;
    }
}
