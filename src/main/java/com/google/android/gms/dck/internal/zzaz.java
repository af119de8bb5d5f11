/*
 * Hands a single zzj to the proxy's zzA, alongside a zzbw built from the task source and zzz.zza.
 * Completing the task is left to that zzbw, and the task is never completed directly in accept.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzaz implements RemoteCall {
    public final zzj zza;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        zzbw resultTaskCallback = new zzbw(taskCompletionSource, zzz.zza);
        digitalKeyFrameworkProxy.zzA(this.zza, resultTaskCallback);
    }

    public zzaz(zzj listener) {
        this.zza = listener;
    }
}
