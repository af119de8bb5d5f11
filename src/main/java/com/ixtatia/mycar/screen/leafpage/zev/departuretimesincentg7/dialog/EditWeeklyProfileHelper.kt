/*
 * Binds the dialog's seven day checkboxes to the view model's selected day list. Each click maps
 * its checkbox to a Day and adds or removes that day according to the checkbox's new checked
 * state. The list is then rewritten in id order and observers are notified.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.dialog

import android.widget.CheckBox
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mycar.databinding.DialogEditWeeklyProfileBinding
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner

fun DialogEditWeeklyProfileBinding.setOnDaySelectionChanged(owner: LifecycleOwner) {
    listOf(day1, day2, day3, day4, day5, day6, day7).forEach { dayCheckBox ->
        dayCheckBox.setOnClickListenerWithLifecycleOwner(owner) {
            handleDayInList(getDaySelection(dayCheckBox, this), dayCheckBox.isChecked, viewModel)
            viewModel?.selectedDays?.dispatchChange()
        }
    }
}

/**
 * day1 to day6 map to Monday to Saturday. day7, and any other checkbox, falls through to Sunday.
 */
private fun getDaySelection(checkBox: CheckBox, binding: DialogEditWeeklyProfileBinding): Day {
    return when (checkBox) {
        binding.day1 -> Day.MONDAY
        binding.day2 -> Day.TUESDAY
        binding.day3 -> Day.WEDNESDAY
        binding.day4 -> Day.THURSDAY
        binding.day5 -> Day.FRIDAY
        binding.day6 -> Day.SATURDAY
        else -> Day.SUNDAY
    }
}

fun handleDayInList(
    day: Day,
    add: Boolean,
    viewModel: EditWeeklyProfileViewModel?
) {
    viewModel?.run {
        // Works on a set copy, so checking an already selected day adds no duplicate and
        // unchecking an absent day changes nothing. A null view model does nothing.
        selectedDays.value.toMutableSet().apply {
            if (add) {
                add(day)
            } else {
                remove(day)
            }
        }.sortedWith { d1, d2 ->
            compareValues(d1.id, d2.id)
        }.let {
            // The list is cleared in place and refilled sorted by ascending id, so the order does
            // not depend on click order.
            selectedDays.value.clear()
            selectedDays.addAllAndDispatch(it.toList())
        }
    }
}
