/*
 * Draws a horizontal row of two to five segment buttons, with one of them marked as selected. All
 * segments share one primary button style, with no content padding and a minimum height chosen by
 * the caller. Each button's place in the list (start, center or end) is worked out with
 * getButtonPosition. That place sets both the position passed to MBSegment and the overlap offset
 * from setOffset. The group keeps no selection state of its own, so the highlighted segment moves
 * only when the caller passes a new selectedIndex after onOptionSelected reports a tapped index.
 */
package com.branovex.mbuidesignkit.widgets.segmentedToggles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.zIndex
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.ButtonCategory
import com.branovex.mbuidesignkit.widgets.buttons.ButtonSubCategory
import com.branovex.mbuidesignkit.widgets.buttons.styles.ButtonStyle
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyleSDK

/**
 * Lists longer than this are cut short, not rejected.
 */
private const val MAX_SEGMENT_BUTTONS = 5
/**
 * A list with fewer buttons than this makes the group draw nothing.
 */
private const val MIN_SEGMENT_BUTTONS = 2

@Composable
@Deprecated(
    message = "This component will be supported only for Design 1.0, and is deprecated under 2.0 " +
            "theming and design. Recommended to replace it with the alternate 2.0 component once " +
            "you are migrating to the new design.",
    replaceWith = ReplaceWith(
        expression = "MBSegmentedControl",
        imports = ["com.branovex.mbuidesignkit.widgets.segmentedcontrol"]
    )
)
fun MBSegmentButtonGroup(
    modifier: Modifier = Modifier,
    buttonsList: List<SegmentButton>,
    selectedIndex: Int,
    height: SegmentButtonsHeight = SegmentButtonsHeight.DEFAULT,
    enabled: Boolean = true,
    isVisible: Boolean = true,
    onOptionSelected: (Int) -> Unit
) {
    // A hidden group emits no composables, so it takes up no layout space.
    if (!isVisible) return
    var toggleButtons = buttonsList.toMutableList()
    if (toggleButtons.size < MIN_SEGMENT_BUTTONS) {
        return
    }

    // Only the first five buttons are kept, so indices past four are never reported to
    // onOptionSelected.
    if (toggleButtons.size > MAX_SEGMENT_BUTTONS) {
        toggleButtons = toggleButtons.subList(0, MAX_SEGMENT_BUTTONS)
    }
    // Clamps an out-of-range selection so the lookup below cannot throw; with three buttons, 7
    // becomes 2 and -1 becomes 0.
    val indexState = selectedIndex.coerceIn(0, toggleButtons.size - 1)

    // Rebuilt on each recomposition; the copy swaps in the chosen SegmentButtonsHeight as the
    // minimum height and removes the padding.
    val buttonStyle = ButtonStyle(
        category = ButtonCategory.PRIMARY,
        size = DisplaySize.DEFAULT,
        subCategory = ButtonSubCategory.DEFAULT,
        orientation = Orientation.HORIZONTAL
    ).getStyle()
        .copy(minHeight = height.height, contentPadding = PaddingValues(MBUnit_x0))

    // Opacity is applied once to the whole row rather than to each segment.
    Row(
        modifier = modifier
            .applyOpacityFromStyle(enabled, buttonStyle),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Segments get equal weight, and the selected one gets zIndex 1 so it is drawn on top
        // where setOffset makes neighbours overlap.
        toggleButtons.forEachIndexed { index, button ->
            MBSegment(
                modifier = Modifier
                    .weight(1f)
                    .zIndex(if (indexState == index) 1f else 0f)
                    .setOffset(index, getButtonPosition(button, toggleButtons)),
                text = button.text,
                icon = button.icon,
                selected = toggleButtons[indexState] == button,
                enabled = enabled,
                position = getButtonPosition(button, toggleButtons),
                buttonStyle = buttonStyle,
                onClick = { onOptionSelected(index) }
            )
        }
    }
}

/**
 * Both opacity values come from the shared style, so the disabled look follows the primary button
 * category.
 */
private fun Modifier.applyOpacityFromStyle(
    isEnabled: Boolean,
    buttonStyle: MBCommonButtonStyleSDK
): Modifier =
    alpha(
        if (isEnabled) buttonStyle.enabledOpacity else buttonStyle.disabledOpacity
    )
