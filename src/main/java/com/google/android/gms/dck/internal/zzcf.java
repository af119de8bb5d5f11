/*
 * Delivers one wrapped zzce event to the listener held by a ListenerHolder. The listener must be a
 * DigitalKeyRkeCallback, and a notification that fails is ignored.
 */
package com.google.android.gms.dck.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.dck.DigitalKeyRkeCallback;

final class zzcf implements ListenerHolder.Notifier {
  final zzce zza;

  zzcf(zzce event) {
    this.zza = event;
  }

  @Override
  public void onNotifyListenerFailed() {}

  @Override
  public void notifyListener(Object object) {
    zza.zza((DigitalKeyRkeCallback) object);
  }
}
