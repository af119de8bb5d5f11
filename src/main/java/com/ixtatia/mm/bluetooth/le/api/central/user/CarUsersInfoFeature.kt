/*
 * The users info service's features, each tied to that service's UUID. SubscribeDriverId is the
 * only one and uses the driver user ID characteristic.
 */
package com.ixtatia.mm.bluetooth.le.api.central.user

import com.ixtatia.mm.bluetooth.le.api.availability.GattFeature
import com.ixtatia.mm.bluetooth.le.internal.central.user.UsersInfoConstants
import java.util.UUID

sealed class CarUsersInfoFeature(override val characteristicUuid: UUID) : GattFeature {
    override val serviceUuid: UUID get() = UsersInfoConstants.SERVICE_UUID

    object SubscribeDriverId : CarUsersInfoFeature(UsersInfoConstants.DRIVER_USER_ID_CHARACTERISTIC)
}
