/*
 * Row of dot indicators that tracks the selected page of a ViewPager, ViewPager2 or SnappableView.
 * Each setter clears the old dots and registers for selection events. It builds one ImageView per
 * item only when the item count is known. A selection event marks the dot at that position as
 * selected and all others as unselected. Both indicator drawables are loaded once, at
 * construction.
 */
package com.ixtatia.ris.enterprise.shared.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.ixtatia.mycar.core.ui.contract.R

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {
    /**
     * Kept in the same order as the child views, so a page position indexes its dot directly.
     */
    private val indicatorList = mutableListOf<ImageView>()
    private var unselectedIndicator: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_gallery_unselected_indicator)
    private var selectedIndicator: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_gallery_selected_indicator)

    /**
     * @param positionOffset should be between 0F & 1F
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) = Unit

    override fun onPageSelected(position: Int) {
        setActive(position)
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    fun setViewPager(viewPager: ViewPager?) {
        if (viewPager != null) {
            indicatorList.clear()
            removeAllViews()

            // Each call adds this view as a listener again. Repeated calls on one pager make
            // setActive run more than once per selection, which only repaints the same state.
            viewPager.addOnPageChangeListener(this)
            // only create indicators if adapter is not null
            viewPager.adapter?.let { pagerAdapter -> createIndicators(pagerAdapter.count) }
        }
    }

    fun setViewPager(viewPager: ViewPager2?) {
        if (viewPager != null) {
            indicatorList.clear()
            removeAllViews()

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    setActive(position)
                }
            })
            // only create indicators if adapter is not null
            viewPager.adapter?.let { pagerAdapter -> createIndicators(pagerAdapter.itemCount) }
        }
    }

    /**
     * Rebuilds the dots without registering any listener, and selection resets to the first dot.
     */
    fun updateIndicators(itemCount: Int) {
        indicatorList.clear()
        removeAllViews()
        createIndicators(itemCount)
    }

    fun setRecyclerView(snappableView: SnappableView?) {
        if (snappableView != null) {
            indicatorList.clear()
            removeAllViews()

            // Removes every snap listener on the view, including any added elsewhere, so only this
            // indicator's listener remains.
            snappableView.onItemSnappedListeners.clear()

            snappableView.onItemSnappedListeners.add { item -> setActive(item) }

            snappableView.itemCount?.let { itemCount -> createIndicators(itemCount) }
        }
    }

    private fun createIndicators(count: Int) {
        for (i in 0 until count) {
            // Only the last dot gets no end padding, so there is spacing between dots but none
            // after the row. For a count of 3, dots 0 and 1 are padded.
            addIndicator(i == (count - 1))
        }
        // With a count of 0, nothing is selected because getOrNull returns null.
        setActive(0)
    }

    private fun addIndicator(isLastItem: Boolean) {
        val indicator = ImageView(context).apply {
            setImageDrawable(unselectedIndicator)
            indicatorList.add(this)
            if (!isLastItem) {
                setPaddingRelative(0, 0, context.resources.getDimensionPixelSize(R.dimen.mb_margin_small), 0)
            }
        }

        addView(indicator)
    }

    private fun setActive(position: Int) {
        indicatorList.forEach { imageView -> imageView.setImageDrawable(unselectedIndicator) }
        // A position out of range leaves every dot unselected instead of throwing.
        indicatorList.getOrNull(position)?.setImageDrawable(selectedIndicator)
    }

    interface SnappableView {
        val itemCount: Int?
        val onItemSnappedListeners: ArrayList<(Int) -> Unit>
    }
}
