/*
 * Draws a segmented toggle of two or three options with a draggable thumb that snaps between
 * horizontal anchors. Selection flows both ways: a new selectedIndex from the caller animates the
 * thumb to the matching anchor, and a drag that settles on another anchor reports its index
 * through onOptionSelected. Anchor positions are only set once the box has been measured, from its
 * width minus the thumb width. The track row draws every option in equal cells, and the thumb on
 * top repeats the label and icon of the settled option.
 */
package com.branovex.mbuidesignkit.widgets.slidingToggles

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.utils.applyOpacity
import com.branovex.mbuidesignkit.utils.isNotNullOrBlank
import com.branovex.mbuidesignkit.utils.isRtl
import com.branovex.mbuidesignkit.widgets.buttons.ButtonCategory
import com.branovex.mbuidesignkit.widgets.buttons.ButtonSubCategory
import com.branovex.mbuidesignkit.widgets.buttons.styles.ButtonStyle
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import kotlin.math.roundToInt

/**
 * Renders nothing when not visible or when fewer than two options are given; the caller owns the
 * selection and gets index changes through onOptionSelected.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MBSlidingToggle(
    modifier: Modifier = Modifier,
    optionsList: List<ToggleButton>,
    selectedIndex: Int,
    enabled: Boolean = true,
    visible: Boolean = true,
    onOptionSelected: (Int) -> Unit,
) {
    // Returning here, before any remember call, means no drag state is kept while hidden.
    if(!visible){
        return
    }

    val buttonStyle = ButtonStyle(
        ButtonCategory.PRIMARY,
        DisplaySize.DEFAULT,
        Orientation.HORIZONTAL,
        ButtonSubCategory.DEFAULT
    ).getStyle()

    val toggleOptions = optionsList.toMutableList()

    // Number of options is at least 2 and maximum 3
    if (toggleOptions.size < 2) return
    // Only the first three options are used, so a list of five shows options 0, 1 and 2.
    val options = if (toggleOptions.size > 3) toggleOptions.subList(0, 3) else toggleOptions

    // selectedIndex range remains between 0 to (totalOptions-1)
    val selectedOptionIndex = selectedIndex.coerceIn(0, options.size - 1)
    val numberOfAnchors = options.size

    val density = LocalDensity.current
    // A drag must pass half of the distance between two anchors to settle on the next one, so 50
    // px out of 100 px.
    val positionalThreshold = remember { { totalDistance: Float -> totalDistance * SLIDE_THRESHOLD } }
    // Converts 300 dp to pixels with the current density, so a fling faster than that many pixels
    // per second moves on even before the halfway point.
    val velocityThreshold = remember(density) { { with(density) { VelocityThreshold.toPx() } } }
    val animationSpec: AnimationSpec<Float> = tween()
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    val initialValue = anchorForIndex(selectedOptionIndex, numberOfAnchors)
    val draggableState = AnchoredDraggableState(
        initialValue = initialValue,
        positionalThreshold = positionalThreshold,
        velocityThreshold = velocityThreshold,
        snapAnimationSpec = animationSpec,
        decayAnimationSpec = decayAnimationSpec
    )
    // Keyed on density and restored through the saver; draggableState, built from the initial
    // index, is only used on first composition, so later index changes reach the thumb through the
    // effect below.
    val state = rememberSaveable(
        density,
        saver = AnchoredDraggableState.Saver(
            snapAnimationSpec = animationSpec,
            decayAnimationSpec = rememberSplineBasedDecay(),
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
        )
    ) {
        draggableState
    }

    // Recomputed on each recomposition from the anchor the thumb last settled on, and it shadows
    // the selectedIndex parameter.
    var selectedIndex = getSlidingToggleSelectedIndex(state.settledValue, numberOfAnchors)

    // Runs when the caller's index changes; it animates the thumb only if it is not already on
    // that anchor, then reports the index.
    LaunchedEffect(selectedOptionIndex) {
        if(selectedOptionIndex != selectedIndex){
            state.animateTo(anchorForIndex(selectedOptionIndex, numberOfAnchors))
            onOptionSelected(selectedOptionIndex)
        }
    }

    // Runs after the thumb settles, so a user drag that lands on a different option is reported to
    // the caller.
    LaunchedEffect(state.settledValue) {
        if(selectedIndex != selectedOptionIndex) {
            onOptionSelected(selectedIndex)
        }
    }

    Box(
        modifier = modifier
            .applyOpacity(enabled)
            .background(
                color = MBThemeProvider.colorScheme.controlsBackgroundColor,
                shape = MBThemeProvider.shape.buttonCornerShape,
            )
            .height(
                buttonStyle.minHeight
            )
            .onSizeChanged {size->
                val width = size.width / numberOfAnchors
                // The thumb takes 1/n of the width, so it can travel only width minus one thumb;
                // with 300 px and three options the thumb is 100 px and anchors lie within 0 to
                // 200 px.
                val newWith = size.width - width
                state.updateAnchors(
                    DraggableAnchors {
                        // options.size is already limited to 2 or 3, so one of these branches
                        // always builds the anchors.
                        when (numberOfAnchors) {
                            2 -> {
                                // With two options MID is skipped, leaving two anchors that match
                                // the two cells.
                                for (anchor in DragAnchors.entries.filterNot { it == DragAnchors.MID }) {
                                    anchor at newWith * anchor.screenSizeFraction
                                }
                            }
                            3 -> {
                                for (anchor in DragAnchors.entries) {
                                    anchor at newWith * anchor.screenSizeFraction
                                }
                            }
                        }
                    },
                )
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Toggle Track
        Row(
            modifier = Modifier
                    .fillMaxSize()
                    .border(
                        border = BorderStroke(
                            width = MBThemeProvider.shape.slidingToggleBorderWidth,
                            color = MBThemeProvider.colorScheme.borderDefault
                        ),
                        shape = MBThemeProvider.shape.buttonCornerShape
                    ).setSlidingToggleTrackShadow(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each option gets an equal weight cell, so cell widths match the thumb's 1/n width.
            options.forEach {

                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(buttonStyle.contentPadding)
                        .weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(MBUnit_x3, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Icon and text are each optional, so a cell may show either, both or neither.
                    it.icon?.let { icon ->
                        ShowIcon(
                            icon = icon,
                            modifier = Modifier
                                .requiredSize(buttonStyle.iconSize),
                            tint = getToggleContentColor()
                        )
                    }

                    it.text?.let{text->
                        MBText(
                            text = text,
                            style = getToggleTextStyle(),
                            color = getToggleContentColor(),
                            isVisible = it.text.isNotNullOrBlank()
                        )
                    }


                }
            }
        }

        // Toggle Button
        val buttonModifier = Modifier
            .height(
                buttonStyle.minHeight
            )
            .fillMaxWidth(1.toFloat() / numberOfAnchors)
            .offset {
                // Moves the thumb by the state's current offset rounded to whole pixels; the drag
                // direction is reversed when isRtl() reports a right-to-left layout.
                IntOffset(state.requireOffset().roundToInt(), 0)
            }
            .anchoredDraggable(
                state = state,
                orientation = androidx.compose.foundation.gestures.Orientation.Horizontal,
                enabled = enabled,
                reverseDirection = isRtl(),
            )
        // The thumb shows the settled option, and a null text becomes an empty string.
        MBSlidingToggleButton(
            modifier = buttonModifier,
            text = options[selectedIndex].text.orEmpty(),
            icon = options[selectedIndex].icon,
        )
    }
}

/**
 * Picks BUTTON1 under the default theme and HEADLINE_BOLD otherwise.
 */
