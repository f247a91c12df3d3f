// Stands in for com.google.android.gms.plus.d, the obfuscated PlusClient.OnAccessRevokedListener: a(status) is onAccessRevoked.
package com.google.android.gms.plus;

import com.google.android.gms.common.a_2;

public interface d {

    void a(a_2 status);
}
