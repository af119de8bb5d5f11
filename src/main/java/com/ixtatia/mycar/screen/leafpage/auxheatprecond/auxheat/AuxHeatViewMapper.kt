/*
 * Turns auxiliary heating status into localized status-line texts, each method reading one string
 * resource through the context handed to AuxheatPrecondViewMapper. Construction only forwards the
 * context, formatter and departure calculator to that base class. The methods here keep no state
 * and format no arguments, so callers choose the method that matches the current status.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxheatPrecondViewMapper
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.domain.DepartureTimeCalculator
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

class AuxHeatViewMapper(
    context: Context,
    lastUpdateTimeFormatter: LastUpdateTimeFormatter,
    departureCalculator: DepartureTimeCalculator
) : AuxheatPrecondViewMapper(context,lastUpdateTimeFormatter, departureCalculator) {

    /**
     * Each call reads the resource anew, so the text follows the context's current configuration.
     */
    fun statusInformationNoValue(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_noinformation_title)
    fun statusInformationInactive(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_inactive_title)
    fun statusInformationHeatingNormal(): String = context.getString(
        R.string.mycar_leafpage_auxheat_statusline_heating_normal_title
    )
    fun statusInformationHeatingPost(): String = context.getString(
        R.string.mycar_leafpage_auxheat_statusline_heating_post_title
    )
    fun statusInformationHeatingAuto(): String = context.getString(
        R.string.mycar_leafpage_auxheat_statusline_heating_auto_title
    )
    fun statusInformationHeatingManual(): String = context.getString(
        R.string.mycar_leafpage_auxheat_statusline_heating_manual_title
    )

    fun statusInformationActive(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_active_title)
    fun statusInformationVentilationNormal(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_ventilation_normal_title)
    fun statusInformationVentilationPost(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_ventilation_post_title)
    /**
     * Reads a general leafpage resource rather than an auxheat one, so changing that string
     * changes it wherever it is used.
     */
    fun statusInformationRemoteNotActive(): String = context.getString(
        R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle
    )
}
