/*
 * Chooses the legal info text the vehicle lock page shows, if any, from the double door lock
 * capability and from whether the vehicle is of class "447" or "448". The returned Int comes from
 * the matching VehicleLockViewMapper method.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclelock.legal

import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager
import com.ixtatia.mycar.screen.leafpage.vehiclelock.VehicleLockViewMapper
import com.ixtatia.mycar.shared.VehicleInfoChecker

class VehicleLockLegalHelper(
    private val viewMapper: VehicleLockViewMapper,
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val commandCapabilityManager: CommandCapabilityManager
) {

    fun getLegalInfoText(): Int? {
        // A missing capabilities value counts as no double door lock, so the vehicle falls into
        // the non-double-door branches.
        val isDoubleDoorLockAvailable = commandCapabilityManager.commandCapabilitiesFlow.value?.doubleDoorLock ?: false
        val isClassVan447 = vehicleInfoChecker.isVehicleOfClass("447")
        val isClassVan448 = vehicleInfoChecker.isVehicleOfClass("448")
        // Branches are tried top to bottom, so a class match wins over the generic double door
        // lock text, and "447" wins if both class checks report true.
        return when {
            isDoubleDoorLockAvailable &&
                    isClassVan447 -> viewMapper.mapToLegalInfoDoubleDoorLockVan447()
            isDoubleDoorLockAvailable &&
                    isClassVan448 -> viewMapper.mapToLegalInfoDoubleDoorLockVan448()




            !isDoubleDoorLockAvailable &&
                    isClassVan447 -> viewMapper.mapToLegalInfoVan447()
            !isDoubleDoorLockAvailable &&
                    isClassVan448 -> viewMapper.mapToLegalInfoVan448()




            // Reached only when the capability is present and the class is neither; with no
            // capability and no class match the result is null.
            isDoubleDoorLockAvailable -> viewMapper.mapToLegalInfoDoubleDoorLock()

            else -> null
        }
    }
}
