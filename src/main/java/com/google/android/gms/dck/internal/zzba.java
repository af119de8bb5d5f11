/*
 * Forwards a string and a byte array to the proxy's zzv. A zzbw built from the task source and
 * zzp.zza goes with them and is left to complete the task.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzba implements RemoteCall {
    /**
     * The array is stored by reference, so any later change the caller makes is what zzv sends.
     */
    public final byte[] zzb;
    public final String zza;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        zzbw resultTaskCallback = new zzbw(taskCompletionSource, zzp.zza);
        digitalKeyFrameworkProxy.zzv(this.zza, this.zzb, resultTaskCallback);
    }

    public zzba(String keyId, byte[] data) {
        this.zza = keyId;
        this.zzb = data;
    }
}
