/*
 * Limits the measured height of this LinearLayout to MAX_HEIGHT_FACTOR times the value returned by
 * getScreenHeight, so tall content cannot grow past that cap.
 */
package com.branovex.mbuidesignkit.interoperability.components.dialogfragments.layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.branovex.mbuidesignkit.interoperability.utils.extensions.getScreenHeight

class MBLimitedHeightLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (context != null) {
            val screenHeight = context.getScreenHeight()
            val maxProvidedDialogHeight = calcMaxDialogHeight(screenHeight)
            // The incoming height spec is dropped, so any parent limit is ignored, and the layout
            // measures no taller than the cap.
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(maxProvidedDialogHeight, MeasureSpec.AT_MOST)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Truncates toward zero: a 2000 px screen height gives a 1340 px cap.
     */
    private fun calcMaxDialogHeight(screenHeight: Int): Int =
        (screenHeight * MAX_HEIGHT_FACTOR).toInt()

    companion object {
        const val MAX_HEIGHT_FACTOR = 0.67
    }
}
