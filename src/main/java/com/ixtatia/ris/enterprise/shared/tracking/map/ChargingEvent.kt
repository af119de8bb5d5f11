/*
 * Describes the charging-related analytics events as subclasses of a sealed ChargingEvent, each
 * passing MyStarEvent a private event name, an action flag and a string map of values. Button taps
 * are parameterless data objects flagged as actions. Request outcomes for tariffs, estimated
 * costs, start and stop are classes built per call: successes carry only the response time, and
 * failures add an error and its detail. The session-time event is the only class flagged as an
 * action, and its value is a bare number.
 */
package com.ixtatia.ris.enterprise.shared.tracking.map

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * The values map defaults to an empty map, which the data objects rely on because they pass only a
 * tag and a flag.
 */
sealed class ChargingEvent(tag: String, isAction: Boolean, values: Map<String, String> = mapOf()) :
    MyStarEvent(tag, isAction, values) {

    data object StartChargingButtonTapped : ChargingEvent(
        tag = EVENT_NAME_CHARGING_START_BUTTON_TAPPED,
        isAction = true
    )

    data object StopChargingButtonTapped : ChargingEvent(
        tag = EVENT_NAME_CHARGING_STOP_BUTTON_TAPPED,
        isAction = true
    )

    /**
     * Response time is formatted with a unit suffix, so 250 becomes "250 ms"; the value is stored
     * as text, not as a number.
     */
    class FetchTariffsSuccessful(
        responseTimeInMillis: Long
    ) : ChargingEvent(
        tag = EVENT_NAME_CHARGING_FETCH_TARIFFS_SUCCESSFUL,
        isAction = false,
        values = mapOf("response_time" to "$responseTimeInMillis ms")
    )

    /**
     * Failure events always carry the same three keys in this order: error, error_detail,
     * response_time. For example, error "timeout", an empty detail and 1200 give response_time
     * "1200 ms". Empty strings are kept as values, not dropped.
     */
    class FetchTariffsFailed(
        error: String,
        errorDetail: String,
        responseTimeInMillis: Long
    ) : ChargingEvent(
        tag = EVENT_NAME_CHARGING_FETCH_TARIFFS_FAILED,
        isAction = false,
        values = mapOf(
            "error" to error,
            "error_detail" to errorDetail,
            "response_time" to "$responseTimeInMillis ms"
        )
    )

    /**
     * Shares the tariff success shape: one response_time key with an "ms" suffix.
     */
    class StartChargingSuccessful(
        responseTimeInMillis: Long
    ) : ChargingEvent(
        tag = EVENT_NAME_CHARGING_START_SUCCESSFUL,
        isAction = false,
        values = mapOf("response_time" to "$responseTimeInMillis ms")
    )

    /**
     * Builds the same three-key failure map as FetchTariffsFailed, differing only by event name.
     */
    class StartChargingFailed(
        error: String,
        errorDetail: String,
        responseTimeInMillis: Long
    ) : ChargingEvent(
        tag = EVENT_NAME_CHARGING_START_FAILED,
        isAction = false,
        values = mapOf(
            "error" to error,
            "error_detail" to errorDetail,
            "response_time" to "$responseTimeInMillis ms"
        )
    )

    class StopChargingSuccessful(
        responseTimeInMillis: Long
    ) : ChargingEvent(
        tag = EVENT_NAME_CHARGING_STOP_SUCCESSFUL,
        isAction = false,
        values = mapOf("response_time" to "$responseTimeInMillis ms")
    )

    class StopChargingFailed(
        error: String,
        errorDetail: String,
        responseTimeInMillis: Long
    ) : ChargingEvent(
        tag = EVENT_NAME_CHARGING_STOP_FAILED,
        isAction = false,
        values = mapOf(
            "error" to error,
            "error_detail" to errorDetail,
            "response_time" to "$responseTimeInMillis ms"
        )
    )

    data object MapCategorySearchChargingDetailTapped : ChargingEvent(
        tag = EVENT_NAME_MAP_CATEGORY_SEARCH_CHARGING_DETAIL_TAPPED,
        isAction = true
    )

    data object MapCategorySearchChargingDetailChargeButtonTapped : ChargingEvent(
        tag = EVENT_NAME_MAP_CATEGORY_SEARCH_CHARGING_DETAIL_CHARGE_BUTTON_TAPPED,
        isAction = true
    )

    /**
     * Unlike the response-time events, the duration is written with toString and no unit, so 90
     * becomes "90" under session_duration, and the event counts as an action.
     */
    class MapCategorySearchChargingSessionTime(
        sessionTime: Long
    ) : ChargingEvent(
        tag = EVENT_NAME_MAP_CATEGORY_SEARCH_CHARGING_SESSION_TIME,
        isAction = true,
        values = mapOf(SESSION_DURATION to sessionTime.toString())
    )

    /**
     * The event name for this tap starts with charging_station rather than the mme_charge prefix
     * used by the start and stop taps.
     */
    data object MercedesMeChargeServiceActivationTapped : ChargingEvent(
        tag = EVENT_NAME_CHARGING_STATION_MME_CHARGE_SERVICE_ACTIVATION_TAPPED,
        isAction = true
    )

    class FetchEstimatedCostsSuccessful(
        responseTimeInMillis: Long
    ) : ChargingEvent(
        tag = EVENT_NAME_CHARGING_FETCH_ESTIMATED_COSTS_SUCCESSFUL,
        isAction = false,
        values = mapOf("response_time" to "$responseTimeInMillis ms")
    )

    class FetchEstimatedCostsFailed(
        error: String,
        errorDetail: String,
        responseTimeInMillis: Long
    ) : ChargingEvent(
        tag = EVENT_NAME_CHARGING_FETCH_ESTIMATED_COSTS_FAILED,
        isAction = false,
        values = mapOf(
            "error" to error,
            "error_detail" to errorDetail,
            "response_time" to "$responseTimeInMillis ms"
        )
    )

    /**
     * Event names are private, so a tag can only reach MyStarEvent through one of the subclasses
     * above, and each subclass uses a distinct name.
     */
    companion object {
        private const val EVENT_NAME_CHARGING_START_BUTTON_TAPPED = "mme_charge_start_tapped"
        private const val EVENT_NAME_CHARGING_STATION_MME_CHARGE_SERVICE_ACTIVATION_TAPPED =
            "charging_station_mme_charge_service_activation_tapped"
        private const val EVENT_NAME_CHARGING_STOP_FAILED = "mme_charge_stop_failed"
        private const val EVENT_NAME_CHARGING_STOP_SUCCESSFUL = "mme_charge_stop_successful"
        private const val EVENT_NAME_CHARGING_START_FAILED = "mme_charge_start_failed"
        private const val EVENT_NAME_CHARGING_START_SUCCESSFUL = "mme_charge_start_successful"
        private const val EVENT_NAME_CHARGING_STOP_BUTTON_TAPPED = "mme_charge_stop_tapped"
        private const val EVENT_NAME_MAP_CATEGORY_SEARCH_CHARGING_DETAIL_TAPPED =
            "chargingstationslist_item_tapped"
        private const val EVENT_NAME_MAP_CATEGORY_SEARCH_CHARGING_DETAIL_CHARGE_BUTTON_TAPPED =
            "chargingstationdetail_charge_tapped"
        private const val EVENT_NAME_MAP_CATEGORY_SEARCH_CHARGING_SESSION_TIME =
            "chargingstationdetail_session_time"
        private const val EVENT_NAME_CHARGING_FETCH_TARIFFS_SUCCESSFUL = "mme_charge_tariffs_successful"
        private const val EVENT_NAME_CHARGING_FETCH_TARIFFS_FAILED = "mme_charge_tariffs_failed"
        private const val EVENT_NAME_CHARGING_FETCH_ESTIMATED_COSTS_SUCCESSFUL =
            "mme_charge_estimated_costs_successful"
        private const val EVENT_NAME_CHARGING_FETCH_ESTIMATED_COSTS_FAILED =
            "mme_charge_estimated_costs_failed"
        // This is the key for the session-time value; the other value keys are written inline in
        // each subclass.
        private const val SESSION_DURATION = "session_duration"
    }
}
