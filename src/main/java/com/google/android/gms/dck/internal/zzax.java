/*
 * Forwards one string to the proxy's zzn with a zzbw built from the task source and zzab.zza. That
 * zzbw, not accept, completes the task.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzax implements RemoteCall {
    public final String zza;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        // getService yields the zzh created by zza.createServiceInterface.
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        zzbw resultTaskCallback = new zzbw(taskCompletionSource, zzab.zza);
        digitalKeyFrameworkProxy.zzn(this.zza, resultTaskCallback);
    }

    public zzax(String keyId) {
        this.zza = keyId;
    }
}
