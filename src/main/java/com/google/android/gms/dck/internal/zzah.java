/*
 * Forwards one zze to the proxy's zzy along with a zzbw made from the task source and zzw.zza. The
 * task is completed by that zzbw, not here.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzah implements RemoteCall {
    public final zze zza;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        // A RemoteException from getService or zzy leaves the task uncompleted by this method and
        // propagates to the caller of accept.
        zzbw resultTaskCallback = new zzbw(taskCompletionSource, zzw.zza);
        digitalKeyFrameworkProxy.zzy(this.zza, resultTaskCallback);
    }

    public zzah(zze key) {
        this.zza = key;
    }
}
