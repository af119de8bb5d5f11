package com.branovex.mbuidesignkit.components.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBShadowBottom
import com.branovex.mbuidesignkit.utils.MBShadowTop
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.utils.isNotNullOrBlank
import com.branovex.mbuidesignkit.widgets.buttons.MBBaseTextButton
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryTextButton
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryTextButton
import com.branovex.mbuidesignkit.widgets.buttons.mbPrimaryTextButtonStyleRed
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

private const val VERTICAL_ORIENTATION_THRESHOLD = 2

@Composable
fun MBBaseDialog(
    title: String? = null,
    message: String? = null,
    closeIconState: CloseIconState = CloseIconState.HIDDEN,
    icon: MBIcon? = null,
    headerIcon: MBIcon? = null,
    contentIcon: MBIcon? = null,
    orientation: Orientation = Orientation.HORIZONTAL,
    buttons: List<DialogButton> = emptyList(),
    onDismiss: () -> Unit,
    topContent: (@Composable (() -> Unit))? = null,
    bottomContent: (@Composable (() -> Unit))? = null,
    properties: DialogProperties = DialogProperties()
) {
    // The caller's dialog properties are copied field by field, except usePlatformDefaultWidth,
    // which is always false, so the dialog width comes from this layout and not the platform
    // default, whatever the caller passes.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = properties.dismissOnBackPress,
            dismissOnClickOutside = properties.dismissOnClickOutside,
            securePolicy = properties.securePolicy,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = properties.decorFitsSystemWindows,
        )
    ) {
        val scrollState = rememberScrollState()
        Column(modifier = Modifier.fillMaxWidth()) {
            // With a header image, the close icon is drawn over the image and the title row below
            // gets HIDDEN, so only one close icon is ever shown.
            if (icon != null) {
                DialogHeader(
                    title = null,
                    headerIcon = null,
                    icon = icon,
                    closeIconState = closeIconState,
                    onDismiss = onDismiss,
                )
                DialogTitleWithCloseIcon(CloseIconState.HIDDEN, headerIcon, title, onDismiss)
            } else {
                DialogTitleWithCloseIcon(closeIconState, headerIcon, title, onDismiss)
            }
            // The same scrollState drives the content scrolling and both edge indicators, so they
            // reflect the content's real scroll position.
            DialogTopDivider(title, scrollState)
            // A weight with fill = false lets the Column measure the buttons first. The content
            // then takes only the height that is left and scrolls, but does not stretch when it is
            // short.
            Box(modifier = Modifier.weight(1f, fill = false)) {
                DialogContent(title, message, contentIcon, topContent, bottomContent, scrollState)
                // This sits in the same Box as the content so it can be aligned to the bottom edge
                // over the scrolling content.
                DialogBottomDivider(scrollState, contentIcon, title, topContent, bottomContent)
            }
            DialogButtonLayout(buttons, orientation)
        }
    }
}

/**
 * The title style depends on the active theme: serif headline for the default theme, bold title
 * otherwise.
 */
private fun getDialogTitleStyle(): MBTextStyle {
    return if (MBUIDesignKit.isDefaultTheme()) {
        MBTextStyle.HEADLINE5SERIF
    } else {
        MBTextStyle.TITLE2_BOLD
    }
}


/**
 * Composable function that displays either a divider or a shadow at the top of the dialog content,
 * depending on the theme and the scroll state.
 * Nothing is shown when the title is null or blank.
 *
 * @param title The title of the dialog (optional).
 */
@Composable
internal fun DialogTopDivider(title: String?, scrollState: ScrollState) {
    if (title.isNullOrBlank().not()) {
        // In the default theme there is always either a divider or a shadow. In other themes a
        // shadow appears only once the content has been scrolled down, and never a divider.
        if (MBUIDesignKit.isDefaultTheme() && showTopDivider(scrollState, title)) {
            MBDivider(
                modifier = Modifier.padding(horizontal = MBUnit_x4),
            )
        } else if (MBUIDesignKit.isDefaultTheme() || scrollState.canScrollBackward) {
            MBShadowTop(Modifier.zIndex(1f))
        }
    }
}

