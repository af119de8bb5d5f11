@file:JvmName("CommandErrorViewStateFactoryKt")

package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.popuperror

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError

/**
 * Returns the first error of type [T] whose class is not [G], or null if there is none.
 */
inline fun <reified T, reified G> getSpecificVehicleCommandError(errors: List<VehicleCommandError>) : T?{
   // Compares exact runtime classes, so a subclass of G still counts. Reified types allow both `is
   // T` and G::class.java.
   return errors.firstOrNull { it is T && it.javaClass != G::class.java }?.let {
        (it as T)
    }
}
