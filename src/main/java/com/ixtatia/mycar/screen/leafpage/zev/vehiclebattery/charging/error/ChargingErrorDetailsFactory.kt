/*
 * Turns the vehicle's current charging error into a ChargingErrorDetail that carries a message
 * text and a solution text for display. The factory takes one snapshot of VehicleStatusManager's
 * status flow, follows it down to the zev charging error, and switches on that value. For each
 * error that has a detail subtype, both texts come from ChargingErrorDetailsViewMapper, with the
 * message first and the solution second. The numbered message values, the unknown and none values,
 * and a missing error all give null. No state is kept between calls, so each call reflects only
 * the status value current at that moment.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging.error

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingError.*
import com.ixtatia.mycar.carstatus.domain.vehicle.VehicleStatusManager
import com.ixtatia.mycar.core.contract.vehicle.charging.data.ChargingErrorDetail
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid

/**
 * Implements ChargingErrorFactory. Both dependencies are injected and only read, so the factory
 * can be called any number of times without setup or teardown.
 */
class ChargingErrorDetailsFactory(
    private val vehicleStatusManager: VehicleStatusManager,
    private val mapper: ChargingErrorDetailsViewMapper
) : ChargingErrorFactory {

    /**
     * Returns null when there is nothing to show, so callers must read null as no displayable
     * error rather than as a failure.
     */
    override fun getChargingErrorDetail(): ChargingErrorDetail? {

        // Reads the flow's value once instead of collecting it, so the result is a point-in-time
        // snapshot and later status updates are seen only on the next call. The value itself is
        // nullable.
        val mappedVehicleStatus = vehicleStatusManager.vehicleStatusFlow.value
        // Every link in this chain is a safe call. A null status, vehicleStatus, zev section or
        // chargingError makes the whole expression null, which lands in the null branch below.
        // getValueIfValid is applied to the charging error attribute before any matching.
        val error =
            mappedVehicleStatus?.vehicleStatus?.zev?.chargingError?.getValueIfValid()

        // The when has no else branch and lists null explicitly, so it must name every
        // ChargingError value. Adding a value to ChargingError stops compilation here until that
        // value is given its own branch.
        return when (error) {
            // Example: if the status reports CABLE, the result is ChargingErrorDetail.Cable. Its
            // first argument is the mapper's inlet-unlock message text and its second is the
            // matching solution text. Each branch below follows the same message-then-solution
            // argument order.
            CABLE ->
                ChargingErrorDetail.Cable(
                    mapper.getChargingErrorInletUnlockErrorMessageText(),
                    mapper.getChargingErrorInletUnlockErrorSolutionText()
                )
            CHADEMO_INLET_UNLOCK_ERROR ->
                ChargingErrorDetail.ChademoInletUnlockError(
                    mapper.getChargingErrorChademoInletUnlockErrorMessageText(),
                    mapper.getChargingErrorChademoInletUnlockErrorSolutionText()
                )
            DC_INTERNAL_COMPONENT_DEFECT ->
                ChargingErrorDetail.DcInternalComponentDefect(
                    mapper.getChargingErrorDcInternalComponentDefectMessageText(),
                    mapper.getChargingErrorDcInternalComponentDefectSolutionText()
                )
            AC_INTERNAL_COMPONENT_DEFECT ->
                ChargingErrorDetail.AcInternalComponentDefect(
                    mapper.getChargingErrorAcInternalComponentDefectMessageText(),
                    mapper.getChargingErrorAcInternalComponentDefectSolutionText()
                )
            AUTHORIZATION_FAILED ->
                ChargingErrorDetail.AuthorizationFailed(
                    mapper.getChargingErrorAuthorizationFailedMessageText(),
                    mapper.getChargingErrorAuthorizationFailedSolutionText()
                )
            CHARGING_SYSTEM_DEFECT ->
                ChargingErrorDetail.ChargingSystemDefect(
                    mapper.getChargingErrorChargingSystemDefectMessageText(),
                    mapper.getChargingErrorChargingSystemDefectSolutionText()
                )
            DC_CHARGING_DEFECT ->
                ChargingErrorDetail.DcChargingDefect(
                    mapper.getChargingErrorDcChargingDefectMessageText(),
                    mapper.getChargingErrorDcChargingDefectSolutionText()
                )
            AC_CHARGING_DEFECT ->
                ChargingErrorDetail.AcChargingDefect(
                    mapper.getChargingErrorAcChargingDefectMessageText(),
                    mapper.getChargingErrorAcChargingDefectSolutionText()
                )
            REPLUG_CHARGING_CABLE ->
                ChargingErrorDetail.ReplugChargingCable(
                    mapper.getChargingErrorReplugChargingCableMessageText(),
                    mapper.getChargingErrorReplugChargingCableSolutionText()
                )
            EVSE_DOES_NOT_RESPOND_RECONNECT ->
                ChargingErrorDetail.EvseDoesNotRespondReconnect(
                    mapper.getChargingErrorEvseDoesNotRespondReconnectMessageText(),
                    mapper.getChargingErrorEvseDoesNotRespondReconnectSolutionText()
                )
            EVSE_DOES_NOT_RESPOND_USE_OTHER_AUTH ->
                ChargingErrorDetail.EvseDoesNotRespondUseOtherAuth(
                    mapper.getChargingErrorEvseDoesNotRespondAuthentificationMessageText(),
                    mapper.getChargingErrorEvseDoesNotRespondAuthentificationSolutionText()
                )
            EVSE_DOES_NOT_RESPOND_EVSE_DEFECT ->
                ChargingErrorDetail.EvseDoesNotRespondEvseDefect(
                    mapper.getChargingErrorEvseDefectNotWorkingMessageText(),
                    mapper.getChargingErrorEvseDefectNotWorkingSolutionText()
                )
            EVSE_DOES_NOT_RESPOND_TRY_OTHER ->
                ChargingErrorDetail.EvseDoesNotRespondTryOther(
                    mapper.getChargingErrorEvseTryOtherMessageText(),
                    mapper.getChargingErrorEvseTryOtherSolutionText()
                )
            EV_INITIATED_SHUTDOWN ->
                ChargingErrorDetail.EvInitiatedShutdown(
                    mapper.getChargingErrorEvInitiatedShutdownMessageText(),
                    mapper.getChargingErrorEvInitiatedShutdownSolutionText()
                )
            NO_VALID_PLUG_AND_CHARGE_CERTIFICATE_AVAILABLE ->
                ChargingErrorDetail.NoValidPlugAndChargeCertificate(
                    mapper.getChargingErrorNoPlugAndChargeCertificateMessageText(),
                    mapper.getChargingErrorNoPlugAndChargeCertificateSolutionText()
                )
            CHARGING_TYPE ->
                ChargingErrorDetail.ChargingType(
                    mapper.getChargingErrorChargeTypeNotAvailableMessageText(),
                    mapper.getChargingErrorChargeTypeNotAvailableSolutionText()
                )
            CHARGING_STATION ->
                ChargingErrorDetail.ChargingStation(
                    mapper.getChargingErrorEvseDefectMalfunctionChargingStationMessageText(),
                    mapper.getChargingErrorEvseDefectMalfunctionChargingStationSolutionText()
                )
            CHARGING_DISORDER ->
                ChargingErrorDetail.ChargingDisorder(
                    mapper.getChargingErrorEvseDefectChangeChargingStationMessageText(),
                    mapper.getChargingErrorEvseDefectChangeChargingStationSolutionText()
                )
            UNKNOWN_CHARGING_ERROR_OCCURRED_CHARGING_NOT_COMPLETED ->
                ChargingErrorDetail.UnknownChargingErrorNotCompleted(
                    mapper.getChargingErrorOccuredAndNotCompletedMessageText(),
                    mapper.getChargingErrorOccuredAndNotCompletedSolutionText()
                )
            NACS_ERROR_CHARGING_STATION_NOT_COMPATIBLE ->
                ChargingErrorDetail.NacsChargingStationNotCompatible(
                    mapper.getChargingErrorNacsChargingStationNotCompatibleMessageText(),
                    mapper.getChargingErrorNacsChargingStationNotCompatibleSolutionText()
                )
            // These numbered message values, and UNKNOWN, NO_INFO_OR_ERROR_MESSAGE and NONE after
            // them, have no detail subtype. They return null, the same outcome as a missing error.
            MESSAGE_9 -> null
            MESSAGE_10 -> null
            MESSAGE_11 -> null
            MESSAGE_12 -> null
            MESSAGE_13 -> null
            UNKNOWN -> null
            NO_INFO_OR_ERROR_MESSAGE -> null
            NONE -> null
            // Reached when any step of the status chain was null or when getValueIfValid produced
            // null.
            null -> null
        }
    }
}
