/*
 * Country list that shows only the dialling code for the selected item, and the name plus the code
 * in the drop-down.
 */
package net.daum.android.joy.gui.invite;

import android.content.Context;

import net.daum.android.joy.model.Country;

class PhoneCountryAdapter extends net.daum.android.joy.gui.register.CountryAdapter {

	PhoneCountryAdapter(InvitationPhoneNumberActivity owner, Context context) {
		super(context);
		this.owner = owner;
	}

	final InvitationPhoneNumberActivity owner;

	@Override
	protected String getItemText(Country country) {
		return country.phone;
	}

	@Override
	protected String getDropDownText(Country country) {
		// For example, displayName "Korea" and phone "+82" give "Korea (+82)".
		return country.displayName + " (" + country.phone + ")";
	}

}
