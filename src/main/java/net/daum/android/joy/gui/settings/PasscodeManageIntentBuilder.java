/*
 * Builds the intent that opens PasscodeManageActivity_, with the mode passed as the "type" extra.
 * startForResult goes through the fragment when that field is non-null and through the base
 * builder otherwise.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;
import android.support.v4.app.Fragment;

public class PasscodeManageIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PasscodeManageIntentBuilder> {

	private Fragment fragment;

	public PasscodeManageIntentBuilder(Context context) {
		super(context, PasscodeManageActivity_.class);
	}

	@Override
	public void startForResult(int requestCode) {
		if (fragment != null) {
			fragment.startActivityForResult(this.intent, requestCode);
		} else {
			super.startForResult(requestCode);
		}
	}

	public PasscodeManageIntentBuilder type(Integer type) {
		return super.extra("type", type);
	}
}
