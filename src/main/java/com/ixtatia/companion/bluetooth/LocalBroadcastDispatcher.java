package com.ixtatia.companion.bluetooth;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtatia.companion.bluetooth.framework.DataStore;
import com.ixtatia.companion.bluetooth.framework.MbConnectionManager;
import com.ixtatia.companion.bluetooth.models.VehicleModel;

/**
 * Tells the app, by local broadcast, about a head unit that the user declined and about a head unit
 * that has no free connection left.
 */
public class LocalBroadcastDispatcher {

    public void dispatchDeclinedVehicle(VehicleModel declinedVehicle) {
        send(new Intent(MbConnectionManager.NEW_VEHICLE_INTENT_ACTION)
                .putExtra(MbConnectionManager.NEW_VEHICLE_DATA, declinedVehicle)
                .putExtra(MbConnectionManager.NEW_VEHICLE_AUTHORIZED_STATUS, false));
    }

    public void dispatchSppFull() {
        send(new Intent(MbConnectionManager.INTENT_ACTION_SPP_FULL));
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(DataStore.getAppContext()).sendBroadcast(intent);
    }
}
