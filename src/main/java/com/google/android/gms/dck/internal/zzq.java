// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Forwards one vehicle id to zzE; the zzbw callback built with zzv.zza completes the task with the length.
 */
public final class zzq implements RemoteCall {
    public final String zza;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        digitalKeyFrameworkProxy.zzE(this.zza, new zzbw(taskCompletionSource, zzv.zza));
    }

    public zzq(String vehicleId) {
        this.zza = vehicleId;
    }
}
