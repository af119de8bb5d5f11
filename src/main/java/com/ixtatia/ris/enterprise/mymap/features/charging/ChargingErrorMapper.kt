/*
 * Turns charging failures into user-facing text from the shared string resources. Errors thrown as
 * ChargingApiError subtypes are matched by type into both a title and a description.
 * ChargingSessionErrorCode values are matched separately, into a description only. Every mapping
 * ends in a catch-all branch, so unrecognised input yields the communication-failed text rather
 * than falling through the match. The class holds no state beyond the Context used to resolve
 * resource ids, and its methods can be called in any order.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import android.content.Context
import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionErrorCode.*
import com.ixtatia.ris.enterprise.mymap.shared.R

/**
 * Open so that subclasses can replace getDescriptionOfError and getChargingSessionError, while
 * getDescriptionOfErrorString and getTitleOfError stay final. The Context must be able to resolve
 * the shared module's strings. Each method either ends with a getString call on it or returns an
 * id meant for one.
 */
open class ChargingErrorMapper(val context: Context) {

    /**
     * Resolves text through the open getDescriptionOfError rather than through a mapping of its
     * own, so a subclass that overrides that method changes this string as well.
     */
    fun getDescriptionOfErrorString(error: Throwable): String {
        return context.getString(getDescriptionOfError(error))
    }

    /**
     * Matches by runtime type with is, so the first listed class that the error belongs to wins.
     * Five registration-related types share one customer-not-registered text:
     * CustomerNotRegistered, CiamIdNotFound, ContractIDNotFound, ContractTokenNotFound and
     * ContractForContractTokenNotFound. Any other Throwable falls into the communication-failed
     * branch, for example an IOException or a ChargingApiError subtype not listed here. Callers
     * that need a String rather than an id can use getDescriptionOfErrorString.
     */
    @StringRes
    open fun getDescriptionOfError(error: Throwable): Int {
        return when (error) {
            is ChargingApiError.UnauthorizedAccess -> R.string.mystar_charging_api_error_unauthorized_access_description
            is ChargingApiError.ResourceNotFound -> R.string.mystar_charging_api_error_resource_not_found_description
            is ChargingApiError.RequestTimedOut -> R.string.mystar_charging_api_error_request_timed_out_description
            is ChargingApiError.InternalServerError -> R.string.mystar_charging_api_error_internal_server_error_description
            is ChargingApiError.InvalidEvcoId -> R.string.mystar_charging_api_error_invalid_evco_id_description
            is ChargingApiError.LockedEvcoId -> R.string.mystar_charging_api_error_locked_evco_id_description
            is ChargingApiError.ExpiredEvcoId -> R.string.mystar_charging_api_error_expired_evco_id_description
            is ChargingApiError.UnknownEvseId -> R.string.mystar_charging_api_error_unknown_evse_id_description
            is ChargingApiError.InvalidSessionId -> R.string.mystar_charging_api_error_invalid_session_id_description
            is ChargingApiError.CPOError -> R.string.mystar_charging_api_error_cpo_error_description
            is ChargingApiError.EVSEAlreadyInUse -> R.string.mystar_charging_api_error_evse_already_in_use_description
            is ChargingApiError.EVSEOutOfService -> R.string.mystar_charging_api_error_evse_out_of_service_description
            is ChargingApiError.PaymentError -> R.string.mystar_charging_api_error_payment_error_description
            is ChargingApiError.StationReservedForOtherUser -> R.string.mystar_charging_api_error_station_reserved_for_other_user_description
            is ChargingApiError.FailedToStart -> R.string.mystar_charging_api_error_failed_to_start_description
            is ChargingApiError.CustomerNotRegistered -> R.string.mystar_charging_api_error_customer_not_registered_description
            is ChargingApiError.CiamIdNotFound -> R.string.mystar_charging_api_error_customer_not_registered_description
            is ChargingApiError.ContractIDNotFound -> R.string.mystar_charging_api_error_customer_not_registered_description
            is ChargingApiError.ContractTokenNotFound -> R.string.mystar_charging_api_error_customer_not_registered_description
            is ChargingApiError.ContractForContractTokenNotFound -> R.string.mystar_charging_api_error_customer_not_registered_description
            is ChargingApiError.OtherActiveSession -> R.string.mystar_charging_api_error_other_active_session_description
            is ChargingApiError.VehicleNotConnected -> R.string.mystar_charging_api_error_vehicle_not_connected_description
            is ChargingApiError.BMSError -> R.string.mystar_charging_api_error_bms_description
            is ChargingApiError.EmergencyButtonPressed -> R.string.mystar_charging_api_error_emergency_button_pressed_description
            is ChargingApiError.InvalidDate -> R.string.mystar_charging_api_error_invalid_date_description
            is ChargingApiError.PreviousUnpaidBills -> R.string.mystar_charging_api_error_previous_unpaid_bill_description
            is ChargingApiError.UnknownMarket -> R.string.mystar_charging_api_error_unknown_market_description
            else -> R.string.mystar_charging_api_error_communication_failed_description
        }
    }

