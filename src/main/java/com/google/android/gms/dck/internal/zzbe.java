/*
 * Wraps the stored PendingIntent in a VehicleOemMessagingReceiver and sends it to the proxy's zzs.
 * A zzbw built from the task source and zzbg.zza goes with it and is left to complete the task.
 */
package com.google.android.gms.dck.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbe implements RemoteCall {
    public final PendingIntent zza;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        PendingIntent pendingIntent = this.zza;
        // This passes version code 0 and a null callback binder, so the receiver's field 3 is
        // written as a null binder.
        digitalKeyFrameworkProxy.zzs(new VehicleOemMessagingReceiver(0, pendingIntent, null), new zzbw(taskCompletionSource, zzbg.zza));
    }

    public zzbe(PendingIntent pendingIntent) {
        this.zza = pendingIntent;
    }
}
