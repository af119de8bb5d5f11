package com.branovex.mbuidesignkit.components.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.branovex.mbuidesignkit.components.cards.styles.MBCardStyle
import com.branovex.mbuidesignkit.components.cards.styles.mbGarageCardStyle
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.mbdesigntheme.color.BlackAlpha25
import com.branovex.mbuidesignkit.mbdesigntheme.color.BlackAlpha45
import com.branovex.mbuidesignkit.mbdesigntheme.color.BlackAlpha50
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixTextWhite
import com.branovex.mbuidesignkit.ui.theme.ImageCardBottomSectionHeight
import com.branovex.mbuidesignkit.ui.theme.ImageCardDefaultHeight
import com.branovex.mbuidesignkit.ui.theme.ImageCardDefaultSize
import com.branovex.mbuidesignkit.ui.theme.ImageCardDefaultWidth
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBBadgeProperties
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.MBTagProperties
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.widgets.buttons.NoRippleConfiguration
import com.branovex.mbuidesignkit.widgets.tags.MBTag
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * The image box height is its width times 9/16, so a 320dp wide card gets a 180dp tall image area.
 */
private const val ASPECT_RATIO = 16f / 9f

/**
 * The six colors are spread evenly, at 0, 0.2, 0.4, 0.6, 0.8 and 1.0 of the height. This darkens
 * the top edge behind the active icon and the bottom edge behind the white title, with a lighter
 * 25% band between them.
 */
internal val verticalGradientColors = listOf(
    BlackAlpha45,
    BlackAlpha25,
    BlackAlpha25,
    BlackAlpha25,
    BlackAlpha25,
    BlackAlpha50
)

/**
 * MBImageCard is a Composable function that displays an image card with optional title,
 * tag, badge, and custom content.
 *
 * @param modifier Modifier to be applied to the image card.
 * @param showIcon Flag forwarded to the underlying [MBBasicCard].
 * @param title String representing the title of the card.
 * @param image MBIcon instance representing the image to be displayed.
 * @param badgeProperties Properties of the badge, including the status type and badge count.
 * @param tag Properties of the tag, including the text, status type, tone, and icon.
 * @param hasBorder Boolean flag indicating whether to show a border.
 * @param isHighlighted Boolean flag selecting the layout of the default theme card.
 * @param onClick Callback to handle click events. Make null if no click required.
 * @param content Composable lambda providing the custom content of the card. Default is null.
 */
@Composable
fun MBImageCard(
    modifier: Modifier = Modifier,
    showIcon: Boolean = true,
    title: String = "",
    image: MBIcon,
    badgeProperties: MBBadgeProperties? = null,
    tag: MBTagProperties? = null,
    hasBorder: Boolean = true,
    isHighlighted: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: (@Composable (() -> Unit))? = null
) {
    // The two themes read different parameters: the default theme uses title, hasBorder and
    // isHighlighted and ignores badgeProperties, tag and content, while the other theme uses
    // badgeProperties, tag and content and ignores title, hasBorder and isHighlighted.
    if (MBUIDesignKit.isDefaultTheme()) {
        val borderStroke = if (hasBorder) {
            BorderStroke(MBUnit_x0_5, MBThemeProvider.colorScheme.accentPrimary)
        } else {
            null
        }

        val imageCardStyle = getImageCardStyle(
            borderStroke = borderStroke,
        )

        // Ripple feedback is turned off for clicks on this card and its content.
        CompositionLocalProvider(
            LocalRippleConfiguration provides NoRippleConfiguration
        ) {
            MBBasicCard(modifier, imageCardStyle, onClick, showIcon) {
                ShowCardContent(
                    modifier = Modifier,
                    title = title,
                    image = image,
                    isHighlighted = isHighlighted,
                    setToActive = hasBorder,
                    cardStyle = imageCardStyle
                )
            }
        }
    } else {
        // MBBasicCard is the composable base for MBImageCard
        val showBadge = badgeProperties?.showBadge ?: false
        // With no badgeProperties, the card shows no badge, a count of 0 and StatusType.DEFAULT.
        val badgeCount = badgeProperties?.badgeCount ?: 0
        val statusType = badgeProperties?.statusType ?: StatusType.DEFAULT

        MBBasicCard(
            modifier = modifier,
            onClick = onClick,
            showBadge = showBadge,
            badgeCount = badgeCount,
            badgeStatusType = statusType
        ) {
            ShowCardContent(
                image = image,
                tag = tag,
                content = content
            )
        }
    }
}

/**
 * Default theme content: either the image with a bottom title section, or the image
 * overlaid with the title, the active icon and a vertical gradient.
 */
