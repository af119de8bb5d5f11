/*
 * Looks up localized texts for the intelligent assistant screens, including info messages, two
 * info dialogs, error texts and the uncertainty reasons shown under departure rows. Each method
 * reads its string resource from the held Context when it is called. The results therefore follow
 * that context's current configuration. The departure row view calls the uncertainty reason
 * methods when it maps reason codes.
 */
package com.ixtatia.mycar.screen.leafpage.intelligentassistant

import android.content.Context
import com.ixtatia.mycar.R

class IntelligentAssistantViewMapper (private val context: Context) {
    fun getLessThan14DaysInfoMessage() : String = context.getString(R.string.mystar_leafpage_leahome_less_than_14days_info_message)
    fun getNotPredictInfoMessage() : String = context.getString(R.string.mystar_leafpage_leahome_departuretime_deactive_bottom_info)

    fun getIntelligentPreconditioningInfoButtonDialogTitle() : String =
        context.getString(R.string.mystar_leafpage_leahome_intelligent_preconditioning_info_button_dialog_title)

    fun getIntelligentPreconditioningInfoButtonDialogContent(): String =
        context.getString(R.string.mystar_leafpage_leahome_intelligent_preconditioning_info_button_dialog_content)

    fun getIntelligentPreconditioningInfoButtonDialogAcknowledge(): String =
        context.getString(R.string.mystar_leafpage_leahome_intelligent_preconditioning_info_button_dialog_acknowledge_close)

    fun getPredictedDepartureTimeInfoButtonDialogTitle() : String =
        context.getString(R.string.mystar_leafpage_leahome_predicted_departure_time_info_button_dialog_title)

    fun getPredictedDepartureTimeInfoButtonDialogContent(): String
    {
        // String.format with no arguments still parses the resource as a format pattern in the
        // default locale. A literal percent sign must therefore appear as %%, and a specifier such
        // as %s throws for lack of an argument.
        return String.format(context.getString(R.string.mystar_leafpage_leahome_predicted_departure_time_info_button_dialog_content))
    }

    fun getPredictedDepartureTimeInfoButtonDialogAcknowledge(): String =
        context.getString(R.string.mystar_leafpage_leahome_predicted_departure_time_info_button_dialog_acknowledge_close)

    fun visitEvAssistantError(): String = context.getString(R.string.mystar_leafpage_zev_departuretime_additionalcontrol_lea_failed_to_fetch_state)

    fun enableEvAssistantError() : String = context.getString(R.string.mystar_leafpage_zev_departuretime_additionalcontrol_lea_failed_to_turn_on)

    fun disableEvAssistantError() : String =  context.getString(R.string.mystar_leafpage_zev_departuretime_additionalcontrol_lea_failed_to_turn_off)

    /**
     * The departure row uses this for the battery_soc_low code. The next four methods serve the
     * other codes handled there.
     */
    fun uncertainReasonLowBatteryLevel() : String = context.getString(R.string.mystar_leafpage_leahome_lea_predicted_departuretime_uncertain_reason_low_battery_level)

    fun uncertainReasonPublicHoliday() : String = context.getString(R.string.mystar_leafpage_leahome_lea_predicted_departuretime_uncertain_reason_public_holiday)

    fun uncertainReasonWorkingWeekend() : String = context.getString(R.string.mystar_leafpage_leahome_lea_predicted_departuretime_uncertain_reason_working_weekend)

    fun uncertainReasonVehicleLongTimeNotUsed() : String = context.getString(R.string.mystar_leafpage_leahome_lea_predicted_departuretime_uncertain_reason_vehicle_long_time_not_used)

    fun uncertainReasonVehiclePositionNotMatched() : String = context.getString(R.string.mystar_leafpage_leahome_lea_predicted_departuretime_uncertain_reason_vehicle_position_not_matched)
}