/**
 * Composable function that displays the dialog header, including the optional header image and title.
 * The header image is displayed only if it is not null, at the top of the dialog, with the close icon
 * placed over it unless the close icon is hidden.
 *
 * @param modifier Modifier for the title row.
 * @param title The title of the dialog (optional).
 * @param headerIcon The icon shown next to the title when the default theme is not used (optional).
 * @param icon The image to display at the top of the dialog (optional).
 */
@Composable
internal fun DialogHeader(
    modifier: Modifier = Modifier,
    title: String?,
    headerIcon: MBIcon?,
    icon: MBIcon?,
    closeIconState: CloseIconState,
    onDismiss: () -> Unit,
) {
    // The modifier parameter is applied to the title row, not to this Column.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        icon?.let { image ->
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = image.getPainterResource(),
                    contentDescription = image.contentDesc,
                    modifier = image.modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                // TOP_START puts the icon at the top start; every other visible state puts it at
                // the top end.
                if (closeIconState != CloseIconState.HIDDEN) {
                    CloseIconForHeader(
                        modifier = Modifier
                            .align(
                                if (closeIconState == CloseIconState.TOP_START) {
                                    Alignment.TopStart
                                } else {
                                    Alignment.TopEnd
                                }
                            )
                            .padding(MBThemeProvider.shape.dialogClosePadding),
                        onDismiss = onDismiss,
                    )
                }
            }
        }

        if (title.isNotNullOrBlank()) {
            Row(
                modifier = modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    MBUnit_x3,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon next to the title is only used outside the default theme and is ignored
                // otherwise.
                if (!MBUIDesignKit.isDefaultTheme() && headerIcon != null) {
                    ShowIcon(
                        icon = headerIcon,
                        modifier = Modifier.requiredSize(MBUnit_x6),
                        tint = headerIcon.tint ?: MBThemeProvider.colorScheme.iconDefault
                    )
                }
                MBText(
                    text = title ?: "",
                    style = getDialogTitleStyle(),
                    color = MBThemeProvider.colorScheme.textDefault,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Composable function that displays the title of the dialog together with a close icon at the start
 * or at the end, depending on `closeIconState`.
 * Nothing is shown when the title is null or blank.
 *
 * @param closeIconState The state of the close icon.
 * @param title The title of the dialog (optional).
 */
@Composable
internal fun DialogTitleWithCloseIcon(
    closeIconState: CloseIconState,
    headerIcon: MBIcon?,
    title: String?,
    onDismiss: () -> Unit,
) {
    if (title.isNotNullOrBlank()) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = MBUnit_x4,
                    top = MBThemeProvider.shape.dialogTitleTopPadding,
                    end = MBUnit_x4,
                    bottom = MBThemeProvider.shape.dialogTitleBottomPadding
                )
        ) {
            val (topStartCloseIconRef, titleRef, topEndCloseIconRef) = createRefs()

            // Only TOP_START and TOP_END add a close icon here; any other state leaves the title
            // without one.
            if (closeIconState == CloseIconState.TOP_START) {
                DialogCloseIcon(
                    modifier = Modifier
                        .constrainAs(topStartCloseIconRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                        .padding(end = MBUnit_x3),
                    onDismiss = onDismiss
                )
            }

            // icon is null, so DialogHeader draws only the title row and never its image or
            // overlaid close icon. This keeps the close icon from appearing twice.
            DialogHeader(
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    // The title is constrained between both close-icon references so it stays
                    // centred between them.
                    start.linkTo(topStartCloseIconRef.end)
                    end.linkTo(topEndCloseIconRef.start)
                },
                title = title,
                headerIcon = headerIcon,
                icon = null, // No header image here, only the title row is shown.
                closeIconState = closeIconState,
                onDismiss = onDismiss
            )

            if (closeIconState == CloseIconState.TOP_END) {
                DialogCloseIcon(
                    modifier = Modifier
                        .constrainAs(topEndCloseIconRef) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                        .padding(start = MBUnit_x3),
                    onDismiss = onDismiss
                )
            }
        }
    }
}

