/*
 * Shows the DateFormatType choices as a radio list. RadioAdapter does the binding and tracks the
 * selection. This subclass only replaces each row's text with a localized label, chosen per
 * format.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.radioadapter.RadioAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.DateFormatType

internal class DateFormatOptionAdapter(
    val list: List<DateFormatType>,
    selectedPos: Int,
    selectedCallback: (DateFormatType) -> Unit
) : RadioAdapter<DateFormatType>(list, selectedPos, selectedCallback) {

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        // Runs the base binding first, so the label set below is applied after whatever the base
        // class does to the row.
        super.onBindViewHolder(holder, position)
        // Looks up the option by bindingAdapterPosition in the same list handed to RadioAdapter.
        holder.viewBinding.rbOption.text = mapOptionToText(holder.itemView.context, list[holder.bindingAdapterPosition])
    }

    private fun mapOptionToText(context: Context, option: DateFormatType) =
        when (option) {
            DateFormatType.DD_MM_YYYY_DOT -> context.getString(R.string.mystar_leafpage_time_and_date_date_option_DD_MM_YYYY_dot_label)
            DateFormatType.DD_MM_YYYY_SLASH -> context.getString(R.string.mystar_leafpage_time_and_date_date_option_DD_MM_YYYY_slash_label)
            DateFormatType.MM_DD_YYYY_SLASH -> context.getString(R.string.mystar_leafpage_time_and_date_date_option_MM_DD_YYYY_slash_label)
            DateFormatType.YYYY_MM_DD_SLASH -> context.getString(R.string.mystar_leafpage_time_and_date_date_option_YYYY_MM_DD_slash_label)
            DateFormatType.YYYY_MM_DD_DASH -> context.getString(R.string.mystar_leafpage_time_and_date_date_option_YYYY_MM_DD_dash_label)
        }
}
