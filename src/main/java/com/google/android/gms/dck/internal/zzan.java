/*
 * Forwards a string, two ints and a long to the proxy's zzt, together with a zzbw built from the
 * task source and zzad's counterpart zzaa.zza. accept sets no result itself.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzan implements RemoteCall {
    public final int zzb;
    public final int zzc;
    public final long zzd;
    public final String zza;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        zzbw resultTaskCallback = new zzbw(taskCompletionSource, zzaa.zza);
        // The argument order is zza, zzb, zzc, zzd, matching the constructor (keyId, flags, mode,
        // timestamp) rather than the order the fields are declared.
        digitalKeyFrameworkProxy.zzt(this.zza, this.zzb, this.zzc, this.zzd, resultTaskCallback);
    }

    public zzan(String keyId, int flags, int mode, long timestamp) {
        this.zza = keyId;
        this.zzb = flags;
        this.zzc = mode;
        this.zzd = timestamp;
    }
}
