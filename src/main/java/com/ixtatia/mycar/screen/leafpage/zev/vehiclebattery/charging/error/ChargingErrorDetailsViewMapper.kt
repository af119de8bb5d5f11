/*
 * Turns fixed Android string resource ids into localized texts for a charging error detail screen,
 * using only the Context passed in. Each member makes exactly one Context.getString call with no
 * format arguments and caches nothing, so the text follows the context's locale and configuration
 * at the moment of the call. Most error cases come as a pair: a message that names the problem and
 * a solution that tells the user what to do. Legacy titles and short texts come from statusline
 * and home-widget resources instead. Functions and get()-backed properties behave the same, and no
 * call order is needed.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging.error

import android.content.Context
import com.ixtatia.mycar.R

/**
 * Creates the texts for the charging error detail screen.
 *
 * @property context context for fetching the localized strings.
 */
class ChargingErrorDetailsViewMapper(private val context: Context) {

    //region MyCar legacy charging error messages
    /**
     * Get the charging error cable legacy message title.
     *
     * @return the charging error cable title.
     */
    fun getChargingErrorInletUnlockErrorLegacyMessageText(): String =
        context.getString(R.string.mycar_leafpage_vehiclebattery_statusline_chargingerror_cable_title)

    /**
     * Get the charging error cable legacy message short title.
     *
     * @return the charging error cable short title.
     */
    fun getChargingErrorInletUnlockErrorLegacyMessageShortText(): String =
        context.getString(R.string.mycar_home_widget_vehiclebattery_chargingerror_cable_title)

    /**
     * Get the charging error charging disorder legacy message title.
     *
     * @return the charging error charging disorder title.
     */
    fun getChargingErrorEvseDefectChangeChargingStationLegacyMessageText(): String =
        context.getString(R.string.mycar_leafpage_vehiclebattery_statusline_chargingerror_charging_disorder_title)

    /**
     * Get the charging error charging disorder legacy message short title.
     *
     * @return the charging error charging disorder short title.
     */
    fun getChargingErrorEvseDefectChangeChargingStationLegacyMessageShortText(): String =
        context.getString(R.string.mycar_home_widget_vehiclebattery_chargingerror_charging_disorder_title)

    /**
     * Get the charging error charging station legacy message title.
     *
     * @return the charging error charging station title.
     */
    fun getChargingErrorEvseDefectMalfunctionChargingStationLegacyMessageText(): String =
        context.getString(R.string.mycar_leafpage_vehiclebattery_statusline_chargingerror_charging_station_title)

    /**
     * Get the charging error charging station legacy message short title.
     *
     * @return the charging error charging station short title.
     */
    fun getChargingErrorEvseDefectMalfunctionChargingStationLegacyMessageShortText(): String =
        context.getString(R.string.mycar_home_widget_vehiclebattery_chargingerror_charging_station_title)

    /**
     * Get the charging error charging type legacy message title.
     *
     * @return the charging error charging type title.
     */
    fun getChargingErrorChargeTypeNotAvailableLegacyMessageText(): String =
        context.getString(R.string.mycar_leafpage_vehiclebattery_statusline_chargingerror_charging_type_title)

    /**
     * Get the charging error charging type legacy message short title.
     *
     * @return the charging error charging type short title.
     */
    fun getChargingErrorChargeTypeNotAvailableLegacyMessageShortText(): String =
        context.getString(R.string.mycar_home_widget_vehiclebattery_chargingerror_charging_type_title)

    /**
     * Get the charging error stop vehicle charge battery legacy message title.
     *
     * @return the stop vehicle charge battery title.
     */
    fun getStopVehicleChargeBatteryMessageText(): String = context.getString(R.string.mycar_leafpage_vehiclebattery_statusline_hybridwarning_stop_vehicle_charge_battery_title)

    /**
     * Get the charging generic failure legacy message title.
     *
     * @return the charging generic failure title.
     */
    fun getChargingGenericFailure(): String = context.getString(R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_failure_title)

    //endregion
    //region Charging error code and messages

    fun getChargingErrorInletUnlockErrorMessageText(): String =
        context.getString(R.string.mystar_charging_error_inlet_unlock_error_message)

