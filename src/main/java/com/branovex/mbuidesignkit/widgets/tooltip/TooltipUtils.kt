/*
 * Renders a tooltip bubble with an optional leading icon, its text and an optional close icon on a
 * themed rounded background, plus an optional triangular arrow above or below it. The anchor point
 * sets three things: the column's horizontal alignment, which side the arrow is drawn on, and the
 * transform origin for the alpha and scale animation. Start and end origins are mirrored under
 * right-to-left layout. Clicking the close icon runs onCloseClick and then dismisses tooltipState.
 * DrawArrow paints the triangle, and the TOP and BOTTOM constants are matched against anchor names
 * to pick the vertical side.
 */
package com.branovex.mbuidesignkit.widgets.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.isRtl
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Tooltip container which is being displayed.
 * @param string text of the Tooltip.
 * @param tooltipState [TooltipState] dismissed by the close icon.
 * @param modifier modifier of the container.
 * @param anchorPoint one of the anchor points in [TooltipAnchorPoint].
 * @param icon MB icon.
 * @param alpha alpha and scale of the container, used for animations.
 * @param showClose shows a close icon after the string.
 * @param onCloseClick click listener of close icon of the tooltip.
 */
@Composable
fun TooltipContainer(
    modifier: Modifier = Modifier,
    string: String,
    tooltipState: TooltipState,
    anchorPoint: TooltipAnchorPoint? = null,
    icon: MBIcon? = null,
    alpha: Float = 1f,
    showClose: Boolean = true,
    onCloseClick: () -> Unit = {}
) {
    // Column alignment follows layout direction, so Start is the right edge in right-to-left
    // layout; a null anchor centres the arrow.
    val horizontalAlignment = when (anchorPoint) {
        TooltipAnchorPoint.TOP_START,
        TooltipAnchorPoint.BOTTOM_START -> Alignment.Start
        TooltipAnchorPoint.TOP_CENTER,
        TooltipAnchorPoint.BOTTOM_CENTER -> Alignment.CenterHorizontally
        TooltipAnchorPoint.TOP_END,
        TooltipAnchorPoint.BOTTOM_END -> Alignment.End
        null -> Alignment.CenterHorizontally
    }
    // TransformOrigin fractions are absolute (0 is the left edge) and ignore layout direction, so
    // start and end are flipped under right-to-left. For example, TOP_START in right-to-left gives
    // 1f, the right edge, where the start-aligned arrow sits.
    val arrowOffset = when (anchorPoint) {
        TooltipAnchorPoint.TOP_START,
        TooltipAnchorPoint.BOTTOM_START -> {
            if (isRtl()) {
                1f
            } else {
                0f
            }
        }
        TooltipAnchorPoint.TOP_CENTER,
        TooltipAnchorPoint.BOTTOM_CENTER -> 0.5f
        TooltipAnchorPoint.TOP_END,
        TooltipAnchorPoint.BOTTOM_END -> {
            if (isRtl()) {
                0f
            } else {
                1f
            }
        }
        null -> 0.5f
    }
    // A TOP anchor puts the arrow below the bubble, so the pivot is the bottom edge (1f). A BOTTOM
    // anchor puts it above, so the pivot is the top edge (0f). With no anchor there is no arrow,
    // and the pivot is the vertical centre.
    val scalePivotY = if (anchorPoint?.name?.startsWith(TOP) == true) {
        1f
    } else if (anchorPoint?.name?.startsWith(BOTTOM) == true) {
        0f
    } else {
        0.5f
    }
    val bgColor = MBThemeProvider.colorScheme.tooltipBgColor
    val iconColor = MBThemeProvider.colorScheme.iconInverse
    val textColor = MBThemeProvider.colorScheme.textInverse

    Column(
        modifier = modifier
            .graphicsLayer {
                // Animations
                this.alpha = alpha
                // The same alpha drives opacity and both scales, so at alpha 0.5 the tooltip is
                // half transparent and half size, shrunk toward the arrow's corner. At 0 it is
                // invisible and has zero scale.
                scaleX = alpha
                scaleY = alpha
                transformOrigin = TransformOrigin(arrowOffset, scalePivotY)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
    ) {
        // BOTTOM anchors draw an upward-pointing arrow above the bubble, before the background in
        // column order.
        if (anchorPoint?.name?.startsWith(BOTTOM) == true) {
            DrawArrow(down = false, color = bgColor)
        }

        // BG Layout
        ConstraintLayout(
            modifier = Modifier
                .background(bgColor, MBThemeProvider.shape.tooltipShape)
                .padding(MBUnit_x2),
        ) {
            // The start-icon Box is always placed, even when icon is null, so the text always has
            // a reference to link to. An empty Box wraps to zero size, leaving the text MBUnit_x1
            // from the start edge.
            val (startIcon, text, closeIcon) = createRefs()
            Box(
                modifier = Modifier.constrainAs(startIcon) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                contentAlignment = Alignment.CenterEnd,
            ) {
                // An icon's own tint wins over the theme's inverse icon colour.
                icon?.let {
                    ShowIcon(
                        icon = it,
                        modifier = Modifier
                            .padding(end = MBUnit_x2)
                            .requiredSize(MBUnit_x5),
                        tint = it.tint ?: iconColor,
                    )
                }
            }

            MBText(
                text = string,
                style = MBTextStyle.BODY,
                modifier = Modifier.constrainAs(text) {
                    // The text's end is linked to the close icon only when that icon exists;
                    // otherwise the text is linked to the parent end.
                    start.linkTo(startIcon.end, margin = MBUnit_x1)
                    if (showClose) {
                        end.linkTo(closeIcon.start)
                    } else {
                        end.linkTo(parent.end)
                    }
                    // preferredWrapContent lets the text wrap to its content but shrink within its
                    // constraints, so long text breaks onto more lines instead of pushing the
                    // close icon out of the bubble.
                    width = androidx.constraintlayout.compose.Dimension.preferredWrapContent
                },
                color = textColor,
                textAlign = TextAlign.Start,
            )
            if (showClose) {
                // Inside this block, icon names the close painter and shadows the icon parameter.
                val icon = painterResource(id = R.drawable.ic_close)
                val iconDesc = stringResource(id = R.string.close_icon_desc)
                val interactionSource = remember { MutableInteractionSource() }
                // The click runs onCloseClick first and then tooltipState.dismiss(), without a
                // ripple indication, and is exposed as a button for accessibility.
                Icon(
                    painter = icon,
                    contentDescription = iconDesc,
                    modifier = Modifier
                        .requiredSize(MBUnit_x6)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            role = Role.Button,
                            onClick = {
                                onCloseClick.invoke()
                                tooltipState.dismiss()
                            },
                        )
                        .constrainAs(closeIcon) {
                            // Because the close icon is linked to the text end and the parent end,
                            // the text and close icon form a horizontal pair, and both are centred
                            // vertically in the bubble.
                            start.linkTo(text.end, margin = MBUnit_x1)
                            end.linkTo(parent.end)
                            linkTo(top = parent.top, bottom = parent.bottom)
                        },
                    tint = iconColor,
                )
            }
        }
        // TOP anchors draw a downward-pointing arrow after the background, so it hangs below the
        // bubble.
        if (anchorPoint?.name?.startsWith(TOP) == true) {
            DrawArrow(down = true, color = bgColor)
        }
    }
}

