package com.branovex.mbuidesignkit.widgets.rating

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.CommonDp_31
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5_5
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.applyOpacity
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

private val RatingStarBorder = 1.5.dp
private val RatingCompactStarBorder = 0.8.dp

/**
 * A rating control that allows users to give feedback based on 5-star scale.
 *
 * @param rating Current rating value.
 * @param onRatingChange Callback invoked when the rating changes.
 * @param leadingText Optional text displayed before the rating.
 * @param trailingText Optional text displayed after the rating.
 * @param size Size variant.
 * @param isEnabled Whether the rating is interactive.
 * @param isVisible Whether the rating is visible.
 */
@Composable
@Deprecated(
    message = "This component will not be supported from version 2.2.0. Please use MBRating with a non-null leadingText parameter instead.",
    replaceWith = ReplaceWith("com.branovex.mbuidesignkit.widgets.rating.MBRating")
)
fun MBRatingDeprecated(
    modifier: Modifier = Modifier,
    rating: Int,
    onRatingChange: (Int) -> Unit = {},
    leadingText: String? = null,
    trailingText: String? = null,
    size: DisplaySize = DisplaySize.DEFAULT,
    isEnabled: Boolean = true,
    isVisible: Boolean = true
) {
    // A null leadingText becomes an empty string, so the leading MBText and its end padding are
    // still laid out.
    MBRating(
        modifier = modifier,
        rating = rating,
        onRatingChange = onRatingChange,
        leadingText = leadingText.orEmpty(),
        trailingText = trailingText,
        size = size,
        isEnabled = isEnabled,
        isVisible = isVisible
    )
}

/**
 * A rating control that allows users to give feedback based on 5-star scale.
 *
 * @param rating Current rating value.
 * @param onRatingChange Callback invoked when the rating changes.
 * @param leadingText Text displayed before the rating.
 * @param trailingText Optional text displayed after the rating.
 * @param size Size variant.
 * @param isEnabled Whether the rating is interactive.
 * @param isVisible Whether the rating is visible.
 */
@Composable
fun MBRating(
    modifier: Modifier = Modifier,
    rating: Int,
    onRatingChange: (Int) -> Unit = {},
    leadingText: String,
    trailingText: String? = null,
    size: DisplaySize = DisplaySize.DEFAULT,
    isEnabled: Boolean = true,
    isVisible: Boolean = true
) {
    // Returning before remember means nothing is composed while hidden.
    if (!isVisible)
        return

    // All five stars share this one source. With indication set to null, tapping a star shows no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier.applyOpacity(
            enabled = isEnabled
        ),
        horizontalArrangement = Arrangement.spacedBy(MBUnit_x0_5),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MBText(
            text = leadingText,
            style = MBTextStyle.SUB_HEADLINE,
            modifier = Modifier.padding(end = MBUnit_x0_5),
            color = MBThemeProvider.colorScheme.textSecondary
        )
        // A star is filled when its index is below rating. Rating 3 fills indexes 0 to 2. The
        // value is not clamped: 0 or less fills none, and 5 or more fills all.
        repeat(5) { index ->
            val colorFill =
                if (index < rating) MBThemeProvider.colorScheme.bgFillSelected else MBThemeProvider.colorScheme.bgFillDefault
            RatingStar(
                modifier = Modifier
                    .ratingClickable(size, interactionSource, isEnabled, onRatingChange, index)
                    .requiredSize(getStarSize(size)),
                color = colorFill,
                depth = getStarTipRadius(size),
                strokeWidth = getBorderWidth(size)
            )
        }
        // Only null hides the trailing text; an empty string still renders along with its start
        // padding.
        if (trailingText != null) {
            MBText(
                text = trailingText,
                style = MBTextStyle.SUB_HEADLINE,
                modifier = Modifier.padding(start = MBUnit_x0_5),
                color = MBThemeProvider.colorScheme.textSecondary
            )
        }
    }
}

private fun Modifier.ratingClickable(
    size: DisplaySize,
    interactionSource: MutableInteractionSource,
    isEnabled: Boolean,
    onRatingChange: (Int) -> Unit,
    index: Int
): Modifier {
    // Only DEFAULT-size stars respond to taps; every other size is display-only and never calls
    // onRatingChange. A tap on the star at index i reports i + 1, so reported ratings run from 1
    // to 5.
    return if (size == DisplaySize.DEFAULT) {
        Modifier.clickable(interactionSource = interactionSource,
            indication = null,
            enabled = isEnabled,
            onClick = { onRatingChange(index + 1) })
    } else this
}

/**
 * Any size other than DEFAULT gets the compact value here, and in the two helpers below.
 */
private fun getBorderWidth(displaySize: DisplaySize) =
    if (displaySize == DisplaySize.DEFAULT) RatingStarBorder else RatingCompactStarBorder

private fun getStarSize(displaySize: DisplaySize) =
    if (displaySize == DisplaySize.DEFAULT) CommonDp_31 else MBUnit_x5_5

/**
 * Plain float values, not dp.
 */
private fun getStarTipRadius(displaySize: DisplaySize) =
    if (displaySize == DisplaySize.DEFAULT) 20f else 10f
