// Stands in for com.google.android.a.b, the obfuscated GCM client GCMBroadcastReceiver: passes the intent on to the app's GCM intent service.
package com.google.android.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class b extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent);
        service.setClassName(context, a(context));
        context.startService(service);
    }

    /** getGCMIntentServiceClassName */
    protected String a(Context context) {
        return context.getPackageName() + ".GCMIntentService";
    }
}
