package com.ixtatia.mbuikit.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.ixtatia.mbuikit.R

/**
 * The kit's primary button with a processing state: while processing, its label is hidden and it
 * takes no clicks; afterwards the label comes back.
 */
open class MBPrimaryLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var label: CharSequence? = null

    init {
        setBackgroundResource(R.drawable.mb_primary_button_background)
        setTextColor(ContextCompat.getColor(context, R.color.mb_white))
    }

    fun setIsProcessing(isProcessing: Boolean) {
        if (isProcessing && label == null) {
            label = text
            text = ""
        } else if (!isProcessing && label != null) {
            text = label
            label = null
        }
        isClickable = !isProcessing
    }
}
