/*
 * Dialog view model that holds the time picker's edits in currentConfig. currentConfig starts as a
 * copy of the initial config and is replaced through copy on each apply call. Day toggles go
 * through a private mutable set, so duplicates collapse, and the published day list is rebuilt
 * sorted by ordinal.
 */
package com.ixtatia.mycar.leafpage.schedulecharging.timepicker

import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.Day

class TimePickerViewModel(
        val initialConfig: TimePickerResult
) : MBGenericDialogViewModel(null, null) {

    var currentConfig: TimePickerResult = initialConfig.copy()
        private set

    private val daysSet: MutableSet<Day> = initialConfig.selectedDays.toMutableSet()

    fun applyStartTime(time: Int) {
        currentConfig = currentConfig.copy(startTime = time)
    }

    fun applyEndTime(time: Int) {
        currentConfig = currentConfig.copy(endTime = time)
    }

    /**
     * Adds or removes [day] from applied set of Days.
     *
     * If only one entry is applied, and user wants to remove, nothing happens.
     */
    fun applyDaySelectionIfPossible(day: Day, checked: Boolean): Boolean {
        var success: Boolean
        // Unchecking the last remaining day returns false and leaves the set unchanged, though
        // currentConfig is still rebuilt. Unchecking a day that is absent while more than one day
        // is selected returns true without changing anything.
        if (checked) {
            success = true
            daysSet.add(day)
        } else if (daysSet.size > 1) {
            success = true
            daysSet.remove(day)
        } else {
            success = false
        }
        currentConfig = currentConfig.copy(selectedDays = daysSet.toList()
                .sortedBy { it.ordinal })
        return success
    }
}
