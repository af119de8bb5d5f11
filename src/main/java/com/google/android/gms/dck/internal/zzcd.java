/*
 * A task completer for list replies that decodes the payload through zzcc using the creator it is
 * given.
 */
package com.google.android.gms.dck.internal;

import android.os.Parcelable;

import com.google.android.gms.tasks.TaskCompletionSource;

final class zzcd extends zzbw {

  zzcd(TaskCompletionSource taskSource, Parcelable.Creator creator) {
    super(taskSource, new zzcc(creator));
  }
}
