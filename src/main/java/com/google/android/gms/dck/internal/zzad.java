// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.Bundle;

/**
 * Result of a call that answers with the wireless capabilities.
 */
public final class zzad implements zzbv {
    public static final zzad zza = new zzad();

    private zzad() {}

    @Override
    public Object zza(Bundle bundle, String key) {
        return bundle.getIntegerArrayList(key);
    }
}
