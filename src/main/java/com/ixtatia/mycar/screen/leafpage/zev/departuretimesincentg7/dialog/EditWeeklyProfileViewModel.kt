/*
 * Holds the state of the weekly profile dialog: the edit mode flag, the departure time in minutes
 * after midnight, the selected days and the clock format. All of these are observable, so the
 * layout and the fragment can react to them. The button handlers only emit one-shot events, and
 * the fragment does the saving, deleting and dismissing.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.dialog

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.ProfileEntry
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class EditWeeklyProfileViewModel : MBGenericDialogViewModel(null, null) {

    val isInEditMode = NonNullableLiveData(false)
    /**
     * 450 minutes after midnight is 07:30, the start time for a new entry. update(null) resets to
     * the same value.
     */
    val currentTime = NonNullableLiveData(450)
    val selectedDays = MutableLiveArrayList<Day>(emptyList())
    val is24HourFormat = NonNullableLiveData(UnitProvider.is24HourFormat())

    val onSave = MutableLiveEvent<Unit>()
    val onCancel = MutableLiveEvent<Unit>()
    val onDelete = MutableLiveEvent<Unit>()

    fun update(profile: ProfileEntry?) {
        if (profile != null) {
            isInEditMode.value = true
            currentTime.value = profile.minutesFromMidnight
            // Copied into a new list so later day edits do not change the profile's own list.
            selectedDays.value = ArrayList(profile.days)
            // Read again on each update, so a change in clock format since creation is picked up.
            is24HourFormat.value = UnitProvider.is24HourFormat()
        } else {
            isInEditMode.value = false
            currentTime.value =
                450
            selectedDays.value = ArrayList()
            is24HourFormat.value = UnitProvider.is24HourFormat()
        }
    }

    fun onSaveClicked() {
        onSave.sendEvent(Unit)
    }

    fun onCancelClicked() {
        onCancel.sendEvent(Unit)
    }

    fun onDeleteClicked() = onDelete.sendEvent(Unit)

    companion object {
        const val DEFAULT_ONCE_DEPARTURE_TIME = 450
    }
}
