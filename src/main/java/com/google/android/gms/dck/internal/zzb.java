/*
 * A binder stub that passes the IDigitalKeyCallback descriptor to its superclass. Its zza decodes
 * each incoming transaction and routes it to the zzc or zzb method that a subclass supplies.
 */
package com.google.android.gms.dck.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzb extends com.google.android.gms.internal.dck_voem.zzb implements zzc {
    public zzb() {
        super("com.google.android.gms.dck.internal.IDigitalKeyCallback");
    }

    // Dispatches incoming binder transactions to the callback methods
    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Code 1 goes to zzc and code 2 goes to zzb; each carries one Bundle.
        if (i == 1) {
            Bundle bundle = (Bundle) com.google.android.gms.internal.dck_voem.zzc.zza(parcel, Bundle.CREATOR);
            com.google.android.gms.internal.dck_voem.zzc.zzb(parcel);
            zzc(bundle);
        } else if (i != 2) {
            // Any other code returns false, which reports the transaction as not handled.
            return false;
        } else {
            Bundle bundle = (Bundle) com.google.android.gms.internal.dck_voem.zzc.zza(parcel, Bundle.CREATOR);
            com.google.android.gms.internal.dck_voem.zzc.zzb(parcel);
            zzb(bundle);
        }
        return true;
    }
}
