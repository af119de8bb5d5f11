/*
 * Maps each app-side hand-drive side to the SDK's constant of the same name, one to one.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

//region HandDrive
internal enum class HandDrive {
    LEFT,
    RIGHT;

    internal fun mapHandDrive() =
        when (this) {
            LEFT -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.HandDrive.LEFT
            RIGHT -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.HandDrive.RIGHT
        }
}
//endregion
