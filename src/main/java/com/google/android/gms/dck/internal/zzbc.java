/*
 * Sends a string, an int array and a long to the proxy's zzu. The task source is paired with
 * zzai.zza in a zzbw, which is left to complete the task.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbc implements RemoteCall {
    /**
     * Stored by reference, not copied, until accept passes it on.
     */
    public final int[] zzb;
    public final long zzc;
    public final String zza;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        zzbw resultTaskCallback = new zzbw(taskCompletionSource, zzai.zza);
        digitalKeyFrameworkProxy.zzu(this.zza, this.zzb, this.zzc, resultTaskCallback);
    }

    public zzbc(String keyId, int[] ids, long timestamp) {
        this.zza = keyId;
        this.zzb = ids;
        this.zzc = timestamp;
    }
}
