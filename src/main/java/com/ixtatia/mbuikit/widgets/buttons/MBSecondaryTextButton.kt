/*
 * A transparent standard button whose text takes the ris_text_primary color, unlike the primary
 * text button.
 */
package com.ixtatia.mbuikit.widgets.buttons

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.ixtatia.mbuikit.R

/**
 * The kit's secondary text button: a label without a background.
 */
class MBSecondaryTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Applied after the superclass constructor, so layout attributes for background and textColor
     * are overridden.
     */
    init {
        setBackgroundColor(Color.TRANSPARENT)
        setTextColor(ContextCompat.getColor(context, R.color.ris_text_primary))
    }
}
