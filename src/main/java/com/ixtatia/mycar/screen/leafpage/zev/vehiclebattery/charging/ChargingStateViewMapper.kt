/*
 * Supplies the localized labels for vehicle battery charging states, one pair per state: a longer
 * text from a leafpage status-line resource and a shorter one from a home widget resource. Each
 * property is a custom getter that calls context.getString on every read, so nothing is cached and
 * each read resolves the string against the context's current resources. The class holds no state
 * other than the context and has no required call order.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging

import android.content.Context
import com.ixtatia.mycar.R

/**
 * Keeps the given context for its whole lifetime, because every getter needs it to look up
 * resources.
 */
class ChargingStateViewMapper(private val context: Context) {

    /**
     * Leafpage variant of the "charging" label; its Short partner below reads the home widget
     * resource for the same state, and the remaining pairs follow this long/short scheme.
     */
    val chargingText: String
        get() = context.getString(R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_charging_title)

    /**
     * Read each time it is accessed, like every property here, so callers that want a stable value
     * must keep the returned string themselves.
     */
    val chargingShortText: String
        get() = context.getString(R.string.mycar_home_widget_vehiclebattery_chargingstatus_charging_title)

    /**
     * Partial charging pair; its resource keys use the mystar prefix, while the plain charging
     * pair above uses mycar.
     */
    val chargingPartialText: String
        get() = context.getString(R.string.mystar_leafpage_vehiclebattery_statusline_chargingstatus_charging_partial_title)

    val chargingPartialShortText: String
        get() = context.getString(R.string.mystar_home_widget_vehiclebattery_chargingstatus_charging_partial_title)

    /**
     * The AC and DC charging texts form two separate pairs, so a caller picks the current type and
     * then the long or short form.
     */
    val chargingACText: String
        get() = context.getString(R.string.mystar_leafpage_vehiclebattery_statusline_chargingstatus_ac_charging_title)

    val chargingACShortText: String
        get() = context.getString(R.string.mystar_home_widget_vehiclebattery_chargingstatus_ac_charging_title)

    val chargingDCText: String
        get() = context.getString(R.string.mystar_leafpage_vehiclebattery_statusline_chargingstatus_dc_charging_title)

    val chargingDCShortText: String
        get() = context.getString(R.string.mystar_home_widget_vehiclebattery_chargingstatus_dc_charging_title)

    /**
     * The ends, break, unplugged, slow, fast and discharging pairs all read mycar-prefixed
     * resources.
     */
    val chargingEndsText: String
        get() = context.getString(R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_charging_ends_title)

    val chargingEndsShortText: String
        get() = context.getString(R.string.mycar_home_widget_vehiclebattery_chargingstatus_charging_ends_title)

    val chargingBreakText: String
        get() = context.getString(R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_charge_break_title)

    val chargingBreakShortText: String
        get() = context.getString(R.string.mycar_home_widget_vehiclebattery_chargingstatus_charge_break_title)

    val chargingUnpluggedText: String
        get() = context.getString(R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_unplugged_title)

    val chargingUnpluggedShortText: String
        get() = context.getString(R.string.mycar_home_widget_vehiclebattery_chargingstatus_unplugged_title)

    val chargingSlowText: String
        get() = context.getString(R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_slow_title)

    val chargingSlowShortText: String
        get() = context.getString(R.string.mycar_home_widget_vehiclebattery_chargingstatus_slow_title)

    val chargingFastText: String
        get() = context.getString(R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_fast_title)

    val chargingFastShortText: String
        get() = context.getString(R.string.mycar_home_widget_vehiclebattery_chargingstatus_fast_title)

    val chargingDischargingText: String
        get() = context.getString(R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_discharging_title)

    val chargingDischargingShortText: String
        get() = context.getString(R.string.mycar_home_widget_vehiclebattery_chargingstatus_discharging_title)

    /**
     * From here down to the EVSE communication pair, the resource keys use the mystar prefix.
     */
    val chargingNoChargingText: String
        get() = context.getString(R.string.mystar_leafpage_vehiclebattery_statusline_chargingstatus_noCharging_title)

    val chargingNoChargingShortText: String
        get() = context.getString(R.string.mystar_home_widget_vehiclebattery_chargingstatus_noCharging_title)

    /**
     * The three trip-target pairs differ only in the slow, plain or fast part of their resource
     * keys.
     */
    val chargingSlowChargingAfterReachingTripTargetText: String
        get() = context.getString(R.string.mystar_leafpage_vehiclebattery_statusline_chargingstatus_slowChargingAfterReachingTripTarget_title)

    val chargingSlowChargingAfterReachingTripTargetShortText: String
        get() = context.getString(R.string.mystar_home_widget_vehiclebattery_chargingstatus_slowChargingAfterReachingTripTarget_title)

    val chargingAfterReachingTripTargetText: String
        get() = context.getString(R.string.mystar_leafpage_vehiclebattery_statusline_chargingstatus_chargingAfterReachingTripTarget_title)

    val chargingAfterReachingTripTargetShortText: String
        get() = context.getString(R.string.mystar_home_widget_vehiclebattery_chargingstatus_chargingAfterReachingTripTarget_title)

    val chargingFastChargingAfterReachingTripTargetText: String
        get() = context.getString(R.string.mystar_leafpage_vehiclebattery_statusline_chargingstatus_fastChargingAfterReachingTripTarget_title)

    val chargingFastChargingAfterReachingTripTargetShortText: String
        get() = context.getString(R.string.mystar_home_widget_vehiclebattery_chargingstatus_fastChargingAfterReachingTripTarget_title)

    /**
     * The resource keys for this pair are spelled soh_callibration, and the property names differ
     * from that spelling.
     */
    val chargingCalibrationActiveText: String
        get() = context.getString(R.string.mystar_leafpage_vehiclebattery_statusline_chargingstatus_soh_callibration_title)

    val chargingCalibrationActiveShortText: String
        get() = context.getString(R.string.mystar_home_widget_vehiclebattery_chargingstatus_soh_callibration_title)

    /**
     * Pair for the communication_with_evse state.
     */
    val chargingEvseCommunicationText: String
        get() = context.getString(R.string.mystar_leafpage_vehiclebattery_statusline_chargingstatus_communication_with_evse_title)

    val chargingEvseCommunicationShortText: String
        get() = context.getString(R.string.mystar_home_widget_vehiclebattery_chargingstatus_communication_with_evse_title)

    /**
     * Unknown charging-status text, read from a chargingstatus resource.
     */
    val chargingStateUnknownText: String
        get() = context.getString(R.string.mystar_leafpage_vehiclebattery_statusline_chargingstatus_unknown_title)

    val chargingStateUnknownShortText: String
        get() = context.getString(R.string.mystar_home_widget_vehiclebattery_chargingstatus_unknown_title)

    /**
     * Unlike the chargingStateUnknown pair above, this pair reads statusline unknown resources
     * that have no chargingstatus segment, and its long and short keys use different prefixes.
     */
    val chargingUnknownText: String
        get() = context.getString(R.string.mycar_leafpage_vehiclebattery_statusline_unknown_title)

    val chargingUnknownShortText: String
        get() = context.getString(R.string.mystar_home_widget_vehiclebattery_statusline_unknown_title)
}
