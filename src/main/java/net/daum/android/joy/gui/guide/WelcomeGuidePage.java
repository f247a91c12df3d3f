/*
 * Guide page that only hands its context to AbstractGuidePage.
 */
package net.daum.android.joy.gui.guide;

import android.content.Context;

public class WelcomeGuidePage extends AbstractGuidePage {

	public WelcomeGuidePage(Context context) {
		super(context);
	}

}
