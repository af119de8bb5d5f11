/*
 * Turns each incoming RKE event into a zzce value object wrapped in a zzcf notifier and posts it
 * through the shared ListenerHolder. The callback then runs where the holder dispatches. The event
 * types map to callbacks as follows: zzf to onSubscriptionStatus, zzd to onExecutionStatus, zze to
 * onFunctionStatus, zzb to onEnduringConfirmation and zzc to onError.
 */
package com.google.android.gms.dck.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.ListenerHolder;

/* Create RKE status dispatcher to notify Holder status */
final class zzbt extends zzi {

  final ListenerHolder zza;

  zzbt(zzcg connector, ListenerHolder listenerHolder) {
    this.zza = listenerHolder;
  }

  @Override
  public void zzf(String keyId, int status) {
    zzcf eventNotifier = new zzcf(new zzbq(keyId, status));
    zza.notifyListener(eventNotifier);
  }

  @Override
  public void zzd(String keyId, int function, int status, int reason) {
    zzcf eventNotifier = new zzcf(new zzbr(keyId, function, status, reason));
    zza.notifyListener(eventNotifier);
  }

  @Override
  public void zze(String keyId, int function, int status, byte[] data) {
    zzcf eventNotifier = new zzcf(new zzbs(keyId, function, status, data));
    zza.notifyListener(eventNotifier);
  }

  @Override
  public void zzb(String keyId, int sessionStatus, int sessionCode, byte[] confirmationData) {
    zzcf eventNotifier = new zzcf(new zzbo(keyId, sessionStatus, sessionCode, confirmationData));
    zza.notifyListener(eventNotifier);
  }

  @Override
  public void zzc(String keyId, Bundle error) {
    // zzbp takes the Bundle first and the key id second, which is the reverse of this method's
    // parameter order.
    zzcf eventNotifier = new zzcf(new zzbp(error, keyId));
    zza.notifyListener(eventNotifier);
  }
}
