package com.drasazo.android.utils.view

import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBBaseTextField

/** Shows [message] under the field and marks it as in error. */
fun MBBaseTextField.showError(message: String) {
    supportingText = message
    setError = true
}

/** Clears the field's error and its message. */
fun MBBaseTextField.hideError() {
    supportingText = null
    setError = false
}
