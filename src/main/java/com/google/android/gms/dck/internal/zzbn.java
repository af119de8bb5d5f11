// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.dck.DigitalKeyEventCallback;

/**
 * Binder that the service calls with the events of one key (code 1: key id, event, extras) and that
 * hands them to the app's callback.
 */
final class zzbn extends com.google.android.gms.internal.dck_voem.zzb {
    private final DigitalKeyEventCallback zza;

    zzbn(zzcg connector, DigitalKeyEventCallback callback) {
        super("com.google.android.gms.dck.internal.IDigitalKeyEventCallback");
        this.zza = callback;
    }

    @Override
    protected boolean zza(int i, Parcel parcel, Parcel reply, int flags) {
        if (i != 1) {
            return false;
        }
        String keyId = parcel.readString();
        int event = parcel.readInt();
        Bundle extras = com.google.android.gms.internal.dck_voem.zzc.zza(parcel, Bundle.CREATOR);
        com.google.android.gms.internal.dck_voem.zzc.zzb(parcel);
        zza.onEvent(keyId, event, extras);
        return true;
    }
}
