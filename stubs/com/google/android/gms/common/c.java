// Stands in for com.google.android.gms.common.c, the obfuscated GooglePlayServicesClient.ConnectionCallbacks (removed from Play services): a(Bundle) is onConnected, a() onDisconnected.
package com.google.android.gms.common;

import android.os.Bundle;

public interface c {

    void a(Bundle connectionHint);

    void a();
}
