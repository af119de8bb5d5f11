// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import com.google.android.gms.dck.DigitalKeyVehicleOemMessagingCallback;

/**
 * Hands the vehicle OEM messages that the service sends to the app's callback.
 */
final class zzci extends zzn {
    private final DigitalKeyVehicleOemMessagingCallback zza;

    zzci(DigitalKeyVehicleOemMessagingCallback callback) {
        this.zza = callback;
    }

    @Override
    public void zzb(String keyId, byte[] message) {
        zza.onMessageReceived(keyId, message);
    }
}
