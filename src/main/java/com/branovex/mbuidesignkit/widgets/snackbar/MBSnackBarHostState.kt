package com.branovex.mbuidesignkit.widgets.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.branovex.mbuidesignkit.utils.MBIcon

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

/**
 * `MBSnackBarHostState` class that represents the state of a snackbar host. It makes sure
 * only one snackbar is shown at a time; further requests wait until the current one is dismissed.
 *
 */
class MBSnackBarHostState {

    /**
     * A mutex that lets only one snackbar be shown at a time.
     */
    private val mutex = Mutex()

    /**
     * A state holder for the current snackbar data.
     */
    var currentSnackbarData: SnackbarData? by mutableStateOf(null)
        /**
         * Only showSnackbar sets or clears this, keeping it tied to the continuation that holds
         * the mutex.
         */
        private set

    /**
     * Shows a snackbar with the provided header(Optional), body, icon(Optional),
     * action text(Optional), action onClick callback(Optional), action on new line flag
     * (Optional), snackbar position(Optional), and duration (Optional).
     * Suspends until the snackbar is dismissed.
     *
     * @param headerText Optional header text for the snackbar.
     * @param bodyText Body text for the snackbar.
     * @param icon Optional icon to display in the snackbar.
     * @param actionText Optional text for the action button.
     * @param onActionClick Optional callback for the action button click.
     * @param actionOnNewLine Flag indicating if the action button should be on a new line.
     * @param snackbarPosition Position of the snackbar.
     * @param snackbarDuration Duration for which the snackbar should be shown.
     *
     */
    suspend fun showSnackbar(
        headerText: String? = null,
        bodyText: String,
        icon: MBIcon? = null,
        actionText: String? = null,
        onActionClick: () -> Unit = {},
        actionOnNewLine: Boolean = false,
        snackbarPosition: SnackBarPosition = SnackBarPosition.BOTTOM,
        snackbarDuration: SnackbarDuration = SnackbarDuration.Short
    ) {
        // Concurrent calls suspend here and each runs only after the previous snackbar is cleared.
        mutex.withLock {
            try {
                // Dismissal resumes this continuation, so showSnackbar returns normally once the
                // snackbar is dismissed.
                suspendCancellableCoroutine<Unit> { continuation->
                    currentSnackbarData = SnackbarDataImpl(SnackbarProperties(
                        headerText = headerText,
                        bodyText = bodyText,
                        icon = icon,
                        actionText = actionText,
                        onActionClick = onActionClick,
                        actionOnNewLine = actionOnNewLine,
                        snackbarPosition = snackbarPosition,
                        snackbarDuration = snackbarDuration
                    ), continuation)
                }
            } finally {
                // Runs on both dismissal and caller cancellation, so the host never keeps stale
                // data; withLock then releases the mutex for the next queued call.
                currentSnackbarData = null
            }
        }
    }

    /**
     * Dismisses the currently displayed snackbar, if any.
     */
    fun dismiss() {
        // No-op when nothing is shown.
        currentSnackbarData?.dismiss()
    }

    /**
     * Private class representing the implementation of SnackbarData interface.
     */
    private class SnackbarDataImpl(
        override val snackbarProperties: SnackbarProperties,
        private val continuation: CancellableContinuation<Unit>
    ): SnackbarData{
        override fun dismiss() {
            // Guards against repeated dismiss calls, or a dismiss after the caller's coroutine was
            // already cancelled; either would otherwise resume again.
            if ( continuation.isActive) {
                continuation.resume(Unit)
            }
        }
    }
}
