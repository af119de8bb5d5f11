/*
 * Binds a month group header in the wallbox charging history list. It shows a year/month title
 * built from the group key, and a total line that joins the formatted energy and the duration with
 * a dash. Both values come from the wrapper's chargingGroupDate. When that is null, the title and
 * the total are both empty strings.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.history.holders

import android.content.Context
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBTextView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemChinaWallboxHistoryGroupDateNewBinding
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.ChargingDetailItemWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.NewChinaWallBoxCustomViewHolder
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.keep

/**
 * ViewHolder for wallbox grouping charging history records
 */
class NewChinaWallBoxHistoryGroupDateViewHolder(viewBinding: ItemChinaWallboxHistoryGroupDateNewBinding) : NewChinaWallBoxCustomViewHolder<ChargingDetailItemWrapper>(viewBinding) {
    private val textGroupDate = viewBinding.textWallboxGroupDate
    private val textParamsTotal = viewBinding.textWallboxGroupTotal

    override fun onBind(data: ChargingDetailItemWrapper, position: Int) {
        textGroupDate.setText(getGroupDateTitle(data.chargingGroupDate?.key))
        setGroupParamsTotal(textParamsTotal, data.chargingGroupDate?.energy, data.chargingGroupDate?.duration)
    }

    private fun setGroupParamsTotal(view: MBTextView, energy: Double?, duration: Float?) {
        view.text = buildString {
            // The total is written only when both energy and duration exist. Otherwise the view
            // gets an empty string, which also replaces text left from an earlier binding of this
            // recycled holder.
            if (energy != null && duration != null) {
                append(getFormatEnergy(view.context, energy))
                append("-")
                append(ChinaWallBoxHistoryHelper.getResHourMinute(view.context, duration))
            }
        }
    }

    /*
    201811
    output 2018/11
    */
    private fun getGroupDateTitle(key: String?): String {
        // The last MONTH_LENGTH characters are taken as the month and everything before them as
        // the year. A null key, or one no longer than MONTH_LENGTH, yields an empty title.
        return key?.let { k ->
            if (k.length > MONTH_LENGTH) {
                val year = k.substring(0, k.length - MONTH_LENGTH)
                val month = k.substring(k.length - MONTH_LENGTH, k.length)
                "$year/$month"
            } else ""
        } ?: ""
    }

    private fun getFormatEnergy(context: Context, energy: Double): String {
        return context.getString(R.string.mystar_leafpage_wallbox_energy_value_and_unit, energy.keep())
    }

    companion object {
        private const val MONTH_LENGTH = 2
    }
}
