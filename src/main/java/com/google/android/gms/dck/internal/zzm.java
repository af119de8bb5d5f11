// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy of a zzo that lives in another process.
 */
public final class zzm extends com.google.android.gms.internal.dck_voem.zza implements zzo {
    zzm(IBinder remote) {
        super(remote, "com.google.android.gms.dck.internal.IVehicleOemMessagingCallback");
    }

    @Override
    public void zzb(String keyId, byte[] message) throws RemoteException {
        Parcel data = zza();
        data.writeString(keyId);
        data.writeByteArray(message);
        zzc(1, data);
    }
}
