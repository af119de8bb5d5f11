/*
 * Forwards a string, two int arrays, a boolean and a long to the proxy's zzd. A zzbw built from
 * the task source and zzbb.zza goes with them and is left to complete the task.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzas implements RemoteCall {
    public final boolean zzd;
    public final long zze;
    public final String zza;
    /**
     * Both arrays are stored by reference, so edits made before accept runs are what gets sent.
     */
    public final int[] zzb;
    public final int[] zzc;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        zzbw resultTaskCallback = new zzbw(taskCompletionSource, zzbb.zza);
        // The arguments follow constructor order, not declaration order.
        digitalKeyFrameworkProxy.zzd(this.zza, this.zzb, this.zzc, this.zzd, this.zze, resultTaskCallback);
    }

    public zzas(String keyId, int[] ids, int[] slots, boolean force, long timestamp) {
        this.zza = keyId;
        this.zzb = ids;
        this.zzc = slots;
        this.zzd = force;
        this.zze = timestamp;
    }
}
