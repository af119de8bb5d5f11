/*
 * Wraps composable content so that the soft keyboard can be suppressed for text inputs inside it,
 * by intercepting platform requests to start an input method. By default, suppression is on when
 * the current input mode is keyboard.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.InterceptPlatformTextInput
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession
import kotlinx.coroutines.awaitCancellation

@Composable
internal fun DisableSoftKeyboard(
    disable: Boolean = LocalInputModeManager.current.inputMode == InputMode.Keyboard,
    content: @Composable () -> Unit
) {
    // The interceptor is keyed on disable, so a new one is built when the flag flips; otherwise
    // the remembered object would keep the value it first captured.
    val intercept = remember(disable) {
        object : PlatformTextInputInterceptor {
            override suspend fun interceptStartInputMethod(
                request: PlatformTextInputMethodRequest,
                nextHandler: PlatformTextInputSession
            ): Nothing {
                if (disable) {
                    // Never start the input method, so no soft keyboard is shown
                    awaitCancellation()
                } else {
                    // Delegating to the next handler lets the normal input session start, with its
                    // keyboard.
                    nextHandler.startInputMethod(request)
                }
            }
        }
    }

    InterceptPlatformTextInput(interceptor = intercept, content = content)
}
