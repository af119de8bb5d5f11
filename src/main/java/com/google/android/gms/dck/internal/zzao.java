// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.Bundle;

/**
 * Result of a call that answers with the key ids.
 */
public final class zzao implements zzbv {
    public static final zzao zza = new zzao();

    private zzao() {}

    @Override
    public Object zza(Bundle bundle, String key) {
        return bundle.getStringArrayList(key);
    }
}
