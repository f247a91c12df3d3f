/*
 * Full-screen dialog that shows the write menu: one item per card type, stacked down the screen
 * and slid and grown into place. Tapping an item either animates it to fill the screen or, before
 * ICS, starts WriteActivity_ directly. onCreateView computes the sizes, then runs startFadeIn,
 * then layoutMenuItems. layoutMenuItems places eight items (TEXT on top, six in the loop, LOCATION
 * at the bottom) and keeps them in menuItems for onClick. secondResumed makes any resume after the
 * first one dismiss the menu.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;

import net.daum.android.air.util.DensityUtils;
import net.daum.android.joy.AppConstants;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.AppDialogFragment;
import net.daum.android.joy.gui.common.HeightAnimation;
import net.daum.android.joy.gui.posting.write.WriteActivity_;
import net.daum.android.joy.model.CardType;

public class WriteMenuFragment extends AppDialogFragment implements View.OnClickListener {

  Activity activity;
  private ViewGroup menuView;
  private View closeButton;
  private int screenHeight;
  private int cardHeight;
  private int itemSpacing;
  private int gapSize;
  private int topPadding;
  private int locationHeight;
  private int horizontalMargin;

  /**
   * Filled by createMenuItem; onClick walks this list to move every other item off screen.
   */
  private ArrayList<WriteMenuItemView> menuItems;
   
  protected String groupId;
  /**
   * False until the first onResume. WriteMenuFragment_ saves and restores it, so a recreated
   * fragment still dismisses on its next resume.
   */
  protected boolean secondResumed;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    activity = getActivity();
    menuView = inflateMenu(inflater);
    screenHeight = JoyBaseApplication.getInstance().getScreenHeight();
    cardHeight = DensityUtils.dpToPx(activity, 62f);
    itemSpacing = DensityUtils.dpToPx(activity, 56f);
    gapSize = DensityUtils.dpToPx(activity, 6f);
    topPadding = DensityUtils.dpToPx(activity, 12f);
    locationHeight = DensityUtils.dpToPx(activity, 18f);
    horizontalMargin = DensityUtils.dpToPx(activity, 13f);

    menuItems = new ArrayList<WriteMenuItemView>();
    // startFadeIn must run before layoutMenuItems because it assigns closeButton, which
    // layoutMenuItems brings to the front at the end. The sizes above must also be set first.
    startFadeIn();
    layoutMenuItems();
    return menuView;
  }

  private void layoutMenuItems() {
    int animationDelay;

    // Top item
    int animDuration = 216;
    // Centres a block nine item spacings tall. With screenHeight 1920, itemSpacing 168 and gapSize
    // 18, y = (1920 - 1512 + 18) / 2 = 213, and the top item sits gapSize higher, at 195.
    int y = ((screenHeight - (itemSpacing * 9)) + gapSize) / 2;
    WriteMenuItemView viewTop = createMenuItem(y - gapSize, CardType.TEXT, R.drawable.comm_btn_menu_fst_normal);
    // The top item is taller by gapSize plus topPadding, and the padding pushes its content down.
    viewTop.setHeight(cardHeight + gapSize + topPadding);
    viewTop.setPadding(0, topPadding, 0, 0);
    animateIn(viewTop, animDuration, 2344);
    y += itemSpacing;

    animationDelay = 256;
    animDuration = 2160;
    // Each loop item moves down one itemSpacing, while animationDelay rises by 40 and animDuration
    // falls by 184. After the six items they are 496 and 1056, the values the bottom item uses.
    for (CardType type : Arrays.asList(CardType.PHOTO, CardType.VIDEO, CardType.VOICE, CardType.VOTE, CardType.SCHEDULE, CardType.MONEY)) {
      WriteMenuItemView itemView = createMenuItem(y, type, R.drawable.comm_btn_menu_normal);
      animateIn(itemView, animationDelay, animDuration);
      animDuration -= 184;

      y += itemSpacing;
      animationDelay += 40;
    }

    WriteMenuItemView viewBottom = createMenuItem(y, CardType.LOCATION, R.drawable.comm_btn_menu_lst_normal);
    viewBottom.setHeight(cardHeight + locationHeight);
    animateIn(viewBottom, animationDelay, animDuration);
    // The items were added after the close button, so without this call they would draw over it.
    closeButton.bringToFront();
  }

  /**
   * Runs only on ICS or later, so older platforms get no entry animation. The item slides up from
   * screenHeight below its place with a linear interpolator while HeightAnimation runs with
   * deceleration. Both run in an AnimationSet that does not share interpolators.
   */
  private void animateIn(WriteMenuItemView itemView, int duration, int height) {
    if (AppConstants.isIcsOrLater) {
      TranslateAnimation animTranslate = new TranslateAnimation(0, 0, screenHeight, 0);
      animTranslate.setInterpolator(new LinearInterpolator());
      animTranslate.setDuration(duration);

      HeightAnimation animHeight = new HeightAnimation(itemView);

      animHeight.setInterpolator(new DecelerateInterpolator());
      animHeight.setDuration(height);

      AnimationSet animSet = new AnimationSet(false);
      animSet.addAnimation(animTranslate);
      animSet.addAnimation(animHeight);
      itemView.startAnimation(animSet);
    }
  }

  /**
   * On ICS and later the item is positioned with translationY, which onClick later reads back.
   * Older versions set a RelativeLayout top margin instead, creating layout params if the item has
   * none.
   */
  private WriteMenuItemView createMenuItem(int y, CardType type, int backgroundId) {
    WriteMenuItemView itemView = WriteMenuItemViewInflated.createInstance(activity);

    if (AppConstants.isIcsOrLater) {
      com.nineoldandroids.view.ViewHelper.setTranslationY(itemView, y);
    } else {
      RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams)itemView.getLayoutParams();
      if (lp2 == null) {
        lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      }
      lp2.topMargin = y;
      itemView.setLayoutParams(lp2);
    }

    itemView.setHorizontalMargin(horizontalMargin);
    itemView.setBackgroundResource(backgroundId);
    itemView.bind(type);
    itemView.setOnClickListener(this);

    menuView.addView(itemView);
    menuItems.add(itemView);

    return itemView;
  }

  private ViewGroup inflateMenu(LayoutInflater inflater) {
    return (ViewGroup)inflater.inflate(R.layout.write_menu_dialog_fragment, null);
  }

  private void startFadeIn() {
    Animation fadeIn = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
    View backgroundView = menuView.findViewById(R.id.dialogBgLayout);
    backgroundView.startAnimation(fadeIn);

    closeButton = menuView.findViewById(R.id.closeButton);
    closeButton.startAnimation(fadeIn);
  }

  @Override
  public void onClick(View v) {
    // The cast holds because createMenuItem is the only place this fragment is set as a click
    // listener.
    WriteMenuItemView itemView = (WriteMenuItemView)v;
    CardType type = itemView.getCardType();

    if (AppConstants.isIcsOrLater) {
      for (WriteMenuItemView iv : menuItems) {
        if (iv != itemView) {
          iv.moveOffscreen();
        }
      }

      itemView.hideIcon();
      itemView.setBackgroundResource(R.drawable.write_bg_top);
      itemView.setHorizontalMargin(0);

      // The tapped item grows to full screen height. Its translation is reset to 0, and an
      // animation from the old offset distY back to 0 makes it glide up to the top over 200 ms.
      // WriteMenuAnimationListener is given the card type.
      itemView.setHeight(screenHeight);
      itemView.requestLayout();

      float distY = com.nineoldandroids.view.ViewHelper.getTranslationY(itemView);
      com.nineoldandroids.view.ViewHelper.setTranslationY(itemView, 0);

      TranslateAnimation anim = new TranslateAnimation(0, 0, distY, 0);
      anim.setInterpolator(new DecelerateInterpolator());
      anim.setDuration(200);
      anim.setAnimationListener(new WriteMenuAnimationListener(this, type));
      itemView.startAnimation(anim);
    } else {
      // The pre-ICS path skips the animation and starts the write activity for a result, passing
      // the chosen card type and groupId.
      WriteActivity_.builder(activity).flags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).fromWriteMenu(true).cardType(type).groupId(groupId).startForResult(1128);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // The first resume only sets the flag; every later resume dismisses the menu and logs an
    // event.
    if (secondResumed) {
      dismissMenu();

      JoyBaseApplication.trackEvent("글쓰기 메뉴 다이얼로그 SecondResume", "Resume", "글쓰기 메뉴 닫기", null);
    }
    secondResumed = true;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // getDialog() has a dialog by this point, so its window can take the menu's window animations.
    Window window = getDialog().getWindow();
    window.setWindowAnimations(R.style.WriteMenuDialogAnimation);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Applies the no-title full-screen style, which has to be set before the dialog is created.
    setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
  }

  protected void onBackgroundClicked() {
    dismissMenu();
    JoyBaseApplication.trackEvent("글쓰기 메뉴 다이얼로그 배경", "Click", "글쓰기 메뉴 닫기", null);
  }

  protected void onCloseClicked() {
    dismissMenu();
    JoyBaseApplication.trackEvent("글쓰기 메뉴 다이얼로그 닫기 버튼", "Click", "글쓰기 메뉴 닫기", null);
  }

  private void dismissMenu() {
    dismiss();
  }
}
