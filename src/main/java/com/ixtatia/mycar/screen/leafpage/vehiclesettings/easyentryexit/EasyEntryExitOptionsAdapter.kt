/*
 * Shows each EasyEntryExitType as a labelled option of a RadioAdapter, which keeps the selection.
 * The lambda passed up turns the picked option back into its index in list, so callers get a
 * position; with duplicate options indexOf gives the first one.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.easyentryexit

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.radioadapter.RadioAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.EasyEntryExitType

/**
 * The easy entry and exit options as a radio list; [onOptionSelected] gets the position of the option picked.
 */
class EasyEntryExitOptionsAdapter(
    private val list: List<EasyEntryExitType>,
    selectedPos: Int,
    onOptionSelected: (Int) -> Unit
) : RadioAdapter<EasyEntryExitType>(list, selectedPos, { option -> onOptionSelected(list.indexOf(option)) }) {

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The label is looked up by bindingAdapterPosition in the same list given to RadioAdapter,
        // so labels match the rows only while that list keeps its order.
        holder.viewBinding.rbOption.text = mapOptionText(holder.itemView.context, list[holder.bindingAdapterPosition])
    }

    // The when covers every enum value without an else, so a new EasyEntryExitType does not
    // compile until it gets a label.
    private fun mapOptionText(context: Context, option: EasyEntryExitType): String =
        context.getString(
            when (option) {
                EasyEntryExitType.OFF -> R.string.mystar_leafpage_easy_entry_exit_option_none_label
                EasyEntryExitType.SEAT -> R.string.mystar_leafpage_easy_entry_exit_option_seat_label
                EasyEntryExitType.STEERING_WHEEL -> R.string.mystar_leafpage_easy_entry_exit_option_steering_wheel_label
                EasyEntryExitType.STEERING_AND_SEAT ->
                    R.string.mystar_leafpage_easy_entry_exit_option_steering_wheel_and_seat_label
            }
        )
}
