/*
 * Rebuilds an iterable of SafeParcelables stored under "Result" in the Bundle using the given
 * creator. zzcd pairs this converter with zzbw for replies that return lists.
 */
package com.google.android.gms.dck.internal;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

public final class zzcc implements zzbv {
  public final Parcelable.Creator zza;

  public zzcc(Parcelable.Creator creator) {
    this.zza = creator;
  }

  @Override
  public Object zza(Bundle bundle, String key) {
    return SafeParcelableSerializer.deserializeIterableFromBundleSafe(bundle, "Result", zza);
  }
}
