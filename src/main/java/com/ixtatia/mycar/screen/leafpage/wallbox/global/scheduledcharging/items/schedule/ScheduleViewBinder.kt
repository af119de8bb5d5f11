/*
 * Binds one scheduled-charging schedule row to its ScheduleItem. Observers push the item's start
 * and end times, selected days, repeat flag, enabled state and expanded state into the layout, and
 * click and switch listeners write user edits back into the item. Times are minutes from midnight,
 * formatted through TimeUtils, and a null time is shown as a default. A one-line summary of the
 * days and time range is rebuilt whenever the days, the times or the no-end-time switch change.
 * Ticking a day rebuilds the item's day list as a sorted list without duplicates, and the last
 * remaining day cannot be removed.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging.items.schedule

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemWallboxScheduledChargingScheduleBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnCheckedChangeListenerWithLifecycleOwner
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class ScheduleViewBinder : DynamicViewBinder<ScheduleItem>() {
    override fun bindView(view: View, item: ScheduleItem, owner: LifecycleOwner) {
        val binding = getOrCreateViewBinding(view, ItemWallboxScheduledChargingScheduleBinding::bind)

        item.startTime.observe(owner) {
            // Only startTime emissions redraw this button; the 12/24-hour flag is read at that
            // moment and is not observed here.
            binding.btnStartingTime.setTimeString(it, item.is24HourFormat.value)
            updateSummary(binding, item)
        }

        item.endTime.observe(owner) {
            binding.btnEndingTime.setTimeString(it, item.is24HourFormat.value)
            updateSummary(binding, item)
            // A null end time means there is no end: the switch is ticked, the end button is
            // disabled and endTimeUndefined is set, so the enabled state reads the end as open.
            binding.switchNoEndTime.isChecked = it == null

            binding.btnEndingTime.isEnabled = it != null
            item.endTimeUndefined.value = it == null
        }

        item.selectedDays.observe(owner) {
            binding.setDaySelection(it)
            updateSummary(binding, item)
        }

        item.repeats.observe(owner) {
            binding.switchRepeat.isChecked = it
        }
        item.isEnabled.observe(owner) {
            // The end-time button is enabled only if the row is enabled and an end time is
            // defined; for example, an enabled row with endTimeUndefined true gives (true, false).
            binding.setEnabledUi(it, it && !item.endTimeUndefined.value)
            binding.setEditButtonEnabled(it)
        }

        item.isExpanded.observe(owner) {
            binding.toggleDetails(it)
        }
        item.isSummaryVisible.observe(owner) {
            binding.groupCollapsedSummary.isVisible = it
        }

        binding.btnStartingTime.setOnClickListener {
            item.openTimePicker(isStartTimePicker = true)
        }

        binding.btnEndingTime.setOnClickListener {
            item.openTimePicker(isStartTimePicker = false)
        }

        // The summary text and the edit button both flip isExpanded, and the isExpanded observer
        // then shows or hides the details group.
        binding.txtSummary.setOnClickListenerWithLifecycleOwner(owner) {
            toggleExpandedState(item)
        }
        binding.btnEdit.setOnClickListenerWithLifecycleOwner(owner) {
            toggleExpandedState(item)
        }

        binding.switchRepeat.setOnCheckedChangeListenerWithLifecycleOwner(owner) { _, isChecked ->
            item.repeats.value = isChecked
            item.onRepeatSwitchToggled(isChecked)
        }

        binding.switchNoEndTime.setOnCheckedChangeListenerWithLifecycleOwner(owner) { _, isChecked ->
            item.endTimeUndefined.value = isChecked
            binding.btnEndingTime.isEnabled = !isChecked
            updateSummary(binding, item)
            item.notifyItemChange()
        }

        val checkBoxList = listOf(
            binding.day1,
            binding.day2,
            binding.day3,
            binding.day4,
            binding.day5,
            binding.day6,
            binding.day7
        )
        checkBoxList.forEach { checkBox ->
            checkBox.setOnClickListenerWithLifecycleOwner(owner) {
                // The click has already flipped the box, so isChecked is the requested state. If
                // the last remaining day is unticked, handleDayInList leaves the list unchanged,
                // and the box is re-ticked from the list whenever the selectedDays observer runs.
                binding.setDaySelection(item, checkBox)
                item.selectedDays.dispatchChange()
                item.notifyItemChange()
            }
        }
    }

    private fun toggleExpandedState(item: ScheduleItem) {
        // Reads the current value and stores its negation, so each tap switches between expanded
        // and collapsed.
        item.isExpanded.postValue(!item.isExpanded.value)
    }

    private fun ItemWallboxScheduledChargingScheduleBinding.setDaySelection(item: ScheduleItem, checkBox: CheckBox) {
        // Boxes are matched by equality against the seven binding fields; any other box changes
        // nothing.
        when (checkBox) {
            day1 -> item.handleDayInList(Day.MONDAY, checkBox.isChecked)
            day2 -> item.handleDayInList(Day.TUESDAY, checkBox.isChecked)
            day3 -> item.handleDayInList(Day.WEDNESDAY, checkBox.isChecked)
            day4 -> item.handleDayInList(Day.THURSDAY, checkBox.isChecked)
            day5 -> item.handleDayInList(Day.FRIDAY, checkBox.isChecked)
            day6 -> item.handleDayInList(Day.SATURDAY, checkBox.isChecked)
            day7 -> item.handleDayInList(Day.SUNDAY, checkBox.isChecked)
        }
    }

    private fun ScheduleItem.handleDayInList(dayOfWeek: Day, add: Boolean) {
        // The last remaining selected day cannot be removed
        if (!add && selectedDays.value.count() == 1) {
            return
        }

        // Working on a set makes ticking an already selected day a no-op and drops duplicates.
        // Sorting then restores Day's declaration order; for example, [FRIDAY, MONDAY] plus
        // WEDNESDAY comes out as MONDAY, WEDNESDAY, FRIDAY if Day declares them in week order.
        val updatedDays = selectedDays.value.toMutableSet()
        if (add) {
            updatedDays.add(dayOfWeek)
        } else {
            updatedDays.remove(dayOfWeek)
        }
        // The existing list is emptied in place and refilled with the sorted days through
        // addAllAndDispatch, rather than being replaced.
        selectedDays.value.clear()
        selectedDays.addAllAndDispatch(updatedDays.sorted())
    }

    private fun ItemWallboxScheduledChargingScheduleBinding.setDaySelection(selectedDays: ArrayList<Day>) {
        // Every weekday maps to exactly one box, so each box is always set to ticked or
        // unticked; UNKNOWN has none.
        for (dayOfTheWeek in Day.entries) {
            when (dayOfTheWeek) {
                Day.MONDAY -> day1.isChecked = selectedDays.contains(dayOfTheWeek)
                Day.TUESDAY -> day2.isChecked = selectedDays.contains(dayOfTheWeek)
                Day.WEDNESDAY -> day3.isChecked = selectedDays.contains(dayOfTheWeek)
                Day.THURSDAY -> day4.isChecked = selectedDays.contains(dayOfTheWeek)
                Day.FRIDAY -> day5.isChecked = selectedDays.contains(dayOfTheWeek)
                Day.SATURDAY -> day6.isChecked = selectedDays.contains(dayOfTheWeek)
                Day.SUNDAY -> day7.isChecked = selectedDays.contains(dayOfTheWeek)
                else -> Unit
            }
        }
    }

    private fun updateSummary(binding: ItemWallboxScheduledChargingScheduleBinding, item: ScheduleItem) {
        // Built as "days | start - end". For example, with Monday and Wednesday selected, a start
        // time set and endTimeUndefined true, it gives the localized day names joined by the
        // localized comma, then " | ", the formatted start, " - " and the end-time-undefined text.
        binding.txtSummary.text = StringBuilder().apply {
            // With no days selected, the summary begins directly with " | ".
            append(
                if (item.selectedDays.value.isEmpty()) {
                    ""
                } else {
                    // Days are sorted again here, and a day that TimeUtils cannot format shows the
                    // placeholder string.
                    item.selectedDays.value.sorted().joinToString(
                        separator = TimeUtils.getLocalizedCommaWithSpaceSeparator(binding.txtSummary.context)
                    ) { day ->
                        TimeUtils.WeekDay.format(binding.txtSummary.context, day, true)
                            ?: binding.txtSummary.context.getString(R.string.placeholder_value)
                    }
                }
            )
            append(" | ")
            append(
                getTimeFormatted(
                    time = item.startTime.value,
                    is24HourFormat = item.is24HourFormat.value,
                    context = binding.txtSummary.context
                )
            )

            append(" - ")

            // endTimeUndefined takes precedence over any stored endTime value.
            val endTime = if (item.endTimeUndefined.value) {
                getEndTimeUndefinedText(binding.switchNoEndTime.context)
            } else {
                getTimeFormatted(
                    time = item.endTime.value,
                    is24HourFormat = item.is24HourFormat.value,
                    context = binding.txtSummary.context
                )
            }

            append(endTime)
        }.toString()
    }

    private fun getTimeFormatted(time: Int?, is24HourFormat: Boolean, context: Context): String {
        // A null time shows the 240-minute default; a format result of null falls back to the
        // end-time-undefined text.
        return time.getFormattedMinutesFromMidnightTime(is24HourFormat, context)
            ?: getEndTimeUndefinedText(context)
    }

    private fun MBSecondaryButton.setTimeString(time: Int?, is24HourFormat: Boolean) {
        // Unlike in the summary, a null formatted result is assigned to the button as it is.
        text = time.getFormattedMinutesFromMidnightTime(is24HourFormat, context)
    }

    private fun Int?.getFormattedMinutesFromMidnightTime(
        is24HourFormat: Boolean,
        context: Context
    ): String? {
        // A null receiver is replaced by startTimeDefaultValueWhenNull, for end times as well as
        // start times.
        return TimeUtils.MinutesFromMidnight.format(
            context,
            is24HourFormat,
            this ?: startTimeDefaultValueWhenNull
        )
    }

    private fun ItemWallboxScheduledChargingScheduleBinding.toggleDetails(isExpanded: Boolean) {
        groupExpandedDetails.isVisible = isExpanded
    }

    private fun ItemWallboxScheduledChargingScheduleBinding.setEnabledUi(
        isEnabled: Boolean,
        btnEndingTimeEnabled: Boolean
    ) {
        // Every direct child of the root is enabled or disabled and given the matching alpha;
        // nested views are not walked.
        root.children.forEach { view ->
            view.isEnabled = isEnabled
            view.alpha = if (isEnabled) EnabledTransparency else DisabledTransparency
        }
        // Runs after the loop, so the end-time button's own rule overrides the value the loop just
        // gave it.
        btnEndingTime.isEnabled = btnEndingTimeEnabled
    }

    private fun ItemWallboxScheduledChargingScheduleBinding.setEditButtonEnabled(enabled: Boolean) {
        val tintColor: Int = if (enabled) {
            R.color.accent_primary
        } else {
            R.color.departure_time_next_departure_text_disabled_color
        }

        // SRC_IN keeps the icon's shape and recolours it with the accent colour or the disabled
        // colour.
        btnEdit.setColorFilter(
            ContextCompat.getColor(btnEdit.context, tintColor),
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun getEndTimeUndefinedText(context: Context): String =
        context.getString(R.string.mystar_leafpage_wallbox_global_schedule_charging_cell_end_time_full)

    companion object {
        private const val SINGLE_ITEM = 1

        // Minutes from midnight used when no time is set
        private const val startTimeDefaultValueWhenNull = 240
        // Enabled children are fully opaque, while disabled ones are drawn at 0.3 alpha so they
        // appear faded.
        private const val EnabledTransparency = 1.0f
        private const val DisabledTransparency = 0.3f
    }
}
