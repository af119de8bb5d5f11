// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Registers the callback receiver through zzs, as zzbe does for a PendingIntent.
 */
public final class zzt implements RemoteCall {
    public final VehicleOemMessagingReceiver zza;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        digitalKeyFrameworkProxy.zzs(this.zza, new zzbw(taskCompletionSource, zzbg.zza));
    }

    public zzt(VehicleOemMessagingReceiver receiver) {
        this.zza = receiver;
    }
}
