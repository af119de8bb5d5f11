/*
 * Binds one charging-history record into a list row, putting the start time, the duration and the
 * delivered energy into their own TextViews. The views are looked up once when the holder is
 * built. onBind then only formats the wrapped detail and writes text, so every field is rewritten
 * each time a recycled holder is bound.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history.holders

import android.content.Context
import android.view.View
import android.widget.TextView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.wallbox.history.ChargingDetailItemWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.history.WallBoxCustomViewHolder
import com.ixtatia.mycar.screen.leafpage.wallbox.history.keep
import com.ixtatia.mycar.screen.leafpage.wallbox.history.setResText
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class WallBoxHistoryItemViewHolder(itemView: View) : WallBoxCustomViewHolder<ChargingDetailItemWrapper>(
    itemView
) {
    private val itemStartDateView: TextView = itemView.findViewById(R.id.text_wallbox_history_start)

    private val itemDurationView: TextView = itemView.findViewById(R.id.text_wallbox_history_duration)

    private val itemEnergyView: TextView = itemView.findViewById(R.id.text_wallbox_history_energy)

    override fun onBind(data: ChargingDetailItemWrapper, position: Int) {
        val item = data.detail
        // A missing start time is not formatted, and null is passed to setResText in its place.
        itemStartDateView.setResText(
            R.string.mystar_leafpage_wallbox_charging_history_cell_start_time,
            item.startTime?.let { formatItemStartDate(itemStartDateView.context, it) }
        )
        itemDurationView.setResText(
            R.string.mystar_leafpage_wallbox_charging_history_cell_duration,
            WallBoxHistoryHelper.getResHourMinute(itemDurationView.context, item.duration)
        )
        // The energy text is built directly from its own format string, unlike the two labels
        // above, which go through setResText.
        itemEnergyView.text = getFormatEnergy(itemEnergyView.context, item.energy)
    }

    private fun getFormatEnergy(context: Context, energy: Double) = context.getString(
        R.string.mystar_leafpage_wallbox_energy_value_and_unit,
        energy.keep()
    )

    private fun formatItemStartDate(context: Context, startStr: String): String? =
        TimeUtils.China.formatDateWithHourAndMinuteAhead(context, startStr)
}
