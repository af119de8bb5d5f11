// Stand-in: the fused location service of Play services on the phone, which tells the apps that ask where the phone
// is. It keeps the phone's position that it is given (moveTo) and answers the location library's calls from it: the
// last location, and each request for location updates (the callback that the app registers) gets the position at
// once and again at each move, until the app removes it. broker() is the binder to register for the
// service's bind action "com.google.android.location.internal.GoogleLocationManagerService.START".
package com.ixtatia.stubs.device;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationServiceStandIn {
    private static final String SERVICE = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    private static final String CALLBACK = "com.google.android.gms.location.ILocationCallback";

    private double latitude;
    private double longitude;
    /** The registered requests' callbacks (the app's binders). */
    private final List<IBinder> callbacks = new ArrayList<>();

    public LocationServiceStandIn(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The phone moves to [latitude, longitude]: the registered requests are told. */
    public void moveTo(double latitude, double longitude) {
        List<IBinder> toCall;
        synchronized (this) {
            this.latitude = latitude;
            this.longitude = longitude;
            toCall = new ArrayList<>(callbacks);
        }
        toCall.forEach(this::tellCallback);
    }

    /** The binder that a bind to the service gets: it hands out the location service. */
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

    // The calls of the library's proxy that the app makes (the service offers no features, so the library takes these)
    private boolean answer(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 7: { // the last location
                Location last = now();
                reply.writeNoException();
                reply.writeInt(1);
                last.writeToParcel(reply, 0);
                return true;
            }
            case 59: { // a request's update: operation 1 adds, 2 removes its callback (field 5)
                int operation = 0;
                IBinder callback = null;
                if (data.readInt() != 0) {
                    int end = SafeParcelReader.validateObjectHeader(data);
                    while (data.dataPosition() < end) {
                        int header = SafeParcelReader.readHeader(data);
                        switch (SafeParcelReader.getFieldId(header)) {
                            case 1: operation = SafeParcelReader.readInt(data, header); break;
                            case 5: callback = SafeParcelReader.readIBinder(data, header); break;
                            default: SafeParcelReader.skipUnknownField(data, header);
                        }
                    }
                }
                synchronized (this) {
                    if (callback != null) callbacks.remove(callback);
                    if (operation == 1 && callback != null) callbacks.add(callback);
                }
                reply.writeNoException();
                if (operation == 1 && callback != null) tellCallback(callback);
                return true;
            }
            default:
                reply.writeNoException();
                return true;
        }
    }

    /** Tells [callback] the phone's position (its first method: a location result). */
    private void tellCallback(IBinder callback) {
        LocationResult result = LocationResult.create(Collections.singletonList(now()));
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(CALLBACK);
            data.writeInt(1);
            result.writeToParcel(data, 0);
            callback.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // the app is gone: nothing to tell
        } finally {
            data.recycle();
        }
    }

    /** A fix of the phone where it is, now, as the fused provider gives it (5 m accuracy). */
    private synchronized Location now() {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
