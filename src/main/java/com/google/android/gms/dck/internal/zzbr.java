/*
 * Holds one execution status event (key id, action, status and reason) and replays it as
 * onExecutionStatus on a DigitalKeyRkeCallback when zzcf hands the listener over.
 */
package com.google.android.gms.dck.internal;

import com.google.android.gms.dck.DigitalKeyRkeCallback;

public final class zzbr implements zzce {
  public final String zza;
  public final int zzb;
  public final int zzc;
  public final int zzd;

  public zzbr(String keyId, int action, int status, int reason) {
    this.zza = keyId;
    this.zzb = action;
    this.zzc = status;
    this.zzd = reason;
  }

  @Override
  public void zza(DigitalKeyRkeCallback digitalKeyRkeCallback) {
    digitalKeyRkeCallback.onExecutionStatus(zza, zzb, zzc, zzd);
  }
}