/**
 * The horizontal padding equals the bubble's inner padding, so the arrow sits inset from the
 * bubble edge it aligns to.
 */
@Composable
private fun DrawArrow(down: Boolean, color: Color) {
    Canvas(
        modifier = Modifier
            .padding(horizontal = MBUnit_x2)
            .size(MBUnit_x3)
    ) {
        val trianglePath = Path()
        // When pointing down, the tip is at the bottom centre and the base runs along the top
        // edge, touching the bubble above it.
        if (down) {
            trianglePath.apply {
                moveTo(size.width / 2, size.height)
                lineTo(0f, 0f)
                lineTo(size.width, 0f)
            }
        } else {
            trianglePath.apply {
                // When pointing up, the tip is at the top centre and the base runs along the
                // bottom edge, touching the bubble below it.
                moveTo(size.width / 2, 0f)
                lineTo(0f, size.height)
                lineTo(size.width, size.height)
            }
        }

        // Closing the path joins the third corner back to the tip, so the filled triangle has all
        // three sides.
        trianglePath.close()
        drawPath(path = trianglePath, color = color)
    }
}

/**
 * These prefixes are compared with anchor enum names, so renaming an anchor so it no longer starts
 * with TOP or BOTTOM would drop its arrow and centre its pivot.
 */
private const val TOP = "TOP"
private const val BOTTOM = "BOTTOM"
