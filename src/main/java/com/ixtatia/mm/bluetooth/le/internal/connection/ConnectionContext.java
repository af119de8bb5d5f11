package com.ixtatia.mm.bluetooth.le.internal.connection;

import androidx.annotation.Nullable;

import com.welie.blessed.BluetoothCentral;
import com.welie.blessed.BluetoothPeripheral;

/**
 * What a connection state may see and do of the manager: the connected endpoints, the change to the next state,
 * and the connect and disconnect of the links.
 */
public interface ConnectionContext {
    @Nullable
    BluetoothPeripheral getPeripheralConnected();

    @Nullable
    BluetoothCentral getCentralConnected();

    void changeState(ConnectionState newConnectionState);

    void internalConnect(@Nullable String address);

    void internalDisconnect();
}
