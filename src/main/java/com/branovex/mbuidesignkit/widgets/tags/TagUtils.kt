package com.branovex.mbuidesignkit.widgets.tags

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.utils.Tone
import com.branovex.mbuidesignkit.utils.getBackgroundColorForTone
import com.branovex.mbuidesignkit.utils.getPrimaryContentColorForTone
import com.branovex.mbuidesignkit.utils.getStatusColorForDefaultTheme
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Returns the tag style based on the status type, tone and widget flag
 *
 * @param statusType  Status type
 * @param tone        Color tone
 * @param isWidget    flag to show if the tag is for widget
 *
 * @return Tag style
 */
@Composable
fun mbTagStyle(statusType: StatusType, tone: Tone, isWidget: Boolean): MBTagStyle {
    // borderWidth is not passed, so the CommonDp_1 default from MBTagStyle always applies here.
    return MBTagStyle(
        backgroundColor = getBackgroundColorForTone(statusType, tone),
        borderColor = getTagBorderColor(statusType = statusType),
        contentColor = getPrimaryContentColorForTone(statusType = statusType, tone = tone),
        shape = MBThemeProvider.shape.tagShape,
        textStyle = getTagTextStyle(isWidget = isWidget),
        iconSize = MBThemeProvider.shape.tagIconSize,
        componentSpace = MBThemeProvider.shape.tagComponentGap,
    )
}

/**
 * Returns the tag size
 *
 * @param tagSize Size of tag
 *
 * @return Tag size
 */
fun getTagSize(tagSize: TagSize): TagSize {
    // Only the default theme honours the requested size. Every other theme is forced to
    // TagSize.DEFAULT.
    return if (MBUIDesignKit.isDefaultTheme()) tagSize else TagSize.DEFAULT
}

/**
 * Returns the tag height
 *
 * @param tagSize Size of tag
 * @param isWidget flag to show if the tag is for widget
 *
 * @return Tag height
 */
@Composable
fun getTagHeight(tagSize: TagSize, isWidget: Boolean): Dp {
    // INLINE ignores isWidget and the theme shape, using a fixed height. Every other size reads
    // the theme.
    return when (tagSize) {
        TagSize.INLINE -> TagInlineHeight
        else -> if (isWidget) {
            MBThemeProvider.shape.tagWidgetDefaultHeight
        } else {
            MBThemeProvider.shape.tagDefaultHeight
        }
    }
}

/**
 * Returns the tag horizontal padding
 *
 * @param tagSize Size of tag
 * @param isWidget flag to show if the tag is for widget
 *
 * @return Tag horizontal padding
 */
@Composable
fun getTagHorizontalPadding(tagSize: TagSize, isWidget: Boolean): Dp {
    return when (tagSize) {
        TagSize.INLINE -> TagInlineHorizontalPadding
        else -> {
            if (isWidget) {
                MBThemeProvider.shape.tagWidgetHorizontalPadding
            } else {
                MBThemeProvider.shape.tagDefaultHorizontalPadding
            }
        }
    }
}

/**
 * Get tag border color
 *
 * @param statusType Status type
 *
 * @return Color
 */
@Composable
private fun getTagBorderColor(statusType: StatusType): Color {
    // Only the default theme gets a status-coloured border. Other themes get Color.Transparent, so
    // the border width draws nothing visible.
    return if (MBUIDesignKit.isDefaultTheme()) {
        getStatusColorForDefaultTheme(statusType = statusType)
    } else Color.Transparent
}

/**
 * Get tag text style
 *
 * @param isWidget flag to show if the tag is for widget
 *
 * @return MBTextStyle
 */
private fun getTagTextStyle(isWidget: Boolean): MBTextStyle {
    // The default-theme check comes first, so that theme always gets BUTTON2 whatever isWidget
    // says. The widget flag only chooses FOOTNOTE over SUB_HEADLINE in other themes.
    return when {
        MBUIDesignKit.isDefaultTheme() -> MBTextStyle.BUTTON2
        isWidget -> MBTextStyle.FOOTNOTE
        else -> MBTextStyle.SUB_HEADLINE
    }
}

/**
 * Inline metrics are fixed units, identical in every theme.
 */
private val TagInlineHorizontalPadding: Dp = MBUnit_x2
private val TagInlineHeight: Dp = MBUnit_x5
