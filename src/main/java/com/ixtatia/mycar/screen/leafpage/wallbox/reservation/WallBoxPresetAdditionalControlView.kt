/*
 * Adds handling for the right-hand text of a DoubleTextRow to an AdditionalControlView: a click
 * callback, visibility, clickability and enabled state. Each method looks up double_text_row and
 * txt_right again with findViewById, so these ids must be present in the inflated layout before
 * any method is called.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.reservation

import android.content.Context
import android.util.AttributeSet
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.doubletextrow.DoubleTextRow
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView

class WallBoxPresetAdditionalControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AdditionalControlView(context, attrs, defStyleAttr) {

    /**
     * Attaches the callback to the txt_right view inside the row and then calls
     * setTextClickable(true).
     */
    fun setTextOnClickListener(callback: () -> Unit) {
        findViewById<DoubleTextRow>(R.id.double_text_row).run {
            findViewById<MBBody1TextView>(R.id.txt_right).setOnClickListener { callback() }
            setTextClickable(true)
        }
    }

    fun setTextVisibility(isVisible: Boolean) {
        findViewById<DoubleTextRow>(R.id.double_text_row).setRightVisible(isVisible)
    }

    fun setTextClickable(isClickable: Boolean) {
        findViewById<DoubleTextRow>(R.id.double_text_row).run {
            findViewById<MBBody1TextView>(R.id.txt_right).isClickable = isClickable
        }
    }

    /**
     * Passes the enabled state on to the right-hand text, so disabling the whole control also
     * disables that text.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<DoubleTextRow>(R.id.double_text_row).run {
            findViewById<MBBody1TextView>(R.id.txt_right).isEnabled = enabled
        }
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    @Deprecated("It's already black, please remove this function")
    fun setArrowBlack() {
    }
}
