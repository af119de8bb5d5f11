/*
 * Sends a point of interest to a peripheral as its navigation destination, then reports the
 * peripheral's acknowledgement or a timeout to the caller's listener. setDestination subscribes to
 * the set-destination characteristic, starts a wait timer, stores the listener under the POI
 * identifier and writes the serialized POI. A notification on that characteristic is parsed into
 * an ack, which stops the timer and dispatches Success or Error; if the timer fires first, Timeout
 * is dispatched instead. Both maps are shared state keyed by POI identifier, and the subscription
 * is dropped only once no listener is pending.
 */
package com.ixtatia.mm.bluetooth.le.api.central.navigation

import android.bluetooth.BluetoothGattCharacteristic
import com.ixtatia.mm.bluetooth.le.api.CommandWithResult
import com.ixtatia.mm.bluetooth.le.api.ResultListener
import com.ixtatia.mm.bluetooth.le.api.availability.GattFeature
import com.ixtatia.mm.bluetooth.le.api.central.BaseCentralService
import com.ixtatia.mm.bluetooth.le.api.central.CharacteristicReader
import com.ixtatia.mm.bluetooth.le.api.central.CharacteristicReaderImpl
import com.ixtatia.mm.bluetooth.le.api.central.CharacteristicWriter
import com.ixtatia.mm.bluetooth.le.api.central.CharacteristicWriterImpl
import com.ixtatia.mm.bluetooth.le.api.central.CommandResult
import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.Poi
import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.SetDestinationResult
import com.ixtatia.mm.bluetooth.le.api.central.subscription.SubscriptionManager
import com.ixtatia.mm.bluetooth.le.api.central.subscription.SubscriptionManagerImpl
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.GattSerializer
import com.ixtatia.mm.bluetooth.le.internal.ack.WaitListener
import com.ixtatia.mm.bluetooth.le.internal.ack.WaitTimer
import com.ixtatia.mm.bluetooth.le.internal.ack.WaitTimerFactory
import com.ixtatia.mm.bluetooth.le.internal.ack.WaitTimerFactoryImpl
import com.ixtatia.mm.bluetooth.le.internal.availability.FeatureAvailabilityChecker
import com.ixtatia.mm.bluetooth.le.internal.availability.FeatureAvailabilityCheckerImpl
import com.ixtatia.mm.bluetooth.le.internal.central.navigation.NavigationConstants
import com.ixtatia.mm.bluetooth.le.internal.central.navigation.NavigationConstants.SET_NAVIGATION_DESTINATION_UUID
import com.ixtatia.mm.bluetooth.le.internal.central.navigation.model.PoiAck
import com.ixtatia.mm.bluetooth.le.internal.central.navigation.model.PoiResult
import com.ixtatia.mm.bluetooth.le.internal.central.navigation.parser.PoiAckGattParser
import com.ixtatia.mm.bluetooth.le.internal.central.navigation.serializer.PoiGattSerializer
import com.welie.blessed.BluetoothCentralManagerCallback
import com.welie.blessed.BluetoothPeripheral
import com.welie.blessed.BluetoothPeripheralCallback
import com.welie.blessed.GattStatus
import java.util.UUID

/**
 * The first five dependencies are handed to the base class for reading, writing, subscribing and
 * feature checks; the last three build the POI payload, the ack timers and the ack parser.
 */
