package com.ixtatia.mbappfamily.views.monthpicker

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.ixtatia.mbloggerkit.MBLoggerKit
import java.util.Calendar
import java.util.Date

/**
 * Holds the state of the month picker: the pickable month items, the selected date and the date bounds.
 */
class MBMonthPickerViewObservable(
    private val context: Context,
    private val monthPickerListener: MonthPickerListener,
    private val scrollListener: (scrollPosition: Int) -> Unit
) : BaseObservable() {

    /**
     * Starts at the current month. Setting it only scrolls; the item becomes selected when the
     * scroll snaps onto it.
     */
    var selectedDate: PickerDate = PickerDate.fromDate(Date())
        set(value) {
            if (value == field) return
            field = value
            selectItem(value.year, value.month)
        }

    /**
     * Today, if not set.
     */
    var minimumDate: Date? = null
        get() = field ?: Date()
        set(value) {
            // Null is ignored, so a bound that has been set cannot be reset to today.
            if (value == null || value == field) return

            // minimumDate must not be after today
            val minPickerDate = PickerDate.fromDate(value)
            // Compared by month only, so a later day in the current month is accepted.
            if (minPickerDate.isAfter(Date())) {
                MBLoggerKit.e("Cannot set a minimumDate that is after today!")
                return
            }

            field = value
            // Reads maximumDate through its getter, so an unset maximum means today.
            applyDateBounds(minDate = field, maxDate = maximumDate)
        }

    /**
     * Today, if not set.
     */
    var maximumDate: Date? = null
        get() = field ?: Date()
        set(value) {
            if (value == null || value == field) return

            // maximumDate must not be before minimumDate
            val maxPickerDate = PickerDate.fromDate(value)
            if (maxPickerDate.isBefore(minimumDate ?: Date())) {
                MBLoggerKit.e("Cannot set a maximumDate that is before the minimumDate!")
                return
            }

            field = value
            applyDateBounds(minDate = minimumDate, maxDate = field)
        }

    val yearTitle = ObservableField(Calendar.getInstance().get(Calendar.YEAR).toString())
    val items = ObservableArrayList<PickableMonthItem>()

    val currentSelectedPosition
        get() = items.indexOfFirst { it.selected.get() }

    fun onSnapPositionChanged(newSnapPosition: Int) {
        // Positions outside the list, such as NO_POSITION from the snap listener, are ignored.
        if (newSnapPosition < 0 || newSnapPosition >= items.size) return

        // Afterwards exactly the snapped item is selected.
        items.forEachIndexed { index, monthItem ->
            if (index == newSnapPosition) {
                monthItem.select()
                yearTitle.set(monthItem.year.toString())
                monthPickerListener.onDateSelected(monthItem.year, monthItem.month)
            } else {
                monthItem.deselect()
            }
        }
    }


    @Synchronized
    private fun applyDateBounds(minDate: Date?, maxDate: Date?) {
        createOrUpdateItems(
            context = context,
            minimumDate = PickerDate.fromDate(minDate),
            maximumDate = PickerDate.fromDate(maxDate)
        )
        adjustScrollPositionIfNecessary(minDate = minDate, maxDate = maxDate)
    }

    // existing items are kept if an item with the same date already exists.
    // new items will get added to the [ObservableArrayList]
    private fun createOrUpdateItems(context: Context, minimumDate: PickerDate, maximumDate: PickerDate) {
        // Items are only ever added here; none are removed when the bounds change.
        val newItems = PickableMonthItemsCreator.createItems(
            context = context,
            minimumDate = minimumDate,
            maximumDate = maximumDate,
            monthSelectionListener = { year, month -> selectItem(year, month) }
        )

        for (newItem in newItems) {
            if (!items.any { newItem.isSameDate(it.year, it.month) }) {
                items.add(newItem)
            }
        }

        // sort if more than 1 item
        if (items.size > 1) {
            // Chronological key: year 2023, month 11 gives 2023*12+11 = 24287, and year 2024,
            // month 0 gives 24288.
            items.sortBy { it.year * 12 + it.month }
        }
    }

    // scroll to `selectedMonth` if visible within min and max date range, otherwise scroll to left/right end if selected month is
    // before or after min/max date range, respectively
    private fun adjustScrollPositionIfNecessary(minDate: Date?, maxDate: Date?) {
        val selectedPosition = when {
            // A selected date before the range maps to the first item, and one after it maps to
            // the last.
            selectedDate.isBefore(minDate ?: Date()) -> 0
            selectedDate.isAfter(maxDate ?: Date()) -> items.size - 1
            else -> {
                items.indexOfFirst {
                    it.isSameDate(
                        selectedDate.year,
                        selectedDate.month
                    )
                }
            }
        }

        // Skipped when the month is missing, or when the list is empty and items.size - 1 is -1.
        if (selectedPosition != NO_POSITION) {
            items[selectedPosition].select()
            scrollListener(selectedPosition)
        }
    }


    // Scrolls `RecyclerView` such that the `PickableMonthItem` associated with the given params is set to the central position within the `RecyclerView`
    private fun selectItem(selectedYear: Int, selectedMonth: Int) {
        val newScrollPos = items.indexOfFirst { it.isSameDate(selectedYear, selectedMonth) }
        if (newScrollPos != NO_POSITION) {
            scrollListener(newScrollPos)
        }
    }
}
