/*
 * A stateless RemoteCall, shared through its single instance zza, that calls zzo on the service
 * proxy with no argument besides a zzbw. That zzbw is built from the task source and zzao.zza.
 * accept sets no result itself; completing the task is left to the zzbw.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzac implements RemoteCall {
    public static final zzac zza = new zzac();

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        zzbw resultTaskCallback = new zzbw(taskCompletionSource, zzao.zza);
        digitalKeyFrameworkProxy.zzo(resultTaskCallback);
    }

    private zzac() {}
}
