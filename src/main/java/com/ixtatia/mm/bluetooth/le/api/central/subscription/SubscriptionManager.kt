package com.ixtatia.mm.bluetooth.le.api.central.subscription

import com.ixtatia.mm.bluetooth.le.api.central.CommandResult
import com.ixtatia.mm.bluetooth.le.api.central.GattCentralServer
import java.util.UUID

/**
 * Turns notifications of a characteristic on the connected peripheral on or off.
 */
interface SubscriptionManager {
    fun changeSubscription(
        serviceId: UUID,
        characteristicUuid: UUID,
        subscribeToCharacteristic: Boolean,
        gattCentralServer: GattCentralServer?
    ): CommandResult
}