    /**
     * Solution text for the inlet unlock error. A detail view that shows a message and its
     * solution should call both getters of the same case, because nothing here links the two
     * resource ids.
     */
    fun getChargingErrorInletUnlockErrorSolutionText(): String =
        context.getString(R.string.mystar_charging_error_inlet_unlock_error_solution)

    /**
     * Context.getString throws Resources.NotFoundException if the id is not in the context's
     * resources. Generated R ids normally rule that out, so in practice this only returns text.
     */
    fun getChargingErrorEvseDefectChangeChargingStationMessageText(): String =
        context.getString(R.string.mystar_charging_error_evse_defect_change_charging_station_message)

    /**
     * Advice text for the change-charging-station case. It is read again on every call, so a
     * locale change shows up the next time it is read.
     */
    fun getChargingErrorEvseDefectChangeChargingStationSolutionText(): String =
        context.getString(R.string.mystar_charging_error_evse_defect_change_charging_station_solution)

    /**
     * Message for a charging station malfunction. It is kept apart from the change-station pair
     * above because the two cases read different resource ids.
     */
    fun getChargingErrorEvseDefectMalfunctionChargingStationMessageText(): String =
        context.getString(R.string.mystar_charging_error_evse_defect_malfunction_charging_station_message)

    /**
     * Solution text for the station malfunction case. It is the matching half of the message
     * getter just above.
     */
    fun getChargingErrorEvseDefectMalfunctionChargingStationSolutionText(): String =
        context.getString(R.string.mystar_charging_error_evse_defect_malfunction_charging_station_solution)

    /**
     * Message shown when the requested charge type is not available. It reads a resource from the
     * newer error set rather than the legacy statusline title.
     */
    fun getChargingErrorChargeTypeNotAvailableMessageText(): String =
        context.getString(R.string.mystar_charging_error_charge_type_not_available_message)

    /**
     * Solution text for the charge type case. It returns the raw resource text with no
     * placeholders filled in.
     */
    fun getChargingErrorChargeTypeNotAvailableSolutionText(): String =
        context.getString(R.string.mystar_charging_error_charge_type_not_available_solution)

    /**
     * Message for the CHAdeMO inlet unlock case. It is separate from the generic inlet unlock
     * pair, so callers must choose by the error they received.
     */
    fun getChargingErrorChademoInletUnlockErrorMessageText(): String =
        context.getString(R.string.mystar_charging_error_chademo_inlet_unlock_error_message)

    /**
     * Solution text for the CHAdeMO inlet unlock case.
     */
    fun getChargingErrorChademoInletUnlockErrorSolutionText(): String =
        context.getString(R.string.mystar_charging_error_chademo_inlet_unlock_error_solution)

    /**
     * Message for a DC internal component defect. It has an AC counterpart further down, and each
     * reads its own resource id.
     */
    fun getChargingErrorDcInternalComponentDefectMessageText(): String =
        context.getString(R.string.mystar_charging_error_dc_internal_component_defect_message)

    /**
     * Solution text for the DC internal component defect.
     */
    fun getChargingErrorDcInternalComponentDefectSolutionText(): String =
        context.getString(R.string.mystar_charging_error_dc_internal_component_defect_solution)

    /**
     * Message for an AC internal component defect.
     */
    fun getChargingErrorAcInternalComponentDefectMessageText(): String =
        context.getString(R.string.mystar_charging_error_ac_internal_component_defect_message)

    /**
     * Solution text for the AC internal component defect.
     */
    fun getChargingErrorAcInternalComponentDefectSolutionText(): String =
        context.getString(R.string.mystar_charging_error_ac_internal_component_defect_solution)

    /**
     * Message shown when authorization failed.
     */
    fun getChargingErrorAuthorizationFailedMessageText(): String =
        context.getString(R.string.mystar_charging_error_authorization_failed_message)

    /**
     * Solution text for the failed authorization case.
     */
    fun getChargingErrorAuthorizationFailedSolutionText(): String =
        context.getString(R.string.mystar_charging_error_authorization_failed_solution)

    /**
     * Message for a charging system defect.
     */
    fun getChargingErrorChargingSystemDefectMessageText(): String =
        context.getString(R.string.mystar_charging_error_charging_system_defect_message)

    /**
     * Solution text for the charging system defect.
     */
    fun getChargingErrorChargingSystemDefectSolutionText(): String =
        context.getString(R.string.mystar_charging_error_charging_system_defect_solution)

