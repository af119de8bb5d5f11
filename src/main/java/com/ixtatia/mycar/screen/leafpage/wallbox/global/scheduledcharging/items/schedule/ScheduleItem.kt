/*
 * Holds the editable state of one scheduled charging window as observable live values for a
 * recycler row. update() replaces every value at once, while the single setters change one display
 * flag each. Time picker clicks and repeat switch toggles are handed to the constructor callbacks
 * instead of changing state here. The identifier and inner state hash are built from the same
 * seven values, so expansion and summary visibility never affect either.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging.items.schedule

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging.WallboxScheduledChargingViewModel
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.ItemChangeListener
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

/**
 * Defaults put startTime at 22 * 60 = 1320 and endTime at 4 * 60 = 240, so the default window ends
 * on a smaller value than it starts.
 */
class ScheduleItem(
    private val onItemChanged: () -> Unit,
    private val onTimePickerClicked: (isStartTime: Boolean) -> Unit,
    private val onRepeatToggled: (isOn: Boolean) -> Unit,
    startTime: Int = 22 * 60,
    endTime: Int? = 4 * 60,
    selectedDays: List<Day> = WallboxScheduledChargingViewModel.DEFAULT_SELECTED_DAYS,
    repeats: Boolean = true,
    is24HourFormat: Boolean = true,
    isExpanded: Boolean = true,
    isEnabled: Boolean = true,
    isSummaryVisible: Boolean = true
) : DynamicRecyclerItem(), ItemChangeListener {

    val startTime = NonNullableLiveData(startTime)
    val endTime = MutableLiveData(endTime)
    /**
     * Starts false whatever endTime the constructor gets; only update() derives it from a null end
     * time.
     */
    val endTimeUndefined = NonNullableLiveData(false)
    val selectedDays = MutableLiveArrayList(selectedDays)
    val repeats = NonNullableLiveData(repeats)
    val is24HourFormat = NonNullableLiveData(is24HourFormat)
    val isEnabled = NonNullableLiveData(isEnabled)
    val isExpanded = NonNullableLiveData(isExpanded)
    val isSummaryVisible = NonNullableLiveData(isSummaryVisible)

    fun update(startTime: Int, endTime: Int?, selectedDays: List<Day>, repeats: Boolean, enabled: Boolean, isExpanded: Boolean = false, showSummary: Boolean = true) {
        this.startTime.value = startTime
        this.endTime.value = endTime
        endTimeUndefined.value = endTime == null
        // Copying into a new ArrayList means later changes to the caller's list do not reach this
        // item.
        this.selectedDays.value = ArrayList(selectedDays)
        this.repeats.value = repeats
        isEnabled.value = enabled
        // isExpanded defaults to false in update(), so a full update collapses the row unless the
        // caller passes true.
        this.isExpanded.value = isExpanded
        isSummaryVisible.value = showSummary
    }

    fun setEnabled(enabled: Boolean) {
        isEnabled.value = enabled
    }

    fun setSummaryVisibility(visible: Boolean) {
        isSummaryVisible.value = visible
    }

    fun setExpandedState(expanded: Boolean) {
        isExpanded.value = expanded
    }

    fun openTimePicker(isStartTimePicker: Boolean) {
        onTimePickerClicked.invoke(isStartTimePicker)
    }

    fun onRepeatSwitchToggled(isChecked: Boolean) {
        onRepeatToggled.invoke(isChecked)
    }

    override fun createViewBinder() = ScheduleViewBinder()

    override fun getLayoutRes() = R.layout.item_wallbox_scheduled_charging_schedule

    /**
     * Hashes selectedDays through hashCode(), whereas innerStateHash passes the list itself to
     * addHash.
     */
    override fun getIdentifier() = initHash()
        .addHash(startTime.value)
        .addHash(endTime.value)
        .addHash(endTimeUndefined.value)
        .addHash(selectedDays.value.hashCode())
        .addHash(repeats.value)
        .addHash(is24HourFormat.value)
        .addHash(isEnabled.value)

    override fun innerStateHash() = initHash()
        .addHash(startTime.value)
        .addHash(endTime.value)
        .addHash(endTimeUndefined.value)
        .addHash(selectedDays.value)
        .addHash(repeats.value)
        .addHash(is24HourFormat.value)
        .addHash(isEnabled.value)

    /**
     * Reports changes only through onItemChanged and touches none of this item's state.
     */
    override fun notifyItemChange() {
        onItemChanged.invoke()
    }
}
