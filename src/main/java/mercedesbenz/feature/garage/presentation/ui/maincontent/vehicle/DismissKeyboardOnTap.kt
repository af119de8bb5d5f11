/*
 * Reads pointer events until the coroutine is cancelled, and on each new press drops focus, hides
 * the soft keyboard and may commit the edit. The two states are shared with the caller:
 * unsavedChanges holds the current text and originalValue the last committed one. A commit copies
 * unsavedChanges into originalValue before calling the callback.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.vehicle

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.platform.SoftwareKeyboardController

// On every tap: clears focus, hides the keyboard and reports the edited value if it differs from the original one.
suspend fun AwaitPointerEventScope.dismissKeyboardOnTap(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    onIMEActionClick: ((String?) -> Unit)?,
    unsavedChanges: MutableState<String?>,
    originalValue: MutableState<String?>
) {
    // The loop has no exit; it stops only when the enclosing pointer-input coroutine is cancelled.
    while (true) {
        awaitPointerEvent().changes.forEach { pointerInputChange: PointerInputChange ->
            if (pointerInputChange.changedToDown()) {
                focusManager.clearFocus()
                keyboardController?.hide()
                val value = unsavedChanges.value?.trim()
                val originalPiName = originalValue.value?.trim()
                // Values are compared trimmed but committed untrimmed: original null and edit " A
                // " sends " A ".
                if (originalPiName.isNullOrEmpty() && !value.isNullOrEmpty()) {
                    originalValue.value = unsavedChanges.value
                    onIMEActionClick?.invoke(unsavedChanges.value)
                } else if (!originalPiName.isNullOrEmpty() && value.isNullOrEmpty()) {
                    originalValue.value = unsavedChanges.value
                    // Clearing a previously set value reports null rather than the blank text.
                    onIMEActionClick?.invoke(null)
                } else if (!originalPiName.isNullOrEmpty() && !value.isNullOrEmpty() && originalPiName != value) {
                    originalValue.value = unsavedChanges.value
                    onIMEActionClick?.invoke(unsavedChanges.value)
                }
            }
        }
    }
}
