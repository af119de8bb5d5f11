package com.ixtatia.companion.bluetooth.framework;

import com.ixtatia.companion.bluetooth.models.VehicleModel;

/**
 * Learns about the head unit link: paired or declined, data that changed, no free connection, gone.
 */
public interface IHuStatusChangeListener {
    void onHuConnected(VehicleModel vehicle, boolean isConnected, boolean isFirstAuthentication);

    void onHuDisconnected();

    void onHuSppFull();

    void onHuDataChanged(String message);
}
