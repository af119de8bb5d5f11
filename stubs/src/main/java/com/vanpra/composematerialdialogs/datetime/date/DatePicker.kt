// Small working replacement: compose-material-dialogs (vanpra) datetime, not served. The date picker of a dialog,
// handed on to material3's DatePicker; each date the user picks is reported.
package com.vanpra.composematerialdialogs.datetime.date

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.vanpra.composematerialdialogs.MaterialDialogScope
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import androidx.compose.material3.DatePickerDefaults as Material3DatePickerDefaults

/** The picker's colours: its header's background and the selected day's. */
class DatePickerColors(val headerBackgroundColor: Color, val dateActiveBackgroundColor: Color)

object DatePickerDefaults {
    fun colors(
        headerBackgroundColor: Color = Color.Unspecified,
        dateActiveBackgroundColor: Color = Color.Unspecified,
    ) = DatePickerColors(headerBackgroundColor, dateActiveBackgroundColor)
}

/** A calendar opened on [initialDate] under [title]; each date picked afterwards goes to [onDateChange]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaterialDialogScope.datepicker(
    initialDate: LocalDate = LocalDate.now(),
    title: String = "",
    colors: DatePickerColors = DatePickerDefaults.colors(),
    onDateChange: (LocalDate) -> Unit = {},
) {
    val state = rememberDatePickerState(
        initialSelectedDateMillis = initialDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    )
    LaunchedEffect(state) {
        snapshotFlow { state.selectedDateMillis }.drop(1).filterNotNull().collect {
            onDateChange(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate())
        }
    }
    DatePicker(
        state = state,
        title = {
            Text(text = title, modifier = Modifier.fillMaxWidth().background(colors.headerBackgroundColor).padding(16.dp))
        },
        colors = Material3DatePickerDefaults.colors(selectedDayContainerColor = colors.dateActiveBackgroundColor),
    )
}
