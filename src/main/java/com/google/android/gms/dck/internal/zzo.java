// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Receives a vehicle OEM message for a key.
 */
public interface zzo extends IInterface {
    void zzb(String keyId, byte[] message) throws RemoteException;
}
