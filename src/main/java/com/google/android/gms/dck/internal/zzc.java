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
