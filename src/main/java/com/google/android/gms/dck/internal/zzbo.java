package com.google.android.gms.dck.internal;

import com.google.android.gms.dck.DigitalKeyRkeCallback;

public final class zzbo implements zzce {
  public final String zza;
  public final int zzb;
  public final int zzc;
  public final byte[] zzd;

  /**
   * The confirmation array is stored as given, not copied, so later changes by the caller are seen
   * on delivery.
   */
  public zzbo(
      String keyId, int sessionStatus, int sessionCode, byte[] confirmationData) {
    this.zza = keyId;
    this.zzb = sessionStatus;
    this.zzc = sessionCode;
    this.zzd = confirmationData;
  }

  /**
   * Replays the stored values, in constructor order, as one onEnduringConfirmation call. zzcf
   * invokes this when the ListenerHolder delivers the event.
   */
  @Override
  public void zza(DigitalKeyRkeCallback digitalKeyRkeCallback) {
    digitalKeyRkeCallback.onEnduringConfirmation(
        zza, zzb, zzc, zzd);
  }
}