/**
 * Composable function that displays the dialog content: the optional top content, the optional icon,
 * the message and the optional bottom content.
 * The dialog content can be scrolled if it exceeds the available space.
 *
 * @param title The title of the dialog (optional).
 * @param message The message to display in the dialog.
 * @param icon The icon to display in the dialog (optional).
 * @param topContent The content to display at the top of the dialog (optional).
 * @param bottomContent The content to display at the bottom of the dialog (optional).
 */
@Composable
internal fun DialogContent(
    title: String?,
    message: String?,
    icon: MBIcon?,
    topContent: (@Composable (() -> Unit))?,
    bottomContent: (@Composable (() -> Unit))?,
    scrollState: ScrollState,
) {
    // verticalScroll and the scrollbar track share scrollState with the top and bottom indicators.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(scrollState)
            .verticalScrollbarTrack(scrollState, MBThemeProvider.colorScheme.dialogScrollbar),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        topContent?.let {
            topContent()
        }

        // With neither a title nor top content, this spacer keeps the first element from touching
        // the dialog's top edge.
        if (title.isNullOrBlank() && topContent == null) {
            MBSpacer(MBThemeProvider.shape.dialogContentSpacing)
        }

        if (icon != null) {
            ShowIcon(icon = icon)
            MBSpacer(MBThemeProvider.shape.dialogContentSpacing)
        }

        // The message text is always composed, as an empty string when message is null. It only
        // takes accessibility focus when it has visible text.
        MBText(
            text = message ?: "",
            style = MBTextStyle.BODY,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = MBUnit_x4,
                    top = MBThemeProvider.shape.dialogContentTopPadding,
                    end = MBUnit_x4,
                    bottom = MBThemeProvider.shape.dialogContentBottomPadding,
                ),
            color = MBThemeProvider.colorScheme.dialogContent,
            textAlign = TextAlign.Center
        )

        bottomContent?.let {
            bottomContent()
        }
    }
}

/**
 * Composable function that determines and displays a layout of buttons based on the number of buttons and the specified orientation.
 * If the number of buttons exceeds the vertical orientation threshold, the buttons are displayed vertically.
 * Otherwise, the given orientation is used.
 *
 * @param buttons The buttons to display.
 * @param orientation The orientation of the dialog buttons.
 */
@Composable
internal fun DialogButtonLayout(
    buttons: List<DialogButton>,
    orientation: Orientation
) {
    // More than VERTICAL_ORIENTATION_THRESHOLD (2) buttons forces a vertical layout. For example,
    // 3 buttons with HORIZONTAL are stacked, while 0 to 2 buttons follow the requested
    // orientation.
    val preferredModalOrientation = if (buttons.size > VERTICAL_ORIENTATION_THRESHOLD) {
        Orientation.VERTICAL
    } else {
        orientation
    }
    when (preferredModalOrientation) {
        Orientation.VERTICAL -> {
            // The vertical layout sorts by purpose ordinal ascending and the horizontal one
            // descending, so the two layouts show purposes in opposite order. The sort is stable,
            // so buttons with the same purpose keep their input order in both layouts.
            VerticalButtonLayout(buttons.sortedWith { a, b -> a.purpose.ordinal.compareTo(b.purpose.ordinal) })
        }

        Orientation.HORIZONTAL -> {
            HorizontalButtonLayout(buttons.sortedWith { a, b -> b.purpose.ordinal.compareTo(a.purpose.ordinal) })
        }
    }
}

/**
 * Composable function that displays a vertical layout of buttons for a dialog.
 * It arranges the provided buttons vertically, separated by dividers.
 *
 * @param buttons The list of buttons to display in the vertical layout.
 */
