/*
 * A single shared, stateless RemoteCall that calls the proxy's zzg with a zzcd. The zzcd holds the
 * task source and DigitalKeyData.CREATOR, the Parcelable.Creator for DigitalKeyData. The task is
 * completed by zzcd rather than here.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.dck.DigitalKeyData;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzal implements RemoteCall {
    public static final zzal zza = new zzal();

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        digitalKeyFrameworkProxy.zzg(new zzcd(taskCompletionSource, DigitalKeyData.CREATOR));
    }

    private zzal() {}
}
