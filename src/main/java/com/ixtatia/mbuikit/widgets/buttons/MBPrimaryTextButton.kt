/*
 * Makes a standard button transparent, with the kit's secondary button text color.
 */
package com.ixtatia.mbuikit.widgets.buttons

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.ixtatia.mbuikit.R

/**
 * The kit's primary text button: a label without a background.
 */
class MBPrimaryTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass has applied the layout's attributes, so a background or textColor
     * given there is replaced; the transparent color also drops the default button background.
     */
    init {
        setBackgroundColor(Color.TRANSPARENT)
        setTextColor(ContextCompat.getColor(context, R.color.mb_secondary_button_text_color))
    }
}
