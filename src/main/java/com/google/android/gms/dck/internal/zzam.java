/*
 * A stateless RemoteCall, used through its one instance zza, that calls the proxy's zzl with only
 * a zzbw built from the task source and zzad.zza. Completing the task is left to that zzbw; accept
 * sets no result itself.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzam implements RemoteCall {
    public static final zzam zza = new zzam();

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        zzbw resultTaskCallback = new zzbw(taskCompletionSource, zzad.zza);
        digitalKeyFrameworkProxy.zzl(resultTaskCallback);
    }

    private zzam() {}
}
