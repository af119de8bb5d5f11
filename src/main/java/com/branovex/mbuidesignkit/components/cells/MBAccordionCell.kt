package com.branovex.mbuidesignkit.components.cells

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import com.branovex.mbuidesignkit.icons.MBIcon
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.utils.applyOpacity
import com.branovex.mbuidesignkit.widgets.buttons.NoRippleConfiguration
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.icons.Icon
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Duration in milliseconds, shared by the content's fade and resize and by the chevron rotation,
 * so they finish together.
 */
private const val ANIM_DURATION = 500

/**
 * MBAccordionCell composable function
 * @param modifier - modifier of the cell
 * @param model - [AccordionModel]
 * @param isEnabled - whether the cell is enabled
 * @param isVisible - whether the cell is visible
 * This is a stateless component and state should be managed by the caller.
 */
@Composable
fun MBAccordionCell(
    modifier: Modifier = Modifier,
    model: AccordionModel,
    isEnabled: Boolean = true,
    isVisible: Boolean = true,
    isExpanded: Boolean,
    onStateChanged: (isExpanded: Boolean) -> Unit
) {

    // Returns before anything is composed, so a hidden cell takes no space and draws no divider;
    // the expanded state stays with the caller.
    if (!isVisible) {
        return
    }

    val contentPosition = getContentPosition(ContentPosition.BOTTOM)
    // Under the default theme this is always true, so isEnabled has no effect there: no dimming,
    // and the header stays clickable.
    val enabledState = getEnabledState(isEnabled)

    Column(
        modifier.applyOpacity(enabledState)
    ) {
        AnimatedVisibility(visible = enabledState && isExpanded && contentPosition == ContentPosition.TOP) {
            Box(modifier = Modifier.padding(top = MBUnit_x4)) {
                AccordionCellDescription(model)
            }
        }

        AccordionCellHeader(
            model = model,
            position = contentPosition,
            isExpanded = isExpanded,
            isEnabled = enabledState
        ) {
            // Only reports the inverted state. The cell changes only when the caller passes the
            // new value back as isExpanded.
            onStateChanged(!isExpanded)
        }

        // A disabled cell never shows its content, even when isExpanded is true.
        AnimatedVisibility(
            visible = enabledState && isExpanded && contentPosition == ContentPosition.BOTTOM,
            enter = fadeIn(
                animationSpec = tween(
                    ANIM_DURATION,
                    easing = FastOutSlowInEasing
                )
            ) + expandVertically(
                animationSpec = tween(
                    ANIM_DURATION,
                    easing = FastOutSlowInEasing
                )
            ),
            exit = fadeOut(
                animationSpec = tween(
                    ANIM_DURATION,
                    easing = FastOutSlowInEasing
                )
            ) + shrinkVertically(
                animationSpec = tween(
                    ANIM_DURATION,
                    easing = FastOutSlowInEasing
                )
            )
        ) {
            Column(modifier = Modifier.padding(bottom = MBUnit_x5)) {
                AccordionCellDescription(model)
                // The spacer is added only with content, so a description alone leaves no trailing
                // gap.
                model.content?.let {
                    MBSpacer(size = MBUnit_x4)
                    it()
                }
            }
        }

        // The divider appears only under the default theme.
        if (MBUIDesignKit.isDefaultTheme())
            MBDivider()
    }
}

@Composable
private fun AccordionCellDescription(model: AccordionModel) {
    model.description?.let {
        MBText(
            text = it,
            style = getDescriptionTextStyle(),
            color = MBThemeProvider.colorScheme.accordionTextContent)
    }
}

