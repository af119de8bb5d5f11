/*
 * Draws a primary button whose background is a vertical gradient, painted by a modifier beneath
 * the Material 3 Button. The caller's `modifier` is extended with opacity, sizing, the gradient,
 * focus handling and the focus border, in that order. Because the same `interactionSource` reaches
 * `collectIsPressedAsState`, `focusable` and `Button`, a press recomposes this function and swaps
 * the brush to `pressedStateColorStops`. Colors, shape and padding come from `buttonStyle`, and
 * the row inside comes from `ButtonRowContent`, as in the V1 variant.
 */
package com.branovex.mbuidesignkit.widgets.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.focusIndicatorBorder
import com.branovex.mbuidesignkit.utils.getPrimaryButtonV2Gradient
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyleSDK

/**
 * The caller provides `pressedStateColorStops`, while the resting gradient comes from
 * `getPrimaryButtonV2Gradient`.
 */
internal class BasePrimaryButtonV2Content(
    private val modifier: Modifier,
    private val enabledState: Boolean,
    private val buttonStyle: MBCommonButtonStyleSDK,
    private val displaySize: DisplaySize,
    private val interactionSource: MutableInteractionSource,
    private val pressedStateColorStops: Array<Pair<Float, Color>>,
    private val focusRequester: FocusRequester,
    private val onClick: () -> Unit,
    private val isFocusedState: State<Boolean>,
    private val text: String,
    private val icon: MBIcon?,
    private val isProcessing: Boolean,
    private val showTextWithLoader: Boolean,
) {

    @Composable
    operator fun invoke() {
        // `alpha` covers the whole subtree, gradient and content included. For example,
        // `enabledState` false draws everything at `disabledOpacity`.
        val modifierVerticalButtonSize = modifier
            .alpha(if (enabledState) buttonStyle.enabledOpacity else buttonStyle.disabledOpacity)
            .getHeight(buttonStyle.minHeight, displaySize)
            .verticalButtonSize(buttonStyle)
        // Pressed buttons use the caller's color stops, otherwise the default V2 gradient.
        val brush = if (interactionSource.collectIsPressedAsState().value) {
            // The spread operator turns the array into the vararg color stops. Each `Float` is a
            // position along the height, from 0 at the top to 1 at the bottom.
            Brush.verticalGradient(*pressedStateColorStops)
        } else {
            Brush.verticalGradient(*getPrimaryButtonV2Gradient())
        }
        // The background is clipped to `buttonStyle.shape`, so the gradient's corners match the
        // shape that `Button` uses.
        val modifierHeightOf = modifierVerticalButtonSize
            .background(brush, buttonStyle.shape)
            .focusRequester(focusRequester)
            .focusable(enabledState, interactionSource)
            .focusIndicatorBorder(isFocusedState.value)
            .getHeight(buttonStyle.minHeight, displaySize)
        val elevation = buttonStyle.elevation
        // `Button` paints its container color on top of the modifier background, so the gradient
        // shows only where that color is translucent.
        val buttonColors = ButtonDefaults.buttonColors(
            contentColor = buttonStyle.contentColorState?.value ?: buttonStyle.contentColor.default,
            containerColor = buttonStyle.containerColorState?.value ?: buttonStyle.containerColor.default,
            disabledContentColor = buttonStyle.contentColor.disabled,
            disabledContainerColor = buttonStyle.containerColor.disabled,
        )
        val shape = buttonStyle.shape
        val contentPadding = buttonStyle.contentPadding
        // The border always uses `borderColor.default`, whether or not the button is pressed or
        // enabled.
        val borderStroke = BorderStroke(buttonStyle.borderWidth, buttonStyle.borderColor.default)
        Button(
            onClick = onClick,
            modifier = modifierHeightOf,
            enabled = enabledState,
            shape = shape,
            colors = buttonColors,
            elevation = elevation,
            border = borderStroke,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
        ) {
            ButtonRowContent(buttonStyle, text, icon, isProcessing, showTextWithLoader)()
        }
    }
}
