/*
 * Renders a two-button counter (a minus button, an optional count display and a plus button), or
 * hands the inputs to a second variant when the kit is not on its default theme. MBStepper picks
 * the variant. In the first variant the incoming value is clamped into range, and each press
 * adjusts it and reports it through onCounterUpdated. StepperButton builds each side button from
 * the shape, icon and description chosen by its type. The outer corners come from the theme and
 * the inner corners are squared, so the buttons sit flush against the middle piece.
 */
package com.branovex.mbuidesignkit.widgets.stepper

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixWhite
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x7
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x9
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.utils.applyOpacity
import com.branovex.mbuidesignkit.utils.localizedString
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Fraction of the counter's height at which the top shadow gradient has faded fully to
 * transparent.
 */
private const val GRADIENT_END_OFFSET = 0.3f

private const val GRADIENT_START_OFFSET = 0f

// Stroke width of the lines drawn above and below the counter
private const val LINE_THICKNESS = 2f

private const val LINE_IN_PARTS = 2

/**
 * Shared by the button borders and by the spacer that separates the two buttons when the counter
 * is hidden.
 */
private val borderWidth = 1.dp

/**
 * Lower bound used when clamping the incoming value in the first variant.
 */
const val MIN_STEPPER_VALUE = 0

/**
 * Stepper Component can be used to have increment & decrement functionality based on counter
 * Has [showCounter] param, which hides / shows count
 * Has [enabled] param, which can enable / disable the buttons to certain behaviour
 * Has [maxValue] param, which is the counter's upper bound value
 * has [onCounterUpdated] listener to know count updated
 * has [visible] param to show & hide the component
 */
@Composable
fun MBStepper(
    modifier: Modifier = Modifier,
    value: Int,
    showCounter: Boolean = false,
    enabled: Boolean = true,
    visible: Boolean = true,
    maxValue: Int = Int.MAX_VALUE,
    onCounterUpdated: (count: Int) -> Unit
) {
    // When false nothing is composed, so neither variant nor its callback exists.
    if (visible) {

        if (MBUIDesignKit.isDefaultTheme()) {
            MBStepperV1(
                modifier = modifier,
                value = value,
                showCounter = showCounter,
                enabled = enabled,
                maxValue = maxValue,
                onCounterUpdated = onCounterUpdated
            )
        } else {
            // This variant receives the value as initialValue and is given no showCounter or
            // enabled flag.
            MBStepperV2(
                modifier = modifier,
                initialValue = value,
                maxValue = maxValue,
                onCounterUpdated = onCounterUpdated
            )
        }

    }
}

@Composable
private fun MBStepperV1(
    modifier: Modifier = Modifier,
    value: Int,
    showCounter: Boolean = false,
    enabled: Boolean = true,
    maxValue: Int = Int.MAX_VALUE,
    onCounterUpdated: (Int) -> Unit
) {
    // Clamped into MIN_STEPPER_VALUE..maxValue, so value 7 with maxValue 5 starts at 5. coerceIn
    // throws IllegalArgumentException when maxValue is negative, so maxValue must be at least 0.
    var count = value.coerceIn(MIN_STEPPER_VALUE, maxValue)
    // One source shared by both buttons; with indication set to null below, presses show no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .wrapContentSize()
            .applyOpacity(enabled),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        StepperButton(
            type = StepperButtonType.DECREMENT,
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = {
                    if (count > 0) {
                        // The count stays at 0 at the bottom, yet onCounterUpdated still fires, so
                        // a press at 0 reports 0 again.
                        count--
                    }
                    onCounterUpdated(count)
                }
            )
        )

        // With the counter hidden, a spacer of the border width keeps the two buttons apart.
        if (showCounter) {
            StepperCounterText(value = count)
        } else {
            MBSpacer(size = borderWidth)
        }

        StepperButton(
            type = StepperButtonType.INCREMENT,
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = {
                    if (count < maxValue) {
                        // The count is capped at maxValue, so with count 5 and maxValue 5 the
                        // press reports 5 unchanged.
                        count++
                    }
                    onCounterUpdated(count)
                }
            )
        )

    }
}

