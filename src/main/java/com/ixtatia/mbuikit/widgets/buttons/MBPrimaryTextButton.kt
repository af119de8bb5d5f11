package com.ixtatia.mbuikit.widgets.buttons

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.ixtatia.mbuikit.R

/**
 * The kit's primary text button: a label without a background.
 * The kit's primary text button: no background, the label in the primary text-button colour.
 */
class MBPrimaryTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(Color.TRANSPARENT)
        setTextColor(ContextCompat.getColor(context, R.color.mb_secondary_button_text_color))
        setTextColor(ContextCompat.getColor(context, R.color.mb_primary_text_button_text_color))
    }
}
