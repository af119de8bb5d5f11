/*
 * Extension modifiers that manage keyboard focus on a page: they focus an element once it is first
 * laid out, connect a leaf page's close icon with the first and last content items so traversal
 * wraps around between them, and draw a rounded focus ring outside an element's bounds. The close
 * icon's requester is read from LocalLeafPageCloseIconFocus. The first and last item requesters
 * come from their own composition locals, and the item modifiers pass their requesters out through
 * callbacks. Auto focus and the ring apply only in InputMode.Keyboard. Every getFocusBorder
 * overload ends in the four-padding overload.
 */
package com.ixtatia.sdk.ecommerce.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.unit.Dp
import com.ixtatia.sdk.ecommerce.ui.components.pages.LocalContentFirstItemFocus
import com.ixtatia.sdk.ecommerce.ui.components.pages.LocalContentLastItemFocus
import com.ixtatia.sdk.ecommerce.ui.components.pages.LocalLeafPageCloseIconFocus
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.branovex.mbuidesignkit.ui.theme.CommonDp_3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2

/**
 * Provides extension to Compose Modifier Composable which provides convenient methods to support focus ring
 */

private fun FocusRequester?.traversalOrCancel(): FocusRequester = this ?: FocusRequester.Cancel

/**
 * auto request focus when the screen is entered
 */
@Composable
fun Modifier.autoRequestFocus(
    enabled: Boolean = true,
    focusRequester: FocusRequester = remember { FocusRequester() }
): Modifier = composed {
    // In any mode other than keyboard, the element gets neither a requester nor auto focus.
    val inputModeManager = LocalInputModeManager.current
    if (inputModeManager.inputMode == InputMode.Keyboard) {
        // onGloballyPositioned runs after every layout change, so this remembered flag limits the
        // request to the first pass; without it, focus would be pulled back each time the element
        // moves.
        val isFocused = remember { mutableStateOf(false) }
        return@composed Modifier.onGloballyPositioned {
            // If enabled is false at the first layout, the flag stays false, so a later switch to
            // true still requests focus once.
            if (enabled && !isFocused.value) {
                focusRequester.requestFocus()
                isFocused.value = true
            }
        }.focusRequester(focusRequester)
    }
    Modifier
}

/**
 * Marks the first content item. On the first layout it hands a remembered requester to
 * setFirstFocusItem once. When leafPage is true, the start, left, previous and up moves go to the
 * close icon, so stepping backward from the first item wraps to the icon.
 */
@Composable
fun Modifier.contentFirstItemFocus(
    setFirstFocusItem: (FocusRequester) -> Unit,
    leafPage: Boolean = true
): Modifier = composed {
    val isFocused = remember { mutableStateOf(false) }
    // When no close-icon requester is provided, Default leaves normal traversal in place.
    val captureFocus = LocalLeafPageCloseIconFocus.current ?: FocusRequester.Default
    val focusRequester = remember { FocusRequester() }
    Modifier.onGloballyPositioned {
        if (!isFocused.value) {
            setFirstFocusItem(focusRequester)
            isFocused.value = true
        }
    }.focusRequester(focusRequester)
        .focusProperties {
            start = if (leafPage) captureFocus else FocusRequester.Default
            left = if (leafPage) captureFocus else FocusRequester.Default
            previous = if (leafPage) captureFocus else FocusRequester.Default
            up = if (leafPage) captureFocus else FocusRequester.Default
            end = FocusRequester.Default
            right = FocusRequester.Default
            next = FocusRequester.Default
            down = FocusRequester.Default
        }
}

/**
 * Mirror of contentFirstItemFocus for the last content item: the end, right, next and down moves
 * go to the close icon when leafPage is true, and the backward directions keep their default.
 */
@Composable
fun Modifier.contentLastItemFocus(
    setLastFocusItem: (FocusRequester) -> Unit = { },
    leafPage: Boolean = true
): Modifier = composed {
    val isFocused = remember { mutableStateOf(false) }
    val captureFocus = LocalLeafPageCloseIconFocus.current ?: FocusRequester.Default

    val focusRequester = remember { FocusRequester() }
    Modifier.onGloballyPositioned {
        if (!isFocused.value) {
            setLastFocusItem(focusRequester)
            isFocused.value = true
        }
    }.focusRequester(focusRequester).focusProperties {
        start = FocusRequester.Default
        left = FocusRequester.Default
        previous = FocusRequester.Default
        up = FocusRequester.Default
        end = if (leafPage) captureFocus else FocusRequester.Default
        right = if (leafPage) captureFocus else FocusRequester.Default
        next = if (leafPage) captureFocus else FocusRequester.Default
        down = if (leafPage) captureFocus else FocusRequester.Default
    }
}

/**
 * Applies one padding to all four sides. For example, allPaddings of 3dp makes the ring 6dp wider
 * and 6dp taller than the content, with the default corner radius.
 */
@Composable
fun Modifier.getFocusBorder(
    isFocused: Boolean = false,
    allPaddings: Dp = CommonDp_3,
    borderWidth: Dp = EcomThemeProvider.shape.focusIndicatorBorderWidth,
    borderColor: Color = EcomThemeProvider.colorScheme.borderFocusIndicator
): Modifier = composed {
    getFocusBorder(
        isFocused,
        allPaddings,
        allPaddings,
        allPaddings,
        allPaddings,
        borderWidth,
        borderColor
    )
}

