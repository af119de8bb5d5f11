// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.Bundle;

/**
 * Turns the result bundle of a service call into the task's result.
 */
public interface zzbv {
    Object zza(Bundle bundle, String key);
}
