// Stands in for com.google.android.gms.common.d, the obfuscated GooglePlayServicesClient.OnConnectionFailedListener: a(result) is onConnectionFailed.
package com.google.android.gms.common;

public interface d {

    void a(a_2 result);
}
