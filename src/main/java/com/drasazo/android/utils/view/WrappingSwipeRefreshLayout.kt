/*
 * Measures a pull-to-refresh layout so that, unless its height is exact, it is as tall as its
 * tallest visible child plus its vertical padding, capped under AT_MOST by the offered height.
 * onMeasure measures the children itself, then hands the parent an exact height spec so that the
 * parent lays out at that size.
 */
package com.drasazo.android.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull-to-refresh layout that can wrap its content: with a wrap-content height it takes the
 * height its list needs (within the height it is offered) instead of all of it.
 */
class WrappingSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an exact height the parent's own measuring already gives the size, and with no
        // children there is nothing to wrap.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY || childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val available = MeasureSpec.getSize(heightMeasureSpec)
        // Under UNSPECIFIED the children may be as tall as they like; under AT_MOST they are
        // capped at the offered size.
        val childHeightSpec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        } else {
            MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST)
        }
        var content = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.visibility == View.GONE) continue
            child.measure(widthMeasureSpec, childHeightSpec)
            content = maxOf(content, child.measuredHeight)
        }
        // For example, content 900 with 600 offered under AT_MOST gives 600, while under
        // UNSPECIFIED 900 is kept.
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) minOf(content, available) else content
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + paddingTop + paddingBottom, MeasureSpec.EXACTLY))
    }
}
