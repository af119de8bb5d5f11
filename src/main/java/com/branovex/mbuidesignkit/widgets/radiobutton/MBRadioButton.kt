/*
 * A radio button control. The public entry passes its error inputs through getErrorState and
 * getErrorDescription, then hands everything to the base composable. The base draws a bordered
 * circle with a shadow gradient, an optional ripple and a dot for the checked state, followed by
 * an optional label and an optional error caption. The row and the circle share one interaction
 * source, so clicks, presses, focus and the ripple trigger all come from it. The component keeps
 * no checked state of its own: a click reports the negated value, and the caller must pass the new
 * checked value back in.
 */
package com.branovex.mbuidesignkit.widgets.radiobutton

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.CommonDp_3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.utils.circleFocusIndicatorBorder
import com.branovex.mbuidesignkit.utils.applyOpacity
import com.branovex.mbuidesignkit.utils.showRippleAnimation
import com.branovex.mbuidesignkit.utils.CustomRippleEffect
import com.branovex.mbuidesignkit.widgets.getErrorDescription
import com.branovex.mbuidesignkit.widgets.getErrorState
import com.branovex.mbuidesignkit.widgets.buttons.ApplyCompoundButtonPressEffect
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Used by both the outer circle and the selected dot, so the dot starts from the same box and
 * shrinks only by its padding.
 */
private val RadioButtonSize = MBUnit_x5
/**
 * [MBRadioButton] is a composable function that represents a circular UI element
 * with a reactive indicator for use in forms and selectable lists.
 * This composable adjusts its appearance based on its checked state,
 * providing visual feedback to the user when selected.
 *
 *
 * @param modifier A Modifier to be applied to the MBRadioButton layout.
 * @param enabled To disable a radiobutton
 * @param checked Specifies whether the MBRadioButton should be checked.
 * @param onCheckedChange A lambda that will be invoked when the MBRadioButton is clicked.
 */
@Composable
fun MBRadioButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit),
    visible: Boolean = true,
    label: String? = null,
    isError: Boolean = false,
    errorText: String? = null
) {
    // The caller's isError and errorText reach the base only after passing through getErrorState
    // and getErrorDescription. clickable and onPressed keep their defaults here.
    MBBaseRadioButton(
        modifier = modifier,
        enabled = enabled,
        checked = checked,
        onCheckedChange = onCheckedChange,
        visible = visible,
        label = label,
        showError = getErrorState(isError),
        errorText = getErrorDescription(errorText)
    )
}

