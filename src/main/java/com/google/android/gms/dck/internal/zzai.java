// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.Bundle;

/**
 * Result of a call that answers with nothing: the task completes with null.
 */
public final class zzai implements zzbv {
    public static final zzai zza = new zzai();

    private zzai() {}

    @Override
    public Object zza(Bundle bundle, String key) {
        return null;
    }
}
