// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.Bundle;

/**
 * Result of a call that answers with a code: DIGITAL_KEY_CREATION_* or a data length.
 */
public final class zzv implements zzbv {
    public static final zzv zza = new zzv();

    private zzv() {}

    @Override
    public Object zza(Bundle bundle, String key) {
        return bundle.getInt(key);
    }
}