    /**
     * Message for a DC charging defect. It is distinct from the DC internal component defect pair
     * above.
     */
    fun getChargingErrorDcChargingDefectMessageText(): String =
        context.getString(R.string.mystar_charging_error_dc_charging_defect_message)

    /**
     * Solution text for the DC charging defect.
     */
    fun getChargingErrorDcChargingDefectSolutionText(): String =
        context.getString(R.string.mystar_charging_error_dc_charging_defect_solution)

    /**
     * Message for an AC charging defect.
     */
    fun getChargingErrorAcChargingDefectMessageText(): String =
        context.getString(R.string.mystar_charging_error_ac_charging_defect_message)

    /**
     * Solution text for the AC charging defect.
     */
    fun getChargingErrorAcChargingDefectSolutionText(): String =
        context.getString(R.string.mystar_charging_error_ac_charging_defect_solution)

    /**
     * Message asking the user to replug the charging cable. It is a different case from the
     * unplug-and-replug pair later in this class.
     */
    fun getChargingErrorReplugChargingCableMessageText(): String =
        context.getString(R.string.mystar_charging_error_replug_charging_cable_message)

    /**
     * Solution text for the replug case.
     */
    fun getChargingErrorReplugChargingCableSolutionText(): String =
        context.getString(R.string.mystar_charging_error_replug_charging_cable_solution)

    /**
     * Message for a station that does not respond and needs a reconnect. Its sibling pair below
     * covers the authentication case.
     */
    fun getChargingErrorEvseDoesNotRespondReconnectMessageText(): String =
        context.getString(R.string.mystar_charging_error_evse_does_not_respond_reconnect_message)

    /**
     * Solution text for the reconnect case.
     */
    fun getChargingErrorEvseDoesNotRespondReconnectSolutionText(): String =
        context.getString(R.string.mystar_charging_error_evse_does_not_respond_reconnect_solution)

    /**
     * Message for a station that does not respond during authentication. The spelling in the name
     * matches the resource id it reads.
     */
    fun getChargingErrorEvseDoesNotRespondAuthentificationMessageText(): String =
        context.getString(R.string.mystar_charging_error_evse_does_not_respond_authentification_message)

    /**
     * Solution text for the authentication case.
     */
    fun getChargingErrorEvseDoesNotRespondAuthentificationSolutionText(): String =
        context.getString(R.string.mystar_charging_error_evse_does_not_respond_authentification_solution)

    /**
     * Message for a station that is defective and not working.
     */
    fun getChargingErrorEvseDefectNotWorkingMessageText(): String =
        context.getString(R.string.mystar_charging_error_evse_defect_not_working_message)

    /**
     * Solution text for the not-working station case.
     */
    fun getChargingErrorEvseDefectNotWorkingSolutionText(): String =
        context.getString(R.string.mystar_charging_error_evse_defect_not_working_solution)

    /**
     * Message suggesting the user try another station.
     */
    fun getChargingErrorEvseTryOtherMessageText(): String =
        context.getString(R.string.mystar_charging_error_evse_try_other_message)

    /**
     * Solution text for the try-other-station case.
     */
    fun getChargingErrorEvseTryOtherSolutionText(): String =
        context.getString(R.string.mystar_charging_error_evse_try_other_solution)

    /**
     * Message for a shutdown started by the vehicle.
     */
    fun getChargingErrorEvInitiatedShutdownMessageText(): String =
        context.getString(R.string.mystar_charging_error_ev_initiated_shutdown_message)

    /**
     * Solution text for the vehicle-initiated shutdown.
     */
    fun getChargingErrorEvInitiatedShutdownSolutionText(): String =
        context.getString(R.string.mystar_charging_error_ev_initiated_shutdown_solution)

    /**
     * Message shown when 400 V charging is not possible. The two pairs below cover failed switches
     * to 400 V and 800 V.
     */
    fun getChargingError400vChargingNotPossibleMessageText(): String =
        context.getString(R.string.mystar_charging_error_400v_charging_not_possible_message)

    /**
     * Solution text for the 400 V case.
     */
    fun getChargingError400vChargingNotPossibleSolutionText(): String =
        context.getString(R.string.mystar_charging_error_400v_charging_not_possible_solution)

