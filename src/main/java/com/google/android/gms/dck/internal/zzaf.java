/*
 * Holds four arguments and, when the API framework runs it with a connected zza client, forwards
 * them to the proxy's zze. A zzbw wrapping the task source and zzs.zza goes along with them, and
 * completing the task is left to that zzbw.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzaf implements RemoteCall {
    public final byte[] zzd;
    public final int zzc;
    public final String zza;
    public final int zzb;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        zzbw resultTaskCallback = new zzbw(taskCompletionSource, zzs.zza);
        // The arguments go in constructor order zza, zzb, zzc, zzd, which differs from the order
        // the fields are declared.
        digitalKeyFrameworkProxy.zze(this.zza, this.zzb, this.zzc, this.zzd, resultTaskCallback);
    }

    public zzaf(String target, int port, int mode, byte[] data) {
        this.zza = target;
        this.zzb = port;
        this.zzc = mode;
        this.zzd = data;
    }
}
