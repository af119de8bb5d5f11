package com.google.android.gms.dck.internal;

import android.os.Bundle;

/**
 * Result of a call that answers with nothing: the task completes with null.
 */
public final class zzs implements zzbv {
    public static final zzs zza = new zzs();

    private zzs() {}

    @Override
    public Object zza(Bundle bundle, String key) {
        return null;
    }
}
