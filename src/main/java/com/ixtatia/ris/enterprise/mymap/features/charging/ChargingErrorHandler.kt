/*
 * Turns charging error values into Android string resource IDs so the UI can show a localized
 * title and description. The object holds no state, so each result depends only on the argument.
 * getTitleOfError and getDescriptionOfError cover the same BackendError.ChargingApi cases with
 * matching `_title` and `_description` keys, so a caller can pair them for one error. Any other
 * BackendError, including errors from other families, falls back to the communication-failed pair.
 * getChargingSessionError handles the separate ChargingSessionErrorCode type and returns
 * description strings only, mostly reusing the same keys.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionErrorCode

/**
 * Stateless singleton, so callers use it directly with no setup and in any order.
 */
object ChargingErrorHandler {

    /**
     * The annotation tells lint that the returned Int is a string resource ID, not text; the
     * caller must resolve it, for example with getString, before showing it.
     */
    @StringRes
    fun getTitleOfError(error: BackendError): Int {
        // Each branch compares the argument to a single ChargingApi value, so branch order does
        // not change the result. Anything unmatched reaches else. For example, RequestTimedOut
        // gives the request_timed_out title, while an error outside ChargingApi gives the
        // communication_failed title.
        return when(error) {
            // When adding a ChargingApi case here, add the same case to getDescriptionOfError;
            // otherwise that error shows a specific title above the generic communication-failed
            // description.
            BackendError.ChargingApi.UnauthorizedAccess -> R.string.mystar_charging_api_error_unauthorized_access_title
            BackendError.ChargingApi.ResourceNotFound -> R.string.mystar_charging_api_error_resource_not_found_title
            BackendError.ChargingApi.RequestTimedOut -> R.string.mystar_charging_api_error_request_timed_out_title
            BackendError.ChargingApi.UnknownProviderError -> R.string.mystar_charging_api_error_unknown_provider_error_title
            BackendError.ChargingApi.InternalServerError -> R.string.mystar_charging_api_error_internal_server_error_title
            BackendError.ChargingApi.InvalidEvcoId -> R.string.mystar_charging_api_error_invalid_evco_id_title
            BackendError.ChargingApi.LockedEvcoId -> R.string.mystar_charging_api_error_locked_evco_id_title
            BackendError.ChargingApi.ExpiredEvcoId -> R.string.mystar_charging_api_error_expired_evco_id_title
            BackendError.ChargingApi.UnknownEvseId -> R.string.mystar_charging_api_error_unknown_evse_id_title
            BackendError.ChargingApi.InvalidSessionId -> R.string.mystar_charging_api_error_invalid_session_id_title
            BackendError.ChargingApi.CPOError -> R.string.mystar_charging_api_error_cpo_error_title
            BackendError.ChargingApi.EVSEAlreadyInUse -> R.string.mystar_charging_api_error_evse_already_in_use_title
            BackendError.ChargingApi.EVSEOutOfService -> R.string.mystar_charging_api_error_evse_out_of_service_title
            BackendError.ChargingApi.PaymentError -> R.string.mystar_charging_api_error_payment_error_title
            BackendError.ChargingApi.StationReservedForOtherUser -> R.string.mystar_charging_api_error_station_reserved_for_other_user_title
            BackendError.ChargingApi.InvalidProviderId -> R.string.mystar_charging_api_error_invalid_provider_id_title
            BackendError.ChargingApi.FailedToStart -> R.string.mystar_charging_api_error_failed_to_start_title
            BackendError.ChargingApi.CustomerNotRegistered -> R.string.mystar_charging_api_error_customer_not_registered_title
            BackendError.ChargingApi.OtherActiveSession -> R.string.mystar_charging_api_error_other_active_session_title
            BackendError.ChargingApi.VehicleNotConnected -> R.string.mystar_charging_api_error_vehicle_not_connected_title
            // The key stem here is `_bms_`, without the `_error` that the enum name has, so search
            // for the resource under that shorter name.
            BackendError.ChargingApi.BMSError -> R.string.mystar_charging_api_error_bms_title
            BackendError.ChargingApi.EmergencyButtonPressed -> R.string.mystar_charging_api_error_emergency_button_pressed_title
            BackendError.ChargingApi.InvalidDate -> R.string.mystar_charging_api_error_invalid_date_title
            // The resource key uses the singular `previous_unpaid_bill`, while the enum value is
            // plural.
            BackendError.ChargingApi.PreviousUnpaidBills -> R.string.mystar_charging_api_error_previous_unpaid_bill_title
            BackendError.ChargingApi.UserAlreadyRegistered -> R.string.mystar_charging_api_error_user_already_registered_title
            BackendError.ChargingApi.RemoteStopDisabled -> R.string.mystar_charging_api_error_remote_stop_disabled_title
            BackendError.ChargingApi.PreviousStartStillOngoing -> R.string.mystar_charging_api_error_previous_start_still_ongoing_title
            BackendError.ChargingApi.UnknownMarket -> R.string.mystar_charging_api_error_unknown_market_title
            else -> R.string.mystar_charging_api_error_communication_failed_title
        }
    }

