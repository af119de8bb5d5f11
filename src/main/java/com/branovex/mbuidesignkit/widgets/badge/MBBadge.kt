/*
 * Draws a status badge: a plain dot when the count is below one, or a filled pill holding the
 * count otherwise. MBBadge picks a sizing modifier by count, builds optional text content, and
 * passes both to the Material3 Badge. The Badge's container color is Unspecified, so the visible
 * fill comes only from the background set in the sizing modifier. Fill and text colors come from
 * the theme, and the default theme ignores the status type for the fill.
 */
package com.branovex.mbuidesignkit.widgets.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.layoutId
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.utils.isRtl
import com.branovex.mbuidesignkit.utils.localizedString
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import java.util.Locale

/**
 * Counts above this show the capped string, so a count of 150 becomes 99+.
 */
private const val MAX_BADGE_COUNT = 99
private val DotBadgeSize = MBUnit_x2_5
private val NumericBadgeSize = MBUnit_x5
private val BadgePadding = MBUnit_x0_5

@Composable
fun MBBadge(
    modifier: Modifier = Modifier,
    count: Int = 0,
    type: StatusType = StatusType.DEFAULT,
    visible: Boolean = true,
) {

    // When the badge is hidden, nothing is composed.
    if (!visible) return

    // Counts of zero or below give the dot, counts of 1 to 8 give the minimum-width pill, and
    // counts of 9 and above add inner padding, so a count of 42 takes the padded pill.
    val badgeModifier = when {
        count < 1 -> modifier.dotBadgeSize(type)
        count < 9 -> modifier.smallNumericBadgeSize(type)
        else -> modifier.largeNumericBadgeSize(type)
    }

    // Content is null for the dot, so no text is drawn inside it.
    val badgeContent: (@Composable RowScope.() -> Unit)? = if (count > 0) {
        val text = if (count > MAX_BADGE_COUNT) {
            maxBadgeCountString()
        } else {
            count.localizedString()
        }

        // The same resource string is used as both the layout id and the test tag for the label.
        val content: @Composable RowScope.() -> Unit = {
            MBText(
                modifier = Modifier
                    .layoutId(stringResource(R.string.badge_label))
                    .testTag(stringResource(R.string.badge_label)),
                text = text,
                style = MBTextStyle.CAPTION,
                color = getBadgeContentColor(type)
            )
        }
        content
    } else null

    // Unspecified leaves the shaped fill to the background already applied in badgeModifier.
    Badge(
        modifier = badgeModifier
            .layoutId(stringResource(R.string.badge_container))
            .testTag(stringResource(R.string.badge_container)),
        containerColor = Color.Unspecified,
        content = badgeContent
    )
}

/**
 * A fixed square of DotBadgeSize, filled with the status color in the theme's badge shape.
 */
@Composable
private fun Modifier.dotBadgeSize(type: StatusType) =
    size(DotBadgeSize)
        .background(
            color = getBadgeFillColor(type),
            shape = MBThemeProvider.shape.badgeShape
        )

/**
 * Width can grow past the minimum to fit the text while the height stays pinned, so long counts
 * stretch the pill sideways.
 */
@Composable
private fun Modifier.smallNumericBadgeSize(type: StatusType) =
    widthIn(min = NumericBadgeSize)
        .requiredHeight(NumericBadgeSize)
        .background(
            color = getBadgeFillColor(type),
            shape = MBThemeProvider.shape.badgeShape
        )

/**
 * The padding comes after the background, so it insets the text inside the filled pill instead of
 * adding space outside it.
 */
@Composable
private fun Modifier.largeNumericBadgeSize(type: StatusType) =
    smallNumericBadgeSize(type)
        .padding(BadgePadding)

@Composable
private fun getBadgeFillColor(type: StatusType): Color {
    // Under the default theme every status type shares accentPrimary, while other themes map each
    // type to its own fill.
    if (MBUIDesignKit.isDefaultTheme()) {
        return MBThemeProvider.colorScheme.accentPrimary
    } else {
        return when (type) {
            StatusType.DEFAULT -> MBThemeProvider.colorScheme.bgFillInfo
            StatusType.ACCENT -> MBThemeProvider.colorScheme.bgFillAccent
            StatusType.SUCCESS -> MBThemeProvider.colorScheme.bgFillSuccess
            StatusType.WARNING -> MBThemeProvider.colorScheme.bgFillWarning
            StatusType.CRITICAL -> MBThemeProvider.colorScheme.bgFillCritical
        }
    }
}

@Composable
private fun getBadgeContentColor(type: StatusType): Color {
    // Branches are checked in order, so the default theme forces white before the type is looked
    // at. After that, WARNING gets black text, ACCENT gets its on-accent color, and the rest get
    // white.
    return when {
        MBUIDesignKit.isDefaultTheme() -> MBThemeProvider.colorScheme.textFixedWhitePrimary
        type == StatusType.WARNING -> MBThemeProvider.colorScheme.textFixedBlackPrimary
        type == StatusType.ACCENT -> MBThemeProvider.colorScheme.textOnAccent
        else -> MBThemeProvider.colorScheme.textFixedWhitePrimary
    }
}

// The plus sign goes on the leading side in right-to-left layouts.
@Composable
private fun maxBadgeCountString() =
    String.format(
        locale = Locale.getDefault(),
        format = if (isRtl()) "+%d" else "%d+",
        MAX_BADGE_COUNT
    )
