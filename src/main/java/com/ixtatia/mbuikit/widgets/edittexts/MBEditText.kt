package com.ixtatia.mbuikit.widgets.edittexts

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.ixtatia.mbuikit.R

/**
 * The kit's text field, the editable child of a TextInputLayout in the layouts that name it.
 */
class MBEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    /**
     * Marks the field as wrong (the error background, and the message as its error text when there is one) or
     * as right again.
     */
    fun setError(isError: Boolean, message: CharSequence?) {
        setBackgroundResource(if (isError) R.drawable.mb_edittext_background_error else R.drawable.mb_edittext_background)
        error = if (isError) message else null
    }
}
