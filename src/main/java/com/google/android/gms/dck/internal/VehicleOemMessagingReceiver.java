/*
 * Carries a version code, a PendingIntent and an optional callback across process boundaries as a
 * SafeParcelable. The constructor turns a raw IBinder into a zzo, and writeToParcel turns that zzo
 * back into a binder, so field 3 holds either the callback's binder or null. Reading an instance
 * back from a Parcel goes through CREATOR, a Parcelable.Creator.
 */
package com.google.android.gms.dck.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class VehicleOemMessagingReceiver extends AbstractSafeParcelable implements ReflectedParcelable {
    private final int zza;
    private final zzo zzc;
    private final PendingIntent zzb;

    VehicleOemMessagingReceiver(int versionCode, PendingIntent pendingIntent, IBinder callback) {
        this.zza = versionCode;
        this.zzb = pendingIntent;
        zzo callbackInterface;
        // Use the local callback object if available, otherwise wrap the binder in a proxy
        if (callback != null) {
            // queryLocalInterface returns an object only when the binder lives in this process
            // under this descriptor. A binder from another process yields null, so it falls
            // through to the zzm wrapper.
            IInterface iFace = callback.queryLocalInterface("com.google.android.gms.dck.internal.IVehicleOemMessagingCallback");
            if (iFace instanceof zzo) {
                callbackInterface = (zzo) iFace;
            } else {
                callbackInterface = new zzm(callback);
            }
        } else {
            callbackInterface = null;
        }
        this.zzc = callbackInterface;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int versionCode = this.zza;
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeParcelable(parcel, 2, this.zzb, i, false);
        zzo callbackInterface = this.zzc;
        // asBinder lets a local zzo and a zzm wrapper both be written as a plain binder.
        SafeParcelWriter.writeIBinder(parcel, 3, callbackInterface == null ? null : callbackInterface.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    public static final Parcelable.Creator<VehicleOemMessagingReceiver> CREATOR = new zzcj();
}
