/*
 * Turns the vehicle's current charging compatibility error into a charging error detail, with its
 * texts filled in from ChargingErrorDetailsViewMapper. It reads the latest vehicle status snapshot
 * from VehicleStatusManager each time it is asked and keeps no state of its own.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging.error

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingCompatibilityError
import com.ixtatia.mycar.carstatus.domain.vehicle.VehicleStatusManager
import com.ixtatia.mycar.core.contract.vehicle.charging.data.ChargingErrorDetail
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid

class ChargingErrorCompatibilityDetailsFactory(
        private val vehicleStatusManager: VehicleStatusManager,
        private val mapper: ChargingErrorDetailsViewMapper)
    : ChargingErrorFactory {

    /**
     * Reads vehicleStatusFlow.value when called, so the result reflects the snapshot at that
     * moment. A null anywhere in the safe-call chain, including a null from getValueIfValid, makes
     * the whole result null.
     */
    override fun getChargingErrorDetail(): ChargingErrorDetail? =
        vehicleStatusManager.vehicleStatusFlow.value?.vehicleStatus?.zev?.chargingCompatibilityError?.getValueIfValid()?.let {
            when (it) {
                // Partial compatibility is the only case that also passes a short text.
                ChargingCompatibilityError.CHARGING_COMPATIBILITY_PARTIAL_COMPATIBILITY -> ChargingErrorDetail.ChargingPartialCompatibility(
                        mapper.chargingErrorPartialCompatibilityMessageText,
                        mapper.chargingErrorPartialCompatibilitySolutionText,
                        mapper.chargingErrorPartialCompatibilityShortText
                )
                // No compatibility gets a message and a solution but no short text. Every other
                // enum value falls to the else branch and yields null.
                ChargingCompatibilityError.CHARGING_COMPATIBILITY_ERROR_NO_COMPATIBILITY -> ChargingErrorDetail.ChargingNoCompatibility(
                        mapper.chargingErrorNoCompatibilityMessageText,
                        mapper.chargingErrorNoCompatibilitySolutionText
                )
                else -> null
            }
        }
}
