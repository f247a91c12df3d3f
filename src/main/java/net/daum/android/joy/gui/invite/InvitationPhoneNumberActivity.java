/*
 * Screen for inviting one person by phone number. applyTheme styles the views from the group's
 * theme and wires the formatting watcher and the country spinner. submitPhoneNumber builds an
 * E.164 number from the chosen country prefix and the typed digits and checks it with
 * buildScreenName. Only on success does it send a one-number inviteByPhones request, whose result
 * goes to PhoneNumberInviteCompletedCallback. updateNextButton keeps the next button disabled
 * while the field is empty.
 */
package net.daum.android.joy.gui.invite;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;

import java.util.Arrays;

import net.daum.android.joy.GroupThemePreferences;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.gui.common.SimpleTitleBar;
import net.daum.android.joy.gui.register.CountryAdapter;
import net.daum.android.joy.model.Country;
import net.daum.android.joy.utils.KeyboardUtils;
import net.daum.android.joy.utils.PhoneNumberFormatter;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.ToastUtils;

public class InvitationPhoneNumberActivity
    extends JoyFragmentBaseActivity
{

    String groupId;
    GroupRepository invitationApi;
    PhoneNumberFormatter phoneNumberUtil;
    EditText phoneEditText;
    Button nextButton;
    Spinner countrySpinner;
    JoyBaseApplication countryCodeProvider;
    SimpleTitleBar titleBar;
    GroupThemePreferences themeProvider;

    void applyTheme() {
        // A group without a stored theme falls back to Red, giving "AppThemeRed"; every attribute
        // below is resolved against that name.
        String themeName = "AppTheme" + themeProvider.getThemeForGroup(groupId).getOr("Red");
        int backImageResId = ResourceUtils.getThemeAttributeByName(this, themeName, R.attr.comm_btn_top_prev_background );
        titleBar.setBackImageResId(backImageResId);
        int resId = ResourceUtils.getThemeAttributeByName(this, themeName, R.attr.comm_bg_input_background );
        phoneEditText.setBackgroundResource(resId);
         resId = ResourceUtils.getThemeAttributeByName(this, themeName, R.attr.comm_btn_basic_background );
        nextButton.setBackgroundResource(resId);

        int textColor = ResourceUtils.getThemeColorByName(this, themeName, R.attr.basic_text_color );
        nextButton.setTextColor(textColor);
        PhoneNumberFormattingTextWatcher textWatcher = new PhoneNumberFormattingTextWatcher();
        // The watcher and the spinner setup are added on each call, so calling applyTheme twice
        // attaches a second watcher.
        phoneEditText.addTextChangedListener(textWatcher);
        setupCountrySpinner();
    }

    private void setupCountrySpinner() {
        CountryAdapter countryAdapter = new PhoneCountryAdapter(this,this);
        countrySpinner.setAdapter(countryAdapter);
        // The spinner is filled from countryCodeProvider, the same source buildScreenName uses for
        // the default region.
        countryAdapter.populateSpinner(countryCodeProvider, countrySpinner);
    }

    void updateNextButton() {
        // This only checks that something was typed; the format is checked on submit.
        nextButton.setEnabled(phoneEditText.length() > 0);
    }

    void submitPhoneNumber() {
        String phoneNumber = getNormalizedPhoneNumber();
        // When the check fails it has already shown a toast, so nothing else happens.
        if (buildScreenName(phoneNumber)) {
            invitationApi.inviteByPhones(this,groupId, Arrays.asList(new String[] {
                phoneNumber
            })).withActivity(this).withTypedResultCallback(new PhoneNumberInviteCompletedCallback(this)).start();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        KeyboardUtils.hideKeyboard(this);
    }

    private String getNormalizedPhoneNumber() {
        // Only dashes are removed, and only outer whitespace is trimmed, before the country prefix
        // is added.
        String phoneNumberPart = phoneEditText.getText().toString().replaceAll("-", "").trim();
        Country selectedCountry = (Country) countrySpinner.getSelectedItem();
        // Empty input returns "" rather than null, which buildScreenName reports as empty; a null
        // from the formatter is reported as the wrong format.
        if (org.apache.commons.lang.StringUtils.isEmpty(phoneNumberPart))
            return "";
        else
            return phoneNumberUtil.formatPhoneNumberWithFormat((new StringBuilder()).append(selectedCountry.phone).append(phoneNumberPart).toString(), PhoneNumberFormat.E164);
    }

    private boolean buildScreenName(String phoneNumber) {
        if (phoneNumber == null) {
            ToastUtils.show(this,R.string.exception_phone_number_is_wrong_format);
            return false;
        } else if (org.apache.commons.lang.StringUtils.isBlank(phoneNumber)) {
            ToastUtils.show(this,R.string.exception_phone_number_is_empty);
            return false;
        } else {
            try {
                // The app's country code serves as the default region for the parse; a number
                // already starting with + does not depend on it. The number is accepted only if
                // the parse succeeds.
                String defaultRegion = countryCodeProvider.getCountryCode();
                PhoneNumberUtil.getInstance().parse(phoneNumber, defaultRegion);
                return true;
            } catch (NumberParseException e) {
                ToastUtils.show(this,R.string.exception_phone_number_is_wrong_format);
            }
            return false;
        }
    }

}
