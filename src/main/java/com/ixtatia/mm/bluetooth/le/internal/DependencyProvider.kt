/*
 * Builds the manager's collaborators in one place, with DependencyProviderImpl supplying the
 * defaults. The finder and server factories read the CompanionGattConfig passed to them. The
 * device evaluator and the hands-free connected command instead read CompanionGattManager.config,
 * so they only get the configured values once the manager holds its config. The connection status,
 * initial state, finder and both hands-free commands are built new on every call.
 */
package com.ixtatia.mm.bluetooth.le.internal

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mm.bluetooth.le.api.Command
import com.ixtatia.mm.bluetooth.le.api.CompanionGattConfig
import com.ixtatia.mm.bluetooth.le.api.CompanionGattManager
import com.ixtatia.mm.bluetooth.le.api.DeviceEvaluator
import com.ixtatia.mm.bluetooth.le.api.central.GattCentralServer
import com.ixtatia.mm.bluetooth.le.api.central.GattCentralServerImpl
import com.ixtatia.mm.bluetooth.le.api.connection.ConnectionStatus
import com.ixtatia.mm.bluetooth.le.api.peripheral.GattPeripheralServer
import com.ixtatia.mm.bluetooth.le.api.peripheral.GattPeripheralServerImpl
import com.ixtatia.mm.bluetooth.le.internal.autoconnect.HandsFreeProfileConnectedCommand
import com.ixtatia.mm.bluetooth.le.internal.autoconnect.HandsFreeProfileDisconnectedCommand
import com.ixtatia.mm.bluetooth.le.internal.connection.ConnectionState
import com.ixtatia.mm.bluetooth.le.internal.connection.DisconnectedConnectionState

/**
 * Creates the manager's parts, so that they can be replaced.
 */
interface DependencyProvider {
    /**
     * Must start in the status that matches provideInitialConnectionState, so the published status
     * agrees with the state machine.
     */
    fun provideConnectionStatus(): MutableLiveData<ConnectionStatus>

    fun provideInitialConnectionState(): ConnectionState

    fun provideDeviceFinder(config: CompanionGattConfig): DeviceFinder

    fun providesGattCentralServer(config: CompanionGattConfig): GattCentralServer

    fun providesGattPeripheralServer(config: CompanionGattConfig): GattPeripheralServer

    fun provideCompanionGattManager(): CompanionGattManager

    fun provideDeviceEvaluator(): DeviceEvaluator?

    fun provideHandsFreeConnectedCommand(): Command<BluetoothDevice>

    fun provideHandsFreeDisconnectedCommand(): Command<BluetoothDevice>
}

/**
 * A singleton object, so every caller shares the same default provider.
 */
object DependencyProviderImpl : DependencyProvider {
    /**
     * Starts as DISCONNECTED, matching the DisconnectedConnectionState that
     * provideInitialConnectionState returns.
     */
    override fun provideConnectionStatus() = MutableLiveData(ConnectionStatus.DISCONNECTED)

    override fun provideInitialConnectionState(): ConnectionState = DisconnectedConnectionState()

    /**
     * The finder uses the config's evaluator to pick the head unit among the bonded devices.
     */
    override fun provideDeviceFinder(config: CompanionGattConfig): DeviceFinder = DeviceFinderImpl(config.deviceEvaluator)

    /**
     * Built through the implementation's init with the config's context provider rather than by a
     * constructor.
     */
    override fun providesGattCentralServer(config: CompanionGattConfig): GattCentralServer =
        GattCentralServerImpl.init(config.applicationContextProvider)

    /**
     * The peripheral server also gets the config's evaluator, passed by name as
     * headUnitDeviceEvaluator.
     */
    override fun providesGattPeripheralServer(config: CompanionGattConfig): GattPeripheralServer =
        GattPeripheralServerImpl.init(config.applicationContextProvider, headUnitDeviceEvaluator = config.deviceEvaluator)

    /**
     * Returns the manager singleton itself, not a new instance.
     */
    override fun provideCompanionGattManager(): CompanionGattManager = CompanionGattManager

    /** The evaluator of the config the manager was set up with; null before it is set up. */
    override fun provideDeviceEvaluator(): DeviceEvaluator? = CompanionGattManager.config?.deviceEvaluator

    /**
     * Uses the config's auto-connect service, or AutoConnectServiceImpl when the config sets none
     * or is still null; the manager fills both the first and the third argument.
     */
    override fun provideHandsFreeConnectedCommand(): Command<BluetoothDevice> = HandsFreeProfileConnectedCommand(
        CompanionGattManager,
        CompanionGattManager.config?.autoConnectService ?: com.ixtatia.mm.bluetooth.le.internal.autoconnect.AutoConnectServiceImpl,
        CompanionGattManager
    )

    /**
     * Takes no dependencies and is built fresh on each call.
     */
    override fun provideHandsFreeDisconnectedCommand(): Command<BluetoothDevice> = HandsFreeProfileDisconnectedCommand()
}
