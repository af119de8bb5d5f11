/*
 * Renders a modal dialog card with a title, optional description text, an optional image, an
 * optional secondary text and up to two full-width buttons. MyStarDialogWithIcon packs the content
 * arguments into a DialogContentWithIcon and hands them to BaseDialogWithIcon, which holds a
 * remembered visibility flag and stacks the sections top to bottom in a scrollable column. Each
 * section helper reads the same content object and decides for itself whether to draw and whether
 * to add a divider after itself. The header close icon and platform dismiss requests call
 * onDismiss and then clear the flag, while a button click runs its own callback and then
 * onDismiss.
 */
package com.ixtatia.mycar.screen.mystarview

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.components.MBPrimaryTextButton
import com.ixtatia.mycar.screen.shared.components.MBSecondaryTextButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.utils.safeLetComposable

/**
 * Default edge length of the dialog image, used by DialogIcon's size() modifier unless the caller
 * passes another iconDescriptionSize.
 */
val paddingDefaultForImage = 120.dp

/**
 * A custom dialog component with support for title, optional description,
 * secondary description with icon, and buttons. Allows developers to
 * provide callbacks for button clicks and handle dialog dismissal.
 * @param title The title text displayed at the top of the dialog.
 * @param description Optional description text displayed below the title.
 * @param secondaryDescription Optional secondary description text displayed below the description.
 * @param icon Optional icon resource displayed below the description.
 * @param primaryButtonText Optional text for the primary button. If provided,
 * clicking it triggers the associated callback and dismisses the dialog.
 * @param primaryButtonCallback Callback triggered when the primary button is clicked.
 * @param secondaryButtonText Optional text for the secondary button. If provided,
 * clicking it triggers the associated callback and dismisses the dialog.
 * @param secondaryButtonCallback Callback triggered when the secondary button is clicked.
 * @param shouldShowCloseIcon If true then close icon will be shown
 * @param onDismiss dismiss request callback
 * @param dismissOnClickOutside Flag indicating whether the dialog can be dismissed by clicking outside.
 * @param iconDescriptionSize Size for icon description in the dialog.[Dp].
* @param dismissOnBackPress Flag indicating whether the dialog can be dismissed back press by user.
 */
@Composable
fun MyStarDialogWithIcon(
    title: String,
    description: String? = null,
    secondaryDescription: String? = null,
    @DrawableRes icon: Int? = null,
    primaryButtonText: String? = null,
    primaryButtonCallback: (() -> Unit)? = null,
    shouldShowCloseIcon: Boolean = false,
    secondaryButtonText: String? = null,
    secondaryButtonCallback: (() -> Unit)? = null,
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    iconDescriptionSize: Dp = paddingDefaultForImage,
    onDismiss: () -> Unit,
) {
    // Text, image and button arguments go into one DialogContentWithIcon, while close-icon and
    // dismissal settings are passed separately because only the outer dialog uses them.
    BaseDialogWithIcon(
        dialogContent = DialogContentWithIcon(
            title = title,
            description = description,
            secondaryDescription = secondaryDescription,
            icon = icon,
            primaryButtonText = primaryButtonText,
            primaryButtonCallback = primaryButtonCallback,
            secondaryButtonText = secondaryButtonText,
            secondaryButtonCallback = secondaryButtonCallback,
            iconDescriptionSize = iconDescriptionSize,
        ),
        shouldShowCloseIcon = shouldShowCloseIcon,
        dismissOnBackPress = dismissOnBackPress,
        dismissOnClickOutside = dismissOnClickOutside,
        onDismiss = onDismiss,
    )
}

/**
 * Owns whether the dialog is shown and lays out the sections in a fixed order inside a Card; the
 * order of the calls below is the visual order.
 */
@Composable
private fun BaseDialogWithIcon(
    dialogContent: DialogContentWithIcon,
    shouldShowCloseIcon: Boolean,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    onDismiss: () -> Unit,
) {
    // Starts true and, once set false, stays false for as long as this composable remains in
    // composition, so the dialog does not reappear even if the caller keeps composing it.
    var showDialog by remember { mutableStateOf(true) }
    if (showDialog) {
        Dialog(
            onDismissRequest = remember(onDismiss) {
                {
                    onDismiss()
                    showDialog = false
                }
            },
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside,
            ),
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimensions.paddingSmall),
                shape = AppTheme.shapes.roundedCornerMediumRadius,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .background(AppTheme.colors.surface1)
                        .padding(horizontal = AppTheme.dimensions.paddingDefault),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    DialogDefaultPadding()
                    DialogHeader(
                        icon = dialogContent,
                        showCloseIcon = shouldShowCloseIcon,
                        onClose = remember(onDismiss) {
                            {
                                onDismiss()
                                showDialog = false
                            }
                        },
                    )
                    DialogDefaultPadding()
                    DialogDivider()
                    DialogDefaultPadding()
                    Description(dialogContent)
                    DialogIcon(dialogContent)
                    SecondaryDescription(dialogContent)
                    // Only onDismiss is passed here, so a button click does not touch showDialog.
                    DialogButtons(dialogContent, onDismiss)
                }
            }
        }
    }
}

