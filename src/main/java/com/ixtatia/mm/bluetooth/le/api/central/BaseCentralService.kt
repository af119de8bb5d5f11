package com.ixtatia.mm.bluetooth.le.api.central

import androidx.lifecycle.Observer
import com.ixtatia.mm.bluetooth.le.api.CommandWithResult
import com.ixtatia.mm.bluetooth.le.api.availability.FeatureAvailability
import com.ixtatia.mm.bluetooth.le.api.availability.GattFeature
import com.ixtatia.mm.bluetooth.le.api.central.subscription.SubscriptionManager
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.availability.FeatureAvailabilityChecker
import com.ixtatia.mm.bluetooth.le.internal.toLog
import com.welie.blessed.BluetoothPeripheral
import com.welie.blessed.WriteType
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/**
 * The base implementation of [CentralService]
 *
 * @param characteristicReader The reader for characteristics, used to read values
 * @param characteristicWriter The writer for characteristics, used to write values
 * @param subscriptionManager The handler for subscriptions, used to subscribe characteristics
 * @param featureAvailabilityEvaluator The evaluator to evaluator feature availability
 * @param automaticSubscriptionCheckCommand The command deciding whether a feature gets subscribed automatically
 */
abstract class BaseCentralService<T : GattFeature>(private val characteristicReader: CharacteristicReader,
                                                   private val characteristicWriter: CharacteristicWriter,
                                                   private val subscriptionManager: SubscriptionManager,
                                                   private val featureAvailabilityEvaluator: FeatureAvailabilityChecker<GattFeature>,
                                                   private val automaticSubscriptionCheckCommand: CommandWithResult<T, Boolean>? = null) : CentralService {

    /**
     * This is the runtime subclass name, so logs show the concrete service.
     */
    private val tag = javaClass.simpleName

    /**
     * Null before the first add and after removal. Read and write then get null, which the readers
     * and writers report as ErrorCentralServerNotAvailable.
     */
    var gattCentralServerReference: AtomicReference<GattCentralServer?> = AtomicReference(null)

    // Kept as one instance so that it can be removed again
    private val peripheralConnectedObserver = Observer<BluetoothPeripheral?> { peripheral ->
        onPeripheralConnectedChange(peripheral)
    }

    override fun onGattServerAdded(gattCentralServer: GattCentralServer) {
        BleLogger.v("Service added to gatt central server: $gattCentralServer", tag)
        // Set before observing, because observeForever can deliver the current peripheral at once.
        // The automatic subscription it triggers reads this reference.
        gattCentralServerReference.set(gattCentralServer)
        gattCentralServer.peripheralConnected.observeForever(peripheralConnectedObserver)
    }

    /**
     * Null (no peripheral) is ignored. Every non-null value runs automatic subscription again, so
     * each reconnect resubscribes.
     */
    internal fun onPeripheralConnectedChange(peripheral: BluetoothPeripheral?) {
        peripheral?.let { onPeripheralConnected(it) }
    }

    private fun onPeripheralConnected(peripheral: BluetoothPeripheral) {
        BleLogger.d("onPeripheralConnected ${peripheral.toLog()}")
        executeAutomaticSubscription()
    }

    private fun executeAutomaticSubscription() {
        BleLogger.v("Looking for automatic subscription features while connected", tag)

        automaticSubscriptionCandidates.forEach {
            // Comparing with true treats a missing command as "disabled", so without a command
            // nothing is subscribed automatically.
            if (automaticSubscriptionCheckCommand?.execute(it) == true) {
                // The result is only logged, and a failed subscription is not retried.
                val commandResult = subscribe(it.characteristicUuid)
                BleLogger.d("Auto subscription for $it result is $commandResult", tag)
            } else {
                BleLogger.v("Automatic subscription not enabled for $it", tag)
            }
        }
    }

    /**
     * The list of chosen candidates for the automatic subscription mechanism
     */
    protected abstract val automaticSubscriptionCandidates: List<T>

    /**
     * Cleared before the observer goes, so commands issued from now on see no server. Removal
     * works because the same observer instance was added.
     */
    override fun onGattServerRemoved(gattCentralServer: GattCentralServer) {
        BleLogger.v("Service got removed from gatt central server: $gattCentralServer", tag)
        gattCentralServerReference.set(null)
        gattCentralServer.peripheralConnected.removeObserver(peripheralConnectedObserver)
    }

    /**
     * Executes unsubscribe command to [subscriptionManager]
     *
     * @param characteristicUuid UUID of the characteristic to be unsubscribed
     */
    fun unsubscribe(characteristicUuid: UUID) : CommandResult {
        // False requests unsubscription. The server may be null, and handling that is left to
        // subscriptionManager.
        val unsubscribeCommandResult =
            subscriptionManager.changeSubscription(serviceId, characteristicUuid, false, gattCentralServerReference.get())
        BleLogger.v("Unsubscribe result:$unsubscribeCommandResult, serviceId:$serviceId, characteristicUuid:$characteristicUuid ")
        return unsubscribeCommandResult
    }

    /**
     * Executes subscribe command to [subscriptionManager]
     */
    fun subscribe(characteristicUuid: UUID) : CommandResult {
        val characteristicId = characteristicUuid
        val commandResult = subscriptionManager.changeSubscription(serviceId, characteristicId, true, gattCentralServerReference.get())
        BleLogger.v("Subscribe result:$commandResult, serviceId:$serviceId, characteristicId:$characteristicId", tag)
        return commandResult
    }

    /**
     * Executes read command to [characteristicReader]
     */
    fun read(characteristicUuid: UUID) : CommandResult {
        return characteristicReader.read(serviceId, characteristicUuid, gattCentralServerReference.get())
    }

    /**
     * Executes write command to [characteristicWriter]
     */
    fun write(
        characteristicUuid: UUID,
        value: ByteArray,
        writeType: WriteType = WriteType.WITH_RESPONSE
    ): CommandResult {
        return characteristicWriter.write(
            serviceId,
            characteristicUuid,
            value,
            gattCentralServerReference.get(),
            writeType)
    }

    /**
     * Checks the availability of a [GattFeature]
     *
     * @param gattFeature The GattFeature to be checked
     * @return The [FeatureAvailability] result
     */
    fun isAvailable(gattFeature: GattFeature): FeatureAvailability {
        val gattCentralServer = gattCentralServerReference.get()
        // Without a server or a connected peripheral, the answer is NotConnected and the evaluator
        // is not asked.
        return when (val peripheral = gattCentralServer?.peripheralConnected?.value) {
            null -> {
                FeatureAvailability.NotConnected.also {
                    BleLogger.d("Not connected to peripheral, availability for $gattFeature is $it ")
                }
            }
            else -> {
                featureAvailabilityEvaluator.isAvailable(gattFeature, peripheral).also {
                    BleLogger.d("Feature availability for $gattFeature is $it")
                }
            }
        }
    }

    override fun toString(): String {
        return "BaseCentralService(gattCentralServer=${gattCentralServerReference.get()})"
    }
}
