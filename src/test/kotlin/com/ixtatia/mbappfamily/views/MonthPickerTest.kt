/*
 * Checks that the month picker lists every month from a minimum date up to the current one, and
 * reports the month picked by snapping. The view is checked for its adapter's item count, and a
 * separate observable is checked for the listener call, the selection flags and the year title.
 * All dates are taken relative to the clock when the test runs.
 */
package com.ixtatia.mbappfamily.views

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mbappfamily.views.monthpicker.MBMonthPickerView
import com.ixtatia.mbappfamily.views.monthpicker.MBMonthPickerViewObservable
import com.ixtatia.mbappfamily.views.monthpicker.MonthPickerListener
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The month picker of the transaction lists: the months from the minimum date to today, and the picked month. */
@RunWith(RobolectricTestRunner::class)
class MonthPickerTest {

    @Test
    fun pickerListsTheMonthsFromItsMinimumDateToTodayAndReportsThePickedMonth() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picker = MBMonthPickerView(activity)
        activity.setContentView(picker)
        // Three months back to the current month inclusive is four months.
        picker.setMinimumDate(monthsAgo(3))
        shadowOf(Looper.getMainLooper()).idle()
        // Idling lets the recycler bind its adapter after the minimum is set.
        assertEquals(4, picker.findViewById<RecyclerView>(R.id.recycler_months).adapter?.itemCount)

        val picked = mutableListOf<Pair<Int, Int>>()
        // The listener records each reported (year, month) pair; the last constructor argument is
        // an empty lambda.
        val model = MBMonthPickerViewObservable(activity, MonthPickerListener { year, month -> picked += year to month }) { }
        model.minimumDate = monthsAgo(3)
        // Position 1 counts from the oldest month, so with a minimum three months back it is the
        // month two months ago.
        model.onSnapPositionChanged(1)
        val expected = Calendar.getInstance().apply { time = monthsAgo(2) }
        // The reported month matches Calendar.MONTH, so it is zero-based.
        assertEquals(listOf(expected.get(Calendar.YEAR) to expected.get(Calendar.MONTH)), picked)
        // Only the snapped position, 1, is marked as selected among the four items.
        assertEquals(listOf(false, true, false, false), model.items.map { it.selected.get() })
        assertEquals(expected.get(Calendar.YEAR).toString(), model.yearTitle.get())

        // a minimum after today is refused: the months stay as they were
        model.minimumDate = Calendar.getInstance().apply { add(Calendar.MONTH, 2) }.time
        // Still the four months from the earlier minimum.
        assertEquals(4, model.items.size)
    }

    private fun monthsAgo(months: Int): Date = Calendar.getInstance().apply { add(Calendar.MONTH, -months) }.time
}
