package net.daum.android.joy.model;

import net.daum.android.joy.R;

/**
 * A group's colour theme. The name is what is stored per group, and "AppTheme" plus the name is
 * the style applied, e.g. Red uses AppThemeRed.
 */
public enum GroupTheme {
  Red(R.drawable.invite_bg_color_red),
  Pink(R.drawable.invite_bg_color_pink),
  Yellow(R.drawable.invite_bg_color_yellow),
  Orange(R.drawable.invite_bg_color_orange),
  Purple(R.drawable.invite_bg_color_purple),
  Lime(R.drawable.invite_bg_color_lime),
  Black(R.drawable.invite_bg_color_black),
  Mint(R.drawable.invite_bg_color_mint),
  Skyblue(R.drawable.invite_bg_color_skyblue),
  Blue(R.drawable.invite_bg_color_blue);

  private final int colorImage;

  GroupTheme(int colorImage) {
    this.colorImage = colorImage;
  }

  /**
   * The swatch shown for this theme in the theme picker.
   */
  public int getColorImage() {
    return colorImage;
  }
}
