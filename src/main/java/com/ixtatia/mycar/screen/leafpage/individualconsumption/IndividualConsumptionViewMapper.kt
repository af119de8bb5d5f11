/*
 * Resolves the strings, colors and drawables of the individual consumption screen from the
 * resources of the given context, and formats consumption values with their unit. Besides that
 * context the mapper holds no state, so its methods can be called in any order, and each call
 * looks its resource up again. Three limit points get a color, a label color, idle and selected
 * icons, and idle and selected chart dots: user lifetime, user last month and average of all
 * users.
 */
package com.ixtatia.mycar.screen.leafpage.individualconsumption

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.ixtatia.mbcarkit.business.model.consumption.VehicleConsumptionUnit
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.combustionConsumptionUnit
import com.ixtatia.ris.enterprise.shared.utils.combustionConsumptionValueUnit

@SuppressWarnings("TooManyFunctions")
class IndividualConsumptionViewMapper(
    private val context: Context
) {
    fun mapToNoValueText(): String {
        return context.getString(R.string.placeholder_value)
    }

    /**
     * Titles of the additional controls for last month, average of all users, lifetime and WLTP.
     */
    fun mapToLastMonthTitle(): String {
        return context.getString(R.string.mycar_leafpage_individualconsumption_additionalcontrol_lastmonth_title)
    }

    fun mapToAverageOfAllUsersTitle(): String {
        return context.getString(R.string.mycar_leafpage_individualconsumption_additionalcontrol_averageofallusers_title)
    }

    fun mapToLifetimeTitle(): String {
        return context.getString(R.string.mycar_leafpage_individualconsumption_additionalcontrol_lifetime_title)
    }

    fun mapToWltpTitle(): String {
        return context.getString(R.string.mycar_leafpage_individualconsumption_additionalcontrol_wltp_title)
    }

    /**
     * The outlier texts and the legal popup texts below use mystar_ resource keys rather than the
     * mycar_ keys above, so look for them under that prefix.
     */
    fun mapToOutlierConsumptionTitle(): String {
        return context.getString(R.string.mystar_leafpage_individualconsumption_additionalcontrol_outofchart_title)
    }

    fun mapToOutlierConsumptionInfoTitle(): String {
        return context.getString(R.string.mystar_leafpage_individualconsumption_popup_outofchart_title)
    }

    fun mapToOutlierConsumptionInfoText(): String {
        return context.getString(R.string.mystar_leafpage_individualconsumption_popup_outofchart_description)
    }

    fun getLegalDialogOverallText(): String {
        return context.getString(R.string.mystar_leafpage_individualconsumption_infopopup_legal_overall_text)
    }

    fun getLegalDialog30DaysText(): String {
        return context.getString(R.string.mystar_leafpage_individualconsumption_infopopup_legal_30days_text)
    }

    fun getLegalDialogPerVehicleText(): String {
        return context.getString(R.string.mystar_leafpage_individualconsumption_infopopup_legal_per_vehicle_text)
    }

    /**
     * String.format first turns the number into text with the format_decimal_amount pattern, using
     * the default locale for decimal separators. combustionConsumptionValueUnit then joins that
     * text with the unit.
     */
    fun formatConsumption(value: Double, unit: VehicleConsumptionUnit) =
        combustionConsumptionValueUnit(
            context,
            String.format(context.getString(R.string.format_decimal_amount), value),
            unit
        )

    /**
     * A null unit yields an empty string instead of null; otherwise the label comes from
     * combustionConsumptionUnit.
     */
    fun mapToConsumptionUnit(unit: VehicleConsumptionUnit?) =
        unit?.let { combustionConsumptionUnit(context, it) } ?: ""

    /**
     * Colors come back as resolved color ints, not resource ids, so they can be applied directly.
     */
    fun getLimitPointUserLifetimeColor() = ContextCompat.getColor(context, R.color.individual_consumption_user_lifetime)

    fun getLimitPointUserLastMonthColor() =
        ContextCompat.getColor(context, R.color.individual_consumption_user_last_month)

    fun getLimitPointAverageColor() = ContextCompat.getColor(context, R.color.individual_consumption_average_of_all_users)

    /**
     * Labels are white on both user points but ris_black on the average point, so changing a
     * point's fill may call for changing its label color too.
     */
    fun getLimitPointUserLifetimeLabelColor() = ContextCompat.getColor(context, R.color.white)

    fun getLimitPointUserLastMonthLabelColor() = ContextCompat.getColor(context, R.color.white)

    fun getLimitPointAverageLabelColor() = ContextCompat.getColor(context, R.color.ris_black)

    /**
     * No return type is written here, so it is inferred as Drawable? like the explicitly typed
     * siblings, and callers must handle null.
     */
    fun getLimitPointUserLifetimeDrawableIdle() =
        ContextCompat.getDrawable(context, R.drawable.ic_indcon_user_lifetime_inactive)

    fun getLimitPointUserLastMonthDrawableIdle(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_indcon_user_last_30_days_inactive)

    fun getLimitPointAverageDrawableIdle(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_indcon_average_all_users_inactive)

    // limit point selected states
    fun getLimitPointUserLifetimeDrawableSelected(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_indcon_user_lifetime_active)

    fun getLimitPointUserLastMonthDrawableSelected(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_indcon_user_last_30_days_active)

    fun getLimitPointAverageDrawableSelected(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_indcon_average_all_users_active)

    /**
     * Chart markers are blue for lifetime, light blue for last month and yellow for average, each
     * with an _active variant for the selected state.
     */
    fun getLimitPointUserLifetimeDrawableIdleChart(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.wltp_dot_blue)

    fun getLimitPointUserLastMonthDrawableIdleChart(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.wltp_dot_light_blue)

    fun getLimitPointAverageDrawableIdleChart(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.wltp_dot_yellow)

    fun getLimitPointUserLifetimeDrawableSelectedChart(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.wltp_dot_blue_active)

    fun getLimitPointUserLastMonthDrawableSelectedChart(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.wltp_dot_light_blue_active)

    fun getLimitPointAverageDrawableSelectedChart(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.wltp_dot_yellow_active)

    /**
     * The two no-data lines are joined with a newline so the message shows on two lines.
     */
    fun getNoChartDataAvailableMessage(): String =
        context.getString(R.string.mycar_leafpage_individualconsumption_chart_nodataavailable_line1_label).plus("\n").plus(
            context.getString(R.string.mycar_leafpage_individualconsumption_chart_nodataavailable_line2_label)
        )

    fun getBackgroundColorForSelected(): Int = ContextCompat.getColor(context, R.color.mb_accent_primary)

    fun getBackgroundColorForNotSelected(): Int = ContextCompat.getColor(context, R.color.mb_white)
}
