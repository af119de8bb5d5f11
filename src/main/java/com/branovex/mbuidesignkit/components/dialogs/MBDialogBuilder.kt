package com.branovex.mbuidesignkit.components.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.Orientation

/**
 * A builder class for constructing and configuring a Dialog box
 *
 * This class enables flexible customization of the dialog's title, message, buttons,
 * and button orientation through a chainable API. After configuring the dialog,
 * calling Show will display it on screen.
 *
 * If the dialog layout doesn't meet requirements, inflateLayoutAboveMessage and
 * inflateLayoutBelowMessage can be used to add a custom layout above or below the message.
 *
 */
class MBDialogBuilder(
    private val onDismiss: () -> Unit
) : BaseDialogBuilder() {
    init {
        // Start with an empty neutral button list
        neutralButtonList.clear()
    }

    /**
     * Sets the [MBDialog] title text to [title]
     * @param title The Text for Title to be set
     */
    fun setTitle(title: String) = apply {
        this.title = title
    }

    /**
     * Sets the [MBDialog] message text to [message]
     * @param message The Text for message to be set
     */
    fun setMessage(message: String) = apply {
        this.message = message
    }

    /**
     * @param closeIconState The state to be set for the close icon to be visible or not
     * @return The builder to continue the chain
     * */
    fun showCloseIcon(
        closeIconState: CloseIconState
    ) = apply {
        this.closeIconState = closeIconState
    }

    /**
     * If set to true, the set [contentIcon] will be replaced by a warning icon
     * indicating an error.
     */
    fun setError(
        setError: Boolean
    ) = apply {
        this.setError = setError
    }

    /**
     * @param headerImage The header image to be set as an instance of [MBIcon]
     * @return The builder to continue the chain
     * */
    fun setHeaderImage(
        headerImage: MBIcon
    ) = apply {
        this.headerImage = headerImage
    }

    /**
     * @param headerIcon The header icon to be set as an instance of [MBIcon]
     * @return The builder to continue the chain
     * */
    fun setHeaderIcon(headerIcon: MBIcon) = apply {
        this.headerIcon = headerIcon
    }

    /**
     * @param contentIcon The content image to be set as an instance of [MBIcon]
     * @return The builder to continue the chain
     * */
    fun setContentIcon(
        contentIcon: MBIcon
    ) = apply {
        this.contentIcon = contentIcon
    }

    /**
     * @param orientation The orientation of the buttons
     * */
    fun setButtonOrientation(
        orientation: Orientation
    ) = apply {
        this.orientation = orientation
    }

    /**
     * Sets the main button, with specified text, style, and click action.
     *
     * This function allows you to configure the primary button for the dialog.
     *
     * @param id The unique identifier for the button. Defaults to "Positive Button".
     * @param text The text displayed on the button.
     * @param style The style applied to the button, see [DialogButtonStyle] for available options. Defaults to [DialogButtonStyle.PRIMARY].
     * @param enabled Specifies if the button is enabled or disabled. Defaults to true.
     * @param onClick A lambda function that is executed when the button is clicked.
     */
    fun setPositiveButton(
        id: String = "Positive Button",
        text: String,
        style: DialogButtonStyle = DialogButtonStyle.PRIMARY,
        enabled: Boolean = true,
        onClick: () -> Unit
    ) = apply {
        val button = DialogButton(
            id = id,
            text = text,
            purpose = ClickablePurpose.POSITIVE,
            style = style,
            enabled = enabled,
            onClick = onClick
        )
        // This appends rather than replaces, so calling setPositiveButton more than once adds
        // several positive buttons. Ids are not checked for duplicates.
        positiveButtonList.add(button)
    }

    /**
     * Sets a negative button, with specified text, style, and click action.
     *
     * This function allows you to configure the primary negative button for the dialog. This is visually distinct from the main button set by [setPositiveButton].
     *
     * @param id The unique identifier for the button. Defaults to "Negative Button".
     * @param text The text displayed on the button.
     * @param style The style applied to the button, see [DialogButtonStyle] for available options. Defaults to [DialogButtonStyle.SECONDARY].
     * @param enabled Specifies if the button is enabled or disabled. Defaults to true.
     * @param onClick A lambda function that is executed when the button is clicked.
     */
    fun setNegativeButton(
        id: String = "Negative Button",
        text: String,
        style: DialogButtonStyle = DialogButtonStyle.SECONDARY,
        enabled: Boolean = true,
        onClick: () -> Unit
    ) = apply {
        val button = DialogButton(
            id = id,
            text = text,
            purpose = ClickablePurpose.NEGATIVE,
            style = style,
            enabled = enabled,
            onClick = onClick
        )
        // Unlike the positive and neutral lists, only one negative button is kept, and a later
        // call overwrites the earlier one.
        negativeButton = button
    }

    /**
     * Adds a neutral button, with specified text, style, and click action.
     *
     * This function allows adding multiple buttons that are neither positive nor negative.
     *
     * @param id The unique identifier for the button. Defaults to "Neutral Button".
     * @param text The text displayed on the button.
     * @param style The style applied to the button, see [DialogButtonStyle] for available options. Defaults to [DialogButtonStyle.SECONDARY].
     * @param enabled Specifies if the button is enabled or disabled. Defaults to true.
     * @param onClick A lambda function that is executed when the button is clicked.
     */
    fun addNeutralButton(
        id: String = "Neutral Button",
        text: String,
        style: DialogButtonStyle = DialogButtonStyle.SECONDARY,
        enabled: Boolean = true,
        onClick: () -> Unit
    ) = apply {
        val button = DialogButton(
            id = id,
            text = text,
            purpose = ClickablePurpose.NEUTRAL,
            style = style,
            enabled = enabled,
            onClick = onClick
        )
        // Neutral buttons keep their call order and come last in the button list.
        neutralButtonList.add(button)
    }

    /**
     * @param content The custom content to be added on the dialog above the message
     * @return The builder to continue the chain
     * */
    fun inflateLayoutAboveMessage(
        content: @Composable () -> Unit
    ) = apply {
        // A second call replaces the earlier content, since only one layout is kept above the
        // message.
        inflateLayoutAbove = content
    }

    /**
     * @param content The custom content to be added on the dialog below the message
     * @return The builder to continue the chain
     * */
    fun inflateLayoutBelowMessage(
        content: @Composable () -> Unit
    ) = apply {
        // A second call replaces the earlier content, since only one layout is kept below the
        // message.
        inflateLayoutBelow = content
    }

    /**
     * @param dialogProperties The properties to be set by [DialogProperties] that would be applied to the dialog
     * @return The builder to continue the chain
     * */
    fun setDialogProperties(dialogProperties: DialogProperties) = apply {
        this.dialogProperties = dialogProperties
    }

    /**
     * This must be composable because stringResource and the theme colour are read from the
     * composition.
     */
    @Composable
    private fun getDialogContentIcon(): MBIcon? = if (setError) {
        MBIconDefaults.iconResource(
            id = R.drawable.ic_warning,
            contentDescription = stringResource(R.string.error_occurred),
            modifier = Modifier
                .padding(top = MBUnit_x4)
                .requiredSize(MBUnit_x6),
            MBThemeProvider.colorScheme.iconCritical
        )
    } else {
        contentIcon
    }

    /**
     * The buttons are ordered as all positive buttons in the order added, then the single negative
     * button, then the neutral buttons in the order added.
     */
    private fun getUpdatedButtonList(): List<DialogButton> {
        val list = mutableListOf<DialogButton>()
        if (positiveButtonList.isNotEmpty()) list.addAll(positiveButtonList)
        negativeButton?.let { list.add(it) }
        if (neutralButtonList.isNotEmpty()) list.addAll(neutralButtonList)
        // With no button of any kind, this throws IllegalArgumentException while Show is
        // composing.
        require(list.isNotEmpty()) {
            "At least one button must be provided for the dialog"
        }
        // Returns a read-only copy, so adding buttons to the builder later does not change a list
        // already handed to MBBaseDialog.
        return list.toList()
    }

    /**
     * Displays the configured dialog
     * Uses MBBaseDialog as a base to compose this
     */
    @Composable
    fun Show() {
        // The button list and content icon are rebuilt on every recomposition, so builder changes
        // made before a recomposition are picked up then.
        MBBaseDialog(
            title = title,
            message = message,
            closeIconState = closeIconState,
            icon = headerImage,
            headerIcon = headerIcon,
            contentIcon = getDialogContentIcon(),
            orientation = orientation,
            buttons = getUpdatedButtonList(),
            onDismiss = onDismiss,
            topContent = inflateLayoutAbove,
            bottomContent = inflateLayoutBelow,
            properties = dialogProperties
        )
    }
}
