/*
 * Wires the seven day checkboxes of the edit dialog to the view model's selected days. Each click
 * maps the clicked checkbox to a Day and adds or removes that day depending on the checkbox state
 * after the click. It then replaces the whole selection in the view model.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog

import android.widget.CheckBox
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mycar.databinding.DialogEditWeeklyProfileBinding
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner

object EditWeeklyProfileHelper {
    fun DialogEditWeeklyProfileBinding.setOnDaySelectionChanged(owner: LifecycleOwner) {
        listOf(
            day1,
            day2,
            day3,
            day4,
            day5,
            day6,
            day7
        ).forEach { checkBox ->
            checkBox.setOnClickListenerWithLifecycleOwner(owner, {
                // Here this is the binding; its viewModel may be null.
                handleDayInList(getDaySelection(checkBox, this), checkBox.isChecked, viewModel)
            })
        }
    }

    private fun getDaySelection(checkBox: CheckBox, dialogEditWeeklyProfileBinding: DialogEditWeeklyProfileBinding): Day {
        return when (checkBox) {
            // Checkboxes are matched against the binding fields from day1 (Monday) to day6
            // (Saturday); any other checkbox, day7 included, maps to Sunday.
            dialogEditWeeklyProfileBinding.day1 -> Day.MONDAY
            dialogEditWeeklyProfileBinding.day2 -> Day.TUESDAY
            dialogEditWeeklyProfileBinding.day3 -> Day.WEDNESDAY
            dialogEditWeeklyProfileBinding.day4 -> Day.THURSDAY
            dialogEditWeeklyProfileBinding.day5 -> Day.FRIDAY
            dialogEditWeeklyProfileBinding.day6 -> Day.SATURDAY
            else -> Day.SUNDAY
        }
    }

    // Rebuilds the selected days and dispatches the new list to observers
    private fun handleDayInList(day: Day, isChecked: Boolean, viewModel: EditWeeklyProfileViewModel?) {
        // If there is no view model, the click changes nothing.
        viewModel?.let {
            // Copying into a set drops duplicates. For example, with MONDAY selected, checking
            // day3 gives {MONDAY, WEDNESDAY}, and unchecking day1 after that leaves {WEDNESDAY}.
            val days = it.selectedDays.value.toMutableSet()
            if (isChecked) days.add(day) else days.remove(day)
            // The current collection is cleared in place first, so the add that follows replaces
            // the selection instead of appending to it.
            it.selectedDays.value.clear()
            it.selectedDays.addAllAndDispatch(days.toList())
        }
    }
}
