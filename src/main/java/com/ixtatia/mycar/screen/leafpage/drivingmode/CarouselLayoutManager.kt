/*
 * Sizes every child of a linear RecyclerView list to a fixed fraction of the list's space, so that
 * about itemVisible items fill the width, or the height when vertical. All three layout-params
 * factories pass the params built by LinearLayoutManager through scaledLayoutParams, which applies
 * the ratio and margin set in the constructor.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CarouselLayoutManager : LinearLayoutManager {
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int):
            super(context, attrs, defStyleAttr, defStyleRes)
    constructor(
        context: Context?, orientation: Int, reverseLayout: Boolean, itemMargin: Int,
        displayWidth: Int, itemVisible: Long = ONE
    ): super(context, orientation, reverseLayout) {
        this.itemMargin = itemMargin
        // Float ratio: with displayWidth 1080, itemMargin 20 and itemVisible 2 it is 1080 / 1100 /
        // 2 ≈ 0.491.
        ratio = displayWidth.toFloat().div((displayWidth + itemMargin)).div(itemVisible)
    }

    constructor(context: Context?) : super(context)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val defaultParams = super.generateDefaultLayoutParams()
        return scaledLayoutParams(defaultParams)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val layoutParams = super.generateLayoutParams(lp)
        return scaledLayoutParams(layoutParams)
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        val layoutParams = super.generateLayoutParams(c, attrs)
        return scaledLayoutParams(layoutParams)
    }


    private fun scaledLayoutParams(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        when(orientation) {
            // Horizontal space subtracts the padding and twice itemMargin, so a 1080 px list with
            // no padding and margin 20 gives 1040 * 0.491 ≈ 510 px per item.
            HORIZONTAL -> layoutParams.width = (getHorizontalSpace() * ratio).toInt()
            // The vertical size subtracts no item margin.
            VERTICAL -> layoutParams.height = (getVerticalSpace() * ratio).toInt()
        }
        return layoutParams
    }


    /**
     * Stays 0.85 for the constructors that take no display width, where itemMargin also stays null
     * and adds no margin space.
     */
    private var ratio = 0.85f
    private var itemMargin: Int? = null

    private fun getVerticalSpace() = height - paddingTop - paddingBottom
    private fun getHorizontalSpace() = width - paddingStart - paddingEnd - getItemMarginSpace()
    private fun getItemMarginSpace() = itemMargin?.let { it * 2 } ?: 0

    companion object {
        const val TWO  = 2L
        const val ONE = 1L
    }
}
