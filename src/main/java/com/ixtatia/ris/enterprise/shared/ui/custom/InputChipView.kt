/*
 * Draws a checkable chip whose text color, background, stroke and padding follow its checked
 * state, with border and shadow chosen from the withBorder and withShadow XML attributes.
 * setChecked stores the state and rebuilds the look, and updateBorder then restyles the new
 * background using both checked and showBorder.
 */
package com.ixtatia.ris.enterprise.shared.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.ixtatia.ris.enterprise.shared.R

class InputChipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CompoundButton(context, attrs, defStyleAttr) {

    /**
     * Mirrors the checked state so updateBorder can pick the selected or default stroke color.
     */
    private var checked = false

    /**
     * The withBorder choice, kept so the stroke can be set again on each new background.
     */
    private var showBorder = true
    init {
        val chipAttrs = context.obtainStyledAttributes(attrs, R.styleable.InputChipView)
        try {
            val isShowBorder = chipAttrs.getBoolean(R.styleable.InputChipView_withBorder,true)
            val isShowShadow = chipAttrs.getBoolean(R.styleable.InputChipView_withShadow, false)
            showBorder = isShowBorder
            updateBorder(isShowBorder)
            updateShadow(isShowShadow)
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            chipAttrs.recycle()
        }
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        this.checked = checked
        updateUiForCheckedStatus(checked)
    }

    private fun updateUiForCheckedStatus(isSelected: Boolean) {
        if (isSelected) {
            setTextColor(ContextCompat.getColor(context, R.color.text_accent_primary))
            setBackgroundResource(R.drawable.bg_chip)
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.contrast_color))
            setBackgroundResource(R.drawable.bg_chip_unselected)
        }
        // setBackgroundResource installs a fresh drawable without the earlier stroke, so the
        // border is applied again here.
        updateBorder(showBorder)
        // A new background can bring its own padding, so horizontal padding is set back to
        // mb_margin_default and vertical padding to zero.
        setPadding(
            resources.getDimensionPixelSize(R.dimen.mb_margin_default),
            0,
            resources.getDimensionPixelSize(R.dimen.mb_margin_default),
            0
        )
    }

    private fun updateBorder(isShowBorder: Boolean) {
        // Only a LayerDrawable whose first layer is a GradientDrawable gets a stroke; any other
        // background makes this a no-op.
        val drawable = (background as? LayerDrawable?)?.getDrawable(0) as? GradientDrawable?
        drawable?.setStroke(
            resources.getDimensionPixelSize(if (isShowBorder) R.dimen.common_dimension_1dp else R.dimen.common_dimension_0dp),
            ContextCompat.getColor(context, if (checked) R.color.filter_input_chip_selected_border else R.color.filter_input_chip_border)
        )
    }

    private fun updateShadow(isShowShadow: Boolean) {
        elevation =
            resources.getDimensionPixelSize(if (isShowShadow) R.dimen.mb_primary_button_elevation else R.dimen.common_dimension_0dp)
                .toFloat()
    }
}