/**
 * The Box overlays the close icon on the title: the title fills the width and is centered, and
 * CenterEnd pins the icon to the trailing edge.
 */
@Composable
private fun DialogHeader(icon: DialogContentWithIcon, showCloseIcon: Boolean, onClose: () -> Unit) {
    Box(contentAlignment = Alignment.CenterEnd) {
        Headline25Serif(
            text = icon.title,
            modifier = Modifier
                .fillMaxWidth(),
            fontSize = 26.sp,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp,
        )
        if (showCloseIcon) {
            Image(
                painter = painterResource(
                    id = R.drawable.ic_close,
                ),
                contentDescription = null,
                modifier = Modifier.clickable(
                    onClick = remember(onClose) {
                        {
                            onClose()
                        }
                    },
                ),
            )
        }
    }
}

/**
 * Draws nothing at all when description is null, even if an image is present.
 */
@Composable
private fun Description(icon: DialogContentWithIcon) {
    icon.description?.let {
        Body1(
            text = it,
            textAlign = TextAlign.Center,
        )
        DialogDefaultPadding()
        // The inner let returns Unit when an icon exists, so the elvis branch runs only for a null
        // icon. Description with no icon gives text, padding and then a divider. Description with
        // an icon gives text and padding only, and the image follows directly.
        icon.icon?.let {
            return@let
        } ?: DialogDivider()
    }
}

@Composable
private fun DialogIcon(icon: DialogContentWithIcon) {
    // Padding comes before size, so the image itself is iconDescriptionSize square and the bottom
    // gap is added outside it. With the 120 dp default, the image takes 120 dp plus paddingDefault
    // in height.
    icon.icon?.let { resourceId ->
        Image(
            painter = painterResource(id = resourceId),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = AppTheme.dimensions.paddingDefault)
                .size(icon.iconDescriptionSize),
        )
    }
}

/**
 * Shown only when secondaryDescription is non-null.
 */
@Composable
private fun SecondaryDescription(icon: DialogContentWithIcon) {
    icon.secondaryDescription?.let {
        Body1(
            text = it,
            textAlign = TextAlign.Center,
        )
        DialogDefaultPadding()
        // The divider is added only when both button texts are set, for example "Go to My Star"
        // and "Not Now" in the previews. With one or no button text there is no divider here.
        if (icon.primaryButtonText != null && icon.secondaryButtonText != null) DialogDivider()
    }
}

/**
 * Stacks the primary button above the secondary one. Each button is drawn through
 * safeLetComposable, which receives that button's text and callback.
 */
@Composable
private fun DialogButtons(icon: DialogContentWithIcon, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider drawn after the primary button belongs to this block, so it appears only
        // together with the primary button.
        safeLetComposable(
            value1 = icon.primaryButtonText,
            value2 = icon.primaryButtonCallback,
            block = { text, callback ->
                MBPrimaryTextButton(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = remember(callback, onDismiss) {
                        {
                            // The caller's action runs before onDismiss, so it sees the dialog
                            // still open.
                            callback()
                            onDismiss()
                        }
                    },
                )
                DialogDivider()
            },
        )
        safeLetComposable(
            value1 = icon.secondaryButtonText,
            value2 = icon.secondaryButtonCallback,
            block = { text, secondaryCallback ->
                MBSecondaryTextButton(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = remember(secondaryCallback, onDismiss) {
                        {
                            // Same order as the primary button: the caller's action first, then
                            // onDismiss.
                            secondaryCallback()
                            onDismiss()
                        }
                    },
                )
            },
        )
    }
}

/**
 * Preview with every optional section filled in and the default dismissal settings, so only the
 * buttons can end it.
 */
@MyStarPreview
@Composable
fun MyStarDialogWithIconPreview() {
    AppTheme {
        MyStarDialogWithIcon(
            title = "You are going to publish your offer in My Star",
            description = stringResource(id = R.string.mystar_parking_dialog_description),
            icon = R.drawable.instruction_left,
            primaryButtonText = "Go to My Star",
            primaryButtonCallback = {},
            secondaryButtonText = "Not Now",
            secondaryButtonCallback = {},
            iconDescriptionSize = paddingDefaultForImage,
            secondaryDescription = stringResource(id = R.string.mystar_parking_dialog_secondary_description),
            onDismiss = {},
        )
    }
}

/**
 * Preview of the same content with the close icon shown and back-press and outside-tap dismissal
 * turned on.
 */
@MyStarPreview
@Composable
fun MyStarDialogCloseWithIconPreview() {
    AppTheme {
        MyStarDialogWithIcon(
            title = "You are going to publish your offer in My Star",
            description = stringResource(id = R.string.mystar_parking_dialog_description),
            icon = R.drawable.instruction_finish,
            primaryButtonText = "Go to My Star",
            primaryButtonCallback = {},
            shouldShowCloseIcon = true,
            secondaryButtonText = "Not Now",
            secondaryButtonCallback = {},
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            iconDescriptionSize = paddingDefaultForImage,
            secondaryDescription = stringResource(id = R.string.mystar_parking_dialog_secondary_description),
            onDismiss = {},
        )
    }
}
