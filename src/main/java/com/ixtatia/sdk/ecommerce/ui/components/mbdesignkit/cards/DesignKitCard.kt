/*
 * Wraps the design kit's MBBasicCard so that clickable cards get a ripple configuration, keyboard
 * focus handling and a focus border. The style-based overload provides the ripple through a
 * composition local, builds the focus modifier and renders MBBasicCard. The second overload builds
 * an MBCardStyle from separate shape, color, border, elevation and icon values, then forwards to
 * the first, so both share one rendering path.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.ixtatia.sdk.ecommerce.ui.theme.mercedesRippleConfiguration
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.cards.styles.MBCardStyle
import com.branovex.mbuidesignkit.components.cards.styles.mbBasicCardStyle
import com.branovex.mbuidesignkit.utils.StatusType

@Composable
fun DesignKitCard(
    modifier: Modifier = Modifier,
    isVisible: Boolean = true,
    style: MBCardStyle = mbBasicCardStyle(),
    onClick: (() -> Unit)? = null,
    showBadge: Boolean = false,
    badgeCount: Int = 0,
    badgeStatusType: StatusType = StatusType.DEFAULT,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Ripple and keyboard focus handling only apply to clickable cards
    CompositionLocalProvider(
        LocalRippleConfiguration provides if (onClick != null) mercedesRippleConfiguration() else null,
    ) {
        // Remembered so the same source survives recomposition; it is handed to keyboardFocusable,
        // and isFocused reads focus interactions from this same instance.
        val interactionSource = remember { MutableInteractionSource() }
        val isFocused by interactionSource.collectIsFocusedAsState()

        // The focus modifiers are chained after the caller's modifier, so any modifiers the caller
        // passed come before keyboard focus and the focus border.
        val focusModifier = if (onClick != null) {
            modifier
                .keyboardFocusable(
                    interactionSource = interactionSource
                )
                .getFocusBorder(
                    isFocused = isFocused, isInline = false
                )
        } else {
            // A card without onClick keeps the caller's modifier unchanged and never draws a focus
            // border.
            modifier
        }

        MBBasicCard(
            modifier = focusModifier,
            style = style,
            visible = isVisible,
            onClick = onClick,
            content = content,
            showBadge = showBadge,
            badgeCount = badgeCount,
            badgeStatusType = badgeStatusType
        )
    }
}

/**
 * Each default is read from a fresh mbBasicCardStyle() call, so omitted parameters fall back to
 * the basic card style.
 */
@Composable
fun DesignKitCard(
    modifier: Modifier = Modifier,
    isVisible: Boolean = true,
    shape: RoundedCornerShape = mbBasicCardStyle().shape,
    colors: CardColors = mbBasicCardStyle().colors,
    border: BorderStroke? = null,
    elevation: CardElevation? = mbBasicCardStyle().elevation,
    cardIconColor: Color? = Color.Unspecified,
    cardIconSize: Dp = mbBasicCardStyle().iconSize,
    cardIcon: Int = mbBasicCardStyle().iconId,
    cardIconDesc: Int = mbBasicCardStyle().iconDescId,
    onClick: (() -> Unit)? = null,
    showBadge: Boolean = false,
    badgeCount: Int = 0,
    badgeStatusType: StatusType = StatusType.DEFAULT,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The arguments are positional, so they bind in the parameter order of MBCardStyle's copy, not
    // by name; reordering them changes which field gets which value.
    val style = mbBasicCardStyle().copy(
        shape,
        elevation,
        colors,
        border,
        cardIconColor,
        cardIconSize,
        cardIcon,
        cardIconDesc
    )
    // Delegating keeps the ripple and focus logic in the style-based overload only.
    DesignKitCard(
        modifier = modifier,
        isVisible = isVisible,
        style = style,
        onClick = onClick,
        showBadge = showBadge,
        badgeCount = badgeCount,
        badgeStatusType = badgeStatusType,
        content = content
    )
}
