/*
 * A view wraps a Compose date picker that enters composition only after show() is called. It
 * parses its string dates with dateFormatter and reads its year bounds from XML attributes.
 * Selecting a date or dismissing runs the overridable callback, then the matching listener, and
 * then clears showCalendar. Compose state backs these fields, so changing them recomposes Content.
 */
package com.branovex.mbuidesignkit.interoperability.components.calendar

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.components.calendar.MBNativeCalendar
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import java.time.LocalDate

class MBNativeCalendar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    MBCalendar(context, attrs, defStyle) {

    /**
     * While false, Content emits nothing, so the picker is absent from composition.
     */
    private var showCalendar by mutableStateOf(false)

    /**
     * Must match dateFormatter, or LocalDate.parse throws during composition.
     */
    var selectedDate: String? by mutableStateOf(null)
    var startYear: Int? by mutableStateOf(null)
    var endYear: Int? by mutableStateOf(null)

    init {
        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.MBNativeCalendar, 0, 0)

        try {
            // Missing attributes fall back to DatePickerDefaults.YearRange bounds, so after init
            // both years are non-null unless a caller sets them to null later.
            startYear = attributes.getInteger(
                R.styleable.MBNativeCalendar_startYear,
                DatePickerDefaults.YearRange.first

            )
            endYear = attributes.getInteger(
                R.styleable.MBNativeCalendar_endYear,
                DatePickerDefaults.YearRange.last
            )
        } finally {
            // Done in finally so the typed array is recycled even if reading an attribute throws.
            attributes.recycle()
        }
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            if (showCalendar) {
                // remember(this) keeps each lambda instance stable across recompositions of this
                // view.
                MBNativeCalendar(
                    modifier = getLayoutParamModifier(Modifier),
                    selectedDate = selectedDate?.let { LocalDate.parse(it, dateFormatter) },
                    initialDate = displayDate?.let { LocalDate.parse(it, dateFormatter) }
                        ?: LocalDate.now(),
                    yearRange = getYearRange(),
                    unavailableRange = unavailableRange,
                    minDate = minDate?.let { LocalDate.parse(it, dateFormatter) },
                    maxDate = maxDate?.let { LocalDate.parse(it, dateFormatter) },
                    disabledDays = remember(this) {
                        { month, year ->
                            monthChangeListener?.onMonthChanged(month, year)
                                ?: onMonthChange(month, year)
                        }
                    },
                    onDateSelected = remember(this) {
                        {
                            // The LocalDate is formatted back to the string form that selectedDate
                            // uses.
                            onDateSelected(it.format(dateFormatter))
                            dateSelectedListener?.onDateSelected(it.format(dateFormatter))
                            // Runs after both notifications, so the picker leaves composition only
                            // once they return.
                            dismiss()
                        }
                    },
                    onDismissAction = remember(this) {
                        {
                            onDismissAction()
                            dismissActionListener?.onDismissClicked()
                            dismiss()
                        }
                    }
                )
            }
        }
    }

    fun show() {
        showCalendar = true
    }

    private fun dismiss() {
        showCalendar = false
    }

    /**
     * For example, startYear 2000 with endYear null yields
     * 2000..DatePickerDefaults.YearRange.last.
     */
    private fun getYearRange(): IntRange {
        return if (startYear != null && endYear != null)
            // The !! is needed because delegated var properties cannot be smart-cast after the
            // null check.
            IntRange(startYear!!, endYear!!)
        else if (startYear != null)
            IntRange(startYear!!, DatePickerDefaults.YearRange.last)
        else if (endYear != null)
            IntRange(DatePickerDefaults.YearRange.first, endYear!!)
        else
            DatePickerDefaults.YearRange
    }
}
