// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.Bundle;

/**
 * Result of a call that answers with whether a registration was removed.
 */
public final class zzw implements zzbv {
    public static final zzw zza = new zzw();

    private zzw() {}

    @Override
    public Object zza(Bundle bundle, String key) {
        return bundle.getBoolean(key);
    }
}
