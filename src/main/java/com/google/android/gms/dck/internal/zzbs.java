/*
 * Holds one function status event (key id, function, status and data bytes) and replays it
 * unchanged as onFunctionStatus on a DigitalKeyRkeCallback when zzcf delivers it.
 */
package com.google.android.gms.dck.internal;

import com.google.android.gms.dck.DigitalKeyRkeCallback;

public final class zzbs implements zzce {

  public final String zza;
  public final int zzb;
  public final int zzc;
  public final byte[] zzd;

  public zzbs(String keyId, int function, int status, byte[] data) {
    this.zza = keyId;
    this.zzb = function;
    this.zzc = status;
    this.zzd = data;
  }

  @Override
  public void zza(DigitalKeyRkeCallback digitalKeyRkeCallback) {
    digitalKeyRkeCallback.onFunctionStatus(zza, zzb, zzc, zzd);
  }
}
