/*
 * Sends a string to the proxy's zzw together with a zzbu that holds the activity and the request
 * code. As in zzak, the task source is passed to neither zzbu nor zzw.
 */
package com.google.android.gms.dck.internal;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbh implements RemoteCall {
    public final Activity zzb;
    public final String zza;
    public final int zzc;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        int i = zzcg.zza;
        zzh digitalKeyFrameworkProxy = (zzh) digitalKeyClient.getService();
        // The Activity reference stays held by this call object until accept runs.
        zzbu activityResultCallback = new zzbu(this.zzb, this.zzc);
        digitalKeyFrameworkProxy.zzw(this.zza, activityResultCallback);
    }

    public zzbh(String keyId, Activity activity, int requestCode) {
        this.zza = keyId;
        this.zzb = activity;
        this.zzc = requestCode;
    }
}
