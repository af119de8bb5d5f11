/*
 * Passes a string and two ints to the proxy's zzx, together with a zzbw built from the task source
 * and zzae.zza. Completing the task is left to that zzbw.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzap implements RemoteCall {
    public final int zzc;
    public final int zzb;
    public final String zza;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        zzbw resultTaskCallback = new zzbw(taskCompletionSource, zzae.zza);
        // zzb goes before zzc, as in the constructor (index, count), even though the fields are
        // declared in the opposite order.
        digitalKeyFrameworkProxy.zzx(this.zza, this.zzb, this.zzc, resultTaskCallback);
    }

    public zzap(String keyId, int index, int count) {
        this.zza = keyId;
        this.zzb = index;
        this.zzc = count;
    }
}
