/*
 * Supplies the Api with a way to create its client. The only builder method constructs a zza from
 * the context, looper, client settings and both connection callbacks. The NoOptions value is
 * accepted but not passed on, because this API takes no options.
 */
package com.google.android.gms.dck.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

final class zzbk extends Api.AbstractClientBuilder<zza, Api.ApiOptions.NoOptions> {

  @Override
  public zza buildClient(
      Context context,
      Looper looper,
      ClientSettings clientSettings,
      Api.ApiOptions.NoOptions noOptions,
      ConnectionCallbacks connectionCallbacks,
      OnConnectionFailedListener onConnectionFailedListener) {
    // The looper passed in here is the one the framework gives this client, so the client is bound
    // to it from creation.
    return new zza(
        context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
  }
}
