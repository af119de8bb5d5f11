// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Binder side of zzj: codes 1 to 5 carry the subscription, execution, function, enduring
 * confirmation and error events.
 */
public abstract class zzi extends com.google.android.gms.internal.dck_voem.zzb implements zzj {
    public zzi() {
        super("com.google.android.gms.dck.internal.IRkeCallback");
    }

    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel reply, int flags) {
        String keyId = parcel.readString();
        switch (i) {
            case 1:
                zzf(keyId, parcel.readInt());
                break;
            case 2:
                zzd(keyId, parcel.readInt(), parcel.readInt(), parcel.readInt());
                break;
            case 3:
                zze(keyId, parcel.readInt(), parcel.readInt(), parcel.createByteArray());
                break;
            case 4:
                zzb(keyId, parcel.readInt(), parcel.readInt(), parcel.createByteArray());
                break;
            case 5:
                zzc(keyId, com.google.android.gms.internal.dck_voem.zzc.zza(parcel, Bundle.CREATOR));
                break;
            default:
                return false;
        }
        com.google.android.gms.internal.dck_voem.zzc.zzb(parcel);
        return true;
    }
}
