/*
 * Starts a BLE connection to a device reported through the hands-free profile, but only when every
 * precondition holds. execute checks three things in this order: the auto-connect service allows
 * it for the device, the connection service reports exactly DISCONNECTED, and a config has been
 * set. The first check that fails logs a reason and returns. If all three pass, connect is called
 * with the device's address.
 */
package com.ixtatia.mm.bluetooth.le.internal.autoconnect

import android.bluetooth.BluetoothDevice
import com.ixtatia.mm.bluetooth.le.api.Command
import com.ixtatia.mm.bluetooth.le.api.CompanionGattConfig
import com.ixtatia.mm.bluetooth.le.api.Configurable
import com.ixtatia.mm.bluetooth.le.api.autoconnect.AutoConnectService
import com.ixtatia.mm.bluetooth.le.api.connection.ConnectionService
import com.ixtatia.mm.bluetooth.le.api.connection.ConnectionStatus
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger

private const val TAG = "HandsFreeProfileConnectedCommand"

/**
 * {@link Command< BluetoothDevice >} that establishes a new BLE connection if:
 *
 *  - BTLink library is not yet connected to another HU
 *  - BTLink library was configured
 *  - Auto connect is enabled
 */
internal class HandsFreeProfileConnectedCommand(
    private val connectionService: ConnectionService,
    private val autoConnectService: AutoConnectService,
    private val configurable: Configurable<CompanionGattConfig>
) :
    Command<BluetoothDevice> {

    override fun execute(param: BluetoothDevice) {
        // The service receives the device wrapped in an AutoConnectContextImpl. When that service
        // is AutoConnectServiceImpl, this check always fails and execution ends here.
        if (!autoConnectService.isAutoConnectEnabled(AutoConnectContextImpl(param))) {
            BleLogger.i("Skipping auto connection. Reason: Auto connection is not enabled.", TAG)
            return
        }
        val connectionStatus = connectionService.connectionStatus.value
        // Any status other than DISCONNECTED, including transitional ones, prevents another
        // connect call.
        if (connectionStatus != ConnectionStatus.DISCONNECTED) {
            BleLogger.d("Skipping auto connection. Reason:BTLink is connected or in a transitioning state, connectionStatus:${connectionStatus}", TAG)
            return
        }
        if (configurable.config == null) {
            BleLogger.d("Skipping auto connection. Reason:BTLink is not yet configured.", TAG)
            return
        }
        BleLogger.i("Starting connection with bluetooth device connected via hands free profile,bluetoothDevice:${param.name}(${param.address})", TAG)
        connectionService.connect(param.address)
    }

}
