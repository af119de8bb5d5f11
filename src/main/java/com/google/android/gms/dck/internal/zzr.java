// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import com.google.android.gms.dck.DigitalKeyData;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Forwards one key id to zzD; the zzcb callback rebuilds the DigitalKeyData of the reply.
 */
public final class zzr implements RemoteCall {
    public final String zza;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        digitalKeyFrameworkProxy.zzD(this.zza, new zzcb(taskCompletionSource, DigitalKeyData.CREATOR));
    }

    public zzr(String keyId) {
        this.zza = keyId;
    }
}
