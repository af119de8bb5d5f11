/*
 * Shows a two-button confirm dialog. Content keeps a remembered visibility flag that starts true.
 * Dismissal and either button set the flag to false, and each button then runs its caller
 * callback. A dialog builder is filled on each composition and handed, together with the flag, to
 * DialogBuilderContent inside the design theme.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

class ConfirmDialog(
    val title: String,
    val message: String,
    val positiveText: String,
    val onPositiveClick: () -> Unit,
    val negativeText: String,
    val onNegativeClick: () -> Unit,
) {
    @Composable
    fun Content() {
        // The dialog starts visible and is hidden once it is dismissed or a button is pressed
        val dialogController = remember { mutableStateOf(true) }
        // Remembering the lambda keeps the same dismiss handler instance across recompositions.
        val dismissDialog: () -> Unit = remember { { dialogController.value = false } }

        // The builder is rebuilt on every recomposition, while the flag and the handlers persist.
        val builder = MBDialogBuilder(dismissDialog)
        with(builder) {
            setTitle(title)
            setMessage(message)
            setPositiveButton(
                text = positiveText,
                onClick = remember(onPositiveClick) {
                    {
                        // The flag is cleared before the callback runs, so the dialog hides even
                        // if the callback throws.
                        dismissAndRunPositive(dialogController) {
                            onPositiveClick()
                        }
                    }
                }
            )
            setNegativeButton(
                text = negativeText,
                onClick = remember(onNegativeClick) {
                    {
                        dismissAndRunNegative(dialogController) {
                            onNegativeClick()
                        }
                    }
                }
            )
        }

        MBUiDesignTheme {
            DialogBuilderContent(dialogController, builder)
        }
    }

    private fun dismissAndRunPositive(state: MutableState<Boolean>, event: () -> Unit) {
        state.value = false
        event()
    }

    /**
     * Same steps as dismissAndRunPositive: hide first, then run the event.
     */
    private fun dismissAndRunNegative(state: MutableState<Boolean>, event: () -> Unit) {
        state.value = false
        event()
    }
}
