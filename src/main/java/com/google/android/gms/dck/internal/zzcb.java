/*
 * A task completer for single-object replies that decodes the payload through zzca using the
 * creator it is given.
 */
package com.google.android.gms.dck.internal;

import android.os.Parcelable;

import com.google.android.gms.tasks.TaskCompletionSource;

final class zzcb extends zzbw {

  zzcb(TaskCompletionSource taskSource, Parcelable.Creator creator) {
    super(taskSource, new zzca(creator));
  }
}
