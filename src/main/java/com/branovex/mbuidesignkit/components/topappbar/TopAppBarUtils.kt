/*
 * Supplies the top app bar's building blocks: a vertically centered avatar, a tappable navigation
 * title, and a modifier that makes an element focusable and outlines it while focused.
 * GetNavigationText creates one interaction source and hands it to both clickable and
 * topBarFocusableModifier. Focus events recorded in that shared source drive the border drawn by
 * getTopBarFocusBorder. The title is capped at TITLE_MAX_LINES lines and ellipsized.
 */
package com.branovex.mbuidesignkit.components.topappbar

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.CommonDp_3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.utils.MBAvatarProperties
import com.branovex.mbuidesignkit.widgets.avatar.AvatarSize
import com.branovex.mbuidesignkit.widgets.avatar.MBAvatar
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Expected title text maximum lines
 */
const val TITLE_MAX_LINES = 1

/**
 * handles show profile avatar content
 *
 * @param avatarProperties profile avatar properties
 */
@Composable
fun ShowAvatarContent(avatarProperties: MBAvatarProperties) {
    // The box takes the avatar's own width but the full available height, so Center alignment puts
    // the avatar in the vertical middle of the bar.
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // The avatar accepts taps only as avatarProperties.enabled allows, and a tap calls
        // onSelected.
        MBAvatar(
            icon = avatarProperties.profileImage,
            initials = avatarProperties.userInitials,
            size = AvatarSize.M,
            showBadge = avatarProperties.showBadge,
            badgeCount = avatarProperties.badgeCount,
            badgeType = avatarProperties.badgeStatusType,
            selectable = avatarProperties.enabled,
            onClick = avatarProperties.onSelected,
        )
    }
}

/**
 * Shows the navigation title as tappable text that calls navigationIconClick; it emits nothing at
 * all unless both conditions below hold.
 */
@Composable
fun GetNavigationText(navigationTitle: String?, navigationIconClick: () -> Unit) {
    // A null or empty title skips the text, as does any non-default theme; past this check
    // navigationTitle is smart-cast to a non-null String for MBText.
    if (MBUIDesignKit.isDefaultTheme() && !navigationTitle.isNullOrEmpty()) {
        // Get the interaction source to monitor focus and user interaction events for this text.
        val interactionSource = remember { MutableInteractionSource() }

        // Use FocusRequester to request focus on this element if necessary.
        val focusRequester = remember { FocusRequester() }
        // With indication set to null, a tap shows no ripple, so the focus border is the only
        // visual feedback.
        MBText(
            text = navigationTitle,
            style = MBTextStyle.SUBTITLE1,
            modifier = Modifier
                .padding(start = MBUnit_x2)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = navigationIconClick
                )
                .topBarFocusableModifier(
                    focusRequester = focusRequester,
                    interactionSource = interactionSource
                ),
            color = MBThemeProvider.colorScheme.topAppBarText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = TITLE_MAX_LINES
        )
    }

}

/**
 * Applies focus-related modifiers like focusRequester, focusable, and focus border for the top app bar.
 *
 */
@Composable
fun Modifier.topBarFocusableModifier(
    focusRequester: FocusRequester,
    interactionSource: MutableInteractionSource
): Modifier {

    // The state updates as focus interactions are emitted into interactionSource, which happens
    // because the same source is passed to focusable below.
    val isFocused by interactionSource.collectIsFocusedAsState() // Tracks whether this text is currently focused.

    // focusRequester comes before focusable so the requester attaches to this element's focus
    // target; the border is added last, around the focusable content.
    return this
        .focusRequester(focusRequester)
        .focusable(interactionSource = interactionSource)
        .getTopBarFocusBorder(isFocused)
}

/**
 * Returns a modifier that conditionally applies a focus border around the element.
 */
@Composable
private fun Modifier.getTopBarFocusBorder(isFocused: Boolean = false): Modifier = this.then(
    if (isFocused) {
        // The padding follows the border, so while focused the content sits CommonDp_3 inside the
        // outline and the element's inner layout differs from the unfocused state.
        Modifier
            .border(
                width = MBThemeProvider.shape.focusIndicatorBorderWidth,
                color = MBThemeProvider.colorScheme.borderFocusIndicator,
                shape = MBThemeProvider.shape.focusIndicatorBorderShape
            )
            .padding(CommonDp_3)
    } else {
        // An empty Modifier leaves the chain unchanged when the element is not focused.
        Modifier
    }
)
