/*
 * Draws a checkbox with an optional text, a click ripple and an error caption below it. The three
 * public MBCheckBox overloads differ only in how the text is given: AnnotatedString,
 * MBAnnotatedString, or a plain label with a style switch. Each one turns errorKey into a
 * description with getErrorDescription and passes everything to MBBaseCheckBox. MBBaseCheckBox
 * picks the fill and border from checked and isError. It shares one interaction source across both
 * click targets, focus and the press effect, and it shows only the first non-empty text source. A
 * click sets a flag; a LaunchedEffect reads that flag, plays the ripple and clears it.
 */
package com.branovex.mbuidesignkit.widgets.checkboxes

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.utils.CustomRippleEffect
import com.branovex.mbuidesignkit.utils.applyOpacity
import com.branovex.mbuidesignkit.utils.disabledAlpha
import com.branovex.mbuidesignkit.utils.focusIndicatorBorder
import com.branovex.mbuidesignkit.utils.isNotNullOrBlank
import com.branovex.mbuidesignkit.utils.showRippleAnimation
import com.branovex.mbuidesignkit.widgets.getErrorDescription
import com.branovex.mbuidesignkit.widgets.buttons.ApplyCompoundButtonPressEffect
import com.branovex.mbuidesignkit.widgets.checkboxes.styles.checkboxTextStyle
import com.branovex.mbuidesignkit.widgets.checkboxes.styles.checkboxWidgetTextStyle
import com.branovex.mbuidesignkit.widgets.textView.MBAnnotatedString
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Overload for AnnotatedString text, which MBBaseCheckBox draws in BODY style; it does not expose
 * widgetStyle or onPressChange.
 */
@Composable
fun MBCheckBox(
    modifier: Modifier = Modifier,
    annotatedText: AnnotatedString,
    checked: Boolean,
    enabled: Boolean = true,
    visible: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
    type: CheckboxIconType = CheckboxIconType.CHECK,
    isError: Boolean = false,
    errorKey: String? = null
) {
    MBBaseCheckBox(
        modifier = modifier,
        checked = checked,
        enabled = enabled,
        visible = visible,
        annotatedText = annotatedText,
        onCheckedChange = onCheckedChange,
        type = type,
        isError = isError,
        errorDescription = getErrorDescription(errorKey)
    )
}

/**
 * Overload for MBAnnotatedString, passed as mbAnnotatedText; because annotatedText stays null
 * here, the base function reaches this text branch whenever the text is non-empty.
 */
@Composable
fun MBCheckBox(
    modifier: Modifier = Modifier,
    annotatedText: MBAnnotatedString,
    checked: Boolean,
    enabled: Boolean = true,
    visible: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
    type: CheckboxIconType = CheckboxIconType.CHECK,
    isError: Boolean = false,
    errorKey: String? = null
) {
    MBBaseCheckBox(
        modifier = modifier,
        checked = checked,
        enabled = enabled,
        visible = visible,
        mbAnnotatedText = annotatedText,
        onCheckedChange = onCheckedChange,
        type = type,
        isError = isError,
        errorDescription = getErrorDescription(errorKey)
    )
}

/**
 * Plain-label overload and the only public one that forwards widgetStyle; when label is null or
 * blank, only the box itself is drawn.
 */
@Composable
fun MBCheckBox(
    modifier: Modifier = Modifier,
    label: String? = null,
    checked: Boolean,
    enabled: Boolean = true,
    visible: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
    type: CheckboxIconType = CheckboxIconType.CHECK,
    isError: Boolean = false,
    errorKey: String? = null,
    widgetStyle: Boolean = false
) {
    MBBaseCheckBox(
        modifier = modifier,
        label = label,
        checked = checked,
        enabled = enabled,
        visible = visible,
        onCheckedChange = onCheckedChange,
        type = type,
        isError = isError,
        errorDescription = getErrorDescription(errorKey),
        widgetStyle = widgetStyle
    )
}

