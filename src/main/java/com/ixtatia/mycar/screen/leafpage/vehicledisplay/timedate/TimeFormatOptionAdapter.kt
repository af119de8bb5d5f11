/*
 * Radio list of time format choices, labelled with localized 12-hour or 24-hour strings. The label
 * is set in onBindViewHolder after the base binding runs.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.radioadapter.RadioAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.TimeFormatType

class TimeFormatOptionAdapter(val list: List<TimeFormatType>,
                              selectedPos: Int,
                              selectedCallback: (TimeFormatType) -> Unit
) : RadioAdapter<TimeFormatType>(list, selectedPos, selectedCallback) {

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val alternativeText = mapOptionToText(holder.itemView.context, list[holder.adapterPosition])
        // Set after super, so it takes precedence over any text the base binding put on rbOption.
        holder.viewBinding.rbOption.text = alternativeText
    }

    private fun mapOptionToText(context: Context, option: TimeFormatType) : String {
        // The when has no else branch, so adding a value to TimeFormatType stops compiling here
        // until that value gets a label.
        return when(option) {
            TimeFormatType.FORMAT_12 -> context.getString(R.string.mystar_leafpage_time_and_date_time_option_am_pm_label)
            TimeFormatType.FORMAT_24 -> context.getString(R.string.mystar_leafpage_time_and_date_time_option_24_hours_label)
        }
    }
}
