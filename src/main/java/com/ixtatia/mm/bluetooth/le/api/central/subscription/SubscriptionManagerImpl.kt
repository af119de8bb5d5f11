/*
 * Changes notification subscription on one characteristic of the currently connected peripheral
 * and reports the outcome as a CommandResult. It checks three preconditions in a fixed order: the
 * central server is present, a peripheral is connected, and that peripheral exposes the requested
 * service/characteristic pair. Each missing piece gets its own error result and a warning log.
 * Only when all three are present is setNotify called, so the subscription request is never issued
 * against a partial setup.
 */
package com.ixtatia.mm.bluetooth.le.api.central.subscription

import com.ixtatia.mm.bluetooth.le.api.central.CommandResult
import com.ixtatia.mm.bluetooth.le.api.central.GattCentralServer
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.toLog
import java.util.UUID

class SubscriptionManagerImpl : SubscriptionManager {
    override fun changeSubscription(
        serviceId: UUID,
        characteristicUuid: UUID,
        subscribeToCharacteristic: Boolean,
        gattCentralServer: GattCentralServer?
    ): CommandResult {
        val LOG_TAG = "SubscriptionManagerImpl"

        if (gattCentralServer == null) {
            BleLogger.w("Not able to change subscription status to $subscribeToCharacteristic, serviceId:$serviceId, " +
                    "characteristicId:$characteristicUuid. Reason: Gatt central server not available", LOG_TAG)
            return CommandResult.ErrorCentralServerNotAvailable
        }

        // The connected peripheral is read once, at call time; a null value means nothing is
        // connected right now.
        val peripheral = gattCentralServer.peripheralConnected.value
        if (peripheral == null) {
            BleLogger.w("Not able to change subscription status to $subscribeToCharacteristic, serviceId:$serviceId, " +
                    "characteristicId:$characteristicUuid. Reason: Peripheral not available", LOG_TAG)
            return CommandResult.ErrorPeripheralNotConnected
        }

        // The lookup needs both the service UUID and the characteristic UUID. A characteristic the
        // peripheral does not have under that service ends here as
        // ErrorCharacteristicNotAvailable.
        val characteristic = peripheral.getCharacteristic(serviceId, characteristicUuid)
        if (characteristic == null) {
            BleLogger.w("Not able to change subscription status to $subscribeToCharacteristic ${peripheral.toLog()}, " +
                    "service:$serviceId, " +
                    "characteristic:$characteristicUuid. Reason: Characteristic not available ", LOG_TAG)
            return CommandResult.ErrorCharacteristicNotAvailable
        }

        // The same call both subscribes and unsubscribes, depending on the flag. In the blessed
        // library, true means the request was queued, not that the remote side has already applied
        // it.
        val subscriptionChangeEnqueued = peripheral.setNotify(characteristic, subscribeToCharacteristic)
        if (subscriptionChangeEnqueued) {
            return CommandResult.Enqueued
        }

        // A false return from setNotify gives no reason, so it is reported as ErrorUnknown.
        return CommandResult.ErrorUnknown
    }
}
