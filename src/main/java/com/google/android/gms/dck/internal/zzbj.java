/*
 * Receives connection status updates through zzb and posts each one through the ListenerHolder,
 * which runs a zzbi carrying the key id and status against the registered callback.
 */
package com.google.android.gms.dck.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

// For notifying Status change to holder
final class zzbj extends zzd {
  final ListenerHolder zza;

  zzbj(zzcg connector, ListenerHolder listenerHolder) {
    this.zza = listenerHolder;
  }

  @Override
  public void zzb(String keyId, int status) {
    zzbi notifier = new zzbi(this, keyId, status);
    // The holder decides where and when the notifier runs, so the user callback is never called
    // directly from this method.
    zza.notifyListener(notifier);
  }
}