@Composable
private fun StepperButton(
    type: StepperButtonType,
    modifier: Modifier
) {

    // arrayOf mixes a shape, an Int and a String, so the destructured values are typed Any and are
    // cast back where they are used.
    val (shape, @DrawableRes src, contentDescription) =
        when (type) {
            StepperButtonType.DECREMENT -> {
                arrayOf(
                    getStartButtonShape(),
                    R.drawable.ic_minus,
                    stringResource(id = R.string.minus_icon_desc)
                )
            }

            StepperButtonType.INCREMENT -> {
                arrayOf(
                    getEndButtonShape(),
                    R.drawable.ic_add,
                    stringResource(id = R.string.add_icon_desc)
                )
            }
        }

    val iconBg = MBThemeProvider.colorScheme.accentPrimary

    // Size, fill and border are applied before the caller's modifier, so the clickable covers the
    // whole box. Padding comes after it, so the press area includes the padding. Once cast at
    // background, shape is smart cast to Shape for the border call.
    Box(
        modifier = Modifier
            .height(MBUnit_x7)
            .width(MBUnit_x9)
            .background(iconBg, shape as Shape)
            .border(borderWidth, MBThemeProvider.colorScheme.accentPrimary, shape)
            .then(modifier)
            .padding(horizontal = MBUnit_x2, vertical = MBUnit_x1),
        contentAlignment = Alignment.TopStart
    ) {
        // Always tinted with FixWhite, drawn over the accentPrimary fill.
        Icon(
            painter = painterResource(id = src as Int),
            contentDescription = contentDescription as String,
            modifier = Modifier.size(MBUnit_x5),
            tint = FixWhite
        )
    }
}

@Composable
private fun StepperCounterText(value: Int) {

    val lineColor = MBThemeProvider.colorScheme.dividerColor
    val modifier = Modifier
        .wrapContentWidth()
        .height(MBUnit_x7)

    // This extension will draw line on top & bottom of counter box to seperate it from background
    val commonModifier = modifier
        .drawBehind {
            // Each line is centred 1 px inside its edge with a 2 px stroke, so it covers 0..2 at
            // the top and height-2..height at the bottom, staying inside the box.
            val bottomY = size.height - 1f

            drawLine(
                color = lineColor,
                start = Offset(0f, 1f),
                end = Offset(size.width, 1f),
                strokeWidth = LINE_THICKNESS
            )
            drawLine(
                color = lineColor,
                start = Offset(0f, bottomY),
                end = Offset(size.width, bottomY),
                strokeWidth = LINE_THICKNESS
            )

        }

    // The shadow colour at the top fades to transparent at 30% of the height, so the lower 70%
    // gets no fill from this gradient.
    Box(
        modifier = commonModifier
            .background(
                brush = Brush.verticalGradient(
                    colorStops = arrayOf(
                        GRADIENT_START_OFFSET to MBThemeProvider.colorScheme.shadowStartColor,
                        GRADIENT_END_OFFSET to Color.Transparent
                    )
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // The minimum width matches the button width, so a one-digit count keeps the middle piece
        // as wide as a button.
        MBText(
            text = value.localizedString(),
            style = MBTextStyle.SUBTITLE2,
            modifier = Modifier
                .widthIn(min = MBUnit_x9)
                .padding(horizontal = MBUnit_x2, vertical = MBUnit_x1),
            textAlign = TextAlign.Center
        )
    }

}

@Composable
private fun getStartButtonShape(): RoundedCornerShape = with(MBThemeProvider.shape.buttonCornerShape) {
    // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart in that order, so only the
    // outer left corners keep the theme's radius.
    RoundedCornerShape(topStart, CornerSize(MBUnit_x0), CornerSize(MBUnit_x0), bottomStart)
}

@Composable
private fun getEndButtonShape(): RoundedCornerShape = with(MBThemeProvider.shape.buttonCornerShape) {
    // Mirror of the start shape: only the outer right corners keep the theme's radius.
    RoundedCornerShape(CornerSize(MBUnit_x0), topEnd, bottomEnd, CornerSize(MBUnit_x0))
}
