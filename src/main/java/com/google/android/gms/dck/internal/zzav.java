/*
 * Sends one string to the proxy's zzz, which takes no callback, then completes the task with null
 * once that call returns. If zzz throws, trySetResult is skipped and the exception propagates out
 * of accept.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzav implements RemoteCall {
    public final String zza;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        digitalKeyFrameworkProxy.zzz(this.zza);
        taskCompletionSource.trySetResult(null);
    }

    public zzav(String keyId) {
        this.zza = keyId;
    }
}
