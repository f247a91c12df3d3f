/*
 * Builds a Validator whose messages come from the app's exception message resolver; each
 * getInstance_ call returns a new object.
 */
package net.daum.android.joy.model;

import android.content.Context;

import net.daum.android.joy.utils.AppExceptionMessageResolver;

public final class Validator_ extends Validator {

  private Context context_;

  private Validator_(Context context) {
    context_ = context;
    init_();
  }

  public static Validator_ getInstance_(Context context) {
    return new Validator_(context);
  }

  private void init_() {
    // Without a resolver, getMessage would show the raw error key.
    messages = AppExceptionMessageResolver.getInstance(context_);
  }
}
