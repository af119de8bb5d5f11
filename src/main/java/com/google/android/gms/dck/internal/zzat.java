package com.google.android.gms.dck.internal;

import android.os.Bundle;

/**
 * Result of a call that answers with nothing: the task completes with null.
 */
public final class zzat implements zzbv {
    public static final zzat zza = new zzat();

    private zzat() {}

    @Override
    public Object zza(Bundle bundle, String key) {
        return null;
    }
}
