/*
 * Builds start intents aimed at EditProcessService_, reusing the androidannotations
 * ServiceIntentBuilder for its fluent methods.
 */
package net.daum.android.joy.service;

import android.content.Context;

public class EditProcessIntentBuilder extends org.androidannotations.api.builder.ServiceIntentBuilder<EditProcessIntentBuilder>  {
	
	public EditProcessIntentBuilder(Context context) {
		super(context, EditProcessService_.class);
	}
}
