/*
 * Completes a TaskCompletionSource from a Bundle reply. zzc converts the payload through the zzbv
 * converter. zzb fails the task with the stored exception, or with a FrameworkUnavailableException
 * when none is present.
 */
package com.google.android.gms.dck.internal;

import android.os.Bundle;

import com.google.android.gms.dck.DigitalKeyFramework;
import com.google.android.gms.tasks.TaskCompletionSource;

class zzbw extends zzb {

  private final TaskCompletionSource zza;
  private final zzbv zzb;

  zzbw(TaskCompletionSource taskSource, zzbv converter) {
    this.zza = taskSource;
    this.zzb = converter;
  }

  @Override
  public void zzb(Bundle error) {
    Exception backendError = (Exception) error.getSerializable("Error");
    if (backendError != null) {
      // The trySet methods ignore a second outcome, so a repeated or late reply after completion
      // does not throw.
      zza.trySetException(backendError);
    } else {
      zza.trySetException(new DigitalKeyFramework.FrameworkUnavailableException("Failed to get error reason."));
    }
  }

  @Override
  public void zzc(Bundle result) {
    // The converter decides how the Bundle is decoded, and subclasses choose it by the converter
    // they pass to the constructor.
    zza.trySetResult(zzb.zza(result, "Result"));
  }
}
