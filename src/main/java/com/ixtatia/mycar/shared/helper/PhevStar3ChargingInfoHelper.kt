/*
 * Decides whether to show a charging info notice by combining the vehicle's capability flags with
 * its live charging status. The notice shows only for a hybrid on the Star3 architecture that is
 * in a charge break, has a departure time and has an eco-charging program selected. Any one false
 * condition hides it, and an invalid status field counts as false.
 */
package com.ixtatia.mycar.shared.helper

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.shared.extension.mapToChargingPrograms
import com.ixtatia.ris.enterprise.shared.extension.mapToSelectedChargingProgram
import com.ixtatia.ris.enterprise.shared.extension.areChargingBreaksActive
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

class PhevStar3ChargingInfoHelper {

    fun shouldDisplayInfo(
        vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
        status: VehicleStatus
    ): Boolean {
        val isPhev = vehicleCapabilitiesProvider.isVehicleHybrid
        val isStar3 = vehicleCapabilitiesProvider.isStar3Architecture
        val isChargeBreak = status.zev.chargingStatus.isValid &&
                status.zev.chargingStatus.value == ChargingStatus.CHARGE_BREAK
        // A null or zero departure time counts as no departure, so 0 gives false and 1 gives true.
        val hasDepartureTime = status.zev.nextDepartureTime.isValid &&
                status.zev.nextDepartureTime.value?.let { it > 0 } ?: false
        val chargingPrograms = status.zev.mapToChargingPrograms()
        // A null program list finds no match, so the eco check fails and the method returns false.
        val hasSelectedEcoProgram = chargingPrograms?.firstOrNull {
            it.chargingProgram == status.zev.mapToSelectedChargingProgram() && it.ecoCharging == true
        } != null
        val chargingBreakActive =
            status.zev.vehicleChargingBreakClockTimers.areChargingBreaksActive()
        // Active charging break timers prevent display even when the vehicle reports CHARGE_BREAK.
        return isPhev
                && isStar3
                && isChargeBreak
                && hasDepartureTime
                && hasSelectedEcoProgram
                && !chargingBreakActive
    }
}
