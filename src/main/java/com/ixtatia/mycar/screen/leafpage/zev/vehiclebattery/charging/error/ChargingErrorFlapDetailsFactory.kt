/*
 * Turns the vehicle's current charging flap error into a charging error detail whose message and
 * solution texts come from the mapper. It reads a snapshot of the vehicle status flow, walks down
 * to the ZEV charging flap error, and keeps it only when getValueIfValid yields a value. It then
 * maps each error constant to its own ChargingErrorDetail subtype.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging.error

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingFlapError.BLOCKED
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingFlapError.CLOSING_OF_AUTOMATED_FLAP_DEFECT
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingFlapError.DRIVING_POSITION_NOT_PARKING
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingFlapError.NO_INFO_OR_ERROR_MESSAGE
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingFlapError.OPENING_DEFECT_SEARCH_WORKSHOP
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingFlapError.PRESSED_DETECTION_DEFECT
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingFlapError.STATE_UNKNOWN
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingFlapError.UNKNOWN
import com.ixtatia.mycar.carstatus.domain.vehicle.VehicleStatusManager
import com.ixtatia.mycar.core.contract.vehicle.charging.data.ChargingErrorDetail
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid

class ChargingErrorFlapDetailsFactory(
    private val vehicleStatusManager: VehicleStatusManager,
    private val mapper: ChargingErrorDetailsViewMapper
) : ChargingErrorFactory {

    /**
     * Reads the flow's value once per call and does not observe it, so callers must call again to
     * see a newer status.
     */
    override fun getChargingErrorDetail(): ChargingErrorDetail? {
        // A null anywhere in this chain gives null: no status yet, no zev block, no flap error, or
        // getValueIfValid returning null.
        val chargingFlapError = vehicleStatusManager.vehicleStatusFlow.value
            ?.vehicleStatus?.zev?.chargingFlapError
            ?.getValueIfValid()

        // The when is used as an expression without an else, so it must cover null and every
        // constant; a newly added constant fails compilation until it is mapped here.
        return when (chargingFlapError) {
            // These cases carry nothing to show, so the caller gets null rather than a detail.
            null,
            NO_INFO_OR_ERROR_MESSAGE,
            UNKNOWN -> null
            OPENING_DEFECT_SEARCH_WORKSHOP -> ChargingErrorDetail.ChargingFlapOpenDefect(
                message = mapper.chargingErrorFlapOpenDefectMessageText,
                solution = mapper.chargingErrorFlapOpenDefectSolutionText
            )
            BLOCKED -> ChargingErrorDetail.ChargingFlapBlocked(
                message = mapper.chargingErrorFlapBlockedMessageText,
                solution = mapper.chargingErrorFlapBlockedSolutionText
            )
            DRIVING_POSITION_NOT_PARKING -> ChargingErrorDetail.ChargingFlapDrivingPosition(
                message = mapper.chargingErrorFlapDrivingPositionNotParkingMessageText,
                solution = mapper.chargingErrorFlapDrivingPositionNotParkingSolutionText
            )
            // STATE_UNKNOWN, unlike UNKNOWN, yields a detail, and it has only a message, with no
            // solution text.
            STATE_UNKNOWN -> ChargingErrorDetail.ChargingFlapPositionUnknown(
                message = mapper.chargingErrorFlapPositionUnknownMessageText
            )
            PRESSED_DETECTION_DEFECT -> ChargingErrorDetail.ChargingFlapPressedDetectionDefect(
                message = mapper.chargingErrorFlapPressedDetectionDefectMessageText,
                solution = mapper.chargingErrorFlapPressedDetectionDefectSolutionText
            )
            CLOSING_OF_AUTOMATED_FLAP_DEFECT -> ChargingErrorDetail.ChargingFlapClosingAutomatedDefect(
                message = mapper.chargingErrorClosingAutomatedFlapDefectMessageText,
                solution = mapper.chargingErrorClosingAutomatedFlapDefectSolutionText
            )
        }
    }
}
