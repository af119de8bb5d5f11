package com.google.android.gms.dck.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.dck.DigitalKeyConnectionStatusCallback;

// Delivers a connection status change to the callback held by a ListenerHolder
final class zzbi implements ListenerHolder.Notifier {
  /**
   * Key id and status are fixed when the notifier is built, so a later status change cannot alter
   * this delivery.
   */
  final String zza;
  final int zzb;

  zzbi(zzbj dispatcher, String keyId, int status) {
    this.zza = keyId;
    this.zzb = status;
  }

  @Override
  public void onNotifyListenerFailed() {}

  /**
   * The holder must wrap a DigitalKeyConnectionStatusCallback; any other listener fails this cast.
   * A failed delivery is dropped.
   */
  @Override
  public void notifyListener(Object object) {
    ((DigitalKeyConnectionStatusCallback) object).onConnectionStatus(zza, zzb);
  }
}
