package net.daum.android.joy.gui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.daum.android.joy.R;

public final class OpenSourceLicenseActivity_ extends OpenSourceLicenseActivity implements org.a.a.d.a_2, org.a.a.d.b {
    private final org.a.a.d.c viewInjector = new org.a.a.d.c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.a.a.d.c previousViewInjector = org.a.a.d.c.a(viewInjector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.d.c.a(previousViewInjector);
        setContentView(R.layout.open_source_license_activity);
    }

    private void initFromBundle(Bundle bundle) {
        org.a.a.d.c.a((org.a.a.d.b) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.a((org.a.a.d.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.a((org.a.a.d.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.a((org.a.a.d.a_2) this);
    }

    public static OpenSourceLicenseIntentBuilder intent(Context context) {
        return new OpenSourceLicenseIntentBuilder(context);
    }

    @Override
    public void a(org.a.a.d.a_2 hasViews) {
        licenseText = (TextView) hasViews.findViewById(R.id.licenseTextView);
        showLicense();
    }
}
