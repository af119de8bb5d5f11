/*
 * Listens for Bluetooth headset connection-state broadcasts and asks UploadHealthWorkerStarter to
 * enqueue an immediate health data upload when a head unit connects. onReceive takes the action,
 * the EXTRA_STATE value and the device from the intent, then hands them to handle. handle runs a
 * chain of early-return checks: action, manager initialization, device presence, runtime
 * permission, and head unit recognition by the BLE or the classic evaluator. Only a
 * STATE_CONNECTED event that passes every check reaches handleConnectedState, which checks
 * HealthDataServiceVisibility again before starting the worker.
 */
package com.ixtatia.mycar.energizingcoach.receiver

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.ixtatia.companion.api.CompanionManager
import com.ixtatia.companion.internal.connection.HeadUnitDeviceChecker
import com.ixtatia.companion.internal.connection.HeadUnitDeviceCheckerImpl
import com.ixtatia.companion.internal.permission.RuntimePermissionChecker
import com.ixtatia.companion.internal.permission.RuntimePermissionCheckerProxy
import com.ixtatia.mm.bluetooth.le.api.CompanionGattManager
import com.ixtatia.mm.bluetooth.le.api.DeviceEvaluator
import com.ixtatia.mm.bluetooth.le.internal.DependencyProvider
import com.ixtatia.mm.bluetooth.le.internal.DependencyProviderImpl
import com.ixtatia.mm.bluetooth.le.internal.autoconnect.BluetoothDeviceExtractor
import com.ixtatia.mycar.energizingcoach.HealthDataServiceVisibility
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 *  Custom broadcast receiver to receive the intent of bluetooth connect events.
 *  If it is a head unit we trigger health data upload.
 */

@Suppress("LongParameterList")
internal class UploadHealthDataContentReceiver(
    dependencyProvider: DependencyProvider = DependencyProviderImpl,
    private val bluetoothDeviceExtractor: BluetoothDeviceExtractor = BluetoothDeviceExtractor(),
    private val companionGattManager: CompanionGattManager = dependencyProvider.provideCompanionGattManager(),
    private val companionClassicManager: CompanionManager = CompanionManager,
    private val permissionChecker: RuntimePermissionChecker = RuntimePermissionCheckerProxy(),
    private val headUnitBleDeviceEvaluator: DeviceEvaluator? = dependencyProvider.provideDeviceEvaluator(),
    private val headUnitClassicDeviceEvaluator: HeadUnitDeviceChecker = HeadUnitDeviceCheckerImpl()
) : BroadcastReceiver(), KoinComponent {
    /**
     * Both Koin lookups are lazy, so the container is touched only when an event reaches
     * handleConnectedState.
     */
    private val uploadHealthWorkerStarter: UploadHealthWorkerStarter by inject()
    private val visibility: HealthDataServiceVisibility by inject()
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // A missing state extra falls back to 0, which equals BluetoothProfile.STATE_DISCONNECTED,
        // so it can never be treated as a connect.
        val connectionState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0)
        val bluetoothDevice = bluetoothDeviceExtractor.getBluetoothDevice(intent)
        handle(bluetoothDevice, action, connectionState)
    }

    @Suppress("ReturnCount")
    private fun handle(
        bluetoothDevice: BluetoothDevice?,
        action: String?,
        connectionState: Int
    ) {
        try {
            // Any other broadcast, including a null action, is logged and ignored.
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED != action) {
                MyStarLogger.d(
                    "Skipping upload health data." +
                        " Reason: wrong action:$action",
                    TAG
                )
                return
            }
            // If either companion manager is not initialized, processing stops with a warning
            // instead of querying them.
            if (!companionGattManager.initialized || !companionClassicManager.initialized) {
                MyStarLogger.w(
                    "You must call CompanionGattManager.init(CompanionGattConfig) or init companionClassicManager",
                    TAG
                )
                return
            }
            if (bluetoothDevice == null) {
                MyStarLogger.d("Skipping upload health data. Reason: bluetooth device is null", TAG)
                return
            }
            // The check goes through the injected RuntimePermissionChecker, and anything other
            // than PERMISSION_GRANTED stops the upload.
            if (permissionChecker.checkPermission()
                != PackageManager.PERMISSION_GRANTED
            ) {
                MyStarLogger.e(
                    "Skipping upload health data. " +
                        "Reason: no needed runtime permissions granted",
                    TAG
                )
                return
            }
            // The device counts as a head unit if the BLE evaluator reports Gen20x or the classic
            // checker accepts it. A null BLE evaluator makes the first test false and leaves the
            // decision to the classic checker.
            if (headUnitBleDeviceEvaluator?.isGen20xHeadUnit(bluetoothDevice) != true &&
                !headUnitClassicDeviceEvaluator.isHeadUnit(bluetoothDevice)
            ) {
                MyStarLogger.d(
                    "Skipping hands free profile event. " +
                        "Reason: Device(${bluetoothDevice.name}-${bluetoothDevice.address})" +
                        " is not a HU",
                    TAG
                )
                return
            }
            // Disconnects and other state changes from a recognized head unit pass every check but
            // trigger nothing.
            if (BluetoothProfile.STATE_CONNECTED == connectionState) {
                handleConnectedState(bluetoothDevice.name)
            }
        } catch (e: Exception) {
            // Any exception from the checks or the starter is logged and swallowed here, so
            // onReceive itself does not throw.
            MyStarLogger.e(
                "An error occurred while trying to" +
                    " upload health data after connecting to head unit",
                TAG,
                e
            )
        }
    }

    private fun handleConnectedState(headUnitDeviceName: String) {
        // startImmediateWorker checks the same visibility flag again, so both checks must pass
        // before any work is enqueued.
        if (visibility.canUploadEnergizingData()) {
            MyStarLogger.d("We are connected with $headUnitDeviceName upload health data", TAG)
            uploadHealthWorkerStarter.startImmediateWorker()
        } else {
            MyStarLogger.d(
                "We are connected with $headUnitDeviceName" +
                    " but uploading energizing data is not active",
                TAG
            )
        }
    }

    companion object {
        private const val TAG = "HealthDataServiceManager-BluetoothConnectReceiver"
    }
}
