/*
 * Passes a list and a zzj to the proxy's zzr, together with a zzbw built from the task source and
 * zzbf.zza, which is left to complete the task. accept sets no result itself.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class zzay implements RemoteCall {
    /**
     * Kept by reference; the list is not copied before it reaches zzr.
     */
    public final List zza;
    public final zzj zzb;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        zzbw resultTaskCallback = new zzbw(taskCompletionSource, zzbf.zza);
        digitalKeyFrameworkProxy.zzr(this.zza, this.zzb, resultTaskCallback);
    }

    public zzay(List keys, zzj listener) {
        this.zza = keys;
        this.zzb = listener;
    }
}
