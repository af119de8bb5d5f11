/*
 * Carries an error event for one key in a Bundle. On delivery it reads the Serializable stored
 * under "Error". If that entry is missing, nothing reaches the callback and the event is dropped.
 */
package com.google.android.gms.dck.internal;

import android.os.Bundle;

import com.google.android.gms.dck.DigitalKeyRkeCallback;

public final class zzbp implements zzce {

  public final Bundle zza;
  public final String zzb;

  public zzbp(Bundle extras, String keyId) {
    this.zza = extras;
    this.zzb = keyId;
  }

  @Override
  public void zza(DigitalKeyRkeCallback digitalKeyRkeCallback) {
    // The cast assumes the stored value is a Throwable, and a value of any other type would throw
    // here.
    Throwable error = (Throwable) zza.getSerializable("Error");
    if (error != null) {
      digitalKeyRkeCallback.onError(zzb, error);
    }
  }
}