private fun getToggleTextStyle(): MBTextStyle {
    return if (MBUIDesignKit.isDefaultTheme()) {
        MBTextStyle.BUTTON1
    } else {
        MBTextStyle.HEADLINE_BOLD
    }
}

/**
 * Secondary text color under the default theme and the default text color otherwise, shared by
 * icons and labels in the track.
 */
@Composable
private fun getToggleContentColor(): Color {
    return if (MBUIDesignKit.isDefaultTheme()) {
        MBThemeProvider.colorScheme.textSecondary
    } else {
        MBThemeProvider.colorScheme.textDefault
    }
}

/**
 * Maps an option index to its anchor, with MID left out when there are two options; the index must
 * lie in range, which the coerced selectedOptionIndex ensures.
 */
private fun anchorForIndex(index: Int, numberOfAnchors: Int): DragAnchors {
    val anchors = if (numberOfAnchors == 2) {
        DragAnchors.entries.filterNot { it == DragAnchors.MID }
    } else {
        DragAnchors.entries
    }
    return anchors[index]
}

/**
 * The fraction of the distance between anchors a drag must cover before it settles on the next
 * anchor.
 */
private const val SLIDE_THRESHOLD = 0.5f
/**
 * Converted to pixels with the current density before it is handed to the drag state.
 */
private val VelocityThreshold = 300.dp
