// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Proxy of the digital key service (IDigitalKeyFramework). Each call writes its arguments and the
 * callback binder in order under its own transaction code; the service answers through the
 * callback, except zzC, which answers in the reply.
 */
public final class zzh extends com.google.android.gms.internal.dck_voem.zza {
    /**
     * Binds the proxy to the remote binder under the IDigitalKeyFramework descriptor; each call
     * below takes a fresh data parcel from zza and sends it with zzc, or with zzb for code 25.
     */
    zzh(IBinder remote) {
        super(remote, "com.google.android.gms.dck.internal.IDigitalKeyFramework");
    }

    /**
     * Writes one callback into the data parcel through the shared helper; where a call passes two
     * callbacks they go back to back, so their order is part of the wire format.
     */
    private static void zzF(Parcel data, IInterface callback) {
        com.google.android.gms.internal.dck_voem.zzc.zzd(data, callback);
    }

    /**
     * Code 1 writes the key id, both int arrays, the flag as an int (true becomes 1, false 0), the
     * long and lastly the callback; the service reads them in this order, so swapping or inserting
     * a write shifts every later field.
     */
    public void zzd(String keyId, int[] functions, int[] types, boolean subscribe, long params, zzc callback) throws RemoteException {
        Parcel data = zza();
        data.writeString(keyId);
        data.writeIntArray(functions);
        data.writeIntArray(types);
        data.writeInt(subscribe ? 1 : 0);
        data.writeLong(params);
        zzF(data, callback);
        zzc(1, data);
    }

    public void zze(String keyId, int function, int action, byte[] message, zzc callback) throws RemoteException {
        Parcel data = zza();
        data.writeString(keyId);
        data.writeInt(function);
        data.writeInt(action);
        data.writeByteArray(message);
        zzF(data, callback);
        zzc(2, data);
    }

    /**
     * The list goes through writeList, so each element must be a type Parcel can write; the access
     * token follows it and the callback comes last.
     */
    public void zzf(String accountId, String vehicleId, List wirelessCapabilities, String accessToken, zzc callback) throws RemoteException {
        Parcel data = zza();
        data.writeString(accountId);
        data.writeString(vehicleId);
        data.writeList(wirelessCapabilities);
        data.writeString(accessToken);
        zzF(data, callback);
        zzc(3, data);
    }

    /**
     * Codes 4, 8, 9 and 11 carry only the callback, so the transaction code alone tells the
     * service which request it is.
     */
    public void zzg(zzc callback) throws RemoteException {
        Parcel data = zza();
        zzF(data, callback);
        zzc(4, data);
    }

    public void zzi(String keyId, byte[] bytes, zzc callback) throws RemoteException {
        Parcel data = zza();
        data.writeString(keyId);
        data.writeByteArray(bytes);
        zzF(data, callback);
        zzc(6, data);
    }

    /**
     * Single-id requests share zzG, which writes the id and then the callback; codes 7, 10, 19, 26
     * and 27 all take this path.
     */
    public void zzk(String keyId, zzc callback) throws RemoteException {
        zzG(7, keyId, callback);
    }

    public void zzl(zzc callback) throws RemoteException {
        Parcel data = zza();
        zzF(data, callback);
        zzc(8, data);
    }

    public void zzm(zzc callback) throws RemoteException {
        Parcel data = zza();
        zzF(data, callback);
        zzc(9, data);
    }

    public void zzn(String vehicleId, zzc callback) throws RemoteException {
        zzG(10, vehicleId, callback);
    }

    public void zzo(zzc callback) throws RemoteException {
        Parcel data = zza();
        zzF(data, callback);
        zzc(11, data);
    }

    /**
     * The status callback is written before the result callback, and the service can tell them
     * apart only by position, so swapping the two zzF calls would swap their roles.
     */
    public void zzp(List keyIds, boolean enabled, zze statusCallback, zzc callback) throws RemoteException {
        Parcel data = zza();
        data.writeStringList(keyIds);
        data.writeInt(enabled ? 1 : 0);
        zzF(data, statusCallback);
        zzF(data, callback);
        zzc(12, data);
    }

