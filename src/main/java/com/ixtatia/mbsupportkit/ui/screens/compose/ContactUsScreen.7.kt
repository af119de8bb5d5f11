package com.ixtatia.mbsupportkit.ui.screens.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.wear.compose.material.rememberPickerState
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportContactUsViewModel
import com.ixtatia.mbsupportkit.utils.getCurrentTimeInfo
import com.ixtatia.mbsupportkit.utils.getHourOptions
import com.ixtatia.mbsupportkit.utils.getMinuteOptions
import com.branovex.mbuidesignkit.components.pickers.MBVerticalPicker
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import java.time.LocalDate
import java.util.Calendar

// Time selection tab: hour, minute and AM/PM pickers kept in sync with the view model.
@Composable
private fun TimeSelectionTab(model: SupportContactUsViewModel) {
    val selectedDate = model.cacDate.collectAsState().value ?: LocalDate.now()
    val context = LocalContext.current
    val collectIs24HoursAsState = model.timePickerUnit24H.collectAsState()
    val timeInfo = remember(selectedDate) { getCurrentTimeInfo(model, context, selectedDate) }
    // The calendar is remembered once, so nowHour and nowMin keep the time of the first
    // composition.
    val calendar = remember { Calendar.getInstance() }
    val nowHour = calendar.get(Calendar.HOUR_OF_DAY)
    val nowMin = calendar.get(Calendar.MINUTE)
    val isToday = selectedDate == LocalDate.now()

    // Values stored in the model win over computed defaults, so an earlier choice is restored.
    val selectedHour = remember { mutableStateOf(model.selectedHour ?: timeInfo.initialHour) }
    val selectedMinute = remember { mutableStateOf(model.selectedMinute ?: timeInfo.initialMinute) }
    val selectedAmPm = remember { mutableStateOf(model.selectedAMPM ?: timeInfo.initialAMPM) }

    val minutesOptions = remember { mutableStateOf(timeInfo.minuteOptions) }
    val hoursOptions = remember { mutableStateOf(timeInfo.hourOptions) }

    val amPmState = rememberPickerState(timeInfo.ampmOptions.size)
    val minutesState = rememberPickerState(minutesOptions.value.size)
    val hoursState = rememberPickerState(hoursOptions.value.size)

    // Minute options depend on both hour and AM/PM. An hour change made by the effect below
    // re-runs this one.
    LaunchedEffect(selectedHour.value, selectedAmPm.value) {
        // A non-numeric hour is treated as 0 when building the minute options.
        val selectedHourInt = selectedHour.value.toIntOrNull() ?: 0
        minutesOptions.value = getMinuteOptions(
            isToday, selectedHourInt, nowMin, collectIs24HoursAsState.value ?: true, selectedAmPm.value, context
        )
        // A minute that is no longer offered snaps to the last option. The list must be non-empty,
        // or last() throws.
        if (!minutesOptions.value.contains(selectedMinute.value)) {
            selectedMinute.value = minutesOptions.value.last()
        }
        val minutesIndex = minutesOptions.value.indexOf(selectedMinute.value)
        if (minutesIndex >= 0) minutesState.scrollToOption(minutesIndex)
    }

    LaunchedEffect(selectedAmPm.value) {
        hoursOptions.value = getHourOptions(
            isToday, nowHour, collectIs24HoursAsState.value ?: true, selectedAmPm.value, context
        )
        // A hour that is no longer offered snaps to the first option. The list must be non-empty,
        // or first() throws.
        if (!hoursOptions.value.contains(selectedHour.value)) {
            selectedHour.value = hoursOptions.value.first()
        }
        // After the fallback above, the selected hour is in the list, so this index is never -1.
        val hourIndex = hoursOptions.value.indexOf(selectedHour.value)
        hoursState.scrollToOption(hourIndex)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("timestamp_time_picker")
            .padding(vertical = MBUnit_x4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Keying on the option list's hash drops and rebuilds the hour picker whenever the list
        // contents change, so it never shows a stale option set.
        key(hoursOptions.value.hashCode()) {
            MBVerticalPicker(
                modifier = Modifier
                    .weight(0.7f)
                    .padding(start = MBUnit_x4),
                pickerState = hoursState,
                options = hoursOptions.value,
                selectedIndex = hoursOptions.value.indexOf(selectedHour.value),
            ) {
                selectedHour.value = it.toString()
            }
        }
        // Same rebuild rule as the hour picker, keyed on the minute options.
        key(minutesOptions.value.hashCode()) {
            val minutesModifier = Modifier
                .weight(.7f)
                .then(
                    if (collectIs24HoursAsState.value == false) Modifier else Modifier.padding(end = MBUnit_x4)
                )

            MBVerticalPicker(
                modifier = minutesModifier,
                pickerState = minutesState,
                options = minutesOptions.value,
                selectedIndex = minutesOptions.value.indexOf(selectedMinute.value),
            ) {
                selectedMinute.value = it.toString()
            }
        }
        // A null 24-hour flag counts as 24-hour, so AM/PM shows only when the flag is false.
        if (collectIs24HoursAsState.value == false) {
            MBVerticalPicker(
                modifier = Modifier
                    .weight(.7f)
                    .padding(end = MBUnit_x4),
                pickerState = amPmState,
                options = timeInfo.ampmOptions,
                selectedIndex = timeInfo.ampmOptions.indexOf(selectedAmPm.value),
            ) {
                selectedAmPm.value = it.toString()
            }
        }

    }

    LaunchedEffect(selectedHour.value, selectedMinute.value, selectedAmPm.value) {
        // Nothing is written to the model until both hour and minute parse as integers.
        val selectedHourInt = selectedHour.value.toIntOrNull() ?: return@LaunchedEffect
        val selectedMinuteInt = selectedMinute.value.toIntOrNull() ?: return@LaunchedEffect
        model.selectedHour = selectedHour.value
        model.selectedMinute = selectedMinute.value
        model.selectedAMPM = selectedAmPm.value
        model.updateCacTime(
            hour = selectedHourInt,
            minute = selectedMinuteInt,
            amPm = selectedAmPm.value,
        )
    }
}
