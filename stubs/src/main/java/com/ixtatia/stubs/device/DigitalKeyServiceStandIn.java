// Stand-in: the digital key service of Play services on the phone, which keeps the car keys in the
// phone's secure element and talks to the cars. It keeps what it is told (whether the phone supports
// digital keys, the creation code, the supported vehicle OEMs, the wireless capabilities and the keys
// created through it) and answers the library's calls from that state. broker() is the binder to
// register for the service's bind action "com.google.android.gms.dck.service.START".
package com.ixtatia.stubs.device;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class DigitalKeyServiceStandIn {
    private static final String SERVICE = "com.google.android.gms.dck.internal.IDigitalKeyFramework";
    private static final String CALLBACK = "com.google.android.gms.dck.internal.IDigitalKeyCallback";

    private final boolean supportedByDevice;
    private final int creationCode;
    private final Set<String> vehicleOems;
    private final ArrayList<Integer> wirelessCapabilities;
    private final ArrayList<String> keyIds = new ArrayList<>();

    public DigitalKeyServiceStandIn(boolean supportedByDevice, int creationCode, Set<String> vehicleOems, List<Integer> wirelessCapabilities) {
        this.supportedByDevice = supportedByDevice;
        this.creationCode = creationCode;
        this.vehicleOems = new HashSet<>(vehicleOems);
        this.wirelessCapabilities = new ArrayList<>(wirelessCapabilities);
    }

    public synchronized List<String> keyIds() {
        return new ArrayList<>(keyIds);
    }

    /** The binder that a bind to the service gets: it hands out the digital key service. */
    public IBinder broker() {
        IBinder service = new Binder() {
            {
                attachInterface(null, SERVICE);
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (code > LAST_CALL_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                data.enforceInterface(SERVICE);
                return answer(code, data, reply);
            }
        };
        return new IGmsServiceBroker.Stub() {
            @Override
            public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException {
                callbacks.onPostInitComplete(0, service, null);
            }
        };
    }

    // The calls the app makes, read in the order that the library's proxy writes them
    private synchronized boolean answer(int code, Parcel data, Parcel reply) throws RemoteException {
        Bundle result = new Bundle();
        switch (code) {
            case 3: { // create a key: account, vehicle, wireless capabilities, access token
                data.readString();
                String vehicleId = data.readString();
                data.readArrayList(Integer.class.getClassLoader(), Integer.class);
                data.readString();
                if (vehicleOems.isEmpty()) {
                    reply.writeException(new IllegalStateException("no vehicle OEM supported"));
                    return true;
                }
                keyIds.add(vehicleId + "-" + UUID.randomUUID());
                break;
            }
            case 8:
                result.putIntegerArrayList("Result", new ArrayList<>(wirelessCapabilities));
                break;
            case 9:
                result.putInt("Result", creationCode);
                break;
            case 10:
                result.putBoolean("Result", vehicleOems.contains(data.readString()));
                break;
            case 11:
                result.putStringArrayList("Result", new ArrayList<>(keyIds));
                break;
            case 19: { // show a key: only keys that exist
                String keyId = data.readString();
                if (!keyIds.contains(keyId)) {
                    reply.writeException(new IllegalArgumentException("unknown key " + keyId));
                    return true;
                }
                break;
            }
            case 25:
                reply.writeNoException();
                reply.writeInt(supportedByDevice ? 1 : 0);
                return true;
            default:
                reply.writeException(new UnsupportedOperationException("call " + code + " is not kept by this stand-in"));
                return true;
        }
        IBinder callback = data.readStrongBinder();
        reply.writeNoException();
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(CALLBACK);
            answer.writeInt(1);
            result.writeToParcel(answer, 0);
            callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }
}
