package com.branovex.mbuidesignkit.widgets.progresssteps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.utils.pixelsToDp
import com.branovex.mbuidesignkit.widgets.progressindicator.MBBaseProgressBar
import com.branovex.mbuidesignkit.widgets.progressindicator.MBVerticalProgressBar
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

private const val MAX_STEPS_COUNT = 5
private const val MIN_STEPS_COUNT = 2

/**
 * MBProgressSteps is a composable component that shows key progress steps in form of a horizontal or vertical progress bar.
 *
 * MBProgressSteps can be configured with different orientation and styles, and it can be used to show different messages on each step.
 *
 * MBProgressSteps is always shown on a predefined step count which is defined in `stepInfoList` parameter and not dynamic. Minimum number of steps is 2 and the maximum number of steps is 5.
 *
 * Example: This will display a progress with 3 steps while the progress is at its first step.
 * ```kotlin
 * MBProgressSteps(
 *     currentStep = 1,
 *     stepInfoList = listOf(
 *         ProgressStepInfo(
 *             title = "Product Information",
 *             description = "Select your desired product details",
 *         ),
 *         ProgressStepInfo(
 *             title = "Customization",
 *             description = "Customized selected product",
 *         ),
 *         ProgressStepInfo(
 *             title = "Order Summery",
 *             description = "Add you personal information",
 *         ),
 *     ),
 * )
 * ```
 *
 * @param modifier is used to modify MBProgressSteps layout.
 * @param currentStep is the current step of progress.
 * @param stepInfoList is the list of [ProgressStepInfo] representing the progress steps. Size of this list defines MBProgressSteps total number of steps and it can be minimum 2 and maximum 5.
 * @param orientation determines if the progress can be horizontal or vertical.
 * @param isVisible defines if the progress should be shown or not.
 *
 */
@Composable
public fun MBProgressSteps(
    modifier: Modifier = Modifier,
    currentStep: Int,
    stepInfoList: List<ProgressStepInfo>,
    orientation: Orientation = Orientation.HORIZONTAL,
    isVisible: Boolean = true,
) {
    // Returning here skips composing the steps entirely rather than reserving space for them.
    if (!isVisible) return

    // Working on a copy keeps the truncation below from touching the caller's list.
    var list = stepInfoList.toMutableList()
    // size should at least be 2 and maximum 5
    if (list.size < MIN_STEPS_COUNT) return

    if (list.size > MAX_STEPS_COUNT) {
        // Steps past the fifth are dropped without notice, and currentStep is clamped to this
        // shortened size.
        list = list.subList(0, MAX_STEPS_COUNT)
    }

    // Clamped to 0..size, where 0 means no step reached and size means every step done; with 3
    // steps, 7 becomes 3 and -2 becomes 0.
    val currentStepValue = currentStep.coerceIn(0, list.size)

    when (orientation) {
        Orientation.HORIZONTAL -> {
            HorizontalProgressSteps(
                modifier = modifier,
                currentStep = currentStepValue,
                steps = list,
            )
        }

        Orientation.VERTICAL -> {
            VerticalProgressSteps(
                modifier = modifier,
                currentStep = currentStepValue,
                steps = list,
            )
        }
    }
}

@Composable
private fun HorizontalProgressSteps(
    modifier: Modifier,
    currentStep: Int,
    steps: List<ProgressStepInfo>,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MBUnit_x2, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(MBUnit_x3, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            steps.forEachIndexed { index, stepInfo ->
                MBBaseProgressBar(
                    modifier = Modifier.weight(1F),
                    progress = if (currentStep != 0 && index + 1 <= currentStep) 1F else 0F,
                    type = stepInfo.stepStatus.getStepStatus(),
                    animate = false,
                )
            }
        }
        val stepIndexToShow = getStepIndex(currentStep)
        // Horizontal layout shows only one step's text; at currentStep 0 the first step is shown
        // inactive because 1 != 0.
        val isCurrent = stepIndexToShow + 1 == currentStep
        ShowProgressStepInfo(
            info = steps[stepIndexToShow],
            isActive = isCurrent,
            isCurrent = isCurrent,
        )
    }
}

@Composable
private fun VerticalProgressSteps(
    modifier: Modifier,
    currentStep: Int,
    steps: List<ProgressStepInfo>,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MBUnit_x3, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        steps.forEachIndexed { index, stepInfo ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(MBUnit_x2, Alignment.Start),
                verticalAlignment = Alignment.Top,
            ) {
                // This is necessary to show the progress bar with the same height of the text inside the step text
                val textHeight = remember {
                    mutableIntStateOf(0)
                }
                MBVerticalProgressBar(
                    modifier = Modifier.height(pixelsToDp(textHeight.intValue)),
                    progress = if (currentStep != 0 && index + 1 <= currentStep) 1F else 0F,
                    type = stepInfo.stepStatus.getStepStatus(),
                    animate = false,
                )
                ShowProgressStepInfo(
                    modifier = Modifier.onSizeChanged {
                        // The size is in pixels, which is why the bar converts it with pixelsToDp.
                        textHeight.intValue = it.height
                    },
                    info = stepInfo,
                    isActive = index + 1 <= currentStep,
                    isCurrent = index + 1 == currentStep,
                )
            }
        }
    }
}

@Composable
private fun ShowProgressStepInfo(
    modifier: Modifier = Modifier,
    info: ProgressStepInfo,
    isActive: Boolean,
    isCurrent: Boolean,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        info.subtitle?.let { subtitle ->
            MBText(
                text = subtitle,
                style = MBTextStyle.SUB_HEADLINE,
                color = if (isActive) {
                    MBThemeProvider.colorScheme.textSecondary
                } else {
                    MBThemeProvider.colorScheme.textTertiary_2
                },
                isVisible = isCurrent,
            )
        }
        MBText(
            text = info.title,
            style = info.titleStyle.getStepTitleStyle(),
            color = if (isActive) {
                MBThemeProvider.colorScheme.textDefault
            } else {
                MBThemeProvider.colorScheme.textTertiary_2
            },
        )
        info.description?.let { description ->
            MBText(
                text = description,
                style = MBTextStyle.BODY,
                color = if (isActive) {
                    MBThemeProvider.colorScheme.textSecondary
                } else {
                    MBThemeProvider.colorScheme.textTertiary_2
                },
                isVisible = description.isNotBlank(),
            )
        }
    }
}

/**
 * Any title value other than TITLE1 and TITLE2 falls back to HEADLINE_BOLD.
 */
private fun ProgressStepTitle.getStepTitleStyle() = when (this) {
    ProgressStepTitle.TITLE1 -> {
        MBTextStyle.TITLE1_BOLD
    }

    ProgressStepTitle.TITLE2 -> {
        MBTextStyle.TITLE2_BOLD
    }

    else -> {
        MBTextStyle.HEADLINE_BOLD
    }
}

/**
 * Any status other than WARNING and ERROR is drawn with the ACCENT colour.
 */
private fun ProgressStepStatus.getStepStatus() = when (this) {
    ProgressStepStatus.WARNING -> {
        StatusType.WARNING
    }

    ProgressStepStatus.ERROR -> {
        StatusType.CRITICAL
    }

    else -> {
        StatusType.ACCENT
    }
}

/**
 * Converts the 1-based step to a list index, with 0 also mapping to index 0, so the first step's
 * text still shows before any progress. For example, 0 gives 0 and 3 gives 2.
 */
private fun getStepIndex(currentStep: Int) = if (currentStep == 0) {
    currentStep
} else {
    currentStep - 1
}
