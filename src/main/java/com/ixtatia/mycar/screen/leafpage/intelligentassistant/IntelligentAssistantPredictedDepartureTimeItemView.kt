/*
 * Renders one predicted departure as a row showing the time, the weekday with the date, and a
 * reason line for an invalid prediction. update takes a Profile and treats its timestamp as
 * seconds, converting it to milliseconds. It formats the time through TimeUtils and the date
 * through a resource pattern, and maps the numeric weekday to a Day. The valid flag picks the
 * colors and the row height. The binding must be set in init before update runs.
 */
package com.ixtatia.mycar.screen.leafpage.intelligentassistant

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemIntelligentAssistantPredictedDepartureTimeBinding
import com.ixtatia.ris.enterprise.shared.ui.setColor
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.text.SimpleDateFormat
import java.util.Locale

class IntelligentAssistantPredictedDepartureTimeItemView @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(ctx, attrs, defStyleAttr) {
    private val viewBinding: ItemIntelligentAssistantPredictedDepartureTimeBinding
    val viewMapper = IntelligentAssistantViewMapper(ctx)

    init {
        // Inflates into this view itself, so bind(this) finds the inflated children.
        View.inflate(context, R.layout.item_intelligent_assistant_predicted_departure_time, this)
        viewBinding = ItemIntelligentAssistantPredictedDepartureTimeBinding.bind(this)
    }

    fun  update(profile: Profile) {
        viewBinding.txtPredictedDepartureTimeDataTime.text = getPredictTime(profile.timestamp.toLong())
        viewBinding.txtPredictedDepartureTimeDataDate.text =
            getPredictDate(profile.timestamp.toLong(), profile.weekday)
        // The reason line shows only for invalid predictions. An unknown reason code yields an
        // empty string, so that row shows an empty line.
        viewBinding.txtPredictedDepartureTimeDataUncertainReason.isVisible =
            !profile.valid
        viewBinding.txtPredictedDepartureTimeDataUncertainReason.text =
            getUncertainReason(profile.reason)
        // Both conditions pick contrast_color for valid rows and ris_emphasis_secondary for
        // invalid ones, although they are written in opposite order.
        val timeColorId = if (profile.valid) R.color.contrast_color else R.color.ris_emphasis_secondary
        viewBinding.txtPredictedDepartureTimeDataTime.setColor(timeColorId)
        val dateColorId = if (!profile.valid) R.color.ris_emphasis_secondary else R.color.contrast_color
        viewBinding.txtPredictedDepartureTimeDataDate.setColor(dateColorId)
        // Invalid rows get 64dp instead of 56dp, which goes with the reason line that only they
        // show.
        val height: Int = if (profile.valid) {
            ctx.resources.getDimensionPixelSize(R.dimen.common_dimension_56dp)
        } else {
            ctx.resources.getDimensionPixelSize(R.dimen.common_dimension_64dp)
        }
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        viewBinding.rlPredictedDepartureTimeItem.layoutParams =
            params
    }

    private fun getPredictTime(timestamp: Long): String {
        return TimeUtils.Format.time(
            ctx, UnitProvider.is24HourFormat(), formatTimeFromSecondToMillisecond(
                timestamp
            ))
    }

    /**
     * The weekday name comes from the separate weekday field, not from the timestamp, so the two
     * are never cross-checked.
     */
    private fun getPredictDate(timestamp: Long, weekday: Int): String {
        return "${getWeekDay(mappingWeekDay(weekday))} ${dateFormat(formatTimeFromSecondToMillisecond(timestamp))}"
    }

    /**
     * Uses the default locale and time zone. SimpleDateFormat.format reads the Long as epoch
     * milliseconds.
     */
    private fun dateFormat(time: Long): String {
        val format = SimpleDateFormat(
            ctx.getString(R.string.date_format_MM_dd_yyyy_slash),
            Locale.getDefault()
        )
        return format.format(time)
    }
    private fun formatTimeFromSecondToMillisecond(time: Long) = time * 1000

    /**
     * Numbering starts at 1 for Sunday, so 3 maps to TUESDAY. The value 0, 8 or any other number
     * gives Day.UNKNOWN.
     */
    private fun mappingWeekDay(weekday: Int): Day {
        return when (weekday) {
            1 -> Day.SUNDAY
            2 -> Day.MONDAY
            3 -> Day.TUESDAY
            4 -> Day.WEDNESDAY
            5 -> Day.THURSDAY
            6 -> Day.FRIDAY
            7 -> Day.SATURDAY
            else -> Day.UNKNOWN
        }
    }

    private fun getWeekDay(weekday: Day) : String {
        return TimeUtils.WeekDay.format(
            ctx,
            day = weekday,
            shortened = false)
    }

    private fun getUncertainReason(reason: String) = when (reason) {
        "battery_soc_low" -> viewMapper.uncertainReasonLowBatteryLevel()
        "vehicle_state_out_of_date" -> viewMapper.uncertainReasonVehicleLongTimeNotUsed()
        "public_holiday" -> viewMapper.uncertainReasonPublicHoliday()
        "working_weekend" -> viewMapper.uncertainReasonWorkingWeekend()
        "wrong_vehicle_position" -> viewMapper.uncertainReasonVehiclePositionNotMatched()
        else -> ""
    }
}
