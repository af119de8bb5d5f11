/*
 * Passes a string and a byte array to the proxy's zzi. The task source is paired with
 * DigitalKeySignatureResult.CREATOR in a zzcb. CREATOR is a Parcelable.Creator, so zzcb is given a
 * way to build DigitalKeySignatureResult objects from a Parcel.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.dck.DigitalKeySignatureResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzaj implements RemoteCall {
    /**
     * The array is kept by reference, not copied.
     */
    public final byte[] zzb;
    public final String zza;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        zzcb parcelableResultTaskCallback = new zzcb(taskCompletionSource, DigitalKeySignatureResult.CREATOR);
        digitalKeyFrameworkProxy.zzi(this.zza, this.zzb, parcelableResultTaskCallback);
    }

    public zzaj(String keyId, byte[] data) {
        this.zza = keyId;
        this.zzb = data;
    }
}
