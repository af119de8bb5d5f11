/*
 * Acts as a BLE central for the Users Info service and handles a single characteristic, the driver
 * user id. Read, subscribe and unsubscribe requests go through BaseCentralService's
 * read/subscribe/unsubscribe helpers. Each helper's CommandResult is logged and returned
 * unchanged. Values come back asynchronously through the peripheral callback, which filters by
 * characteristic UUID. It decodes the bytes as text and posts the text to the driverId LiveData.
 * Every collaborator is a constructor parameter with a default, so the reader, writer,
 * subscription manager, availability checker and LiveData can be replaced.
 */
package com.ixtatia.mm.bluetooth.le.api.central.user

import android.bluetooth.BluetoothGattCharacteristic
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mm.bluetooth.le.api.CommandWithResult
import com.ixtatia.mm.bluetooth.le.api.availability.GattFeature
import com.ixtatia.mm.bluetooth.le.api.central.BaseCentralService
import com.ixtatia.mm.bluetooth.le.api.central.CharacteristicReader
import com.ixtatia.mm.bluetooth.le.api.central.CharacteristicReaderImpl
import com.ixtatia.mm.bluetooth.le.api.central.CharacteristicWriter
import com.ixtatia.mm.bluetooth.le.api.central.CharacteristicWriterImpl
import com.ixtatia.mm.bluetooth.le.api.central.CommandResult
import com.ixtatia.mm.bluetooth.le.api.central.subscription.SubscriptionManager
import com.ixtatia.mm.bluetooth.le.api.central.subscription.SubscriptionManagerImpl
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.availability.FeatureAvailabilityChecker
import com.ixtatia.mm.bluetooth.le.internal.availability.FeatureAvailabilityCheckerImpl
import com.ixtatia.mm.bluetooth.le.internal.central.user.UsersInfoConstants
import com.welie.blessed.BluetoothCentralManagerCallback
import com.welie.blessed.BluetoothPeripheral
import com.welie.blessed.BluetoothPeripheralCallback
import com.welie.blessed.GattStatus
import java.util.UUID

/**
 * Car as a central implementation of the Users Info Service
 */
internal class CentralCarUsersInfoService constructor(characteristicReader: CharacteristicReader = CharacteristicReaderImpl(),
                                                      characteristicWriter: CharacteristicWriter = CharacteristicWriterImpl(),
                                                      subscriptionManager: SubscriptionManager = SubscriptionManagerImpl(),
                                                      featureAvailabilityEvaluator: FeatureAvailabilityChecker<GattFeature> = FeatureAvailabilityCheckerImpl(),
                                                      automaticSubscriptionCheckCommand: CommandWithResult<CarUsersInfoFeature, Boolean>? = null,
                                                      override val driverId: MutableLiveData<String> = MutableLiveData())
    : BaseCentralService<CarUsersInfoFeature>(characteristicReader, characteristicWriter, subscriptionManager, featureAvailabilityEvaluator, automaticSubscriptionCheckCommand),
    CarUsersInfoService {

    /**
     * UUID of the Users Info service, exposed through the base-class override.
     */
    override val serviceId: UUID = UsersInfoConstants.SERVICE_UUID

    /**
     * SubscribeDriverId is the only feature offered for automatic subscription. Its type matches
     * the optional automaticSubscriptionCheckCommand passed to the base constructor.
     */
    override val automaticSubscriptionCandidates: List<CarUsersInfoFeature> = listOf(
        CarUsersInfoFeature.SubscribeDriverId
    )

    private val driverUserIdCharacteristicId = UsersInfoConstants.DRIVER_USER_ID_CHARACTERISTIC

    /**
     * Overrides nothing, so every central-manager event keeps the library's default behaviour.
     */
    override val bluetoothCentralManagerCallback: BluetoothCentralManagerCallback = object : BluetoothCentralManagerCallback() {}

    override val bluetoothPeripheralCallback: BluetoothPeripheralCallback = object : BluetoothPeripheralCallback() {

        override fun onCharacteristicUpdate(peripheral: BluetoothPeripheral, value: ByteArray,
                                            characteristic: BluetoothGattCharacteristic, status: GattStatus) {

            // Only the driver user id characteristic is handled. Any other UUID matches no branch
            // of this `when` and is ignored without logging.
            when (characteristic.uuid) {
                driverUserIdCharacteristicId -> onReceiveDriverIdUpdate(value)
            }
        }
    }

    /**
     * Reacts when a driver id update is received.
     *
     * @param value value received
     */
    private fun onReceiveDriverIdUpdate(value: ByteArray) {

        // Decodes the raw bytes with the platform default charset, for example bytes 0x41 0x42
        // become "AB". No length or format check is applied before posting.
        val driverId = String(value)
        BleLogger.d("Received driver id update driverId: $driverId ", LOG_TAG)

        // postValue can be called from the BLE callback thread. If several updates are posted
        // before the main thread runs, observers see only the latest.
        this.driverId.postValue(driverId)
    }

    /**
     * With the blessed library, read results arrive through onCharacteristicUpdate. A successful
     * read therefore ends in a driverId post, not in this return value.
     */
    override fun readDriverId(): CommandResult {

        val commandResult = read(driverUserIdCharacteristicId)

        BleLogger.d("Read driver id result: $commandResult, characteristicId:$driverUserIdCharacteristicId", LOG_TAG)

        return commandResult
    }

    /**
     * After a successful subscription, later driver id notifications take the same path as read
     * results, through onReceiveDriverIdUpdate.
     */
    override fun subscribeToDriverId(): CommandResult {

        val subscriptionResult = subscribe(driverUserIdCharacteristicId)

        BleLogger.d("Subscribe to driver id result: $subscriptionResult, characteristicId:$driverUserIdCharacteristicId", LOG_TAG)

        return subscriptionResult
    }

    /**
     * Uses the same characteristic UUID as subscribeToDriverId, so it undoes that subscription.
     */
    override fun unsubscribeFromDriverId(): CommandResult {

        val statusResult = unsubscribe(driverUserIdCharacteristicId)

        BleLogger.d("Unsubscribe from driver id status result: $statusResult, characteristicId:$driverUserIdCharacteristicId",
                LOG_TAG)

        return statusResult
    }

    companion object {
        private const val LOG_TAG = "CentralCarUsersInfoService"
    }
}
