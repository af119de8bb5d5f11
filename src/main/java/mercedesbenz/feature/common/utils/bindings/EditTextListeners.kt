package mercedesbenz.feature.common.utils.bindings

/**
 * Told when an edit text gains the focus (binding "onFocusChanged").
 */
fun interface OnFocusGainedListener {
    fun onFocusGained()
}

/**
 * Told when the keyboard of an edit text was closed with its Done key (binding
 * "closeKeyboardOnDone").
 */
fun interface OnKeyboardClosedListener {
    fun onKeyboardClosed()
}
