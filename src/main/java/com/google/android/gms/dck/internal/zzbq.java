/*
 * Holds one subscription status event, a key id and a status, and replays it as
 * onSubscriptionStatus when zzcf delivers it to a DigitalKeyRkeCallback.
 */
package com.google.android.gms.dck.internal;

import com.google.android.gms.dck.DigitalKeyRkeCallback;

public final class zzbq implements zzce {
  public final String zza;
  public final int zzb;

  @Override
  public void zza(DigitalKeyRkeCallback digitalKeyRkeCallback) {
    digitalKeyRkeCallback.onSubscriptionStatus(zza, zzb);
  }

  public zzbq(String keyId, int status) {
    this.zza = keyId;
    this.zzb = status;
  }
}
