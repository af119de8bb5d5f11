/*
 * An NFC reader-mode callback that only logs a warning with the tag's string form when a tag is
 * found. The private constructor means zza, created once in the static initializer, is the sole
 * instance.
 */
package com.google.android.gms.dck.internal;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.util.Log;

public final class zzbl implements NfcAdapter.ReaderCallback {
  public static final zzbl zza;

  private zzbl() {}

  static {
    zza = new zzbl();
  }

  @Override
  public void onTagDiscovered(final Tag tag) {
    Log.w(
        "DigitalKeyFramework",
        "Unexpected tag read while in ReaderMode - ".concat(String.valueOf(String.valueOf(tag))));
  }
}