class CentralNavigationService(
        characteristicReader: CharacteristicReader = CharacteristicReaderImpl(),
        characteristicWriter: CharacteristicWriter = CharacteristicWriterImpl(),
        subscriptionManager: SubscriptionManager = SubscriptionManagerImpl(),
        featureAvailabilityEvaluator: FeatureAvailabilityChecker<GattFeature> = FeatureAvailabilityCheckerImpl(),
        automaticSubscriptionCheckCommand: CommandWithResult<NavigationFeature, Boolean>? = null,
        private val poiGattSerializer: GattSerializer<Poi> = PoiGattSerializer(),
        private val waitTimerFactory: WaitTimerFactory = WaitTimerFactoryImpl(),
        private val poiAckGattParser: GattParser<PoiAck> = PoiAckGattParser()) :
        BaseCentralService<NavigationFeature>(
                characteristicReader,
                characteristicWriter,
                subscriptionManager,
                featureAvailabilityEvaluator,
                automaticSubscriptionCheckCommand),
        NavigationService {

    /**
     * No feature is offered for automatic subscription; the set-destination subscription is made
     * on demand in setDestination and removed once no request is pending.
     */
    override val automaticSubscriptionCandidates = listOf<NavigationFeature>()

    override val serviceId: UUID = NavigationConstants.SERVICE_UUID

    /**
     * The central-manager callback overrides nothing, so this service reacts only to peripheral
     * events.
     */
    override val bluetoothCentralManagerCallback: BluetoothCentralManagerCallback = object : BluetoothCentralManagerCallback() {}

    override val bluetoothPeripheralCallback: BluetoothPeripheralCallback = object : BluetoothPeripheralCallback() {
        override fun onCharacteristicUpdate(
                peripheral: BluetoothPeripheral,
                value: ByteArray,
                characteristic: BluetoothGattCharacteristic,
                status: GattStatus) {
            // Only set-destination notifications are handled; updates from any other
            // characteristic are ignored.
            when (characteristic.uuid) {
                NavigationConstants.SET_NAVIGATION_DESTINATION_UUID -> {
                    handleSetDestinationUpdate(value)
                }
            }
        }
    }

    /**
     * A single listener is shared by every ack timer; it receives the POI identifier of the timer
     * that expired.
     */
    internal val setDestinationAckListener: WaitListener<UUID> = WaitListener { poiUuid -> onPoiTimeout(poiUuid) }

    /**
     * An entry lives from fireSetDestinationAckWait until an ack, a timeout or a rejected write
     * removes it.
     */
    internal val ackAwaitTimerMap = HashMap<UUID, WaitTimer<*>>()
    internal val setDestinationListenerMap = HashMap<UUID, ResultListener<SetDestinationResult>>()

    override fun setDestination(
            poi: Poi,
            timeoutInMillis: Long,
            resultListener: ResultListener<SetDestinationResult>): CommandResult {

        val poiUuid = poi.identifier

        // Subscribing comes before the timer and the write so the ack notification can be
        // received; on any result other than Enqueued, nothing is registered and that result is
        // returned unchanged.
        val subscribeResult = subscribe(SET_NAVIGATION_DESTINATION_UUID)

        if (subscribeResult != CommandResult.Enqueued) {
            BleLogger.w("Failing set destination. Reason: Subscription command not accepted, result:$subscribeResult", TAG)
            return subscribeResult
        }

        // The timer and listener are registered before the write, so an ack that arrives right
        // after the write finds its listener.
        fireSetDestinationAckWait(poiUuid, resultListener, timeoutInMillis)

        val serializedPoi = poiGattSerializer.serialize(poi)
        val writeResult = write(SET_NAVIGATION_DESTINATION_UUID, serializedPoi)

        if (writeResult == CommandResult.Enqueued) {
            BleLogger.d("Setting destination poi:$poi, serializedPoi:$serializedPoi", TAG)
        } else {
            // Rollback order matters: the listener must be removed before the unsubscribe check,
            // which unsubscribes only when the listener map is empty.
            stopAckAwait(poiUuid)
            releaseSetDestinationListener(poiUuid)
            unsubscribeToSetDestinationIfNecessary()
            BleLogger.w("Failing set destination. Reason: Write command not accepted", TAG)
        }

        return writeResult
    }

    private fun unsubscribeToSetDestinationIfNecessary() {
        // The subscription is shared by all pending requests; with two POIs pending, the first ack
        // leaves one entry, so the subscription stays until the second resolves.
        if (setDestinationListenerMap.isEmpty()) {
            BleLogger.v("Removing subscription to set destination", TAG)
            unsubscribe(SET_NAVIGATION_DESTINATION_UUID)
        } else {
            BleLogger.v("Skipping subscription removal to set destination, there are more listeners waiting for ack", TAG)
        }
    }

    private fun stopAckAwait(poiUuid: UUID) {
        BleLogger.v("Stopping ack await timer, identifier:$poiUuid", TAG)
        // remove returns null when no timer is stored, so a second call for the same identifier
        // does nothing.
        ackAwaitTimerMap.remove(poiUuid)?.stop()
    }

    private fun fireSetDestinationAckWait(
            poiUuid: UUID,
            resultListener: ResultListener<SetDestinationResult>,
            timeoutInMillis: Long) {

        BleLogger.v("Firing set destination ack await, identifier:$poiUuid, resultListener:$resultListener, timeoutInMillis:$timeoutInMillis", TAG)

        // The timer is stored before it starts, so the map already holds it if it expires.
        val ackAwaitTimer = waitTimerFactory.create(poiUuid, timeoutInMillis)
        ackAwaitTimerMap[poiUuid] = ackAwaitTimer
        ackAwaitTimer.start(setDestinationAckListener)

        setDestinationListenerMap[poiUuid] = resultListener
    }

    private fun onPoiTimeout(poiUuid: UUID) {
        BleLogger.d("Poi $poiUuid timeout, dispatching timeout error", TAG)

        // Clears the expired timer's map entry before the listener is told about the timeout.
        stopAckAwait(poiUuid)
        dispatchPoiResult(poiUuid, SetDestinationResult.Timeout(poiUuid))
    }

    private fun dispatchPoiResult(poiUuid: UUID, poiResult: SetDestinationResult) {
        BleLogger.v("Dispatching poi:$poiUuid, result:$poiResult ", TAG)

        val resultListener = releaseSetDestinationListener(poiUuid)
        // Unsubscribing is considered only when a listener was actually removed, so an ack or
        // timeout for an identifier with no pending request changes nothing; the listener is
        // called after all cleanup.
        if (resultListener != null) unsubscribeToSetDestinationIfNecessary()
        resultListener?.onResult(poiResult)
    }

    private fun releaseSetDestinationListener(poiUuid: UUID): ResultListener<SetDestinationResult>? = setDestinationListenerMap.remove(poiUuid)

    private fun handleSetDestinationUpdate(value: ByteArray) {
        // A payload the parser cannot decode yields null and is ignored, leaving that request's
        // timer to run out.
        val poiAck: PoiAck? = poiAckGattParser.parse(value)

        if (poiAck != null) {
            val poiUuid = poiAck.uuid

            if (poiUuid == null) {
                BleLogger.w("Skipping poi result dispatch for poi $poiAck, therefore poi will timeout. Reason: poi uuid is null", TAG)
                return
            }

            BleLogger.d("Received poi ack: $poiAck, dispatching result to listener", TAG)

            stopAckAwait(poiUuid)

            // Any result other than ACCEPTED becomes an Error that carries the peripheral's result
            // value.
            val poiResult = when (poiAck.result) {
                PoiResult.ACCEPTED -> SetDestinationResult.Success(poiUuid)
                else -> SetDestinationResult.Error(poiUuid, poiAck.result)
            }

            dispatchPoiResult(poiUuid, poiResult)
        }
    }

    companion object {
        private const val TAG = "CentralNavigationService"
    }
}
