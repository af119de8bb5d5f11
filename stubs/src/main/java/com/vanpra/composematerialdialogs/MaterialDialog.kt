// Small working replacement: compose-material-dialogs (vanpra), not served. Only the members that the e-commerce SDK's
// billing address page calls: a dialog shown while its state says so, its content and a row of text buttons.
package com.vanpra.composematerialdialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** Whether a dialog is shown. */
class MaterialDialogState(initialValue: Boolean = false) {
    var showing by mutableStateOf(initialValue)

    fun show() {
        showing = true
    }

    fun hide() {
        showing = false
    }
}

@Composable
fun rememberMaterialDialogState(initialValue: Boolean = false): MaterialDialogState =
    remember { MaterialDialogState(initialValue) }

/** The dialog's content scope: the state of the dialog that shows it. */
class MaterialDialogScope(val dialogState: MaterialDialogState)

/** The dialog's button row; each button closes the dialog after its action. */
class MaterialDialogButtons(private val scope: MaterialDialogScope) {
    @Composable
    fun positiveButton(text: String? = null, textStyle: TextStyle = TextStyle.Default, onClick: () -> Unit = {}) =
        button(text, textStyle, onClick)

    @Composable
    fun negativeButton(text: String? = null, textStyle: TextStyle = TextStyle.Default, onClick: () -> Unit = {}) =
        button(text, textStyle, onClick)

    @Composable
    private fun button(text: String?, textStyle: TextStyle, onClick: () -> Unit) {
        TextButton(onClick = {
            onClick()
            scope.dialogState.hide()
        }) { Text(text = text.orEmpty(), style = textStyle) }
    }
}

/** Shows [content] and [buttons] in a dialog while [dialogState] is showing; a tap outside or back hides it. */
@Composable
fun MaterialDialog(
    dialogState: MaterialDialogState = rememberMaterialDialogState(),
    buttons: @Composable MaterialDialogButtons.() -> Unit = {},
    content: @Composable MaterialDialogScope.() -> Unit,
) {
    if (!dialogState.showing) return
    val scope = remember(dialogState) { MaterialDialogScope(dialogState) }
    Dialog(onDismissRequest = { dialogState.hide() }) {
        Surface(shape = RoundedCornerShape(8.dp)) {
            Column {
                scope.content()
                Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End) {
                    MaterialDialogButtons(scope).buttons()
                }
            }
        }
    }
}
