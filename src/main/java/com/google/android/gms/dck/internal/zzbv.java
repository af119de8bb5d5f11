package com.google.android.gms.dck.internal;

import android.os.Bundle;

/**
 * Turns the result bundle of a service call into the task's result.
 */
public interface zzbv {
    Object zza(Bundle bundle, String key);
}
