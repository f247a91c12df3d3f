/*
 * Builds the intent that opens PasscodeSettingsActivity_ with no extras. startForResult uses the
 * fragment field when it is non-null and the base builder otherwise.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;
import android.support.v4.app.Fragment;

public class PasscodeSettingsIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PasscodeSettingsIntentBuilder> {

	private Fragment fragment;

	public PasscodeSettingsIntentBuilder(Context context) {
		super(context, PasscodeSettingsActivity_.class);
	}

	@Override
	public void startForResult(int requestCode) {
		if (fragment != null) {
			fragment.startActivityForResult(this.intent, requestCode);
		} else {
			super.startForResult(requestCode);
		}
	}
}