/**
 * When more than one text source is given, annotatedText wins over mbAnnotatedText, which wins
 * over label. The checked state is never held here: clicks report !checked through
 * onCheckedChange, and the box changes only when the caller passes the new checked value back in.
 */
@Composable
fun MBBaseCheckBox(
    modifier: Modifier = Modifier,
    label: String? = null,
    checked: Boolean,
    enabled: Boolean = true,
    visible: Boolean = true,
    annotatedText: AnnotatedString? = null,
    mbAnnotatedText: MBAnnotatedString? = null,
    onCheckedChange: (Boolean) -> Unit,
    onPressChange: (Boolean) -> Unit = { },
    type: CheckboxIconType = CheckboxIconType.CHECK,
    isError: Boolean = false,
    errorDescription: String? = null,
    widgetStyle: Boolean = false
) {

    // This return comes before every remember call, so hiding the checkbox drops its interaction,
    // focus and animation state, and it starts fresh when it becomes visible again.
    if(!visible) return

    // A single source is shared by the row click, the box click, focusable and
    // ApplyCompoundButtonPressEffect, so a press or focus on either target shows up in one place.
    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }
    // Drives focusIndicatorBorder on the box, so the focus ring follows keyboard or programmatic
    // focus and not clicks alone.
    val isFocused by interactionSource.collectIsFocusedAsState()
    val bgFillSelected =
        if (checked) {
            MBThemeProvider.colorScheme.bgFillSelected
        } else {
            MBThemeProvider.colorScheme.checkboxUnselectedBgColor
        }

    // checked is tested first, so a checked box in an error state still gets the checked gradient.
    // The error and idle cases pass the same colour twice, which gives a solid border through the
    // gradient API.
    val borderBrush =
        when {
            checked ->
                Brush.verticalGradient(MBThemeProvider.colorScheme.checkboxCheckedBorder)

            isError ->
                Brush.verticalGradient(
                    listOf(
                        MBThemeProvider.colorScheme.borderCriticalDefault,
                        MBThemeProvider.colorScheme.borderCriticalDefault
                    )
                )

            else ->
                Brush.verticalGradient(
                    listOf(
                        MBThemeProvider.colorScheme.borderTertiary,
                        MBThemeProvider.colorScheme.borderTertiary
                    )
                )
        }
    // Set to true by either click handler and reset by the LaunchedEffect below; it is the only
    // link between a click and the ripple.
    val isEffectTriggered = remember { mutableStateOf(false) }
    // rippleProgress starts at 0 and alphaProgress at 1; both are handed to showRippleAnimation,
    // and rippleProgress is also read by CustomRippleEffect.
    val rippleProgress = remember { Animatable(0f) }
    val alphaProgress = remember { Animatable(1f) }
    // Reports presses from the shared interaction source to onPressChange, which defaults to a
    // no-op.
    ApplyCompoundButtonPressEffect(interactionSource, onPressChange)
    // Opacity is set on the outer column, so the box, the text and the error caption all dim
    // together when the checkbox is disabled. The caller's modifier goes on the Row instead.
    Column(
        modifier = Modifier.applyOpacity(enabled),
    ) {
        // With the caller's modifier and a clickable on the row, taps on the text also toggle the
        // checkbox. indication is null because the ripple is drawn by hand further down.
        Row(
            modifier =
                modifier
                    .clickable(interactionSource, null, enabled) {
                        isEffectTriggered.value = true
                        onCheckedChange(!checked)
                    },
            verticalAlignment = Alignment.Top,
        ) {
            // The box has its own clickable that runs the same handler as the row, so taps on the
            // box give the same result as taps on the text.
            Box(
                modifier =
                    Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = enabled,
                        ) {
                            isEffectTriggered.value = true
                            onCheckedChange(!checked)
                        }
                        .size(MBThemeProvider.shape.checkBoxSize)
                        .border(
                            width = MBThemeProvider.shape.checkboxBorderWidth,
                            brush = borderBrush,
                            shape = MBThemeProvider.shape.checkBoxCornerRadius,
                        )
                        .focusRequester(focusRequester)
                        .focusable(enabled, interactionSource)
                        .focusIndicatorBorder(
                            isFocused,
                            MBThemeProvider.shape.checkboxFocusIndicatorPadding,
                            MBThemeProvider.shape.checkboxFocusIndicatorCornerRadius,
                        ),
                contentAlignment = Alignment.Center,
            ) {
                // Children stack in order: shadow gradient first, then the ripple, then the check
                // icon on top.
                Box(
                    modifier =
                        Modifier.background(
                            color = bgFillSelected,
                            shape = MBThemeProvider.shape.checkBoxCornerRadius,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    CheckboxShadowGradient()
                    // The ripple effect and its animation exist only under the default theme; in
                    // other themes a click just toggles the box.
                    if (MBUIDesignKit.isDefaultTheme()) {
                        // Plays the ripple once after a click, then resets the trigger.
                        LaunchedEffect(isEffectTriggered.value) {
                            if (isEffectTriggered.value) {
                                showRippleAnimation(rippleProgress, alphaProgress)
                            }
                            isEffectTriggered.value = false
                        }
                        CustomRippleEffect(rippleProgress, checked)
                    }

                    // The icon is drawn only while checked, and type chooses which painter getIcon
                    // returns.
                    if (checked) {
                        Icon(
                            painter = getIcon(type),
                            contentDescription = stringResource(R.string.checked_icon_desc),
                            modifier = Modifier.size(MBThemeProvider.shape.checkBoxSize),
                            tint =
                                if (enabled) {
                                    MBThemeProvider.colorScheme.iconOnAccent
                                } else {
                                    // When disabled, the icon tint is dimmed with disabledAlpha on
                                    // top of the column-wide opacity.
                                    MBThemeProvider.colorScheme.iconOnAccent.disabledAlpha()
                                },
                        )
                    }
                }
            }
            // An empty AnnotatedString counts as absent, so the code falls through to
            // mbAnnotatedText and then to label.
            if (annotatedText?.isNotEmpty() == true) {
                MBText(
                    annotatedText = annotatedText,
                    style = MBTextStyle.BODY,
                    color = MBThemeProvider.colorScheme.textPrimary,
                    modifier =
                        Modifier.align(Alignment.CenterVertically)
                            .padding(horizontal = MBUnit_x3),
                )
            } else if (mbAnnotatedText?.text?.isNotEmpty() == true) {
                MBText(
                    annotatedText = mbAnnotatedText,
                    style = MBTextStyle.BODY,
                    color = MBThemeProvider.colorScheme.textPrimary,
                    modifier =
                        Modifier.align(Alignment.CenterVertically)
                            .padding(horizontal = MBUnit_x3),
                )
            } else if (label.isNotNullOrBlank()) {
                // widgetStyle chooses the text style bundle; its alignment and padding replace the
                // fixed centre alignment and MBUnit_x3 padding used by the annotated branches.
                val checkboxTextStyle = if (widgetStyle) { checkboxWidgetTextStyle() } else {  checkboxTextStyle() }
                MBText(
                    text = label.orEmpty(),
                    style = checkboxTextStyle.style,
                    color = checkboxTextStyle.color,
                    maxLines = checkboxTextStyle.maxLines,
                    overflow = checkboxTextStyle.overflow,
                    modifier = Modifier
                        .align(checkboxTextStyle.alignment)
                        .padding(checkboxTextStyle.padding)
                )
            }
        }
        // The caption shows only when isError is true, the box is unchecked and a description
        // exists. Checking the box hides the error text, though isError is still true.
        if(isError && !checked && errorDescription != null){
            MBText(text = errorDescription, style = MBTextStyle.CAPTION, modifier = Modifier.padding(top = MBUnit_x1), color = MBThemeProvider.colorScheme.textCritical, textAlign = TextAlign.Start)
        }
    }
}
