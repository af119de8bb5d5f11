/*
 * Shows a modal dialog with a centered title, an optional description, and one or two text
 * buttons. Both public MyStarDialog overloads end up in BaseDialog, which keeps a local visibility
 * flag and draws a scrollable Card inside a Compose Dialog. DialogButtons, DialogDivider and
 * DialogDefaultPadding build the button row and the vertical rhythm. Pressing a button runs its
 * callback and then the caller's onDismiss.
 */
package com.ixtatia.mycar.screen.mystarview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.components.MBPrimaryTextButton
import com.ixtatia.mycar.screen.shared.components.MBSecondaryTextButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.utils.safeLetComposable

/**
 * Wraps the loose arguments in a DialogContent. Leaving secondaryButtonText or
 * secondaryButtonCallback null is how a caller asks for a single-button dialog.
 */
@Composable
fun MyStarDialog(
    title: String,
    description: String?,
    primaryButtonText: String,
    primaryButtonCallback: () -> Unit,
    secondaryButtonText: String? = null,
    secondaryButtonCallback: (() -> Unit)? = null,
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    onDismiss: () -> Unit,
) = BaseDialog(
    dialogContent = DialogContent(
        title = title,
        description = description,
        primaryButtonText = primaryButtonText,
        primaryButtonCallback = primaryButtonCallback,
        secondaryButtonText = secondaryButtonText,
        secondaryButtonCallback = secondaryButtonCallback,
    ),
    dismissOnBackPress = dismissOnBackPress,
    dismissOnClickOutside = dismissOnClickOutside,
    onDismiss = onDismiss,
)

/**
 * Overload for callers that already hold a DialogContent. It forwards the content unchanged, with
 * the same default of no back-press or outside-tap dismissal.
 */
@Composable
fun MyStarDialog(
    dialogContent: DialogContent,
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    onDismiss: () -> Unit,
) {
    BaseDialog(
        dialogContent = dialogContent,
        dismissOnBackPress = dismissOnBackPress,
        dismissOnClickOutside = dismissOnClickOutside,
        onDismiss = onDismiss,
    )
}

@Composable
private fun BaseDialog(
    dialogContent: DialogContent,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    onDismiss: () -> Unit,
) {
    // The flag starts true and is remembered at this call site. Once it becomes false, the dialog
    // stays hidden for as long as this composable remains in composition.
    var showDialog by remember { mutableStateOf(true) }
    if (showDialog) {
        // The remember is keyed on onDismiss, so a new onDismiss from the caller produces a new
        // lambda. The caller's callback runs before the flag hides the dialog.
        val onDismissCallback = remember(onDismiss) {
            {
                onDismiss()
                showDialog = false
            }
        }
        // The two booleans are passed by position to DialogProperties as dismissOnBackPress and
        // dismissOnClickOutside. With both at their default false, the window itself never
        // requests dismissal.
        Dialog(
            onDismissRequest = onDismissCallback,
            properties = DialogProperties(dismissOnBackPress, dismissOnClickOutside)
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimensions.paddingSmall),
                shape = AppTheme.shapes.roundedCornerMediumRadius
            ) {
                // The column scrolls vertically, so long titles or descriptions stay reachable
                // inside the Card. The padding comes after the background, which makes it inner
                // spacing on the surface color.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(state = rememberScrollState())
                        .background(AppTheme.colors.surface1)
                        .padding(horizontal = AppTheme.dimensions.paddingDefault),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    DialogDefaultPadding()
                    Headline25Serif(
                        text = dialogContent.title,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 26.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 32.sp
                    )
                    DialogDefaultPadding()
                    DialogDivider()
                    DialogDefaultPadding()
                    // With a null description, the text, its spacer and the second divider are all
                    // skipped. The buttons then follow the first divider's trailing spacer. When a
                    // description is present, the buttons come straight after the second divider,
                    // with no spacer between them.
                    dialogContent.description?.let {
                        Body1(
                            text = it,
                            textAlign = TextAlign.Center
                        )
                        DialogDefaultPadding()
                        DialogDivider()
                    }

                    // The buttons receive the caller's onDismiss directly, not onDismissCallback.
                    // Only onDismissCallback clears showDialog.
                    DialogButtons(
                        dialogContent = dialogContent,
                        onDismiss = onDismiss
                    )
                }
            }
        }
    }
}

@Composable
internal fun DialogButtons(dialogContent: DialogContent, onDismiss: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The secondary button is drawn from the two nullable fields through safeLetComposable.
        // Inside the block, the callback is invoked directly.
        safeLetComposable(
            dialogContent.secondaryButtonText,
            dialogContent.secondaryButtonCallback
        ) { text, callback ->
            val secondaryOnClick = remember(callback, onDismiss) {
                {
                    callback()
                    onDismiss()
                }
            }
            // The secondary button is placed first, so it sits at the start of the row. It has the
            // same weight as the primary button, so the two split the row evenly when both are
            // shown.
            MBSecondaryTextButton(
                text = text,
                modifier = Modifier.weight(1f),
                onClick = secondaryOnClick
            )
        }
        // The remember is keyed on dialogContent and onDismiss, so a changed DialogContent
        // rebuilds the click handler. The primary callback always runs before onDismiss.
        val primaryOnClick = remember(dialogContent, onDismiss) {
            {
                dialogContent.primaryButtonCallback()
                onDismiss()
            }
        }
        MBPrimaryTextButton(
            text = dialogContent.primaryButtonText,
            modifier = Modifier.weight(1f),
            onClick = primaryOnClick
        )
    }
}

@Composable
internal fun DialogDivider() {
    // The divider's thickness and color come from AppTheme, so both dialog dividers change
    // together when the theme does.
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = AppTheme.dimensions.expandableListDividerHeight,
        color = AppTheme.colors.grey3
    )
}

@Composable
internal fun DialogDefaultPadding() {
    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
}

/**
 * Previews the single-button layout, in which the secondary fields keep their null defaults.
 */
@MyStarPreview
@Composable
private fun MyStarDialogPreview() {
    AppTheme {
        MyStarDialog(
            title = "Dialog Title",
            description = "Dialog Sub Title. Leave blank if not needed.",
            primaryButtonText = "OK",
            primaryButtonCallback = {},
            onDismiss = {}
        )
    }
}

/**
 * Previews the two-button layout, where Cancel sits before OK in the row.
 */
@MyStarPreview
@Composable
private fun MyStarDialogTwoButtonsPreview() {
    AppTheme {
        MyStarDialog(
            title = "Dialog Title",
            description = "Dialog Sub Title. Leave blank if not needed.",
            primaryButtonText = "OK",
            primaryButtonCallback = {},
            secondaryButtonText = "Cancel",
            secondaryButtonCallback = {},
            onDismiss = {}
        )
    }
}
