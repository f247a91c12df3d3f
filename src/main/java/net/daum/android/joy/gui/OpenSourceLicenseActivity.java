/*
 * Shows the bundled open source license text: showLicense reads the raw resource into a string and
 * sets it on licenseText, which must already be bound.
 */
package net.daum.android.joy.gui;

import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import net.daum.android.joy.JoyBaseActivity;
import net.daum.android.joy.R;
import net.daum.mf.report.MobileReportLibrary;

import org.apache.commons.io.IOUtils;

public class OpenSourceLicenseActivity extends JoyBaseActivity {

    TextView licenseText;

    void showLicense() {
        InputStream inputStream = null;
        try {
            inputStream = getResources().openRawResource(R.raw.open_source_license);
            String license = IOUtils.toString(inputStream);
            licenseText.setText(license);
        } catch (IOException e) {
            // A read failure is reported and leaves the text view unchanged. The stream is closed
            // in every case, and closeQuietly accepts the null left behind if opening fails.
            MobileReportLibrary.getInstance().sendCrashReport(e);
        } finally {
            IOUtils.closeQuietly(inputStream);
        }
    }
}