@Composable
fun Modifier.getFocusBorder(
    isFocused: Boolean = false,
    paddingStart: Dp = CommonDp_3,
    paddingTop: Dp = CommonDp_3,
    paddingEnd: Dp = CommonDp_3,
    paddingBottom: Dp = CommonDp_3,
    borderWidth: Dp = EcomThemeProvider.shape.focusIndicatorBorderWidth,
    borderColor: Color = EcomThemeProvider.colorScheme.borderFocusIndicator,
    cornerRadius: Dp = MBUnit_x2
): Modifier = composed {
    val inputModeManager = LocalInputModeManager.current
    // The caller supplies isFocused, so the ring shows only when that flag is true and the input
    // mode is keyboard.
    if (inputModeManager.inputMode == InputMode.Keyboard && isFocused) {
        this.drawWithCache {
            val brush = SolidColor(borderColor)
            // Turning off clipping on the layer is meant to let the stroke be drawn outside the
            // element's bounds.
            obtainGraphicsLayer().clip = false
            onDrawWithContent {
                drawContent() // draws the content first
                // Example: for content 100x40 px with 8 px on every side, topLeft is (-8,-8) and
                // the size is 116x56. The stroke is centred on that outline, so half of
                // borderWidth falls on each side of it.
                drawRoundRect(
                    brush = brush,
                    topLeft = Offset(-paddingStart.toPx(), -paddingTop.toPx()),
                    size = this.size.copy(
                        width = size.width + paddingStart.toPx() + paddingEnd.toPx(),
                        height = size.height + paddingTop.toPx() + paddingBottom.toPx()
                    ),
                    cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()),
                    style = Stroke(
                        width = borderWidth.toPx()
                    )
                )
            }
        }
    } else {
        Modifier
    }
}

@Composable
fun Modifier.getFocusBorder(
    isFocused: Boolean = false,
    horizontalPadding: Dp = CommonDp_3,
    verticalPadding: Dp = CommonDp_3,
    borderWidth: Dp = EcomThemeProvider.shape.focusIndicatorBorderWidth,
    borderColor: Color = EcomThemeProvider.colorScheme.borderFocusIndicator
): Modifier = composed {
    // The arguments are positional: start and end take horizontalPadding, and top and bottom take
    // verticalPadding.
    getFocusBorder(
        isFocused,
        horizontalPadding,
        verticalPadding,
        horizontalPadding,
        verticalPadding,
        borderWidth,
        borderColor
    )
}

/**
 * Inline elements get zero padding so the ring hugs the content; other elements get CommonDp_3.
 */
@Composable
fun Modifier.getFocusBorder(
    isFocused: Boolean = false,
    isInline: Boolean,
    borderWidth: Dp = EcomThemeProvider.shape.focusIndicatorBorderWidth,
    borderColor: Color = EcomThemeProvider.colorScheme.borderFocusIndicator
): Modifier = composed {
    // The padding is recomputed whenever isInline changes.
    val padding = remember(isInline) { mutableStateOf(if (isInline) MBUnit_x0 else CommonDp_3) }
    // With two Dp arguments followed by a Color, this call resolves to the single-padding
    // overload, so the same padding applies to all four sides.
    this.getFocusBorder(
        isFocused,
        padding.value,
        borderWidth,
        borderColor
    )
}

/**
 *  Only if whole page leafPageCloseIconFocus is requested .
 **/
@Composable
fun Modifier.leafPageCloseIconFocus(): Modifier = composed {
    val inputModeManager = LocalInputModeManager.current
    val leafPageCloseIcon = LocalLeafPageCloseIconFocus.current
    val firstItemFocus = LocalContentFirstItemFocus.current
    val lastItemFocus = LocalContentLastItemFocus.current

    val isFocused = remember { mutableStateOf(false) }

    // When no close-icon requester is provided, the modifier adds nothing.
    leafPageCloseIcon?.let {
        Modifier
            .focusRequester(it)
            .focusProperties {
                // Moving backward from the icon wraps to the last item. Without a last item,
                // Cancel blocks the move, so focus stays on the icon.
                start = lastItemFocus.traversalOrCancel()
                left = lastItemFocus.traversalOrCancel()
                previous = lastItemFocus.traversalOrCancel()
                up = lastItemFocus.traversalOrCancel()
                // Moving forward goes to the first item, then falls back to the last item, then to
                // Cancel. Example: if only a last item is registered, both directions land on it.
                end = firstItemFocus ?: lastItemFocus.traversalOrCancel()
                right = firstItemFocus ?: lastItemFocus.traversalOrCancel()
                next = firstItemFocus ?: lastItemFocus.traversalOrCancel()
                down = firstItemFocus ?: lastItemFocus.traversalOrCancel()
            }.onGloballyPositioned {
                // Focus is claimed once, on the first layout that happens in keyboard mode.
                // Layouts in other modes leave the flag false, so a later keyboard-mode layout
                // still triggers the request.
                if (!isFocused.value && inputModeManager.inputMode == InputMode.Keyboard) {
                    leafPageCloseIcon.requestFocus()
                    isFocused.value = true
                }
            }
    } ?: Modifier
}
