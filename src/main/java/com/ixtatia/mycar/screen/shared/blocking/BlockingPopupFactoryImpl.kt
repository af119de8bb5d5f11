/*
 * Turns a BlockingState into a BlockingPopup whose title and message are resolved string
 * resources. create picks a title resource and a message resource through two when lookups, then
 * resolves both with the injected Context. The message lookup also takes a high-voltage-battery
 * flag, read from the latest value of the capability flow at call time. With that flag the two
 * starter battery states get different texts. States without a mapping fall back to the
 * empty-string resource for both title and message.
 */
package com.ixtatia.mycar.screen.shared.blocking

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.capabilities.CapabilityManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingPopup
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingPopupFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState

class BlockingPopupFactoryImpl(
    private val context: Context,
    private val capabilityManager: CapabilityManager
) : BlockingPopupFactory {

    /**
     * The capability flow is read once per call, not observed; a null capabilities value or a null
     * flag counts as no high-voltage battery because of the == true comparison.
     */
    override fun create(blockingState: BlockingState) =
        BlockingPopup(
            title = context.getString(getTitle(blockingState)),
            message = context.getString(
                getMessage(
                    blockingState,
                    capabilityManager.capabilitiesFlow.value?.isHighVoltageBattery == true
                )
            )
        )

    /**
     * Both range assist states share one title here, while getMessage gives each its own text.
     */
    private fun getTitle(state: BlockingState): Int {
        return when (state) {
            BlockingState.STARTER_BATTERY_SERVICE_DISABLED ->
                R.string.mycar_leafpage_general_infopopup_starterbattery_services_disabled_title
            BlockingState.STARTER_BATTERY_CRITICAL ->
                R.string.mycar_leafpage_general_infopopup_starterbatterylow_title
            BlockingState.IGNITION_ON ->
                R.string.mystar_leafpage_general_infopopup_ignitionon_title
            BlockingState.IGNITION_ACCESSORY ->
                R.string.mystar_leafpage_general_infopopup_ignitionaccessory_title
            BlockingState.CAR_UNLOCKED ->
                R.string.mystar_leafpage_general_infopopup_carunlocked_title
            BlockingState.ENGINE_HOOD_OPEN ->
                R.string.mystar_leafpage_general_infopopup_enginehood_open_title
            BlockingState.DOOR_OPEN ->
                R.string.mystar_leafpage_general_infopopup_individual_door_open_title
            BlockingState.RANGE_ASSIST_ACTIVATED_STANDARD,
            BlockingState.RANGE_ASSIST_ACTIVATED_ROUTE_GUIDANCE ->
                R.string.mystar_leafpage_general_infopopup_error_instant_mode_title
            BlockingState.NOTIFICATIONS_DISABLED ->
                R.string.mystar_leafpage_general_notification_disabled_popup_title
            else -> R.string.empty_string
        }
    }

    /**
     * Example: STARTER_BATTERY_CRITICAL with isHighVoltageBattery true yields the
     * high-voltage-battery low text, with false the plain starter battery low text; only the two
     * starter battery states look at the flag.
     */
    private fun getMessage(state: BlockingState, isHighVoltageBattery: Boolean): Int {
        return when (state) {
            BlockingState.STARTER_BATTERY_SERVICE_DISABLED ->
                if (isHighVoltageBattery) R.string.mycar_leafpage_general_infopopup_starterbattery_services_disabled_zev_text
                else R.string.mycar_leafpage_general_infopopup_starterbattery_services_disabled_text
            BlockingState.STARTER_BATTERY_CRITICAL ->
                if (isHighVoltageBattery) R.string.mycar_leafpage_general_infopopup_starterbatterylow_high_voltage_battery_text
                else R.string.mycar_leafpage_general_infopopup_starterbatterylow_text
            BlockingState.IGNITION_ON ->
                R.string.mystar_leafpage_general_infopopup_ignitionon_text
            BlockingState.IGNITION_ACCESSORY ->
                R.string.mystar_leafpage_general_infopopup_ignitionaccessory_text
            BlockingState.CAR_UNLOCKED ->
                R.string.mystar_leafpage_general_infopopup_carunlocked_text
            BlockingState.ENGINE_HOOD_OPEN ->
                R.string.mystar_leafpage_general_infopopup_enginehood_open_text
            BlockingState.DOOR_OPEN ->
                R.string.mystar_leafpage_general_infopopup_individual_door_open_text
            // Standard range assist uses the default instant mode text, and route guidance has its
            // own.
            BlockingState.RANGE_ASSIST_ACTIVATED_STANDARD ->
                R.string.mystar_leafpage_general_infopopup_default_error_instant_mode_text
            BlockingState.RANGE_ASSIST_ACTIVATED_ROUTE_GUIDANCE ->
                R.string.mystar_leafpage_general_infopopup_error_instant_mode_text
            BlockingState.NOTIFICATIONS_DISABLED ->
                R.string.mystar_leafpage_general_notification_disabled_popup_android_message
            else -> R.string.empty_string
        }
    }
}
