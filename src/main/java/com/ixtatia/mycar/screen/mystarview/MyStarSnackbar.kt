/*
 * Shows a short-lived snackbar panel. MyStarSnackbar decides whether it is visible and hides it
 * after a fixed delay. SnackBarContent draws a rounded, shadowed row with an optional icon, a
 * message and an optional tappable action. Visibility state is keyed on showSnackbar, a timed
 * effect keyed on that state hides it and calls onDismiss, and tapping the action takes the same
 * hide-then-dismiss path.
 */
package com.ixtatia.mycar.screen.mystarview

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Icon edge length in dp, converted with .dp where it is used.
 */
private const val ICON_SIZE = 24

/**
 * Time shown before auto-hide, in milliseconds: 3_000L is three seconds.
 */
private const val SNACKBAR_SHOW_TIME = 3_000L

/**
 * Custom Snackbar View used for similar kind of implementation for Snackbar through out the application
 *
 * @param modifier Modifier to be applied to panel
 * @param showSnackbar boolean to decide whether to show or not to.
 * @param message Message to be shown in snackbar
 * @param iconRes icon to be shown in snackbar
 * @param iconTint color for the icon
 * @param actionText Action text to be shown in snackbar
 * @param onDismiss dismiss action
 */
@Composable
fun MyStarSnackbar(
    modifier: Modifier = Modifier,
    showSnackbar: Boolean,
    message: String,
    @DrawableRes iconRes: Int? = null,
    iconTint: Color = AppTheme.colors.iconDefault,
    actionText: String? = null,
    onDismiss: () -> Unit = {},
) {
    // Seeded from showSnackbar and reset whenever it changes; between changes, visibility is
    // owned here once shown.
    val isVisible = remember(showSnackbar) {
        mutableStateOf(showSnackbar)
    }

    // Keyed on isVisible.value, so each change of that value cancels any pending delay and starts
    // this block again.
    LaunchedEffect(isVisible.value) {
        // The guard reads showSnackbar rather than isVisible, so the timer runs only while the
        // caller asks for the snackbar; with false, the effect does nothing.
        if (showSnackbar) {
            delay(SNACKBAR_SHOW_TIME)
            // The snackbar is hidden locally before onDismiss is called, so it disappears even if
            // the caller keeps showSnackbar true.
            isVisible.value = false
            onDismiss()
        }
    }

    // When hidden, the content is left out of composition entirely, with no exit animation.
    if (isVisible.value) {
        SnackBarContent(modifier = modifier, message = message,
            iconRes = iconRes, iconTint = iconTint,
            actionText = actionText, onAction = {
                isVisible.value = false
                onDismiss()
            })
    }
}

/**
 * Stateless layout of one snackbar row; it reports action taps through onAction and leaves
 * visibility to the caller.
 */
@Composable
fun SnackBarContent(
    modifier: Modifier = Modifier,
    message: String,
    @DrawableRes iconRes: Int?,
    iconTint: Color,
    actionText: String? = null,
    onAction: () -> Unit = {},
) {

    // This scope is tied to this composition, so an onAction launched from a click is cancelled if
    // the content leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Box(modifier.padding(AppTheme.dimensions.paddingDefault)) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .zIndex(2f)
            .shadow(
                elevation = AppTheme.dimensions.elevation2,
                shape =
                AppTheme.shapes.roundedCornerMediumRadius,
                clip = true
            )
            .background(
                color = AppTheme.colors.surface0,
                shape = AppTheme.shapes.roundedCornerMediumRadius
            )
            .padding(
                horizontal = AppTheme.dimensions.paddingDefault,
                vertical = AppTheme.dimensions.paddingMedium
            ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically) {

            // The icon is drawn only when iconRes is non-null; its weight of 0.1 sits beside the
            // message's 1 and the action's 0.2 when the row shares out width.
            iconRes?.let {
                Icon(painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(size = ICON_SIZE.dp)
                        .weight(
                            weight = 0.1f
                        )
                        .padding(end = AppTheme.dimensions.paddingMedium),
                    tint = iconTint)

            }
            // Weight 1f gives the message the largest share: with all three items present, it gets
            // 1 of the 1.3 total weight, about 77%.
            Body1(text = message, modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Start)
            actionText?.let {
                // Remembered so the same source survives recomposition while actionText stays
                // non-null; with indication null, taps show no ripple.
                val source = remember { MutableInteractionSource() }
                Button1(text = it,
                    color = AppTheme.colors.accentPrimary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .weight(0.2f)
                        .clickable(interactionSource = source,
                            indication = null,
                            onClick = {
                                coroutineScope.launch {
                                    // In MyStarSnackbar, this hides the bar and then calls
                                    // onDismiss.
                                    onAction()
                                }
                            }))
            }
        }

    }
}


/**
 * Preview with no icon and no action, so only the message appears, and the three-second auto-hide
 * still runs.
 */
@MyStarPreview
@Composable
fun MyStarSnackbarPreview() {
    AppTheme {
        MyStarSnackbar(
            showSnackbar = true,
            message = "This is body text to show some amount of text in the space provided",
        )
    }
}
