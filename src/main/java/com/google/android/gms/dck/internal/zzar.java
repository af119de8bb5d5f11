/*
 * Hands a DigitalKeyEventCallback to the service under a string id. The callback and the zzcg
 * instance held in zza are wrapped together in a zzbn, which is passed to the proxy's zzq.
 */
package com.google.android.gms.dck.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.dck.DigitalKeyEventCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzar implements RemoteCall {
    public final zzcg zza;
    public final DigitalKeyEventCallback zzb;
    public final String zzc;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        zza digitalKeyClient = (zza) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        zzcg connector = this.zza;
        DigitalKeyEventCallback digitalKeyEventCallback = this.zzb;
        zzbn eventCallbackHolder = new zzbn(connector, digitalKeyEventCallback);
        ((zzh) digitalKeyClient.getService()).zzq(this.zzc, eventCallbackHolder);
        // The task completes with null as soon as zzq returns. If zzq throws, this line is not
        // reached and the exception propagates to the caller of accept.
        taskCompletionSource.trySetResult(null);
    }

    public zzar(zzcg connector, DigitalKeyEventCallback digitalKeyEventCallback, String id) {
        this.zza = connector;
        this.zzb = digitalKeyEventCallback;
        this.zzc = id;
    }
}