@Composable
private fun VerticalButtonLayout(buttons: List<DialogButton>) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = MBUnit_x4),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With an empty list nothing is drawn apart from the padded container.
            buttons.forEachIndexed { index, button ->
                when (button.style) {
                    DialogButtonStyle.PRIMARY -> {
                        // In the vertical layout each button gets its own vertical padding. The
                        // horizontal layout pads the whole row once instead.
                        MBPrimaryTextButton(
                            modifier = Modifier
                                .layoutId(button.id)
                                .fillMaxWidth()
                                .padding(
                                    vertical = MBThemeProvider.shape.dialogButtonVerticalPadding
                                ),
                            text = button.text,
                            enabled = button.enabled,
                            onClick = button.onClick
                        )
                    }

                    DialogButtonStyle.PRIMARY_RED -> {
                        MBBaseTextButton(
                            modifier = Modifier
                                .layoutId(button.id)
                                .fillMaxWidth()
                                .padding(
                                    vertical = MBThemeProvider.shape.dialogButtonVerticalPadding
                                ),
                            text = button.text,
                            enabled = button.enabled,
                            onClick = button.onClick,
                            buttonStyle = mbPrimaryTextButtonStyleRed(),
                        )
                    }


                    DialogButtonStyle.SECONDARY -> {
                        MBSecondaryTextButton(
                            modifier = Modifier
                                .layoutId(button.id)
                                .fillMaxWidth()
                                .padding(
                                    vertical = MBThemeProvider.shape.dialogButtonVerticalPadding
                                ),
                            text = button.text,
                            enabled = button.enabled,
                            onClick = button.onClick
                        )
                    }
                }
                // Dividers go only between buttons, so n buttons get n - 1 dividers and a single
                // button gets none.
                if (index != buttons.size - 1) {
                    MBDivider()
                }
            }
        }
    }
}

/**
 * Composable function that displays a horizontal layout of buttons for a dialog.
 * It arranges the provided buttons equally in a row.
 *
 * @param buttons The list of buttons to display in the horizontal layout.
 */
@Composable
private fun HorizontalButtonLayout(buttons: List<DialogButton>) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = MBUnit_x4,
                    vertical = MBThemeProvider.shape.dialogButtonVerticalPadding
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            buttons.forEach { button ->
                when (button.style) {
                    DialogButtonStyle.PRIMARY -> {
                        // weight(1f) on every button gives each an equal share of the row width.
                        // For example, 2 buttons each take half.
                        MBPrimaryTextButton(
                            modifier = Modifier
                                .layoutId(button.id)
                                .weight(1f),
                            text = button.text,
                            enabled = button.enabled,
                            onClick = button.onClick
                        )
                    }

                    DialogButtonStyle.PRIMARY_RED -> {
                        MBBaseTextButton(
                            modifier = Modifier
                                .layoutId(button.id)
                                .weight(1f),
                            text = button.text,
                            enabled = button.enabled,
                            onClick = button.onClick,
                            buttonStyle = mbPrimaryTextButtonStyleRed(),
                        )
                    }

                    DialogButtonStyle.SECONDARY -> {
                        MBSecondaryTextButton(
                            modifier = Modifier
                                .layoutId(button.id)
                                .weight(1f),
                            text = button.text,
                            enabled = button.enabled,
                            onClick = button.onClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * Composable function that displays either a divider or a shadow at the bottom of the dialog content,
 * depending on the content, the theme and the scroll state.
 */
@Composable
internal fun BoxScope.DialogBottomDivider(
    scrollState: ScrollState,
    icon: MBIcon?,
    title: String?,
    topContent: (@Composable (() -> Unit))?,
    bottomContent: (@Composable (() -> Unit))?,
) {
    // A shadow appears only when showBottomDivider is false and either the default theme is active
    // or more content lies below. In every other case, including a non-default theme with nothing
    // left to scroll, a divider is drawn.
    if (!showBottomDivider(scrollState, icon, title, topContent, bottomContent)
        && (MBUIDesignKit.isDefaultTheme() || scrollState.canScrollForward)
    ) {
        if (MBUIDesignKit.isDefaultTheme() || scrollState.canScrollForward) {
            // align needs the BoxScope receiver, so this must be called inside the Box that wraps
            // the content.
            MBShadowBottom(Modifier.align(Alignment.BottomCenter))
        }
    } else {
        MBDivider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = MBUnit_x4),
        )
    }
}
