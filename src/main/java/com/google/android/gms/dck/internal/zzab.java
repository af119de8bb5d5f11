// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.Bundle;

/**
 * Result of a call that answers with a flag.
 */
public final class zzab implements zzbv {
    public static final zzab zza = new zzab();

    private zzab() {}

    @Override
    public Object zza(Bundle bundle, String key) {
        return bundle.getBoolean(key);
    }
}
