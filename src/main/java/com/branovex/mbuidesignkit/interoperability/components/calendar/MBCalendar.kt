/*
 * Wraps a Compose calendar in an Android View so XML layouts can host it. Construction reads min
 * and max dates from the platform minDate and maxDate attributes and an unavailable range from the
 * MBCalendar styleable. Those values and displayDate are held in Compose state, so assigning them
 * recomposes Content. Content parses the date strings with the MM/dd/yyyy formatter and hands
 * them, with two remembered callbacks, to the composable calendar. Selections come back as
 * formatted strings, and month changes are answered by a listener or a lambda.
 */
package com.branovex.mbuidesignkit.interoperability.components.calendar

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.components.calendar.Dates
import com.branovex.mbuidesignkit.components.calendar.MBCalendar as MBCalendarComposable
import com.branovex.mbuidesignkit.interoperability.widgets.MBAbstractDismissibleView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Deprecated(
    message = "This component will be supported only for Design 1.0, and is deprecated under 2.0 theming and design. Recommended to replace it with the alternate 2.0 component once you are migrating to the new design.",
    replaceWith = ReplaceWith(
        "MBNativeCalendar",
        imports = ["com.branovex.mbuidesignkit.interoperability.components.calendar"]
    )
)
open class MBCalendar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MBAbstractDismissibleView(context, attrs, defStyleAttr) {
    protected var dateSelectedListener: DateSelectedListener? = null
    protected var onDateSelected: (String) -> Unit = {}
    /**
     * The default answers every month change with an empty list.
     */
    protected var onMonthChange: (month: Int, year: Int) -> List<Int> = { _, _ -> emptyList() }

    /**
     * Compose state, so assigning a new range after inflation redraws the calendar.
     */
    var unavailableRange by mutableStateOf(Dates.NONE)

    protected var monthChangeListener: MonthChangedListener? = null
    protected val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(DATE_FORMAT)

    var displayDate: String? by mutableStateOf(null)
    var minDate: String? by mutableStateOf(null)
    var maxDate: String? by mutableStateOf(null)

    init {
        // TypedArray results are indexed by position in the requested array, so indexOf gives 0
        // for minDate and 1 for maxDate.
        val dateAttrs = intArrayOf(android.R.attr.minDate, android.R.attr.maxDate)
        var a = context.obtainStyledAttributes(attrs, dateAttrs)
        try {
            minDate = a.getString(dateAttrs.indexOf(android.R.attr.minDate))
            maxDate = a.getString(dateAttrs.indexOf(android.R.attr.maxDate))
        } finally {
            a.recycle()
        }
        a = context.theme.obtainStyledAttributes(attrs, R.styleable.MBCalendar, 0, 0)
        try {
            // The XML integer is used as an ordinal into Dates.entries, so it must lie between 0
            // and the entry count minus one. When the attribute is absent, NONE's ordinal is used.
            unavailableRange = Dates.entries[a.getInteger(
                R.styleable.MBCalendar_unavailableRange,
                Dates.NONE.ordinal
            )]
        } finally {
            a.recycle()
        }
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            val modifier = getLayoutParamModifier(Modifier)
            // Strings must match MM/dd/yyyy (two-digit month and day, four-digit year) or
            // LocalDate.parse throws. A null displayDate shows today.
            val date = displayDate?.let { LocalDate.parse(it, dateFormatter) } ?: LocalDate.now()
            val range = unavailableRange
            val min = minDate?.let { LocalDate.parse(it, dateFormatter) }
            val max = maxDate?.let { LocalDate.parse(it, dateFormatter) }
            // Keyed on this view, so the lambda survives recomposition. It reads the listener
            // fields at call time, so setters called later still take effect.
            val onDateSelectedCallback = remember<(LocalDate) -> Unit>(this@MBCalendar) {
                { selected: LocalDate ->
                    onDateSelected(selected.format(dateFormatter))
                    // Both the lambda and the interface listener fire, lambda first, each with the
                    // same formatted string.
                    dateSelectedListener?.onDateSelected(selected.format(dateFormatter))
                }
            }
            val onMonthChangeCallback = remember<(Int, Int) -> List<Int>>(this@MBCalendar) {
                { month: Int, year: Int ->
                    // A registered listener takes precedence over the function callback
                    monthChangeListener?.onMonthChanged(month, year) ?: onMonthChange(month, year)
                }
            }
            MBCalendarComposable(
                modifier,
                date,
                range,
                min,
                max,
                onDateSelectedCallback,
                onMonthChangeCallback
            )
        }
    }

    fun setOnDateSelectedListener(listener: DateSelectedListener) {
        dateSelectedListener = listener
    }

    /**
     * Stored apart from the interface listener, so setting one overload does not replace the
     * other.
     */
    fun setOnDateSelectedListener(onDateSelected: (String) -> Unit) {
        this.onDateSelected = onDateSelected
    }

    fun setOnMonthChangedListener(listener: MonthChangedListener) {
        monthChangeListener = listener
    }

    /**
     * Consulted only while no MonthChangedListener is set.
     */
    fun setOnMonthChangedListener(onMonthChange: (month: Int, year: Int) -> List<Int>) {
        this.onMonthChange = onMonthChange
    }

    interface DateSelectedListener {
        fun onDateSelected(date: String)
    }

    interface MonthChangedListener {
        fun onMonthChanged(month: Int, year: Int): List<Int>
    }

    companion object {
        private const val DATE_FORMAT = "MM/dd/yyyy"
    }
}
