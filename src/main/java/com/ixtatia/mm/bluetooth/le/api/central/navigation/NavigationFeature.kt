/*
 * The navigation service's features, each tied to that service's UUID and one characteristic.
 * SetDestination is the only one and uses the set-destination characteristic.
 */
package com.ixtatia.mm.bluetooth.le.api.central.navigation

import com.ixtatia.mm.bluetooth.le.api.availability.GattFeature
import com.ixtatia.mm.bluetooth.le.internal.central.navigation.NavigationConstants
import java.util.UUID

sealed class NavigationFeature(override val characteristicUuid: UUID) : GattFeature {
    override val serviceUuid: UUID get() = NavigationConstants.SERVICE_UUID

    object SetDestination : NavigationFeature(NavigationConstants.SET_NAVIGATION_DESTINATION_UUID)
}
