/*
 * Builds a dialog's row of buttons. setButtons turns each DialogClickable into a button in list
 * order, so child i matches button i; MBGenericDialogFragment relies on that order when it enables
 * buttons. Taps go to listener, which is read at tap time and so may be set after the buttons.
 * Layout params depend on the orientation and are redone when it changes.
 */
package com.ixtatia.mbuikit.components.dialogfragments.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton

/**
 * The button row of a dialog: one button for each [DialogClickable], which tells [listener] when
 * it is tapped.
 */
class DialogFragmentButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var listener: OnButtonClickListener? = null

    fun setButtons(buttons: List<DialogClickable<*>>?) {
        removeAllViews()
        buttons?.forEach { button ->
            val view = (if (button.style == DialogButtonStyle.SECONDARY) MBSecondaryButton(context) else MBPrimaryButton(context)).apply {
                text = button.label
                setOnClickListener { listener?.onButtonClicked(button) }
            }
            addView(view, buttonParams())
        }
    }

    fun setOrientation(orientation: DialogButtonOrientation?) {
        // Children already added got params for the old orientation, so they are redone.
        setOrientation(if (orientation == DialogButtonOrientation.VERTICAL) VERTICAL else HORIZONTAL)
        for (i in 0 until childCount) getChildAt(i).layoutParams = buttonParams()
    }

    /**
     * Side by side the buttons share the width; one below the other each takes the full width.
     */
    private fun buttonParams(): LayoutParams = if (orientation == VERTICAL) {
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    } else {
        LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
    }.apply {
        // Half the small margin on every side puts a full small margin between neighbours: 16 px
        // gives 8 per side and 16 between buttons.
        val gap = resources.getDimensionPixelSize(R.dimen.mb_margin_small) / 2
        setMargins(gap, gap, gap, gap)
    }

    interface OnButtonClickListener {
        fun onButtonClicked(button: DialogClickable<*>)
    }
}