@Composable
internal fun ShowCardContent(
    modifier: Modifier,
    title: String,
    image: MBIcon,
    isHighlighted: Boolean,
    setToActive: Boolean,
    cardStyle: MBCardStyle
) {
    // isHighlighted chooses a column with the title in a separate bottom section; otherwise the
    // title and icon are overlaid on the image.
    if (isHighlighted) {
        Column(
            modifier = modifier.size(ImageCardDefaultWidth, ImageCardDefaultHeight)
        ) {
            // weight(1f) gives the image whatever height is left after the fixed bottom section:
            // ImageCardDefaultHeight minus ImageCardBottomSectionHeight.
            Box(
                modifier = Modifier.weight(1f)
            ) {
                Image(
                    painter = image.getPainterResource(),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            // requiredHeight fixes the bottom section at ImageCardBottomSectionHeight whatever the
            // parent allows, and MBUnit_x4 padding is applied inside that height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(ImageCardBottomSectionHeight)
                    .padding(MBUnit_x4),
                horizontalArrangement = Arrangement.spacedBy(MBUnit_x3, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the title take the remaining width, which pushes the optional
                // icon to the end of the row.
                MBText(
                    text = title,
                    style = MBTextStyle.SUBTITLE2,
                    modifier = Modifier.weight(1f)
                )

                if (setToActive) {
                    ShowIcon(
                        icon = MBIconDefaults.iconResource(
                            id = cardStyle.iconId,
                            modifier = Modifier.requiredSize(cardStyle.iconSize),
                            tint = cardStyle.iconColor
                        )
                    )
                }
            }
        }
    } else {
        ConstraintLayout {
            // Create references for the composables to constrain
            val (backgroundRef, titleRef, actionRef, gradientRef) = createRefs()

            // The image box is linked to all four parent edges, so it is centered in the layout
            // and sets the area the overlays are placed on.
            Box(
                modifier = modifier
                    .constrainAs(backgroundRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                Image(
                    painter = image.getPainterResource(),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                )
            }

            // zIndex(1f) keeps the title above the gradient box; that box is declared later, so at
            // the default zIndex it would draw over the title.
            Box(
                modifier = Modifier
                    .size(ImageCardDefaultSize)
                    .constrainAs(titleRef) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    }
                    .zIndex(1f)
            ) {
                MBText(
                    title,
                    MBTextStyle.SUBTITLE2,
                    Modifier.padding(MBUnit_x2_5),
                    FixTextWhite
                )
            }

            // The icon appears only when hasBorder is true, because setToActive receives
            // hasBorder. Its zIndex(1f) keeps it above the later gradient box.
            if (setToActive) {
                ShowIcon(
                    icon = MBIconDefaults.iconResource(
                        id = cardStyle.iconId,
                        modifier = Modifier
                            .constrainAs(actionRef) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            }
                            .padding(MBUnit_x2_5)
                            .requiredSize(cardStyle.iconSize)
                            .zIndex(1f),
                        tint = MBThemeProvider.colorScheme.accentSecondary
                    )
                )
            }

            // Gradient overlay over the image
            Box(
                modifier = modifier
                    .size(ImageCardDefaultSize)
                    .constrainAs(gradientRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .background(
                        Brush.verticalGradient(
                            colors = verticalGradientColors,
                            startY = 0f,
                            tileMode = TileMode.Clamp
                        )
                    )
            )
        }
    }
}

/**
 * Content for the non-default theme: a 16:9 image with an optional tag overlay, followed by
 * optional custom content.
 */
@Composable
private fun ShowCardContent(
    image: MBIcon,
    tag: MBTagProperties? = null,
    content: (@Composable () -> Unit)? = null
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Box for image to come under the tag
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ASPECT_RATIO),
            contentAlignment = Alignment.TopStart
        ) {
            // FillWidth scales the image to the box width and keeps the image's own ratio, while
            // the box height stays fixed by ASPECT_RATIO.
            Image(
                painter = image.getPainterResource(),
                contentDescription = image.contentDesc,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // MBTag as an overlay
            tag?.let {
                MBTag(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(MBUnit_x4)
                        .zIndex(1f),
                    text = tag.text,
                    type = tag.statusType,
                    tone = tag.tone,
                    icon = tag.icon
                )
            }
        }
        // Custom content sits below the image area, and nothing is added when it is null.
        content?.invoke()
    }
}

/**
 * Creates the image card style from the garage card style with the given border.
 *
 * @param borderStroke The BorderStroke for the card.
 * @return The created MBCardStyle.
 */
@Composable
private fun getImageCardStyle(
    borderStroke: BorderStroke?,
): MBCardStyle {
    // Only the border is replaced; every other style value, including the icon id, size and color,
    // comes from the garage card style.
    return mbGarageCardStyle().copy(border = borderStroke)
}
