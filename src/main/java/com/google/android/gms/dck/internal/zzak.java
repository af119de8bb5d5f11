/*
 * Sends two strings, a set and a third string to the proxy's zzf, and hands a zzbu the activity
 * and the request code. Unlike the zzbw-based calls in this package, the task source is passed to
 * neither zzbu nor zzf.
 */
package com.google.android.gms.dck.internal;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Set;

public final class zzak implements RemoteCall {
    public final Activity zze;
    public final String zza;
    public final Set zzc;
    public final int zzf;
    public final String zzd;
    public final String zzb;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        // The set is copied into a new ArrayList, and only that copy reaches zzf. Element order is
        // whatever the set's iterator yields, and a null set throws NullPointerException here.
        ArrayList arrayList = new ArrayList(this.zzc);
        zzbu activityResultCallback = new zzbu(this.zze, this.zzf);
        digitalKeyFrameworkProxy.zzf(this.zza, this.zzb, arrayList, this.zzd, activityResultCallback);
    }

    public zzak(String accountId, String vehicleId, Set permissions, String reason, Activity activity, int requestCode) {
        this.zza = accountId;
        this.zzb = vehicleId;
        this.zzc = permissions;
        this.zzd = reason;
        this.zze = activity;
        this.zzf = requestCode;
    }
}
