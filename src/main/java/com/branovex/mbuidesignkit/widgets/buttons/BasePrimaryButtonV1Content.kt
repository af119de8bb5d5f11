/*
 * Draws a primary button as a Material 3 Button placed inside a ConstraintLayout that the caller
 * owns. It is pinned to the parent's top, start and end through the caller's `button` reference.
 * One `interactionSource` feeds both `focusable` and `Button`, so focus and press feedback come
 * from the same source. Colors, shape, padding, border and elevation all come from `buttonStyle`.
 * The row inside is built by `ButtonRowContent`, and `constraintLayoutScope` and `button` must
 * come from the same ConstraintLayout.
 */
package com.branovex.mbuidesignkit.widgets.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.focusIndicatorBorder
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyleSDK

/**
 * Holds the inputs for one render. `invoke` reads `isFocusedState` each time it runs, so a change
 * to that state recomposes the border.
 */
internal class BasePrimaryButtonV1Content(
    private val constraintLayoutScope: ConstraintLayoutScope,
    private val button: ConstrainedLayoutReference,
    private val focusRequester: FocusRequester,
    private val enabledState: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val buttonStyle: MBCommonButtonStyleSDK,
    private val displaySize: DisplaySize,
    private val onClick: () -> Unit,
    private val isFocusedState: State<Boolean>,
    private val text: String,
    private val icon: MBIcon?,
    private val isProcessing: Boolean,
    private val showTextWithLoader: Boolean,
) {

    @Composable
    operator fun invoke() {
        // `remember` keeps one lambda instance across recompositions, so `constrainAs` gets the
        // same block each time. No bottom link is set, so the chained `getHeight` decides the
        // height.
        val constrainBlock = remember<ConstrainScope.() -> Unit> {
            {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        }
        // `focusRequester` comes before `focusable` so that requests reach this focus target.
        // `enabledState` controls both focusability and the `Button`, so a disabled button can't
        // take focus.
        val modifierHeightOf = with(constraintLayoutScope) {
            Modifier.constrainAs(button, constrainBlock)
        }
            .focusRequester(focusRequester)
            .focusable(enabledState, interactionSource)
            .focusIndicatorBorder(isFocusedState.value)
            .getHeight(buttonStyle.minHeight, displaySize)
        val elevation = buttonStyle.elevation
        // State colors win when present. For example, a null `contentColorState` falls back to
        // `contentColor.default`. The disabled colors always come from the fixed palettes.
        val buttonColors = ButtonDefaults.buttonColors(
            contentColor = buttonStyle.contentColorState?.value ?: buttonStyle.contentColor.default,
            containerColor = buttonStyle.containerColorState?.value ?: buttonStyle.containerColor.default,
            disabledContentColor = buttonStyle.contentColor.disabled,
            disabledContainerColor = buttonStyle.containerColor.disabled,
        )
        val shape = buttonStyle.shape
        val contentPadding = buttonStyle.contentPadding
        // The border always uses `borderColor.default`, whatever the enabled or focus state.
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
            // A new `ButtonRowContent` is built and invoked right away, on every recomposition of
            // the button's content.
            ButtonRowContent(buttonStyle, text, icon, isProcessing, showTextWithLoader)()
        }
    }
}
