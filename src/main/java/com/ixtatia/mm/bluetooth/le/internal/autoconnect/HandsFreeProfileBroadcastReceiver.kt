/*
 * Receives hands-free headset connection broadcasts and turns a head unit's connect and disconnect
 * into calls on two injected commands. onReceive reads the device and the new and previous state
 * from the intent. handle then runs a chain of early-return guards: the action must be
 * BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED, the companion GATT manager must be
 * initialized, the device must be non-null and the evaluator must report it as a head unit. Only
 * after that does the new state pick the connected, disconnected or ignored path.
 */
package com.ixtatia.mm.bluetooth.le.internal.autoconnect

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.DependencyProvider
import com.ixtatia.mm.bluetooth.le.internal.DependencyProviderImpl

private const val TAG = "HandsFreeProfileBroadcastReceiver"

/**
 * {@link BroadcastReceiver} that listens to hands free profile events.
 *
 * If a successful HFP connection is detected with a head unit and BLE is not in use,
 * then try establishing a BLE connection.
 */
internal class HandsFreeProfileBroadcastReceiver(
    dependencyProvider: DependencyProvider = DependencyProviderImpl,
    private val bluetoothDeviceExtractor: BluetoothDeviceExtractor = BluetoothDeviceExtractor()
    ): BroadcastReceiver() {

    /**
     * Collaborators are resolved once, when the receiver is constructed, not on each broadcast.
     */
    private val companionGattManager = dependencyProvider.provideCompanionGattManager()
    private val headUnitDeviceEvaluator = dependencyProvider.provideDeviceEvaluator()
    private val handsFreeProfileConnectedCommand = dependencyProvider.provideHandsFreeConnectedCommand()
    private val handsFreeProfileDisconnectedCommand = dependencyProvider.provideHandsFreeDisconnectedCommand()

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val bluetoothDevice = bluetoothDeviceExtractor.getBluetoothDevice(intent)
        // A missing state extra reads as 0, which equals BluetoothProfile.STATE_DISCONNECTED, so
        // such an intent would take the disconnected path if the guards pass.
        val newState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0)
        val previousState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, 0)
        handle( bluetoothDevice, action, newState, previousState)
    }

    private fun handle(
        bluetoothDevice: BluetoothDevice?,
        action: String?,
        newState: Int,
        previousState: Int
    ) {
        // Any exception from the guards or the commands is logged here and swallowed, so it never
        // escapes onReceive.
        try {
            BleLogger.d("Head set connection state.  device: ${bluetoothDevice}, action:${action}, new state:${newState}, previous state: ${previousState}", TAG)
            if (!(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == action)) {
                BleLogger.d("Skipping auto connect. Reason: wrong action:${action}", TAG)
                return
            }
            if (!companionGattManager.initialized) {
                BleLogger.w("Skipping auto connect. Reason: CompanionGattManager not initialized. You must call CompanionGattManager.init(CompanionGattConfig) inside your Application.onCreate(Context)", TAG)
                return
            }
            if (bluetoothDevice == null) {
                BleLogger.d("Skipping auto connect. Reason: bluetooth device is null", TAG)
                return
            }
            // The ?. call makes a null evaluator skip the event too, because null != true holds
            // just as false != true does.
            if (headUnitDeviceEvaluator?.isGen20xHeadUnit(bluetoothDevice) != true) {
                BleLogger.d("Skipping hands free profile event. Reason: Device(${bluetoothDevice.name}-${bluetoothDevice.address}) is not a HU", TAG)
                return
            }
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    handleConnectedState(bluetoothDevice)
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    handleDisconnectedState(bluetoothDevice)
                }
                else -> {
                    // Connecting, disconnecting and any other state values are only logged.
                    handleTransitioningState(newState)
                }
            }
        } catch (exception: Exception) {
            BleLogger.e("Skipping auto connect process. Reason: An error occurred while trying to auto connect", TAG, exception)
        }
    }

    private fun handleTransitioningState(newState: Int) {
        BleLogger.v("Ignoring hands free connection transitioning state, state:${newState}", TAG)
    }

    private fun handleDisconnectedState(bluetoothDevice: BluetoothDevice) {
        BleLogger.i("Hands free profile connection lost for device:${bluetoothDevice}", TAG)
        handsFreeProfileDisconnectedCommand.execute(bluetoothDevice)
    }

    private fun handleConnectedState(bluetoothDevice: BluetoothDevice) {
        handsFreeProfileConnectedCommand.execute(bluetoothDevice)
    }

}
