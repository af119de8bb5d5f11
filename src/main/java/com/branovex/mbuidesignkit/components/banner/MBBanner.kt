/*
 * Draws a status banner whose colours come from a StatusType and Tone pair through shared colour
 * helpers. MBBanner lays out a Row holding an optional leading icon, a text column and an optional
 * close icon, and passes type and tone down to each child. The description colour and the action
 * button both branch first on whether the default theme is active. In the default theme the action
 * is plain clickable bold text. In other themes it becomes a secondary text button, styled by
 * passing the result of getBannerButtonStyle to convertTo.
 */
package com.branovex.mbuidesignkit.components.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.mbdesigntheme.color.WhiteAlpha600
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.utils.Tone
import com.branovex.mbuidesignkit.utils.getBackgroundColorForTone
import com.branovex.mbuidesignkit.utils.getBoldToneContentColor
import com.branovex.mbuidesignkit.utils.getPrimaryContentColorForTone
import com.branovex.mbuidesignkit.utils.getStatusColorForDefaultTheme
import com.branovex.mbuidesignkit.widgets.buttons.ButtonCategory
import com.branovex.mbuidesignkit.widgets.buttons.ButtonSubCategory
import com.branovex.mbuidesignkit.widgets.buttons.MBBaseTextButton
import com.branovex.mbuidesignkit.widgets.buttons.styles.ButtonStyle
import com.branovex.mbuidesignkit.widgets.buttons.styles.ColorSet
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyle
import com.branovex.mbuidesignkit.widgets.buttons.styles.convertTo
import com.branovex.mbuidesignkit.widgets.buttons.styles.getDynamicColor
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/** Banner showing a description with an optional title, icon, action button and close icon. */
@Composable
fun MBBanner(
    modifier: Modifier = Modifier,
    type: StatusType = StatusType.DEFAULT,
    tone: Tone = Tone.DEFAULT,
    title: String? = null,
    description: String,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
    icon: MBIcon? = null,
    showClose: Boolean = false,
    onCloseClick: () -> Unit = {},
) {
    // The background comes before the padding, so the tone colour and banner shape fill the padded
    // area as well. Top alignment keeps the icon and close icon pinned to the first line when the
    // text wraps.
    Row(
        modifier = modifier
            .background(getBackgroundColorForTone(type, tone), MBThemeProvider.shape.bannerShape)
            .padding(MBUnit_x3),
        horizontalArrangement = Arrangement.spacedBy(MBUnit_x3, Alignment.Start),
        verticalAlignment = Alignment.Top,
    ) {
        // A tint set on the icon itself wins; only a null tint falls back to the tone's primary
        // content colour.
        if (icon != null) {
            ShowIcon(
                icon = icon,
                modifier = Modifier.requiredSize(MBUnit_x6),
                tint = icon.tint ?: getPrimaryContentColorForTone(type, tone),
            )
        }

        // A weight of 1f gives the column all width left over by the fixed-size icons, which
        // pushes the close icon to the far end. Its CenterVertically alignment overrides the Row's
        // Top alignment for this child only.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .align(alignment = Alignment.CenterVertically),
            verticalArrangement = Arrangement.spacedBy(MBUnit_x0_5),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null title adds no element, so the description becomes the first line and no
            // MBUnit_x0_5 gap sits above it.
            if (title != null) {
                MBText(
                    text = title,
                    style = MBTextStyle.HEADLINE_BOLD,
                    color = getPrimaryContentColorForTone(type, tone),
                )
            }
            MBText(
                text = description,
                style = MBTextStyle.FOOTNOTE,
                color = getDescriptionColor(tone, type),
            )
            // Only null hides the button; an empty string still renders a BannerButton with empty
            // text.
            if (buttonText != null) {
                BannerButton(
                    text = buttonText,
                    onClick = onButtonClick,
                    tone = tone,
                    type = type,
                )
            }
        }

        // The interaction source is remembered so it survives recomposition. With indication null
        // the tap shows no ripple, while Role.Button still exposes the icon as a button to
        // accessibility services.
        if (showClose) {
            val source = remember { MutableInteractionSource() }
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.close_icon_desc),
                modifier = Modifier
                    .requiredSize(MBUnit_x6)
                    .clickable(
                        interactionSource = source,
                        indication = null,
                        role = Role.Button,
                        onClick = onCloseClick,
                    ),
                tint = getPrimaryContentColorForTone(type, tone),
            )
        }
    }
}

/**
 * The theme check comes first, so tone only matters outside the default theme. For example, a
 * non-default theme with Tone.DEFAULT gives textSecondary, and the same theme with Tone.BOLD gives
 * the bold content colour for the type.
 */
@Composable
private fun getDescriptionColor(tone: Tone, type: StatusType) =
    if (MBUIDesignKit.isDefaultTheme()) {
        getStatusColorForDefaultTheme(type)
    } else if (tone == Tone.BOLD) {
        getBoldToneContentColor(type)
    } else {
        MBThemeProvider.colorScheme.textSecondary
    }

@Composable
private fun BannerButton(text: String, onClick: () -> Unit, tone: Tone, type: StatusType) {
    // In the default theme the action is bold text coloured by status type, clickable with no
    // ripple, and tone is ignored.
    if (MBUIDesignKit.isDefaultTheme()) {
        val source = remember { MutableInteractionSource() }
        MBText(
            text = text,
            style = MBTextStyle.BODY_BOLD,
            color = getStatusColorForDefaultTheme(type),
            modifier = Modifier.clickable(
                interactionSource = source,
                indication = null,
                onClick = onClick,
            ),
        )
    } else {
        val bannerButtonStyle = getBannerButtonStyle(type, tone)

        // The base style is a secondary, default-size, horizontal text button without an icon, and
        // it is passed to convertTo on the banner-specific style.
        val buttonStyle = bannerButtonStyle.convertTo(
            ButtonStyle(
                category = ButtonCategory.SECONDARY,
                size = DisplaySize.DEFAULT,
                orientation = Orientation.HORIZONTAL,
                subCategory = ButtonSubCategory.TEXT,
                hasIcon = false,
            ).getStyle(),
        )

        // Keying remember on the current theme and the tone creates a fresh interaction source
        // whenever either changes, so pressed or hovered state does not carry over.
        val source = remember(MBUIDesignKit.currentTheme, tone) { MutableInteractionSource() }
        MBBaseTextButton(
            text = text,
            onClick = onClick,
            buttonStyle = buttonStyle,
            source = source,
        )
    }
}

@Composable
private fun getBannerButtonStyle(
    type: StatusType,
    tone: Tone,
): MBCommonButtonStyle {
    // This is computed for every tone but used only in the BOLD branch.
    val contentColor = getBoldToneContentColor(type)
    // For BOLD, WhiteAlpha600 sits between two copies of the bold content colour in the ColorSet,
    // and the dynamic state colour derives from that same content colour. Every other tone gets
    // the default MBCommonButtonStyle.
    return if (tone == Tone.BOLD) {
        MBCommonButtonStyle(
            contentColor = ColorSet(
                contentColor,
                WhiteAlpha600,
                contentColor,
            ),
            contentColorState = getDynamicColor(contentColor),
        )
    } else {
        MBCommonButtonStyle()
    }
}
