// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.app.PendingIntent;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Unregisters the PendingIntent receiver through zzB; the task tells whether one was removed.
 */
public final class zzy implements RemoteCall {
    public final PendingIntent zza;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        digitalKeyFrameworkProxy.zzB(new VehicleOemMessagingReceiver(0, this.zza, null), new zzbw(taskCompletionSource, zzz.zza));
    }

    public zzy(PendingIntent pendingIntent) {
        this.zza = pendingIntent;
    }
}