@Composable
fun MBBaseRadioButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit),
    visible: Boolean = true,
    label: String? = null,
    clickable: Boolean = true,
    onPressed: (Boolean) -> Unit =  { },
    showError: Boolean = false,
    errorText: String? = null
) {
    // The same source feeds both clickable modifiers, focusable, the focus-state collection and
    // ApplyCompoundButtonPressEffect, so all of them see the same interactions.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // When unchecked this is transparent, but the dot is composed only when checked, so this
    // colour is drawn only in the checked case.
    val checkedIndicatorColor = when {
        checked -> MBThemeProvider.colorScheme.bgFillSelected
        else -> Color.Transparent
    }

    // A click raises this flag, and the LaunchedEffect below is keyed on it to start the ripple.
    val isPlayAnimation = remember {
        mutableStateOf(false)
    }
    // Both animatables are handed to showRippleAnimation, but only animateFactor reaches
    // CustomRippleEffect. Remembering them keeps their progress across recompositions.
    val animateFactor = remember {
        Animatable(0f)
    }
    val animateAlpha = remember {
        Animatable(1f)
    }
    ApplyCompoundButtonPressEffect(interactionSource, onPressed)

    val focusRequester = remember { FocusRequester() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The remembered state above is created before this check, so it survives while the control is
    // hidden; nothing is composed while visible is false.
    if (visible) {
        Column(
            modifier = modifier.applyOpacity(enabled),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The lambda ignores the value that isClickable passes in and negates checked itself.
            // For example, with checked = false it reports true. Both paths give the same result.
            Row(
                modifier = Modifier.isClickable(
                    clickable, interactionSource, enabled, onCheckedChange = {
                        isPlayAnimation.value = true
                        onCheckedChange(!checked)
                    }, checked
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The critical border shows only while an error is shown and the button is
                // unchecked; a checked button keeps the tertiary border even with an error.
                val borderColor = if (showError && !checked) {
                    MBThemeProvider.colorScheme.borderCriticalDefault

                } else MBThemeProvider.colorScheme.borderTertiary
                // The circle gets its own clickable with the same handler as the row.
                // focusRequester is placed before focusable so the requester binds to this focus
                // target, and the circle can take focus only when enabled.
                Box(
                    modifier = Modifier.isCircleClickable(clickable, interactionSource, enabled, onCheckedChange = {
                        isPlayAnimation.value = true
                        onCheckedChange(!checked)
                    }, checked,)
                        .size(RadioButtonSize)
                        .background(
                            color = MBThemeProvider.colorScheme.controlsBackgroundColor,
                            shape = CircleShape
                        )
                        .border(
                            BorderStroke(MBThemeProvider.shape.radioButtonBorderWidth, borderColor),
                            CircleShape
                        )
                        .focusRequester(focusRequester)
                        .focusable(enabled, interactionSource)
                        .circleFocusIndicatorBorder(isFocused),
                    contentAlignment = Alignment.Center,
                ) {
                    // Composed first, so the ripple and the dot paint over the gradient.
                    RadioButtonShadowGradient()
                    // The ripple and its animation run only when the default theme is active.
                    if (MBUIDesignKit.isDefaultTheme()) {
                        // The effect plays the ripple when the flag is true, then resets the flag.
                        // That reset relaunches the effect with false, which does nothing. A tap
                        // during an animation sets an already true flag, so the key does not
                        // change and the ripple does not restart.
                        LaunchedEffect(isPlayAnimation.value) {
                            if (isPlayAnimation.value)
                                showRippleAnimation(
                                    animateFactor,
                                    animateAlpha,
                                )
                            isPlayAnimation.value = false
                        }
                        CustomRippleEffect(animateFactor, checked)
                    }
                    if (checked) {
                        RadioButtonSelectedIndicator(checkedIndicatorColor)
                    }
                }
                // Shown only for a non-null label, padded by MBUnit_x3 on both sides. The label is
                // inside the clickable row, so tapping it also toggles the button.
                label?.let {
                    MBText(
                        text = it,
                        style = MBTextStyle.BODY,
                        modifier = Modifier.padding(
                            horizontal = MBUnit_x3
                        ),
                        color = MBThemeProvider.colorScheme.textPrimary
                    )
                }
            }
            // The caption needs all three conditions, so checking the button hides the error text
            // even while showError stays true.
            if (showError && !checked && errorText != null) {
                MBText(
                    text = errorText,
                    style = MBTextStyle.CAPTION,
                    color = MBThemeProvider.colorScheme.textCritical,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

/**
 * With clickable false the receiver is returned unchanged, so no click handling is added. With
 * enabled false the modifier stays but ignores clicks. indication is null, so the only visual
 * feedback is the custom ripple.
 */
fun Modifier.isClickable(
    clickable: Boolean,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isChecked: Boolean
): Modifier {
    return if (clickable)
        this.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = { onCheckedChange(!isChecked) }
        )
    else this

}


/**
 * Same body as isClickable; it is applied to the circle rather than the row.
 */
fun Modifier.isCircleClickable(
    clickable: Boolean,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isChecked: Boolean
): Modifier {
    return if (clickable)
        this.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = { onCheckedChange(!isChecked) }
        )
    else this

}

/**
 * The outer box fills the circle and clips to CircleShape, so the enlarged, blurred canvas inside
 * is cropped to the button's outline.
 */
@Composable
fun RadioButtonShadowGradient() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Transparent)
            .clip(CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        val colorStop = MBThemeProvider.colorScheme.controlShadowGradient
        // Scaling by 1.8 across and 1.5 down, then blurring by MBUnit_x1, spreads the gradient
        // ring past the circle before the parent clip trims it.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .scale(scaleX = 1.8F, scaleY = 1.5F)
                .blur(radius = MBUnit_x1)

        ) {
            // For a 20 px tall canvas the centre sits at y = 12 and the radius is 8. The gradient
            // stays transparent out to 6.4 px, then fades to the theme shadow colour at 8 px, and
            // the whole shape is drawn at 0.9 alpha.
            drawRoundRect(
                brush = Brush.radialGradient(
                    colorStops = arrayOf(
                        0f to Color.Transparent,
                        0.8f to Color.Transparent,
                        1f to colorStop,
                    ),
                    center = Offset(
                        x = size.width / 2,
                        y = 6 * (size.height) / 10,
                    ), radius = 8 * (size.height) / 20
                ),
                size = size,
                alpha = 0.9f
            )
        }
    }
}

/**
 * The dot starts at RadioButtonSize and is inset by CommonDp_3 on each side, so its diameter is
 * RadioButtonSize minus twice CommonDp_3. It is centred by the parent box's alignment.
 */
@Composable
private fun RadioButtonSelectedIndicator(indicatorColor: Color) {
    Box(
        modifier = Modifier
            .size(RadioButtonSize)
            .padding(CommonDp_3)
            .background(
                color = indicatorColor,
                shape = CircleShape
            )

    )
}
