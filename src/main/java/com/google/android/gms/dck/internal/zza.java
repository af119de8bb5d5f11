/*
 * Binds to the digital key service through GmsClient and turns the returned binder into a zzh,
 * which each RemoteCall class in this package reaches through getService. GmsClient calls these
 * overrides while connecting. The start action and the descriptor pick the service, and
 * createServiceInterface builds the interface from the binder that comes back.
 */
package com.google.android.gms.dck.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class zza extends GmsClient {
    public zza(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // 289 is passed as the GmsClient service id.
        super(context, looper, 289, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // This descriptor must equal the string from getServiceDescriptor. An in-process object is
        // used directly; otherwise a new zzh wraps the remote binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dck.internal.IDigitalKeyFramework");
        if (queryLocalInterface instanceof zzh) {
            return (zzh) queryLocalInterface;
        }
        return new zzh(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return com.google.android.gms.dck.zzj.zzl;
    }

    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.dck.internal.IDigitalKeyFramework";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.dck.service.START";
    }

    @Override
    protected final boolean getUseDynamicLookup() {
        return true;
    }
}
