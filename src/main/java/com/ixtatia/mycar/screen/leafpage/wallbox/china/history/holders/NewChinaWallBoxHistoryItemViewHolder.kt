/*
 * Binds one charging session row in the wallbox history list from the wrapper's detail: start time
 * of day, start date, duration and energy. The start time is parsed from the server format before
 * it is formatted to hour and minute. The date formatter receives the raw string instead. Time and
 * duration go through setResText with a label resource, and energy goes through a value-and-unit
 * resource.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.history.holders

import android.content.Context
import android.widget.TextView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemChinaWallboxHistoryRecordNewBinding
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.ChargingDetailItemWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.NewChinaWallBoxCustomViewHolder
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.keep
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.setResText
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * ViewHolder for wallbox ungrouped custom charging history records
 */
class NewChinaWallBoxHistoryItemViewHolder(viewBinding: ItemChinaWallboxHistoryRecordNewBinding) : NewChinaWallBoxCustomViewHolder<ChargingDetailItemWrapper>(viewBinding) {
    private val itemStartTimeView: TextView = viewBinding.textWallboxHistoryStartTime
    private val itemStartDateView: TextView = viewBinding.textWallboxHistoryStartDate
    private val itemDurationView: TextView = viewBinding.textWallboxHistoryDuration
    private val itemEnergyView: TextView = viewBinding.textWallboxHistoryEnergy

    override fun onBind(data: ChargingDetailItemWrapper, position: Int) {
        val detail = data.detail

        // With no startTime, the value passed to setResText is null. The date view below is then
        // set to null text, which clears what an earlier binding showed.
        itemStartTimeView.setResText(
            R.string.mystar_leafpage_wallbox_charging_history_cell_start_time,
            detail.startTime?.let {
                TimeUtils.China.formatDateForHourMinute(
                    itemStartTimeView.context,
                    TimeUtils.China.parseDateFromServer(itemStartTimeView.context, it)
                )
            }
        )

        itemStartDateView.text = detail.startTime?.let {
            TimeUtils.China.formatDateForDayMonthYear(
                itemStartDateView.context,
                it
            )
        }

        // detail.duration is converted to Float and read by the helper as seconds, so 5400 becomes
        // 1 hour and 30 minutes.
        itemDurationView.setResText(
            R.string.mystar_leafpage_wallbox_charging_history_cell_duration,
            ChinaWallBoxHistoryHelper.getResHourMinute(itemDurationView.context, detail.duration.toFloat())
        )

        // detail.power fills the energy value-and-unit template after passing through keep().
        itemEnergyView.text = getFormatEnergy(itemEnergyView.context, detail.power)
    }

    private fun getFormatEnergy(context: Context, energy: Double): String {
        return context.getString(R.string.mystar_leafpage_wallbox_energy_value_and_unit, energy.keep())
    }
}
