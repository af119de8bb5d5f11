package com.ixtatia.mbuikit.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.ixtatia.mbuikit.R

/**
 * The kit's secondary (outlined) button with the primary loading button's processing state: while processing, its
 * label is hidden and it takes no clicks; afterwards the label comes back.
 */
class MBSecondaryLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : MBPrimaryLoadingButton(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.mb_secondary_button_background)
        setTextColor(ContextCompat.getColor(context, R.color.mb_secondary_button_text_color))
    }
}
