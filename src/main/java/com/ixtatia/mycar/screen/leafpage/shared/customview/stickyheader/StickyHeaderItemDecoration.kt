/*
 * On every frame, after the rows are drawn, finds the section of the topmost visible row, then
 * inflates and binds that section's header, sizes it to the list and draws it at the top. If the
 * row that touches the header's bottom edge is itself a header, the drawing moves up by the
 * overlap, so the next header pushes the old one out. Every section question goes to the listener
 * on each draw.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.stickyheader

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of a list drawn over it while the section scrolls, and lets the next
 * section's header push it up.
 */
class StickyHeaderItemDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    /**
     * The sections of the list: which rows are headers, their layout and their data.
     */
    interface StickyHeaderInterface {
        fun getHeaderPositionForItem(itemPosition: Int): Int
        fun getHeaderLayout(headerPosition: Int): Int
        fun bindHeaderData(header: View?, headerPosition: Int)
        fun isHeader(itemPosition: Int): Boolean
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // A row that is being removed or is not yet bound reports NO_POSITION; nothing is drawn
        // then.
        if (topChildPosition == RecyclerView.NO_POSITION) return
        val headerPosition = listener.getHeaderPositionForItem(topChildPosition)
        val layout = listener.getHeaderLayout(headerPosition)
        // A layout id of 0 ends the drawing for this frame, so the listener can return 0 for a
        // section with no header.
        if (layout == 0) return
        val header = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        listener.bindHeaderData(header, headerPosition)
        fixLayoutSize(parent, header)
        // The header was laid out from 0, so its bottom equals its height.
        val contactPoint = header.bottom
        val childInContact = childInContact(parent, contactPoint)
        canvas.save()
        if (childInContact != null && listener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            // With the next header's top at 30 and a header 50 px tall, the header is drawn at
            // -20, pushed 20 px up.
            canvas.translate(0f, (childInContact.top - header.height).toFloat())
        }
        header.draw(canvas)
        canvas.restore()
    }

    private fun childInContact(parent: RecyclerView, contactPoint: Int): View? =
        (0 until parent.childCount).map(parent::getChildAt).firstOrNull { it.bottom > contactPoint && it.top <= contactPoint }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // The width is exact and the height unspecified, both less the list's padding, so a
        // wrap_content header takes its natural height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
