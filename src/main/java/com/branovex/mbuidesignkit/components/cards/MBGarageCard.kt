/*
 * Draws a deprecated garage card from a title, an image, an active flag and button settings. The
 * public composable gets the garage card style once and turns off ripple for everything inside. It
 * then wraps the content in MBBasicCard, which is shown or hidden by the visibility flag. The
 * content stacks four things in one full-size Box: an image in the centre, a one-line title at the
 * top, an optional active icon at the top end, and a full-width text button at the bottom. The
 * same style object sets the card itself and the active icon's resource, description, size and
 * colour.
 */
package com.branovex.mbuidesignkit.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.branovex.mbuidesignkit.components.cards.styles.MBCardStyle
import com.branovex.mbuidesignkit.components.cards.styles.mbGarageCardStyle
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonProperties
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryTextButton
import com.branovex.mbuidesignkit.widgets.buttons.NoRippleConfiguration
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Bounds passed to substring, so a shortened title keeps the characters from index 0 up to index
 * 18.
 */
private const val TITLE_START_INDEX = 0
private const val TITLE_END_INDEX = 19
/**
 * The title is kept to a single line, so any text that still does not fit ends in an ellipsis.
 */
private const val LINE_COUNT: Int = 1

/**
 * Only titles longer than this are cut, so a title of exactly 20 characters is shown whole.
 */
private const val TITLE_CHAR_LIMIT: Int = 20

/**
 * Garage Card
 *
 * @param modifier                Modifier of the card
 * @param title                   Title of the Card
 * @param image                   Image of the card
 * @param setToActive             Shows the active icon when true
 * @param buttonProperties        Properties of the card's button
 * @param isVisible               Visibility flag passed to the card
 */
@Deprecated("This MBGarageCard component has been implemented with outdated design specifications.")
@Composable
public fun MBGarageCard(
    modifier: Modifier = Modifier,
    title: String,
    image: MBIcon,
    setToActive: Boolean = false,
    buttonProperties: MBButtonProperties,
    isVisible: Boolean = true,
) {
    // Read once and shared, so the card frame and the active icon come from the same style.
    val style = mbGarageCardStyle()
    // Buttons inside the card are rendered without ripple
    CompositionLocalProvider(LocalRippleConfiguration provides NoRippleConfiguration) {
        // The visible flag is handed straight to the basic card, so this function has no branch of
        // its own for hiding.
        MBBasicCard(
            modifier = modifier,
            style = style,
            visible = isVisible
        ) {
            GarageCardContent(title, image, setToActive, buttonProperties, style)
        }
    }
}

/**
 * All children sit in one Box, and each one places itself with align, so the title, icon and
 * button can overlap the centred image.
 */
@Composable
internal fun GarageCardContent(
    title: String,
    icon: MBIcon,
    isActive: Boolean,
    properties: MBButtonProperties,
    mbCardStyle: MBCardStyle
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // The title doubles as the image's content description for accessibility services.
        Image(
            painter = icon.getPainterResource(),
            contentDescription = title,
            modifier = Modifier.align(alignment = Alignment.Center),
            alignment = Alignment.Center
        )

        MBText(
            title.let {
                // A title of 25 characters becomes its first 19 characters. After that, the
                // one-line limit may still add an ellipsis if the text is too wide.
                return@let if (title.length > TITLE_CHAR_LIMIT) {
                    title.substring(TITLE_START_INDEX, TITLE_END_INDEX)
                }
                else it
            },
            MBTextStyle.HEADLINE5SERIF,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = MBUnit_x4, top = MBUnit_x6, end = MBUnit_x4)
                .align(
                    alignment = Alignment.TopCenter
                ),
            textAlign = TextAlign.Center,
            maxLines = LINE_COUNT,
            overflow = TextOverflow.Ellipsis
        )

        // When inactive, nothing is drawn at the top end. The title keeps its full width either
        // way, so the icon can overlap long text.
        if (isActive) {
            // Uses the same start, top and end padding as the title, so the icon lines up with the
            // title's row.
            ShowIcon(
                MBIconDefaults.iconResource(
                    id = mbCardStyle.iconId,
                    contentDescription = stringResource(id = mbCardStyle.iconDescId),
                    modifier = Modifier
                        .padding(start = MBUnit_x4, top = MBUnit_x6, end = MBUnit_x4)
                        .requiredSize(size = mbCardStyle.iconSize)
                        .align(alignment = Alignment.TopEnd),
                    tint = mbCardStyle.iconColor
                )
            )
        }

        // The button takes its text, enabled state, click handler and icon directly from the
        // caller's properties. Only its layout is set here, with no top padding.
        MBPrimaryTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = MBUnit_x4, end = MBUnit_x4, bottom = MBUnit_x4)
                .align(alignment = Alignment.BottomCenter),
            text = properties.text,
            enabled = properties.enabled,
            onClick = properties.onClick,
            icon = properties.icon
        )
    }
}
