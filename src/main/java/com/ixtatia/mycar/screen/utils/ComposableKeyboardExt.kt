/*
 * Reports whether the soft keyboard is open by comparing the part of the root view that lies below
 * the window's visible frame with the root view's height. A global-layout listener on the current
 * view recomputes this on every layout pass. It writes the remembered state from a coroutine, and
 * a new pass cancels the pending one, so the latest layout wins. The state starts CLOSED until the
 * first pass.
 */
package com.ixtatia.mycar.screen.utils

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * With a 2000 px root height the threshold is 300 px, so an 800 px gap reads OPEN and a 120 px gap
 * reads CLOSED.
 */
private const val KEYBOARD_TO_SCREEN_SIZE_RATIO = 0.15

/**
 * Function to calculate [KeyboardVisibility] state
 *
 * @return [State] indicating visibility
 */
@Composable
fun rememberKeyboardVisibility(): State<KeyboardVisibility> {
    val keyboardVisibility = remember { mutableStateOf(KeyboardVisibility.CLOSED) }
    val coroutineScope = rememberCoroutineScope()
    val view = LocalView.current

    DisposableEffect(view) {
        // Reused by every callback rather than allocated on each layout pass.
        val rect = Rect()
        var keyboardVisibilityJob: Job? = null

        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Stops an older pending update from overwriting the newer result.
            keyboardVisibilityJob?.cancel()
            view.getWindowVisibleDisplayFrame(rect)

            val displayHeight = view.rootView.height
            // rect.bottom is the lowest visible pixel, so this is the height covered at the
            // bottom.
            val keyboardHeight = displayHeight - rect.bottom

            keyboardVisibilityJob = coroutineScope.launch {
                calculateState(
                    keyboardVisibilityState = keyboardVisibility,
                    keyboardHeight = keyboardHeight,
                    displayHeight = displayHeight
                )
            }
        }

        view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Removing the listener stops callbacks once the effect leaves or the view changes.
        onDispose {
            keyboardVisibilityJob?.cancel()
            keyboardVisibilityJob = null
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    return keyboardVisibility
}

/**
 * OPEN when the height hidden below the visible frame is more than [KEYBOARD_TO_SCREEN_SIZE_RATIO]
 * of the display's, else CLOSED.
 */
private fun calculateState(
    keyboardVisibilityState: MutableState<KeyboardVisibility>,
    keyboardHeight: Int,
    displayHeight: Int
) {
    keyboardVisibilityState.value =
        if (keyboardHeight > displayHeight * KEYBOARD_TO_SCREEN_SIZE_RATIO) KeyboardVisibility.OPEN else KeyboardVisibility.CLOSED
}

/**
 * Whether the soft keyboard is shown.
 */
enum class KeyboardVisibility {
    OPEN,
    CLOSED,
}
