// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import com.google.android.gms.dck.DigitalKeyRkeCallback;

/**
 * One remote keyless entry event, delivered to the app's callback.
 */
interface zzce {
    void zza(DigitalKeyRkeCallback digitalKeyRkeCallback);
}
