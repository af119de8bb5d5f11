// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.Bundle;
import android.os.IInterface;

/**
 * The callback of one service call: zzc with the result bundle, zzb with the error bundle.
 */
public interface zzc extends IInterface {
    void zzb(Bundle error);

    void zzc(Bundle result);
}
