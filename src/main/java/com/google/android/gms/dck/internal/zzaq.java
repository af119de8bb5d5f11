/*
 * A stateless RemoteCall with one shared instance zza. accept calls the proxy's zzm with only a
 * zzbw built from the task source and zzv.zza, so the task is completed through that zzbw and
 * never directly here.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzaq implements RemoteCall {
    public static final zzaq zza = new zzaq();

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        zzbw resultTaskCallback = new zzbw(taskCompletionSource, zzv.zza);
        digitalKeyFrameworkProxy.zzm(resultTaskCallback);
    }

    private zzaq() {}
}