    /**
     * Mirrors the branches of getDescriptionOfError with title resources, including the shared
     * customer-not-registered title for the five registration-related types. It keeps its own copy
     * of the when and is not open, so overriding getDescriptionOfError leaves titles unchanged. A
     * new error type must therefore be added to both lists, or its title and description will
     * disagree, e.g. a communication-failed title above a specific description.
     */
    fun getTitleOfError(error: Throwable): String {
        return context.getString(
            when (error) {
                is ChargingApiError.UnauthorizedAccess -> R.string.mystar_charging_api_error_unauthorized_access_title
                is ChargingApiError.ResourceNotFound -> R.string.mystar_charging_api_error_resource_not_found_title
                is ChargingApiError.RequestTimedOut -> R.string.mystar_charging_api_error_request_timed_out_title
                is ChargingApiError.InternalServerError -> R.string.mystar_charging_api_error_internal_server_error_title
                is ChargingApiError.InvalidEvcoId -> R.string.mystar_charging_api_error_invalid_evco_id_title
                is ChargingApiError.LockedEvcoId -> R.string.mystar_charging_api_error_locked_evco_id_title
                is ChargingApiError.ExpiredEvcoId -> R.string.mystar_charging_api_error_expired_evco_id_title
                is ChargingApiError.UnknownEvseId -> R.string.mystar_charging_api_error_unknown_evse_id_title
                is ChargingApiError.InvalidSessionId -> R.string.mystar_charging_api_error_invalid_session_id_title
                is ChargingApiError.CPOError -> R.string.mystar_charging_api_error_cpo_error_title
                is ChargingApiError.EVSEAlreadyInUse -> R.string.mystar_charging_api_error_evse_already_in_use_title
                is ChargingApiError.EVSEOutOfService -> R.string.mystar_charging_api_error_evse_out_of_service_title
                is ChargingApiError.PaymentError -> R.string.mystar_charging_api_error_payment_error_title
                is ChargingApiError.StationReservedForOtherUser -> R.string.mystar_charging_api_error_station_reserved_for_other_user_title
                is ChargingApiError.FailedToStart -> R.string.mystar_charging_api_error_failed_to_start_title
                is ChargingApiError.CustomerNotRegistered -> R.string.mystar_charging_api_error_customer_not_registered_title
                is ChargingApiError.CiamIdNotFound -> R.string.mystar_charging_api_error_customer_not_registered_title
                is ChargingApiError.ContractIDNotFound -> R.string.mystar_charging_api_error_customer_not_registered_title
                is ChargingApiError.ContractTokenNotFound -> R.string.mystar_charging_api_error_customer_not_registered_title
                is ChargingApiError.ContractForContractTokenNotFound -> R.string.mystar_charging_api_error_customer_not_registered_title
                is ChargingApiError.OtherActiveSession -> R.string.mystar_charging_api_error_other_active_session_title
                is ChargingApiError.VehicleNotConnected -> R.string.mystar_charging_api_error_vehicle_not_connected_title
                is ChargingApiError.BMSError -> R.string.mystar_charging_api_error_bms_title
                is ChargingApiError.EmergencyButtonPressed -> R.string.mystar_charging_api_error_emergency_button_pressed_title
                is ChargingApiError.InvalidDate -> R.string.mystar_charging_api_error_invalid_date_title
                is ChargingApiError.PreviousUnpaidBills -> R.string.mystar_charging_api_error_previous_unpaid_bill_title
                is ChargingApiError.UnknownMarket -> R.string.mystar_charging_api_error_unknown_market_title
                else -> R.string.mystar_charging_api_error_communication_failed_title
            },
        )
    }

