package com.google.android.gms.dck.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Receives a vehicle OEM message for a key.
 */
public interface zzo extends IInterface {
    void zzb(String keyId, byte[] message) throws RemoteException;
}
