/*
 * Supplies the display width and the width a month item needs for its label text. It measures a
 * fresh copy of the item layout with that text copied in, and reads the display width once and
 * reuses it.
 */
package com.ixtatia.mbappfamily.views.monthpicker

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.utils.extensions.displaySizeSafe

internal class PickableMonthItemWidthProviderImpl(
    private val context: Activity,
    private val layoutInflater: LayoutInflater
) :
    PickableMonthItemWidthProvider {

    private var cachedDisplayWidth: Int = 0
    private val cachedChildWidthMap = mutableMapOf<String, Int>()

    override fun provideScreenWidth(): Int {
        // Zero means the display width has not been read yet, so a width of zero would be read
        // again on every call.
        if (cachedDisplayWidth > 0)
            return cachedDisplayWidth

        cachedDisplayWidth = context.displaySizeSafe().width
        return cachedDisplayWidth
    }

    override fun provideWidth(view: View): Int {
        val tvMonth = view.findViewById<TextView>(R.id.tv_month)
        val text = tvMonth.text
        if (cachedChildWidthMap.contains(text).not() || cachedChildWidthMap[text] == null) {

            // Inflated without a parent, so the measurement ignores the child that was passed in.
            // Only that child's text is reused.
            val view = layoutInflater.inflate(R.layout.item_pickable_month, null)
            view.findViewById<TextView>(R.id.tv_month).text = text.toString()
            val displaySize = context.displaySizeSafe()
            view.measure(displaySize.width, displaySize.height)
            val measuredChildWidth = view.measuredWidth
            return measuredChildWidth
        } else {
            return cachedChildWidthMap[text]!!
        }
    }
}
