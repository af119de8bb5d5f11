/*
 * Builds the view state for a vehicle alarm page from a CarStatus snapshot, and rewrites that
 * state to open or close confirmation and error popups. getViewState reads the last theft
 * warning's timestamp and reason. It turns them into an optional incidence with a car position, a
 * level, a localized title and a formatted time, and pairs that with a status line. Each popup
 * method takes the current state and returns a copy in which only the popup field changes, or null
 * when given null. Callers therefore keep the latest state and pass it into the next call.
 */
package com.ixtatia.mycar.leafpage.vehiclealarm

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.PinDataError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventLevel
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TheftWarningReasonState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.leafpage.vehiclealarm.IncidenceDetectionViewState.IncidencePopupState
import com.ixtatia.mycar.leafpage.vehiclealarm.IncidenceDetectionViewState.TheftWarningViewState
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.Capabilities
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

/**
 * The Context is used for every string lookup; formatUtils and unitProvider format the warning
 * time, and lastUpdateTimeFormatter formats the status description. The only field besides the
 * injected helpers is a fixed read-only list.
 */
class IncidenceDetectionViewService(
    private val context: Context,
    private val formatUtils: FormatTimeUtils,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter,
    private val unitProvider: UnitProvider
) {

    // the list of services which allow to delete theft and parkdmg warnings
    private val deleteEventServicesActive = listOf(723, 554)

    /**
     * isLoading marks a pending delete request. It switches the status title and description to
     * request texts and is also copied into the incidence's deleting flag.
     */
    fun getViewState(
        carStatus: CarStatus,
        isLoading: Boolean,
        isMmaVehicle: Boolean,
        onDeleteTheftClicked: () -> Unit
    ): IncidenceDetectionViewState {
        val vehicleStatus = carStatus.vehicleStatus.vehicleStatus
        // Both values may be null, and each null case is handled below rather than failing.
        val theftWarningReason = vehicleStatus.theft.lastTheftWarningReason.getValueIfValid()
        val lastTheftWarning = vehicleStatus.theft.lastTheftWarning.getValueIfValid()

        val theftWarning =
            if (lastTheftWarning == null || lastTheftWarning <= 0) {
                null
            } else {
                TheftWarningViewState(
                    parkEventType = getParkEventType(theftWarningReason),
                    parkLevel = if (getParkEventType(theftWarningReason) != ParkEventType.UNKNOWN) {
                        ParkEventLevel.MEDIUM
                    } else {
                        ParkEventLevel.LOW
                    },
                    title = mapToTheftWarningReasonTitle(theftWarningReason, isMmaVehicle).orEmpty(),
                    description = formatRecentEventsTimeString(lastTheftWarning),
                    deleting = isLoading,
                    // deleting is only offered to owners with an activated delete service
                    deletingAction = if (isOwnerAndServiceActivated(carStatus)) onDeleteTheftClicked else null
                )
            }

        // The status description shows the latest update time across the vehicle status
        // attributes, unless a request is pending.
        return IncidenceDetectionViewState(
            vin = vehicleStatus.finOrVin,
            statusTitle = getStatusTitle(isLoading, theftWarning),
            statusDescription = getStatusDescription(isLoading, vehicleStatus),
            isActive = isUrbanGuardEnabled(carStatus.capabilities),
            incidence = theftWarning
        )
    }

    /**
     * Returns false when vehicleInfo is null. A null serviceIdStatus counts as no activated
     * services, which also gives false.
     */
    private fun isOwnerAndServiceActivated(carStatus: CarStatus): Boolean {
        return carStatus.vehicleInfo?.let {
            val vehicleOwner: Boolean = it.isOwner
            val activatedServices = carStatus.serviceIdStatus?.activatedServiceIds.orEmpty()
            // One match is enough. For example, an owner with activated ids [100, 554] gets true,
            // while a non-owner with the same ids gets false.
            vehicleOwner && activatedServices.any { it in deleteEventServicesActive }
        } ?: false
    }

    private fun getStatusTitle(
        loadingState: Boolean,
        incidence: TheftWarningViewState?
    ): String = when {
        // Loading is checked first, so a pending delete shows the deleting text even while an
        // incidence still exists.
        loadingState -> context.getString(R.string.mystar_leafpage_theft_incident_deleting_text)
        incidence != null -> context.getString(R.string.mystar_leafpage_theft_incident_statusline_incident_text)
        else -> context.getString(R.string.mystar_leafpage_theft_incident_statusline_no_incident_text)
    }

    private fun getStatusDescription(loadingState: Boolean, vehicleStatus: VehicleStatus): String =
        when {
            // While a request is pending, the request-sent subtitle replaces the last update time.
            loadingState -> context.getString(R.string.mycar_leafpage_general_statusline_requestsent_subtitle)
            else -> lastUpdateTimeFormatter.formatToDateAndTime(vehicleStatus.getLatestUpdateTimeByAllVvrAttributes())
        }

    /**
     * onClick becomes the popup's confirm action. A null state stays null, so no popup is added
     * when there is no state to copy.
     */
    fun showResetTheftPopUpState(
        value: IncidenceDetectionViewState?,
        onClick: () -> Unit
    ): IncidenceDetectionViewState? {
        return value?.copy(
            popup = IncidencePopupState(
                title = context.getString(R.string.mystar_leafpage_theft_incident_delete_popup_title),
                text = context.getString(R.string.mystar_leafpage_theft_incident_delete_popup_message),
                confirmLabel = context.getString(R.string.mystar_leafpage_parkdamagedetection_delete_event_popup_delete_button),
                dismissLabel = context.getString(R.string.mystar_leafpage_parkdamagedetection_delete_event_popup_cancel_button),
                confirmAction = onClick
            )
        )
    }

    fun showResetTheftError(
        value: IncidenceDetectionViewState?,
        error: Throwable
    ): IncidenceDetectionViewState? {
        // Any other Throwable fails the safe cast, leaves resetError null and falls through to the
        // generic failure text.
        val resetError = error as? VehicleRepo.ResetTheftWarningError
        // Only these three PIN errors show the error's own message. Any other pinDataError, a null
        // one or a null message falls back to the delete-failed string.
        val customMessage = when (resetError?.pinDataError) {
            PinDataError.PIN_INVALID,
            PinDataError.PIN_BLOCKED_TEMPORARY,
            PinDataError.PIN_BLOCKED_PERMANENTLY -> error.message
            else -> null
        }

        val message = customMessage
            ?: context.getString(R.string.mystar_leafpage_theft_incident_delete_failed_text)

        // This info popup sets just a close label and passes no confirm action or dismiss label.
        return value?.copy(
            popup = IncidencePopupState(
                title = context.getString(R.string.mycar_leafpage_general_infopopup_title),
                text = message,
                confirmLabel = context.getString(R.string.mystar_popup_legal_info_close_button)
            )
        )
    }

    fun dismissResetTheftPopUpState(
        value: IncidenceDetectionViewState?
    ): IncidenceDetectionViewState? {
        // Clearing popup closes either popup type, and all other fields stay unchanged.
        return value?.copy(popup = null)
    }

    /**
     * Flip window and decklid both map to REAR_MIDDLE. Every other reason, including null, is
     * UNKNOWN, and getViewState uses that to choose the LOW level.
     */
    private fun getParkEventType(lastTheftWarningReason: TheftWarningReasonState?) =
        when (lastTheftWarningReason) {
            TheftWarningReasonState.DOOR_FRONT_LEFT -> ParkEventType.FRONT_LEFT
            TheftWarningReasonState.DOOR_FRONT_RIGHT -> ParkEventType.FRONT_RIGHT
            TheftWarningReasonState.DOOR_REAR_LEFT -> ParkEventType.REAR_LEFT
            TheftWarningReasonState.DOOR_REAR_RIGHT -> ParkEventType.REAR_RIGHT
            TheftWarningReasonState.HOOD -> ParkEventType.FRONT_MIDDLE
            TheftWarningReasonState.FLIP_WINDOW, TheftWarningReasonState.DECKLID -> ParkEventType.REAR_MIDDLE
            else -> ParkEventType.UNKNOWN
        }

    /**
     * A null reason returns null instead of a string. The hood label depends on isMmaVehicle, and
     * any reason not listed gets the generic alarm label.
     */
    private fun mapToTheftWarningReasonTitle(reason: TheftWarningReasonState?, isMmaVehicle: Boolean) = reason?.let {
        context.getString(
            when (it) {
                TheftWarningReasonState.DOOR_FRONT_LEFT ->
                    R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_doorfrontleft_label
                TheftWarningReasonState.DOOR_FRONT_RIGHT ->
                    R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_doorfrontright_label
                TheftWarningReasonState.DOOR_REAR_LEFT ->
                    R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_doorrearleft_label
                TheftWarningReasonState.DOOR_REAR_RIGHT ->
                    R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_doorrearright_label
                TheftWarningReasonState.HOOD -> if (isMmaVehicle) {
                    R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_mma_hood_label
                } else {
                    R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_hood_label
                }
                TheftWarningReasonState.DECKLID ->
                    R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_decklid_label
                TheftWarningReasonState.NO_ALARM ->
                    R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_noalarm_label
                TheftWarningReasonState.GLOVEBOX ->
                    R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_glovebox_label
                TheftWarningReasonState.CENTERBOX ->
                    R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_centerbox_label
                TheftWarningReasonState.ITS ->
                    R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_interiormotionsensor_label
                TheftWarningReasonState.TPS ->
                    R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_towprotectionsensor_label
                TheftWarningReasonState.SIREN ->
                    R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_siren_label
                else ->
                    R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_genericalarm_label
            }
        )
    }

    private fun isUrbanGuardEnabled(capabilities: Capabilities?): Boolean {
        // A null capabilities or features object, or a null flag, is treated as disabled.
        return capabilities?.features?.urbanGuard == true
    }

    /**
     * The timestamp is taken as seconds and scaled to milliseconds. For example, 1_700_000_000
     * becomes 1_700_000_000_000. The 12- or 24-hour style follows unitProvider.
     */
    private fun formatRecentEventsTimeString(utcTimestamp: Long): String =
        formatUtils.dateAndTime(
            context,
            is24HourFormat = unitProvider.is24HourFormat(),
            timestampInMillis = utcTimestamp * 1000
        )
}