    /**
     * Mirrors getTitleOfError case for case, and each branch uses the same key stem with the
     * `_description` suffix. Keeping both functions in step keeps every title paired with its own
     * description.
     */
    @StringRes
    fun getDescriptionOfError(error: BackendError): Int {
        // Uses the same equality matching and the same fallback as the title function. An unknown
        // error therefore gets the communication_failed title and description together, never a
        // mismatched pair.
        return when(error) {
            BackendError.ChargingApi.UnauthorizedAccess -> R.string.mystar_charging_api_error_unauthorized_access_description
            BackendError.ChargingApi.ResourceNotFound -> R.string.mystar_charging_api_error_resource_not_found_description
            BackendError.ChargingApi.RequestTimedOut -> R.string.mystar_charging_api_error_request_timed_out_description
            BackendError.ChargingApi.UnknownProviderError -> R.string.mystar_charging_api_error_unknown_provider_error_description
            BackendError.ChargingApi.InternalServerError -> R.string.mystar_charging_api_error_internal_server_error_description
            BackendError.ChargingApi.InvalidEvcoId -> R.string.mystar_charging_api_error_invalid_evco_id_description
            BackendError.ChargingApi.LockedEvcoId -> R.string.mystar_charging_api_error_locked_evco_id_description
            BackendError.ChargingApi.ExpiredEvcoId -> R.string.mystar_charging_api_error_expired_evco_id_description
            BackendError.ChargingApi.UnknownEvseId -> R.string.mystar_charging_api_error_unknown_evse_id_description
            BackendError.ChargingApi.InvalidSessionId -> R.string.mystar_charging_api_error_invalid_session_id_description
            BackendError.ChargingApi.CPOError -> R.string.mystar_charging_api_error_cpo_error_description
            BackendError.ChargingApi.EVSEAlreadyInUse -> R.string.mystar_charging_api_error_evse_already_in_use_description
            BackendError.ChargingApi.EVSEOutOfService -> R.string.mystar_charging_api_error_evse_out_of_service_description
            BackendError.ChargingApi.PaymentError -> R.string.mystar_charging_api_error_payment_error_description
            BackendError.ChargingApi.StationReservedForOtherUser -> R.string.mystar_charging_api_error_station_reserved_for_other_user_description
            BackendError.ChargingApi.InvalidProviderId -> R.string.mystar_charging_api_error_invalid_provider_id_description
            BackendError.ChargingApi.FailedToStart -> R.string.mystar_charging_api_error_failed_to_start_description
            BackendError.ChargingApi.CustomerNotRegistered -> R.string.mystar_charging_api_error_customer_not_registered_description
            BackendError.ChargingApi.OtherActiveSession -> R.string.mystar_charging_api_error_other_active_session_description
            BackendError.ChargingApi.VehicleNotConnected -> R.string.mystar_charging_api_error_vehicle_not_connected_description
            BackendError.ChargingApi.BMSError -> R.string.mystar_charging_api_error_bms_description
            BackendError.ChargingApi.EmergencyButtonPressed -> R.string.mystar_charging_api_error_emergency_button_pressed_description
            BackendError.ChargingApi.InvalidDate -> R.string.mystar_charging_api_error_invalid_date_description
            BackendError.ChargingApi.PreviousUnpaidBills -> R.string.mystar_charging_api_error_previous_unpaid_bill_description
            BackendError.ChargingApi.UserAlreadyRegistered -> R.string.mystar_charging_api_error_user_already_registered_description
            BackendError.ChargingApi.RemoteStopDisabled -> R.string.mystar_charging_api_error_remote_stop_disabled_description
            BackendError.ChargingApi.PreviousStartStillOngoing -> R.string.mystar_charging_api_error_previous_start_still_ongoing_description
            BackendError.ChargingApi.UnknownMarket -> R.string.mystar_charging_api_error_unknown_market_description
            else -> R.string.mystar_charging_api_error_communication_failed_description
        }
    }

