/*
 * Decodes a single SafeParcelable result by reading the byte array stored under "Result" and
 * deserializing it with the stored creator. If the Bundle holds no such array, the method returns
 * null, so the task completes with null.
 */
package com.google.android.gms.dck.internal;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

public final class zzca implements zzbv {
  public final Parcelable.Creator zza;

  public zzca( Parcelable.Creator creator) {
    this.zza = creator;
  }

  @Override
  public Object zza(Bundle bundle, String key) {
    byte[] data = bundle.getByteArray("Result");
    if (data != null) {
      return SafeParcelableSerializer.deserializeFromBytes(data, zza);
    }
    return null;
  }
}
