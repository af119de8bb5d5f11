/*
 * Builds display text for the theft case overview from string resources, using the context
 * inherited from StolenVehicleErrorViewMapper. The speed-limit text chooses a limit value based on
 * the user's speed unit and inserts it, with that unit, into a resource string. The footnote
 * methods each join two resource strings with a newline.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.SpeedUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleErrorViewMapper
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

class TheftCaseOverviewViewMapper(context: Context) : StolenVehicleErrorViewMapper(context) {

    fun getString(@StringRes stringRes: Int): String = context.getString(stringRes)

    /**
     * Worked case: with M_PER_H the value "50" is formatted with the miles-per-hour unit and
     * placed into stringRes; any other unit, including km/h, gives "80". The lint check on format
     * arguments is suppressed for this call.
     */
    @SuppressLint("StringFormatInvalid")
    fun mapSpeedWithUnit(@StringRes stringRes: Int): String = context.getString(
        stringRes, valueWithUnit(
            context,
            when (UnitProvider.speedUnit) {
                SpeedUnit.M_PER_H -> PERFORMANCE_LIMITATION_MI_H
                else -> PERFORMANCE_LIMITATION_KM_H
            },
            UnitProvider.speedUnit
        )
    )

    fun getFurtherContactExpertsText(): String =
        getString(R.string.mystar_leafpage_svh_overview_further_assistance_with_cancel_title)

    fun getFurtherCallSupportText(): String =
        getString(R.string.mystar_leafpage_svh_overview_further_assistance_please_call_mb_support)

    /**
     * A null timestamp gives null.
     */
    fun formatUpdateTimeString(lastUpdateTimestamp: Long?, is24HourFormat: Boolean): String? =
        lastUpdateTimestamp?.let { TimeUtils.Format.dateAndTime(context, is24HourFormat, it) }

    /**
     * The delete-case and close-case footnotes differ only in their first line; both end with the
     * same suggestion text on a second line.
     */
    fun getCaseSummaryDeleteCaseFootnote(): String =
        "${ context.getString(R.string.mystar_leafpage_svh_case_summary_footnote_delete) }\n" +
                context.getString(R.string.mystar_leafpage_svh_case_summary_footnote_suggest)

    fun getCaseSummaryCloseCaseFootnote(): String =
        "${ context.getString(R.string.mystar_leafpage_svh_case_summary_footnote_close) }\n" +
                context.getString(R.string.mystar_leafpage_svh_case_summary_footnote_suggest)

    companion object {
        // Kept as strings because they are passed directly to valueWithUnit as the displayed
        // value.
        const val PERFORMANCE_LIMITATION_KM_H = "80"
        const val PERFORMANCE_LIMITATION_MI_H = "50"
    }
}
