/*
 * Builds the display text for the stolen-vehicle help intro and waiting-period cards from string
 * resources. Each method resolves its resource through the injected Context at call time, so the
 * text follows that context's configuration.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class StolenVehicleHelpViewMapper(private val context: Context) {
    fun mapToPlaceHolder(): String = context.getString(R.string.placeholder_value)
    fun mapToIntroHeadline(): String = context.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_card_title)
    fun mapToIntoHint(): String = context.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_card_subtitle)
    fun mapToIntroExplanationHeadLine(): String = context.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_cooperation)
    fun mapToIntroExplanation(): String = context.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_working_closely)
    fun mapToIntroButtonText(): String = context.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_report_button)
    fun mapToWaitingPeriodHeadLine(): String = context.getString(R.string.mystar_leafpage_stolen_vehicle_help_service_activation_card_title)
    fun mapToWaitingPeriodExplanation(): String = context.getString(R.string.mystar_leafpage_stolen_vehicle_help_service_activation_explanation_text)
    fun mapToWaitingPeriodCloseButtonText(): String = context.getString(R.string.mystar_leafpage_stolen_vehicle_help_service_activation_close_button)

    /**
     * Joins the formatted end date with a plural phrase in parentheses. The days value picks the
     * plural form and also fills its placeholder, so days = 3 gives the date followed by the
     * plural text for 3.
     */
    fun mapToWaitingPeriodEndDate(endDate: Long, days: Int) = "${TimeUtils.Format.date(endDate)} (${context.resources.getQuantityString(R.plurals.mystar_leafpage_stolen_vehicle_help_intro_duein_day_plurals, days, days)})"
}
