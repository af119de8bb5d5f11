// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.IInterface;

/**
 * Receives the connection status of a key from the service.
 */
public interface zze extends IInterface {
    void zzb(String keyId, int status);
}