    /**
     * Message for a failed change to 400 V.
     */
    fun getChargingErrorChangeTo400vImpossibleMessageText(): String =
        context.getString(R.string.mystar_charging_error_change_to_400v_impossible_message)

    /**
     * Solution text for the failed change to 400 V.
     */
    fun getChargingErrorChangeTo400vImpossibleSolutionText(): String =
        context.getString(R.string.mystar_charging_error_change_to_400v_impossible_solution)

    /**
     * Message for a failed change to 800 V.
     */
    fun getChargingErrorChangeTo800vImpossibleMessageText(): String =
        context.getString(R.string.mystar_charging_error_change_to_800v_impossible_message)

    /**
     * Solution text for the failed change to 800 V.
     */
    fun getChargingErrorChangeTo800vImpossibleSolutionText(): String =
        context.getString(R.string.mystar_charging_error_change_to_800v_impossible_solution)

    /**
     * Message asking the user to relieve the charge coupler.
     */
    fun getChargingErrorRelieveChargeCouplerMessageText(): String =
        context.getString(R.string.mystar_charging_error_relieve_charge_coupler_message)

    /**
     * Solution text for relieving the coupler.
     */
    fun getChargingErrorRelieveChargeCouplerSolutionText(): String =
        context.getString(R.string.mystar_charging_error_relieve_charge_coupler_solution)

    /**
     * Message that points the user to the service hotline. It is returned as plain text with no
     * contact data inserted.
     */
    fun getChargingErrorContactServiceHotlineMessageText(): String =
        context.getString(R.string.mystar_charging_error_contact_service_hotline_message)

    /**
     * Solution text for the hotline case.
     */
    fun getChargingErrorContactServiceHotlineSolutionText(): String =
        context.getString(R.string.mystar_charging_error_contact_service_hotline_solution)

    /**
     * Message for the unplug-and-replug case.
     */
    fun getChargingErrorUnplugAndReplugMessageText(): String =
        context.getString(R.string.mystar_charging_error_unplug_and_replug_message)

    /**
     * Solution text for the unplug-and-replug case.
     */
    fun getChargingErrorUnplugAndReplugSolutionText(): String =
        context.getString(R.string.mystar_charging_error_unplug_and_replug_solution)

    /**
     * Message for a charge coupler lock defect.
     */
    fun getChargingErrorChargeCouplerLockDefectMessageText(): String =
        context.getString(R.string.mystar_charging_error_charge_coupler_lock_defect_message)

    /**
     * Solution text for the coupler lock defect.
     */
    fun getChargingErrorChargeCouplerLockDefectSolutionText(): String =
        context.getString(R.string.mystar_charging_error_charge_coupler_lock_defect_solution)

    /**
     * Message for a defective charge stop button.
     */
    fun getChargingErrorChargeStopButtonDefectMessageText(): String =
        context.getString(R.string.mystar_charging_error_charge_stop_button_defect_message)

    /**
     * Solution text for the charge stop button defect.
     */
    fun getChargingErrorChargeStopButtonDefectSolutionText(): String =
        context.getString(R.string.mystar_charging_error_charge_stop_button_defect_solution)

    /**
     * Message for a missing Plug and Charge certificate. It reads the resource whose id says no
     * valid certificate.
     */
    fun getChargingErrorNoPlugAndChargeCertificateMessageText(): String =
        context.getString(R.string.mystar_charging_error_no_valid_plug_and_charge_certificate_message)

    /**
     * Solution text for the certificate case.
     */
    fun getChargingErrorNoPlugAndChargeCertificateSolutionText(): String =
        context.getString(R.string.mystar_charging_error_no_valid_plug_and_charge_certificate_solution)

    /**
     * Message for an error that happened and left charging unfinished. It reads the unknown
     * charging error resource.
     */
    fun getChargingErrorOccuredAndNotCompletedMessageText(): String =
        context.getString(R.string.mystar_charging_error_unknown_charging_error_message)

    /**
     * Solution text for the same case, read from the unknown charging error solution resource.
     */
    fun getChargingErrorOccuredAndNotCompletedSolutionText(): String =
        context.getString(R.string.mystar_charging_error_unknown_charging_error_solution)

