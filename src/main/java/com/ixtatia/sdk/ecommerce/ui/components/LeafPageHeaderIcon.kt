/*
 * Draws a header icon tinted with the theme's contrast colour and cross-fades it over
 * ANIM_ICON_CHANGE_DURATION whenever the drawable resource changes. One interaction source feeds
 * the click handler, keyboard focusability and the focus border, so the border tracks the same
 * focus state that the click and keyboard modifiers report. Click indication is turned off, and
 * the icon has no content description.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import com.ixtatia.sdk.ecommerce.ui.utils.leafPageCloseIconFocus

@Composable
internal fun LeafPageHeaderIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    // The content is keyed on iconRes, and the lambda gets the resource being drawn, which may be
    // the outgoing one during a fade.
    androidx.compose.animation.AnimatedContent(
        targetState = iconRes,
        transitionSpec = {
            if (initialState != targetState) {
                androidx.compose.animation.fadeIn(tween(ANIM_ICON_CHANGE_DURATION)) togetherWith
                    androidx.compose.animation.fadeOut(tween(ANIM_ICON_CHANGE_DURATION))
            } else {
                // When the state is unchanged there is nothing to fade, so snap() swaps at once.
                androidx.compose.animation.fadeIn(snap()) togetherWith androidx.compose.animation.fadeOut(snap())
            }
        }
    ) {
        // This is remembered inside the content lambda, so each displayed icon state gets its own
        // interaction source.
        val interactionSource = remember { MutableInteractionSource() }
        // It is read as State so the focus border recomposes whenever focus changes.
        val isFocused = interactionSource.collectIsFocusedAsState()
        Image(
            painter = painterResource(it),
            contentDescription = null,
            modifier = modifier
                .leafPageCloseIconFocus()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                )
                .keyboardFocusable(interactionSource = interactionSource)
                .getFocusBorder(isFocused = isFocused.value),
            colorFilter = ColorFilter.tint(EcomThemeProvider.colorScheme.contrast)
        )
    }
}

/**
 * This is in milliseconds and is shared by the fade-in and the fade-out.
 */
private const val ANIM_ICON_CHANGE_DURATION = 200