    /**
     * Maps a ChargingSessionErrorCode, not a thrown error, to a description, and has no title
     * counterpart. The unqualified names resolve through the star import of
     * ChargingSessionErrorCode, not to the ChargingApiError classes of the same names. Some codes
     * here have no ChargingApiError branch above, such as UnknownProviderError,
     * InvalidChargingStateError and IFChargingError. For registration, only CustomerNotRegistered
     * appears.
     */
    open fun getChargingSessionError(error: ChargingSessionErrorCode): String {
        // Codes not listed fall to the communication-failed description, the same fallback that
        // the Throwable-based mappings use.
        val stringRes: Int = when (error) {
            UnauthorizedAccess -> R.string.mystar_charging_api_error_unauthorized_access_description
            ResourceNotFound -> R.string.mystar_charging_api_error_resource_not_found_description
            RequestTimedOut -> R.string.mystar_charging_api_error_request_timed_out_description
            UnknownProviderError -> R.string.mystar_charging_api_error_unknown_provider_error_description
            InternalServerError -> R.string.mystar_charging_api_error_internal_server_error_description
            InvalidEvcoId -> R.string.mystar_charging_api_error_invalid_evco_id_description
            LockedEvcoId -> R.string.mystar_charging_api_error_locked_evco_id_description
            ExpiredEvcoId -> R.string.mystar_charging_api_error_expired_evco_id_description
            UnknownEvseId -> R.string.mystar_charging_api_error_unknown_evse_id_description
            InvalidSessionId -> R.string.mystar_charging_api_error_invalid_session_id_description
            CPOError -> R.string.mystar_charging_api_error_cpo_error_description
            EVSEAlreadyInUse -> R.string.mystar_charging_api_error_evse_already_in_use_description
            EVSEOutOfService -> R.string.mystar_charging_api_error_evse_out_of_service_description
            PaymentError -> R.string.mystar_charging_api_error_payment_error_description
            StationReservedForOtherUser -> R.string.mystar_charging_api_error_station_reserved_for_other_user_description
            FailedToStart -> R.string.mystar_charging_api_error_failed_to_start_description
            CustomerNotRegistered -> R.string.mystar_charging_api_error_customer_not_registered_description
            OtherActiveSession -> R.string.mystar_charging_api_error_other_active_session_description
            VehicleNotConnected -> R.string.mystar_charging_api_error_vehicle_not_connected_description
            BMSError -> R.string.mystar_charging_api_error_bms_description
            EmergencyButtonPressed -> R.string.mystar_charging_api_error_emergency_button_pressed_description
            InvalidDate -> R.string.mystar_charging_api_error_invalid_date_description
            PreviousUnpaidBills -> R.string.mystar_charging_api_error_previous_unpaid_bill_description
            // This code and IFChargingError below take their text from the leafpage string group
            // instead of the charging_api_error one, so editing the API error strings does not
            // change what they show.
            InvalidChargingStateError -> R.string.mystar_leafpage_zev_mercedesme_charging_error_service_not_available
            UnknownMarket -> R.string.mystar_charging_api_error_unknown_market_description
            IFChargingError ->  R.string.mystar_leafpage_zev_mercedesme_charging_intelligent_finder_start_charging_failed_popup_content
            else -> R.string.mystar_charging_api_error_communication_failed_description
        }

        // Resolved against the stored Context, so the text follows that Context's current locale
        // and configuration.
        return context.getString(stringRes)
    }
}
