/*
 * Sends a list, a boolean and a zze to the proxy's zzp. A zzbw built from the task source and
 * zzat.zza goes with them, and accept itself never sets a result.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class zzag implements RemoteCall {
    public final boolean zzb;
    public final zze zzc;
    /**
     * Stored by reference, so any change the caller makes to the list before accept runs is what
     * zzp receives.
     */
    public final List zza;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        zzbw resultTaskCallback = new zzbw(taskCompletionSource, zzat.zza);
        digitalKeyFrameworkProxy.zzp(this.zza, this.zzb, this.zzc, resultTaskCallback);
    }

    public zzag(List keys, boolean enabled, zze policy) {
        this.zza = keys;
        this.zzb = enabled;
        this.zzc = policy;
    }
}