@Composable
private fun AccordionCellHeader(
    model: AccordionModel,
    position: ContentPosition,
    isExpanded: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    val rotation = rotationAngle(
        position = position,
        isExpanded = isExpanded
    )

    // Remembered so the same interaction source is kept across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // No ripple is provided, and the clickable below also passes a null indication, so a press
    // gives no visual feedback.
    CompositionLocalProvider(
        LocalRippleConfiguration provides NoRippleConfiguration
    ) {
        // Clickable comes before padding, so the vertical padding is part of the touch area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (isEnabled) Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        role = Role.Button,
                        onClick = onClick
                    ) else Modifier
                ).padding(vertical = MBUnit_x5)
                .semantics(true) {
                    // The tag is the title, so two cells with the same title share a tag.
                    // mergeDescendants reads title and subheading as one node, and the Button role
                    // is set even when disabled.
                    testTag = model.heading
                    role = Role.Button
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // holds the main title and sub-heading (if present)
            Column(modifier = Modifier.weight(1f)) {
                MBText(
                    text = model.heading,
                    style = getHeadingTextStyle(model.headingStyle),
                    color = model.headingColor ?: MBThemeProvider.colorScheme.textPrimary,
                )

                model.subheading?.let {
                    MBSpacer(size = MBUnit_x1)
                    MBText(
                        text = it,
                        style = getSubHeadingTextStyle(),
                        color = MBThemeProvider.colorScheme.accordionSubHeading,
                    )
                }
            }

            MBSpacer(size = MBUnit_x4)

            // the icon that rotates to indicate the opened/closed state
            Icon(
                modifier = Modifier.iconRotation(
                    !MBUIDesignKit.isDefaultTheme(),
                    rotation
                ),
                imageVector = MBIcon.Feather.LinearChevronDown,
                tintColor = MBThemeProvider.colorScheme.accordionIndicatorTint,
                contentDescription = null
            )
        }
    }
}

/**
 * Icon rotation applies the rotation only if the icon has to be rotated
 * */
internal fun Modifier.iconRotation(
    isRotate: Boolean,
    rotation: Float
): Modifier =
    when {
        isRotate -> this then Modifier.rotate(rotation)
        else -> this
    }

/**
 * Calculates the target rotation based on the [isExpanded] and [position].
 * Animates the rotation unless the default theme is active.
 * This rotation depends on the content position and the expanded state (whether the accordion is
 * in the opened/closed state) and decides the way the arrow pointing down or up.
 * */

@Composable
private fun rotationAngle(
    position: ContentPosition,
    isExpanded: Boolean
): Float {

    val targetRotation = targetRotation(
        contentPosition = position,
        isExpanded = isExpanded
    )

    return when {
        // The default theme returns the target angle directly. Other themes animate to it over
        // ANIM_DURATION.
        MBUIDesignKit.isDefaultTheme() -> targetRotation
        else -> animateFloatAsState(
            targetRotation,
            tween(ANIM_DURATION)
        ).value
    }
}

/**
 * Calculates 0 or 180 degree rotation that depends on the content position and the
 * expanded state for the arrow [Icon] added accordingly.
 *
 * @param contentPosition The position of the accordion content. This determines the starting
 * rotation (either pointing down or up).
 * @param isExpanded A boolean indicating whether the accordion is expanded. This determines if the
 * icon is rotated by 180 degrees relative to its initial position.
 *
 * @return The target rotation angle (0f or 180f in degrees) based on the content position and expansion state.
 */
private fun targetRotation(
    contentPosition: ContentPosition,
    isExpanded: Boolean
) = when {
    (contentPosition == ContentPosition.BOTTOM && isExpanded) -> 180f
    (contentPosition == ContentPosition.BOTTOM && isExpanded.not()) -> 0f
    (contentPosition == ContentPosition.TOP && isExpanded) -> 0f
    else -> 180f
}

/**
 * Outside the default theme, content always goes below the header, whatever is passed in.
 */
private fun getContentPosition(contentPosition: ContentPosition) =
    if (MBUIDesignKit.isDefaultTheme()) contentPosition else ContentPosition.BOTTOM

/**
 * Only non-default themes honor isEnabled.
 */
private fun getEnabledState(isEnabled: Boolean) =
    if (MBUIDesignKit.isDefaultTheme()) true else isEnabled

// this decides how the Heading looks in different modes
internal fun getHeadingTextStyle(titleStyle: CellTitleStyle) = when {
    // Under the default theme the title is always BODY, and cellTitleStyle is ignored.
    MBUIDesignKit.isDefaultTheme() -> MBTextStyle.BODY
    else -> getTitleStyle(titleStyle)
}

internal fun getSubHeadingTextStyle() = when {
    MBUIDesignKit.isDefaultTheme() -> MBTextStyle.OVERLINE
    else -> MBTextStyle.FOOTNOTE
}

// this decides how the description text looks in different modes
private fun getDescriptionTextStyle() = when {
    MBUIDesignKit.isDefaultTheme() -> MBTextStyle.BODY
    else -> MBTextStyle.SUB_HEADLINE
}
