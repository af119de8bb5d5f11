// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Receives the remote keyless entry events of the registered keys from the service.
 */
public interface zzj extends IInterface {
    void zzb(String keyId, int sessionStatus, int sessionCode, byte[] confirmationData);

    void zzc(String keyId, Bundle error);

    void zzd(String keyId, int function, int status, int reason);

    void zze(String keyId, int function, int status, byte[] data);

    void zzf(String keyId, int status);
}
