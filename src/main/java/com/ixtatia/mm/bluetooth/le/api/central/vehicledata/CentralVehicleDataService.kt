/*
 * Acts as a BLE central for the Vehicle Data service: it reads, subscribes and unsubscribes per
 * VehicleDataType, and publishes parsed VIN information. Outgoing requests take their
 * characteristic UUID directly from the VehicleDataType. They go through the base-class
 * read/subscribe/unsubscribe helpers, and the result is logged and returned. Incoming updates are
 * filtered twice. The peripheral callback forwards only characteristics the mapper reports as
 * mapped, and the private handler then uses mapToType to choose what to do. Only VIN_INFO is
 * parsed. The resulting VinInfo is posted to mutableVinInfo, which callers see read-only as
 * vinInfo.
 */
package com.ixtatia.mm.bluetooth.le.api.central.vehicledata

import android.bluetooth.BluetoothGattCharacteristic
import androidx.lifecycle.LiveData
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
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.VinInfo
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.availability.FeatureAvailabilityChecker
import com.ixtatia.mm.bluetooth.le.internal.availability.FeatureAvailabilityCheckerImpl
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.VehicleDataConstants
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.VehicleDataMapper
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.VehicleDataMapperImpl
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser.VinInfoGattParser
import com.ixtatia.mm.bluetooth.le.internal.toHex
import com.ixtatia.mm.bluetooth.le.internal.toLog
import com.welie.blessed.BluetoothCentralManagerCallback
import com.welie.blessed.BluetoothPeripheral
import com.welie.blessed.BluetoothPeripheralCallback
import com.welie.blessed.GattStatus
import java.util.UUID

internal class CentralVehicleDataService(
        characteristicReader: CharacteristicReader = CharacteristicReaderImpl(),
        characteristicWriter: CharacteristicWriter = CharacteristicWriterImpl(),
        subscriptionManager: SubscriptionManager = SubscriptionManagerImpl(),
        featureAvailabilityEvaluator: FeatureAvailabilityChecker<GattFeature> = FeatureAvailabilityCheckerImpl(),
        automaticSubscriptionCheckCommand: CommandWithResult<VehicleDataFeature, Boolean>? = null,
        private val mutableVinInfo: MutableLiveData<VinInfo?> = MutableLiveData(),
        private val vehicleDataUuidMapper: VehicleDataMapper = VehicleDataMapperImpl(),
        private val vinInfoGattParser: GattParser<VinInfo> = VinInfoGattParser()
) : BaseCentralService<VehicleDataFeature>(
        characteristicReader,
        characteristicWriter,
        subscriptionManager,
        featureAvailabilityEvaluator,
        automaticSubscriptionCheckCommand
), VehicleDataService {
    /**
     * The same object as mutableVinInfo, typed as LiveData so only this class can post to it.
     */
    override val vinInfo: LiveData<VinInfo?> = mutableVinInfo
    override val serviceId: UUID = VehicleDataConstants.SERVICE_UUID

    /**
     * SubscribeVinInfo is the only feature offered to the base class for automatic subscription.
     */
    override val automaticSubscriptionCandidates: List<VehicleDataFeature> = listOf(
            VehicleDataFeature.SubscribeVinInfo
    )

    /**
     * Overrides nothing, so central-manager events keep the library's default behaviour.
     */
    override val bluetoothCentralManagerCallback: BluetoothCentralManagerCallback = object : BluetoothCentralManagerCallback() {}
    override val bluetoothPeripheralCallback: BluetoothPeripheralCallback = object : BluetoothPeripheralCallback() {

        override fun onCharacteristicUpdate(
                peripheral: BluetoothPeripheral,
                value: ByteArray,
                characteristic: BluetoothGattCharacteristic,
                status: GattStatus
        ) {
            // The first filter: updates for characteristics the mapper does not know never reach
            // the handler or its debug log. The `this@` qualifier calls the service's private
            // handler, not this callback's own override. The handler takes the same arguments in a
            // different order.
            if (vehicleDataUuidMapper.isCharacteristicMapped(characteristic)) {
                this@CentralVehicleDataService.onCharacteristicUpdate(peripheral, characteristic, status, value)
            }
        }
    }

    /**
     * Every update passed to this method is logged at debug level before it is dispatched by type.
     */
    private fun onCharacteristicUpdate(
            peripheral: BluetoothPeripheral,
            characteristic: BluetoothGattCharacteristic,
            status: GattStatus,
            value: ByteArray
    ) {
        BleLogger.d("Received vehicle data:peripheral:${peripheral.toLog()}, characteristic:${characteristic.toLog()}," +
                "status:$status,value:${value.toHex()}", LOG_TAG)

        // Because the callback already checked isCharacteristicMapped, the null branch is reached
        // only if the two mapper methods disagree about a UUID. Mapped types other than VIN_INFO
        // fall into `else` and are dropped without a log.
        when (vehicleDataUuidMapper.mapToType(characteristic.uuid)) {
            VehicleDataType.VIN_INFO -> handleVinInfo(value)
            null -> BleLogger.w("Not mapped characteristic: ${characteristic.toLog()}", LOG_TAG)
            else -> {}
        }
    }

    private fun handleVinInfo(value: ByteArray) {
        // Parsing starts at offset 0, so the whole received array is handed to the VIN parser.
        val vinInfo = vinInfoGattParser.parse(value, 0)
        // This is the only log call here without LOG_TAG.
        BleLogger.d("New vin info: $vinInfo")
        // As with other BLE callbacks, postValue lets this run off the main thread. Only the last
        // of several quick posts reaches observers.
        mutableVinInfo.postValue(vinInfo)
    }

    override fun readVehicleData(vehicleDataType: VehicleDataType): CommandResult {
        // Each type carries its own characteristic UUID, so reads need no mapper lookup. For
        // VIN_INFO, the value comes back through the callback and ends in handleVinInfo.
        val characteristic = vehicleDataType.gattCharacteristicUuid
        val commandResult = read(characteristic)

        BleLogger.d("Read vehicle data. vehicleDataType: $vehicleDataType, result: $commandResult, " +
                "characteristicId:$characteristic", LOG_TAG)

        return commandResult
    }

    override fun subscribeToVehicleData(vehicleDataType: VehicleDataType): CommandResult {
        val characteristic = vehicleDataType.gattCharacteristicUuid
        // Notifications enabled here reach onCharacteristicUpdate only if the mapper reports the
        // characteristic as mapped.
        val commandResult = subscribe(characteristic)

        BleLogger.d("Subscribe to vehicle data. vehicleDataType: $vehicleDataType, " +
                "result: $commandResult, characteristicId:$characteristic", LOG_TAG)

        return commandResult
    }

    override fun unsubscribeFromVehicleData(vehicleDataType: VehicleDataType): CommandResult {
        val characteristic = vehicleDataType.gattCharacteristicUuid
        // Uses the same per-type UUID as subscribeToVehicleData, so each type's subscription is
        // undone independently.
        val commandResult = unsubscribe(characteristic)

        BleLogger.d("Unsubscribe from vehicle data. vehicleDataType: $vehicleDataType, " +
                "status result: $commandResult, characteristicId:$characteristic", LOG_TAG)

        return commandResult
    }

    companion object {
        /**
         * Tag used by every log in this class except the one in handleVinInfo.
         */
        private const val LOG_TAG = "VehicleDataServiceImpl"
    }
}