    /**
     * Maps session error codes to description text only; this function has no title counterpart.
     * Most branches reuse the description keys from getDescriptionOfError, so changing one of
     * those strings changes both kinds of message.
     */
    @StringRes
    fun getChargingSessionError(error: ChargingSessionErrorCode): Int {
        // Codes not listed here reach else and show the communication-failed description. The code
        // set differs from the BackendError list above, so check both mappings when adding a code.
        return when(error) {
            // Each branch spans two lines but is a single mapping from one code to one string key.
            ChargingSessionErrorCode.UnauthorizedAccess ->
                R.string.mystar_charging_api_error_unauthorized_access_description
            ChargingSessionErrorCode.ResourceNotFound ->
                R.string.mystar_charging_api_error_resource_not_found_description
            ChargingSessionErrorCode.RequestTimedOut ->
                R.string.mystar_charging_api_error_request_timed_out_description
            ChargingSessionErrorCode.UnknownProviderError ->
                R.string.mystar_charging_api_error_unknown_provider_error_description
            ChargingSessionErrorCode.InternalServerError ->
                R.string.mystar_charging_api_error_internal_server_error_description
            ChargingSessionErrorCode.InvalidEvcoId ->
                R.string.mystar_charging_api_error_invalid_evco_id_description
            ChargingSessionErrorCode.LockedEvcoId ->
                R.string.mystar_charging_api_error_locked_evco_id_description
            ChargingSessionErrorCode.ExpiredEvcoId ->
                R.string.mystar_charging_api_error_expired_evco_id_description
            ChargingSessionErrorCode.UnknownEvseId ->
                R.string.mystar_charging_api_error_unknown_evse_id_description
            ChargingSessionErrorCode.InvalidSessionId ->
                R.string.mystar_charging_api_error_invalid_session_id_description
            ChargingSessionErrorCode.CPOError ->
                R.string.mystar_charging_api_error_cpo_error_description
            ChargingSessionErrorCode.EVSEAlreadyInUse ->
                R.string.mystar_charging_api_error_evse_already_in_use_description
            ChargingSessionErrorCode.EVSEOutOfService ->
                R.string.mystar_charging_api_error_evse_out_of_service_description
            ChargingSessionErrorCode.PaymentError ->
                R.string.mystar_charging_api_error_payment_error_description
            ChargingSessionErrorCode.StationReservedForOtherUser ->
                R.string.mystar_charging_api_error_station_reserved_for_other_user_description
            ChargingSessionErrorCode.FailedToStart ->
                R.string.mystar_charging_api_error_failed_to_start_description
            ChargingSessionErrorCode.CustomerNotRegistered ->
                R.string.mystar_charging_api_error_customer_not_registered_description
            ChargingSessionErrorCode.OtherActiveSession ->
                R.string.mystar_charging_api_error_other_active_session_description
            ChargingSessionErrorCode.VehicleNotConnected ->
                R.string.mystar_charging_api_error_vehicle_not_connected_description
            ChargingSessionErrorCode.BMSError ->
                R.string.mystar_charging_api_error_bms_description
            ChargingSessionErrorCode.EmergencyButtonPressed ->
                R.string.mystar_charging_api_error_emergency_button_pressed_description
            ChargingSessionErrorCode.InvalidDate ->
                R.string.mystar_charging_api_error_invalid_date_description
            // As in the BackendError mappings, the key is `previous_unpaid_bill` in singular form.
            ChargingSessionErrorCode.PreviousUnpaidBills ->
                R.string.mystar_charging_api_error_previous_unpaid_bill_description
            // FailedToStop has no dedicated string. It is listed explicitly but gives the same
            // result as the else fallback.
            ChargingSessionErrorCode.FailedToStop ->
                R.string.mystar_charging_api_error_communication_failed_description
            // This is the only branch that uses a key outside the `mystar_charging_api_error`
            // family, so the text comes from a different resource group than every other session
            // error.
            ChargingSessionErrorCode.InvalidChargingStateError ->
                R.string.mystar_leafpage_zev_mercedesme_charging_error_service_not_available
            // Maps to the same description key as BackendError.ChargingApi.UnknownMarket.
            ChargingSessionErrorCode.UnknownMarket ->
                R.string.mystar_charging_api_error_unknown_market_description
            else -> R.string.mystar_charging_api_error_communication_failed_description
        }
    }
}
