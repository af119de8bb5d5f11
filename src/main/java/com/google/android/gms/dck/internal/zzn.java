// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of zzo: code 1 carries a key id and the message.
 */
public abstract class zzn extends com.google.android.gms.internal.dck_voem.zzb implements zzo {
    public zzn() {
        super("com.google.android.gms.dck.internal.IVehicleOemMessagingCallback");
    }

    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (i != 1) {
            return false;
        }
        String keyId = parcel.readString();
        byte[] message = parcel.createByteArray();
        com.google.android.gms.internal.dck_voem.zzc.zzb(parcel);
        zzb(keyId, message);
        return true;
    }
}
