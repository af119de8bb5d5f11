package com.ixtatia.mbappfamily.views.monthpicker

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ViewMbMonthPickerBinding
import com.ixtatia.mbappfamily.transactions.common.SelectedDate
import com.ixtatia.mbappfamily.utils.CenteringSmoothScroller
import com.ixtatia.mbappfamily.utils.SnapOnScrollListener
import java.util.Date

/**
 * A view which allows the user to select a month and a year.
 * It uses a horizontally scrollable [RecyclerView] with months as items.
 * Set the minimum date by invoking [setMinimumDate].
 * Set the maximum date by invoking [setMaximumDate].
 * Set the listener, to be informed about selection changes, by setting [listener].
 */
class MBMonthPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var recyclerViewLayoutManager: RecyclerView.LayoutManager? = null
    var listener: MonthPickerListener? = null

    /**
     * The listener is read on every callback, so it may be set or replaced after construction.
     * Scroll requests are dropped until setupRecyclerView has created the layout manager.
     */
    private val viewObservable = MBMonthPickerViewObservable(context, MonthPickerListener { year, month -> listener?.onDateSelected(year, month) }, { targetPos ->
        recyclerViewLayoutManager?.let { layoutManager ->
            val smoothScroller = CenteringSmoothScroller(context)
            smoothScroller.targetPosition = targetPos
            layoutManager.startSmoothScroll(smoothScroller)
        }
    })

    init {
        val binding = DataBindingUtil.inflate<ViewMbMonthPickerBinding>(
            LayoutInflater.from(context),
            R.layout.view_mb_month_picker,
            this,
            true
        )

        binding.model = viewObservable

        binding.recyclerMonths.apply {
            setupRecyclerView(this)
        }
    }

    @Suppress("Unused")
    fun setSelectedDate(date: SelectedDate) {
        // Equal dates are ignored, and nothing scrolls if the month lies outside the current item
        // range.
        viewObservable.selectedDate = PickerDate.fromSelectedDate(date)
    }

    fun setMinimumDate(date: Date?) {
        viewObservable.minimumDate = date
    }

    fun setMaximumDate(date: Date?) {
        viewObservable.maximumDate = date
    }

    private fun setupRecyclerView(rvMonths: RecyclerView) {
        // The view must be inflated with an Activity context; otherwise this cast throws
        // ClassCastException.
        val activity = rvMonths.context as Activity

        recyclerViewLayoutManager = LinearLayoutManager(rvMonths.context, LinearLayoutManager.HORIZONTAL, false)

        rvMonths.layoutManager = recyclerViewLayoutManager

        val mSnapHelper = run {
            MonthPickerSnapHelper(object : MonthPickerSnapHelper.SnapActions {
                // Runs when the snap target view already exists; it scrolls back to the selected
                // month rather than to the nearest item.
                override fun onSnapToTargetExistingView() {
                    // bring the currently selected item back into view
                    val newSnapPosition = viewObservable.currentSelectedPosition
                    if (newSnapPosition != RecyclerView.NO_POSITION) {
                        rvMonths.smoothScrollToPosition(newSnapPosition)
                    }
                }
            })
        }
        mSnapHelper.attachToRecyclerView(rvMonths)

        /** invoke [viewObservable.onSnapPositionChanged] whenever the selected [PickableMonthItem]
         * changes. the implementations of this function tasks care of the selection of the real
         * selected [PickableMonthItem]
         */
        val scrollListener: RecyclerView.OnScrollListener = SnapOnScrollListener(mSnapHelper)
        (scrollListener as SnapOnScrollListener).setOnSnapListener(viewObservable::onSnapPositionChanged)
        // Each snap reports its position to the observable, which selects that month and notifies
        // listener.
        rvMonths.addOnScrollListener(scrollListener)

        val decorator = VariableWidthCenteringItemDecoration(
            PickableMonthItemWidthProviderImpl(
                activity,
                activity.layoutInflater
            )
        )
        // Centers items of differing widths, using widths measured per month text.
        rvMonths.addItemDecoration(decorator)

    }
}
