package com.ixtatia.ris.enterprise.mymap.fueling.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Both dividers use this thickness, so changing it changes both at once.
 */
private val dividerDefaultHeight = 1.dp

/**
 * The Composable function that forms the root section of a dialog, orchestrating the
 * title, custom content, and action buttons with clear visual dividers.
 *
 * @param title The title to display at the top of the dialog.
 * @param showCloseButton A flag indicating whether an 'X' close icon should be visible.
 * @param onCloseClick The action to execute when the close icon is clicked.
 * @param positiveButtonText The display label for the primary call-to-action button.
 * @param positiveButtonClickAction The action to execute when the positive button is clicked.
 * @param negativeButtonText The display label for the secondary/dismissal action button.
 * @param negativeButtonClickAction The action to execute when the negative button is clicked.
 * @param isPositiveEnabled State controlling the enabled status of the positive button.
 * @param isNegativeEnabled State controlling the enabled status of the negative button.
 * @param content The Composable slot for the main, dialog-specific body content (e.g., star rating).
 */
@Composable
fun DialogContent(
    title: String,
    showCloseButton: Boolean,
    onCloseClick: (() -> Unit)? = null,
    positiveButtonText: String,
    positiveButtonClickAction: () -> Unit,
    negativeButtonText: String? = null,
    negativeButtonClickAction: (() -> Unit)? = null,
    isPositiveEnabled: Boolean = true,
    isNegativeEnabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // Padding comes before clip and background, so the horizontal inset stays outside the rounded
    // surface. Clip comes before background, so the fill follows the rounded corners.
    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.dimensions.paddingLarge, vertical = 0.dp)
            .clip(shape = AppTheme.shapes.roundedCornerMediumRadius)
            .background(color = AppTheme.colors.surface1)
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null onCloseClick is wrapped rather than passed on, so the title section always gets a
        // callback. With showCloseButton true and no callback, tapping close does nothing.
        DialogTitleSection(title = title,
            showCloseIcon = showCloseButton,
            closeDialog = { onCloseClick?.invoke() })
        // This divider has no top inset and a bottom inset of paddingDefault. The second divider
        // mirrors it, so the content gets one default gap above and below it.
        HorizontalDivider(modifier = Modifier.padding(
            start = AppTheme.dimensions.paddingDefault,
            top = 0.dp,
            end = AppTheme.dimensions.paddingDefault,
            bottom = AppTheme.dimensions.paddingDefault,
        ), thickness = dividerDefaultHeight, color = AppTheme.colors.grey3)
        // The slot adds no padding of its own. Any spacing beyond the divider insets must come
        // from the content.
        content.invoke()
        HorizontalDivider(modifier = Modifier.padding(
            start = AppTheme.dimensions.paddingDefault,
            top = AppTheme.dimensions.paddingDefault,
            end = AppTheme.dimensions.paddingDefault,
            bottom = 0.dp,
        ), thickness = dividerDefaultHeight, color = AppTheme.colors.grey3)
        HorizontalActionButtons(
            secondaryButtonText = negativeButtonText,
            positiveButtonText = positiveButtonText,
            secondaryButtonClickAction = negativeButtonClickAction,
            positiveButtonClickAction = positiveButtonClickAction,
            positiveButtonEnabled = isPositiveEnabled,
            secondaryButtonEnabled = isNegativeEnabled
        )
    }
}

/**
 * Composable function that renders dialog content with customizable title, buttons, and actions.
 *
 * Uses resource IDs for strings instead of direct string values.
 *
 * @param titleRes Resource ID for the dialog title.
 * @param showCloseButton Whether to show the close button.
 * @param onCloseClick Callback when the close button is clicked.
 * @param positiveButtonTextRes Resource ID for the positive button text.
 * @param positiveButtonClickAction Callback when the positive button is clicked.
 * @param negativeButtonTextRes Resource ID for the negative button text.
 * @param negativeButtonClickAction Callback when the negative button is clicked.
 * @param content Composable lambda representing the content of the dialog.
 */
@Composable
fun DialogContent(
    titleRes: Int,
    showCloseButton: Boolean,
    onCloseClick: (() -> Unit)? = null,
    positiveButtonTextRes: Int,
    positiveButtonClickAction: () -> Unit,
    negativeButtonTextRes: Int? = null,
    negativeButtonClickAction: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // This overload does not expose isPositiveEnabled or isNegativeEnabled, so both buttons stay
    // at the default of enabled. A null negativeButtonTextRes gives a null negative label instead
    // of a lookup.
    DialogContent(
        title = stringResource(titleRes),
        showCloseButton = showCloseButton,
        onCloseClick = onCloseClick,
        positiveButtonText = stringResource(positiveButtonTextRes),
        negativeButtonText = negativeButtonTextRes?.let { stringResource(it) },
        negativeButtonClickAction = negativeButtonClickAction,
        positiveButtonClickAction = positiveButtonClickAction,
        content = content
    )
}

/**
 * The preview uses no negative label and no negative action, so it shows the single-button layout.
 */
@MyStarPreview
@Composable
fun FiveStarRatingContentPreview() {
    AppTheme {
        DialogContent(
            title = "title",
            showCloseButton = true,
            onCloseClick = {},
            positiveButtonText = "okay",
            positiveButtonClickAction = {},
            negativeButtonText = null,
            negativeButtonClickAction = null,
            content = {})
    }
}
