/*
 * Draws a Material 3 card whose look depends on the kit's active theme and on whether a click
 * handler is given. MBBasicCard reads its incoming size limits with BoxWithConstraints and turns
 * them into a fill modifier through modifierForCard. It then draws either a plain Card or, for
 * clickable cards under a non-default theme, ShowCardV2, which switches between two glass surface
 * colors while pressed. A badge is overlaid at the top-end corner only under non-default themes,
 * and nothing is drawn when visible is false.
 */
package com.branovex.mbuidesignkit.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Constraints

import com.branovex.mbuidesignkit.components.cards.styles.MBCardStyle
import com.branovex.mbuidesignkit.components.cards.styles.getV2CardColors
import com.branovex.mbuidesignkit.components.cards.styles.mbBasicCardStyle
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.commonDp
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.widgets.badge.MBBadge

@Composable
fun MBBasicCard(
    modifier: Modifier = Modifier,
    style: MBCardStyle = mbBasicCardStyle(),
    onClick: (() -> Unit)? = null,
    visible: Boolean = true,
    showBadge: Boolean = false,
    badgeCount: Int = 0,
    badgeStatusType: StatusType = StatusType.DEFAULT,
    content: @Composable ColumnScope.() -> Unit
) {
    // When hidden, nothing is composed at all, so the card takes up no layout space.
    if (visible) {
        BoxWithConstraints(modifier = modifier) {
            // These constraints come from the caller's modifier, so a caller-set fixed size such
            // as Modifier.size(100.dp) makes the card fill that whole box.
            val cardModifier = modifierForCard(constraints)
            if (onClick != null) {
                // The default theme keeps the stock clickable Card with its ripple, and other
                // themes take the custom pressed-color path.
                if (MBUIDesignKit.isDefaultTheme()) {
                    Card(
                        modifier = cardModifier,
                        colors = style.colors,
                        elevation = style.elevation ?: CardDefaults.cardElevation(),
                        shape = style.shape,
                        border = style.border,
                        onClick = onClick,
                        content = content
                    )
                } else {
                    ShowCardV2(
                        modifier = cardModifier,
                        onClick = onClick,
                        style = style,
                        content = content
                    )
                }
            } else {
                // Without onClick the non-clickable Card overload is used under every theme, so
                // there is no click handling or press feedback.
                Card(
                    modifier = cardModifier,
                    colors = style.colors,
                    elevation = style.elevation ?: CardDefaults.cardElevation(),
                    shape = style.shape,
                    border = style.border,
                    content = content
                )
            }

            // The badge is placed after the card so it draws on top within the box. showBadge has
            // no effect under the default theme, and the offset moves the badge one commonDp right
            // and one commonDp up.
            if (!MBUIDesignKit.isDefaultTheme() && showBadge) {
                MBBadge(
                    modifier = Modifier
                        .offset(x = commonDp, y = -commonDp)
                        .align(alignment = Alignment.TopEnd),
                    count = badgeCount,
                    type = badgeStatusType
                )
            }
        }
    }
}

@Composable
internal fun ShowCardV2(
    modifier: Modifier,
    onClick: () -> Unit,
    style: MBCardStyle,
    content: @Composable ColumnScope.() -> Unit
) {
    // The remembered source is shared: clickable emits presses into it and collectIsPressedAsState
    // reads them back, so the press state survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    val backgroundColor = MBThemeProvider.colorScheme.bgSurfaceGlass
    val pressedBackgroundColor = MBThemeProvider.colorScheme.bgSurfaceGlassPressed

    // Clipping before the background makes the pressed color follow the card shape. Passing
    // indication = null removes the ripple, so the color swap is the only press feedback.
    val currentModifier = modifier
        .clip(style.shape)
        .background(
            if (isPressed) {
                pressedBackgroundColor
            } else {
                backgroundColor
            }
        )
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        )

    // The press color is painted by the modifier's background; getV2CardColors only sets the
    // Card's own colors.
    Card(
        modifier = currentModifier,
        colors = getV2CardColors(),
        elevation = style.elevation ?: CardDefaults.cardElevation(),
        shape = style.shape,
        border = style.border,
        content = content
    )
}

/**
 * A side counts as fixed when its min equals its max. For example, a fixed width of 300 with a
 * free height gives fillMaxWidth plus wrapContentHeight, and when neither side is fixed the plain
 * Modifier lets the card wrap its content.
 */
private fun modifierForCard(constraints: Constraints): Modifier {
    return when {
        constraints.hasFixedWidth && constraints.hasFixedHeight -> Modifier.fillMaxSize()
        constraints.hasFixedWidth -> Modifier
            .fillMaxWidth()
            .wrapContentHeight()

        constraints.hasFixedHeight -> Modifier
            .fillMaxHeight()
            .wrapContentWidth()

        else -> Modifier
    }
}