    /**
     * Message for a NACS station that is not compatible. It reads the nacs_error resource.
     */
    fun getChargingErrorNacsChargingStationNotCompatibleMessageText(): String =
        context.getString(R.string.mystar_charging_error_nacs_error_message)

    /**
     * Solution text for the NACS case.
     */
    fun getChargingErrorNacsChargingStationNotCompatibleSolutionText(): String =
        context.getString(R.string.mystar_charging_error_nacs_error_solution)

    /**
     * From here on the texts are properties whose getter runs Context.getString on every access,
     * so nothing is stored and each read can return newly localized text.
     */
    val chargingErrorFlapOpenDefectMessageText: String get() =
        context.getString(R.string.mystar_charging_error_flap_opening_defect_error_message)

    /**
     * Solution text for a defect when opening the flap.
     */
    val chargingErrorFlapOpenDefectSolutionText: String get() =
        context.getString(R.string.mystar_charging_error_flap_opening_defect_error_solution)

    /**
     * Message for a blocked flap.
     */
    val chargingErrorFlapBlockedMessageText: String get() =
        context.getString(R.string.mystar_charging_error_flap_blocked_error_message)

    /**
     * Solution text for a blocked flap.
     */
    val chargingErrorFlapBlockedSolutionText: String get() =
        context.getString(R.string.mystar_charging_error_flap_blocked_error_solution)

    /**
     * Message for a flap in driving position rather than parking position.
     */
    val chargingErrorFlapDrivingPositionNotParkingMessageText: String get() =
        context.getString(R.string.mystar_charging_error_flap_in_driving_not_parking_position_error_message)

    /**
     * Solution text for the driving-position flap case.
     */
    val chargingErrorFlapDrivingPositionNotParkingSolutionText: String get() =
        context.getString(R.string.mystar_charging_error_flap_in_driving_not_parking_position_error_solution)

    /**
     * Message for an unknown flap position. It is the only flap entry here without a solution
     * property, so a detail view built from this class gets only a message for this case.
     */
    val chargingErrorFlapPositionUnknownMessageText: String get() =
        context.getString(R.string.mystar_charging_error_flap_position_unknown_error_message)

    /**
     * Message for a defect in detecting that the flap was pressed.
     */
    val chargingErrorFlapPressedDetectionDefectMessageText: String get() =
        context.getString(R.string.mystar_charging_error_flap_pressed_detection_error_message)

    /**
     * Solution text for the pressed-detection defect.
     */
    val chargingErrorFlapPressedDetectionDefectSolutionText: String get() =
        context.getString(R.string.mystar_charging_error_flap_pressed_detection_error_solution)

    /**
     * Message for a defect when closing an automated flap.
     */
    val chargingErrorClosingAutomatedFlapDefectMessageText: String get() =
        context.getString(R.string.mystar_charging_error_automated_flap_defect_error_message)

    /**
     * Solution text for the automated flap defect.
     */
    val chargingErrorClosingAutomatedFlapDefectSolutionText: String get() =
        context.getString(R.string.mystar_charging_error_automated_flap_defect_error_solution)

    /**
     * Message for partial compatibility.
     */
    val chargingErrorPartialCompatibilityMessageText: String get() =
        context.getString(R.string.mystar_charging_error_partial_compatibility_error_message)

    /**
     * Short text for partial compatibility. Like the legacy short titles, it reads a home-widget
     * resource rather than an error-screen resource.
     */
    val chargingErrorPartialCompatibilityShortText: String get() =
        context.getString(R.string.mystar_home_widget_vehiclebattery_chargingerror_partial_compatibility)

    /**
     * Solution text for partial compatibility.
     */
    val chargingErrorPartialCompatibilitySolutionText: String get() =
        context.getString(R.string.mystar_charging_error_partial_compatibility_error_solution)

    /**
     * Message for no compatibility. Unlike the partial case, it has no short text here.
     */
    val chargingErrorNoCompatibilityMessageText: String get() =
        context.getString(R.string.mystar_charging_error_no_compatibility_error_message)

    /**
     * Solution text for no compatibility. Like every member, it reads the resource on each access
     * through the context given to the constructor.
     */
    val chargingErrorNoCompatibilitySolutionText: String get() =
        context.getString(R.string.mystar_charging_error_no_compatibility_error_solution)

    //endregion
}