    /**
     * Code 13 writes a bare IInterface and no result callback, so no zzc reports back for this
     * call.
     */
    public void zzq(String keyId, IInterface eventCallback) throws RemoteException {
        Parcel data = zza();
        data.writeString(keyId);
        zzF(data, eventCallback);
        zzc(13, data);
    }

    public void zzr(List keyIds, zzj rkeCallback, zzc callback) throws RemoteException {
        Parcel data = zza();
        data.writeStringList(keyIds);
        zzF(data, rkeCallback);
        zzF(data, callback);
        zzc(14, data);
    }

    /**
     * The receiver is written with the helper's zzc instead of zzF, then the callback; zzB sends
     * the same layout under code 24.
     */
    public void zzs(VehicleOemMessagingReceiver receiver, zzc callback) throws RemoteException {
        Parcel data = zza();
        com.google.android.gms.internal.dck_voem.zzc.zzc(data, receiver);
        zzF(data, callback);
        zzc(15, data);
    }

    public void zzt(String keyId, int action, int dataLength, long maxAuthTimeMillis, zzc callback) throws RemoteException {
        Parcel data = zza();
        data.writeString(keyId);
        data.writeInt(action);
        data.writeInt(dataLength);
        data.writeLong(maxAuthTimeMillis);
        zzF(data, callback);
        zzc(16, data);
    }

    public void zzu(String keyId, int[] statuses, long timeoutMs, zzc callback) throws RemoteException {
        Parcel data = zza();
        data.writeString(keyId);
        data.writeIntArray(statuses);
        data.writeLong(timeoutMs);
        zzF(data, callback);
        zzc(17, data);
    }

    public void zzv(String keyId, byte[] message, zzc callback) throws RemoteException {
        Parcel data = zza();
        data.writeString(keyId);
        data.writeByteArray(message);
        zzF(data, callback);
        zzc(18, data);
    }

    public void zzw(String keyId, zzc callback) throws RemoteException {
        zzG(19, keyId, callback);
    }

    public void zzx(String keyId, int action, int dataLength, zzc callback) throws RemoteException {
        Parcel data = zza();
        data.writeString(keyId);
        data.writeInt(action);
        data.writeInt(dataLength);
        zzF(data, callback);
        zzc(20, data);
    }

    /**
     * Code 21 has the layout of code 12 without the id list and flag: status callback, then result
     * callback.
     */
    public void zzy(zze statusCallback, zzc callback) throws RemoteException {
        Parcel data = zza();
        zzF(data, statusCallback);
        zzF(data, callback);
        zzc(21, data);
    }

    /**
     * Code 22 writes only the key id and passes no callback, so nothing answers the caller.
     */
    public void zzz(String keyId) throws RemoteException {
        Parcel data = zza();
        data.writeString(keyId);
        zzc(22, data);
    }

    public void zzA(zzj rkeCallback, zzc callback) throws RemoteException {
        Parcel data = zza();
        zzF(data, rkeCallback);
        zzF(data, callback);
        zzc(23, data);
    }

    public void zzB(VehicleOemMessagingReceiver receiver, zzc callback) throws RemoteException {
        Parcel data = zza();
        com.google.android.gms.internal.dck_voem.zzc.zzc(data, receiver);
        zzF(data, callback);
        zzc(24, data);
    }

    /**
     * Code 25 is the only call here that reads a reply: zzb returns the reply parcel, and any
     * nonzero int counts as true, so 1 or 2 give true and 0 gives false.
     */
    public boolean zzC() throws RemoteException {
        Parcel reply = zzb(25, zza());
        try {
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
        }
    }

    public void zzD(String keyId, zzc callback) throws RemoteException {
        zzG(26, keyId, callback);
    }

    public void zzE(String vehicleId, zzc callback) throws RemoteException {
        zzG(27, vehicleId, callback);
    }

    /**
     * Shared body for the single-id calls: one string, then the callback, under the given code.
     */
    private void zzG(int code, String id, zzc callback) throws RemoteException {
        Parcel data = zza();
        data.writeString(id);
        zzF(data, callback);
        zzc(code, data);
    }
}
