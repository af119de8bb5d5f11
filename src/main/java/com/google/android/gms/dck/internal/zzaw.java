/*
 * A stateless RemoteCall with one shared instance zza. accept completes the task directly with
 * whatever the proxy's zzC returns, so the result comes back synchronously from the binder call
 * rather than through a callback.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzaw implements RemoteCall {
    public static final zzaw zza = new zzaw();

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        taskCompletionSource.trySetResult(digitalKeyFrameworkProxy.zzC());
    }

    private zzaw() {}
}
