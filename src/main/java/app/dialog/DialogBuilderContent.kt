package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder

/**
 * Shows the dialog that [builder] describes while [dialogController] holds true.
 */
@Composable
fun DialogBuilderContent(dialogController: MutableState<Boolean>, builder: MBDialogBuilder) {
    if (dialogController.value) builder.Show()
}
