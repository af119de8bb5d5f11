// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.Parcel;

/**
 * Binder side of zze: code 1 carries a key id and its connection status.
 */
public abstract class zzd extends com.google.android.gms.internal.dck_voem.zzb implements zze {
    public zzd() {
        super("com.google.android.gms.dck.internal.IConnectionStatusCallback");
    }

    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel reply, int flags) {
        if (i != 1) {
            return false;
        }
        String keyId = parcel.readString();
        int status = parcel.readInt();
        com.google.android.gms.internal.dck_voem.zzc.zzb(parcel);
        zzb(keyId, status);
        return true;
    }
}
