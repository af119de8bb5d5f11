/*
 * Binds one weekly departure-time profile row to a WeeklyTimePickerItem and keeps the two in step
 * in both directions. Observers on the item's observable fields push state into the views: the
 * time picker, seven day checkboxes, the day summary, the time text and the expansion. Click and
 * time-change listeners write user edits back into the item and then call notifyItemChange. The
 * picker's tag flags writes made by code, so they are not read back as user edits. Day clicks go
 * through handleDayInList, and a click can be undone when checkMaxProfileCount reports true.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.weeklytimepicker

import android.view.View
import android.widget.CheckBox
import android.widget.TimePicker
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemDepatureTimeWeeklyProfileBinding
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.timepicker.TimePickerViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import java.util.Locale

class WeeklyTimePickerViewBinder : DynamicViewBinder<WeeklyTimePickerItem>() {

    override fun bindView(
        view: View,
        item: WeeklyTimePickerItem,
        owner: LifecycleOwner
    ) {
        val binding =
            view.getOrCreateViewBinding<ItemDepatureTimeWeeklyProfileBinding>(
                ItemDepatureTimeWeeklyProfileBinding::bind
            )

        with(binding) {
            // Reposting currentTime with its own value makes the currentTime observer run again,
            // so selectedTime is reformatted using the is24HourFormat value that has just changed.
            item.is24HourFormat.observe(owner) { is24HourFormat ->
                timePicker.setIs24HourView(is24HourFormat)
                // is24HourFormat changed, we need to reformat times straight away
                item.currentTime.postValue(item.currentTime.value)
            }
            item.isExpanded.observe(owner) { expanded ->
                handleExpansion(binding, expanded)
            }
            item.currentTime.observe(owner) {
                setTimeToTimePickerView(timePicker, it)
                setTimeStrings(binding, it, item.is24HourFormat.value)
            }
            item.selectedDays.observe(owner) { selectedDays ->
                setDaySelection(binding, selectedDays)
            }

            // to set it in the beginning also
            item.isExpanded.postValue(item.isExpanded.value)

            with(TimePickerViewBinder) {
                // A tag of true means setTimeToTimePickerView is writing hour and minute. Those
                // changes are skipped here, otherwise every observer update would be written back
                // into currentTime and trigger another notifyItemChange.
                timePicker.setOnTimeChangedListenerWithLifecycleOwner(owner) { view, hour, minute ->
                    if (view.tag != true) {
                        item.currentTime.value =
                            TimeUtils.MinutesFromMidnight.from(hour, minute)
                        item.notifyItemChange()
                    }
                }
            }

            // Tapping the day summary or the time text expands the row, but only when isExpanded
            // is exactly false. When the row is already expanded, or the value is null, nothing is
            // posted.
            listOf(
                collapsedDaysOfWeekSummary,
                selectedTime
            ).forEach {
                it.setOnClickListenerWithLifecycleOwner(owner) {
                    if (item.isExpanded.value == false) {
                        item.isExpanded.postValue(true)
                    }
                }
            }

            collapseButton.setOnClickListenerWithLifecycleOwner(
                owner
            ) {
                item.isExpanded.postValue(false)
            }
            deleteProfile.setOnClickListenerWithLifecycleOwner(
                owner
            ) {
                // The item is notified after deleteEvent so that its change is reported in the
                // same click.
                item.deleteEvent()
                item.notifyItemChange()
            }

            listOf(
                day1,
                day2,
                day3,
                day4,
                day5,
                day6,
                day7
            ).forEach { dayCheckbox ->
                dayCheckbox.setOnClickListenerWithLifecycleOwner(owner) {
                    // By the time this listener runs, the click has already toggled isChecked, so
                    // this call adds the day to or removes it from selectedDays according to the
                    // new state.
                    setDaySelection(
                        item,
                        dayCheckbox,
                        binding
                    )
                    item.selectedDays.dispatchChange()
                    item.notifyItemChange()
                    // When the profile limit is hit, the click is rolled back. The box is forced
                    // unchecked and the same update runs again, which removes the day. The item is
                    // then notified a second time with the corrected days.
                    if (item.checkMaxProfileCount()) {
                        dayCheckbox.isChecked = false
                        setDaySelection(
                            item,
                            dayCheckbox,
                            binding
                        )
                        item.notifyItemChange()
                    }
                }
            }
        }
    }

    /**
     * Finds the day by matching the clicked box against the binding, with day1 as Monday through
     * day7 as Sunday. A box that matches none of them changes nothing.
     */
    private fun setDaySelection(
        item: WeeklyTimePickerItem,
        checkBox: CheckBox,
        viewBinding: ItemDepatureTimeWeeklyProfileBinding
    ) {
        when (checkBox) {
            viewBinding.day1 -> handleDayInList(
                item,
                Day.MONDAY,
                checkBox.isChecked
            )
            viewBinding.day2 -> handleDayInList(
                item,
                Day.TUESDAY,
                checkBox.isChecked
            )
            viewBinding.day3 -> handleDayInList(
                item,
                Day.WEDNESDAY,
                checkBox.isChecked
            )
            viewBinding.day4 -> handleDayInList(
                item,
                Day.THURSDAY,
                checkBox.isChecked
            )
            viewBinding.day5 -> handleDayInList(
                item,
                Day.FRIDAY,
                checkBox.isChecked
            )
            viewBinding.day6 -> handleDayInList(
                item,
                Day.SATURDAY,
                checkBox.isChecked
            )
            viewBinding.day7 -> handleDayInList(
                item,
                Day.SUNDAY,
                checkBox.isChecked
            )
        }
    }

    /**
     * Copying into a set drops duplicates before the add or remove. Sorting by id keeps the stored
     * order independent of click order. The existing list is cleared in place first, so
     * addAllAndDispatch replaces its contents instead of appending to them.
     */
    fun handleDayInList(item: WeeklyTimePickerItem, day: Day, setSelected: Boolean) {
        val newList = item.selectedDays.value.toMutableSet()
        if (setSelected) {
            newList.add(day)
        } else {
            newList.remove(day)
        }

        val passProcessedDays = newList.sortedBy { it.id }
        item.selectedDays.value.clear()
        item.selectedDays.addAllAndDispatch(passProcessedDays.toList())
    }

    /**
     * This is the observer-side counterpart of the click handler. It sets each box from the list,
     * and the else branch ignores Day entries other than the seven weekdays.
     */
    private fun setDaySelection(
        viewBinding: ItemDepatureTimeWeeklyProfileBinding,
        selectedDays: ArrayList<Day>
    ) {
        with(viewBinding) {
            Day.entries.forEach { day ->
                when (day) {
                    Day.MONDAY -> day1.isChecked = selectedDays.contains(day)
                    Day.TUESDAY -> day2.isChecked = selectedDays.contains(day)
                    Day.WEDNESDAY -> day3.isChecked = selectedDays.contains(day)
                    Day.THURSDAY -> day4.isChecked = selectedDays.contains(day)
                    Day.FRIDAY -> day5.isChecked = selectedDays.contains(day)
                    Day.SATURDAY -> day6.isChecked = selectedDays.contains(day)
                    Day.SUNDAY -> day7.isChecked = selectedDays.contains(day)
                    else -> {
                    }
                }
            }
            // With no days the summary shows "-". Otherwise it joins each day's short localized
            // name with the locale's comma separator, and the placeholder string is used wherever
            // format returns null.
            collapsedDaysOfWeekSummary.text =
                if (selectedDays.isEmpty()) {
                    "-"
                } else {
                    selectedDays.joinToString(
                        separator = TimeUtils.getLocalizedCommaWithSpaceSeparator(
                            this
                                .root.context
                        ),
                        transform = {

                            TimeUtils
                                .WeekDay.format(this
                                .root.context, it, true) ?: this
                                .root.context.getString(R.string.placeholder_value)
                        })
                }
        }
    }

    /**
     * The tag must be set before and cleared after the two writes. Clearing it lets later user
     * changes pass the check in the time-changed listener.
     */
    private fun setTimeToTimePickerView(timePicker: TimePicker, time: Int) {
        timePicker.tag = true
        timePicker.hour = TimeUtils.MinutesFromMidnight.getHours(time)
        timePicker.minute = TimeUtils.MinutesFromMidnight.getMinutes(time)
        timePicker.tag = null
    }

    private fun setTimeStrings(
        viewBinding: ItemDepatureTimeWeeklyProfileBinding,
        time: Int,
        is24HourView: Boolean
    ) {
        // The hours and minutes derived from time are formatted in 12- or 24-hour style, then
        // lowercased with the default locale, for example an uppercase AM/PM marker becomes
        // lowercase.
        viewBinding.selectedTime.text =
            TimeUtils.MinutesFromMidnight.format(
                viewBinding.root.context,
                is24HourView,
                TimeUtils.MinutesFromMidnight.getHours(time),
                TimeUtils.MinutesFromMidnight.getMinutes(time)
            ).lowercase(Locale.getDefault())
    }

    /**
     * When the row is expanded, the day boxes, the picker, the delete button and the collapse
     * button are shown and the summary is hidden; when it is collapsed, the reverse holds.
     * selectedTime stays visible in both states.
     */
    private fun handleExpansion(viewBinding: ItemDepatureTimeWeeklyProfileBinding, expanded: Boolean) {
        with(viewBinding) {
            listOf(
                day1,
                day2,
                day3,
                day4,
                day5,
                day6,
                day7
            ).forEach {
                it.visibility = if (expanded) View.VISIBLE else View.GONE
            }
            timePicker.visibility = if (expanded) View.VISIBLE else View.GONE
            deleteProfile.visibility = if (expanded) View.VISIBLE else View.GONE
            collapseButton.visibility = if (expanded) View.VISIBLE else View.GONE

            collapsedDaysOfWeekSummary.visibility = if (expanded) View.GONE else View.VISIBLE

            // The height animation runs after all the visibility changes, so it targets the row's
            // final layout.
            with(AnimationUtils) { root.animateToNewHeight() }
        }
    }
}
