/*
 * Shows a date picker inside a dialog whose visibility is driven by the caller's
 * MaterialDialogState. The picker is seeded from a birthday string in yyyy-MM-dd form, and each
 * pick is handed back through onDateChange as a string in that same pattern. Parse failures are
 * logged and never stop the dialog from opening.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.MaterialDialogState
import com.vanpra.composematerialdialogs.datetime.date.DatePickerDefaults
import com.vanpra.composematerialdialogs.datetime.date.datepicker
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

@Composable
internal fun DatePickerDialog(
    state: MaterialDialogState,
    birthday: String,
    header: String,
    onDateChange: (String) -> Unit,
) {
    // buttons is empty, so the dialog has no button row and a selection leaves only through the
    // datepicker's onDateChange wrapper, which formats the LocalDate with the formatter used for
    // parsing.
    MaterialDialog(
        dialogState = state,
        buttons = {},
        content = {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // Falls back to 30 years ago when no birthday is set or it can't be parsed
            val initialDate = run {
                // Computed from the current day each time this content runs.
                var date: LocalDate = LocalDate.now().minusYears(30)
                // Blank or whitespace-only input skips parsing, so it neither throws nor logs.
                if (birthday.isNotBlank()) {
                    try {
                        date = LocalDate.parse(birthday, formatter)
                    } catch (dex: DateTimeParseException) {
                        // Only DateTimeParseException is caught here; after logging, date keeps
                        // its fallback value.
                        dex.logToCrashlytics()
                    }
                }
                date
            }
            val colors = DatePickerDefaults.colors(
                headerBackgroundColor = EcomThemeProvider.colorScheme.accentPrimary,
                dateActiveBackgroundColor = EcomThemeProvider.colorScheme.accentPrimary,
            )
            val handleDateSelected =
                remember(onDateChange, formatter) { { selectedDate: LocalDate -> onDateChange(selectedDate.format(formatter)) } }
            datepicker(
                initialDate,
                header,
                colors,
                onDateChange = handleDateSelected
            )
        }
    )
}
