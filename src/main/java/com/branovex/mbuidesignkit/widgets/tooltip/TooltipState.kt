package com.branovex.mbuidesignkit.widgets.tooltip

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Holds the visibility of a tooltip and the callbacks invoked when it is shown or dismissed.
 */
class TooltipState {

    /**
     * Callback invoked when the tooltip is shown.
     */
    var onShow: () -> Unit = {}

    /**
     * Callback invoked when the tooltip is dismissed.
     */
    var onDismiss: () -> Unit = {}

    /**
     * Whether the tooltip is visible.
     */
    var isVisible by mutableStateOf(false)
        /**
         * Only show and dismiss can change visibility, so each change runs its callback.
         * Composables reading it recompose on change.
         */
        private set

    /**
     * Sets the tooltip to visible and invokes the [onShow] callback.
     */
    fun show() {
        // Set before the callback, so onShow sees isVisible true. A repeated call reruns onShow.
        isVisible = true
        onShow()
    }

    /**
     * Sets the tooltip to invisible and invokes the [onDismiss] callback.
     */
    fun dismiss() {
        // Same order as show. onDismiss runs even if already hidden.
        isVisible = false
        onDismiss()
    }
}
