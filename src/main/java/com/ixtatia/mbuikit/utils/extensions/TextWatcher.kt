package com.ixtatia.mbuikit.utils.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * A [TextWatcher] whose callbacks do nothing; subclasses override the ones they need.
 */
open class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}

/**
 * Calls [afterTextChanged] with the text after each change.
 */
fun TextView.afterTextChanged(afterTextChanged: (Editable?) -> Unit) {
    addTextChangedListener(object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            afterTextChanged(s)
        }
    })
}
