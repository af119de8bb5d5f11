/*
 * Renders the action-steps section of the occupant presence detection leaf page: a title followed
 * by up to two tappable cards, each built from an ActionStepConfig. ActionSteps hands each present
 * step config to StepCard, which picks the card body from the config's numberMode. LOADING gets a
 * skeleton placeholder, X gets a cross badge, and any other mode gets a numbered badge with text,
 * optional time and optional checkmark. A tapped card reports which step it was through the shared
 * onActionStepClicked callback as the matching popup case.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps.ActionStepConfig
import com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps.ActionStepsConfig
import com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps.NumberMode
import com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps.Step
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases
import com.ixtatia.mycar.screen.leafpage.shared.components.SkeletonLoadingBox
import com.ixtatia.mycar.screen.mystarview.Button1
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.branovex.mbuidesignkit.widgets.textView.MBTextView

/**
 * Composable for rendering a list of action steps (1, 2) in OccupantPresenceDetection leaf page.
 *
 * @param config The `ActionStepsConfig` that defines the content and appearance of the step.
 */
@Composable
fun ActionSteps(
    config: ActionStepsConfig,
    onActionStepClicked: (cases: OccupantPresenceDetectionPopupCases) -> Unit
) {
    // Horizontal padding of 16dp frames the title and both cards; there is no bottom padding, so
    // spacing below comes from the last card's content.
    Column(
        Modifier
            .padding(
                start = 16.dp,
                top = 10.dp,
                end = 16.dp
            )
            .fillMaxWidth(),
        Arrangement.Top,
        Alignment.Start
    ) {
        MBTextView(
            text = stringResource(R.string.mystar_leafpage_opd_action_steps_title),
            style = MBTextStyle.SUBTITLE2,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary
        )
        // A step whose config is null is skipped entirely, so the section can show zero, one or
        // two cards under the title; the first step is always placed above the second when both
        // exist.
        config.firstStep?.let { StepCard(Step.FIRST, it, onActionStepClicked = onActionStepClicked) }
        config.secondStep?.let { StepCard(Step.SECOND, it, onActionStepClicked = onActionStepClicked) }
    }
}

/**
 * Wraps one step in a card, adding 16dp of space above it, and routes clicks to the popup case for
 * that step.
 */
@Composable
private fun StepCard(
    step: Step,
    config: ActionStepConfig,
    onActionStepClicked: (cases: OccupantPresenceDetectionPopupCases) -> Unit
) = MBBasicCard(
    modifier = Modifier
        .padding(top = 16.dp)
        .fillMaxWidth(),
    onClick = if (config.numberMode != NumberMode.LOADING) {
        // Keying remember on step and the callback keeps the same lambda instance across
        // recompositions until either changes, which avoids handing the card a new onClick on
        // every recomposition.
        remember(step, onActionStepClicked) {
            {
                when (step) {
                    Step.FIRST -> onActionStepClicked(OccupantPresenceDetectionPopupCases.FIRST_STEP)
                    Step.SECOND -> onActionStepClicked(OccupantPresenceDetectionPopupCases.SECOND_STEP)
                }
            }
        }
    } else {
        // While the step is loading the card is given no click handler, so a tap on a skeleton
        // cannot open a popup.
        null
    }
) {
    // NumberMode.LOADING and NumberMode.X have dedicated layouts; every other mode falls through
    // to the numbered Step layout.
    when (config.numberMode) {
        NumberMode.LOADING -> SkeletonStep()
        NumberMode.X -> XStep(config)
        else -> Step(config)
    }
}

/**
 * Shows a step marked with an X icon instead of a number.
 *
 * @param config The `ActionStepConfig` that defines the text and colors of the step.
 */
@Composable

fun XStep(
    config: ActionStepConfig
) = Row(
    Modifier.padding(
        horizontal = 16.dp,
        vertical = 16.dp
    ),
    Arrangement.Start,
    Alignment.Top
) {
    // The context is captured here because drawBehind runs in a draw scope where composition
    // locals cannot be read.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .size(32.dp)
            .align(Alignment.CenterVertically)
            .drawBehind {
                // The fill color falls back to R.color.transparent when numberMode or its
                // stepColors is null, leaving only the border visible (or nothing, if the border
                // also falls back).
                drawCircle(
                    color = Color(
                        context.getColor(
                            config.numberMode?.stepColors?.backgroundColor ?: R.color.transparent
                        )
                    )
                )
            }
            .border(
                1.dp,
                color = colorResource(
                    id = config.numberMode?.stepColors?.borderColor ?: R.color.transparent
                ),
                CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {

        Image(

            modifier = Modifier
                .size(12.dp)
                .align(Alignment.Center),
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colors.grey2_5_Alpha)
        )
    }
    // As the Row's only weighted child, weight(0.9f) makes the text take all the width left after
    // the 32dp badge, so long text wraps instead of pushing the row wider.
    MBTextView(
        text = stringResource(config.text),
        style = MBTextStyle.BODY,
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .weight(0.9f)
            .padding(start = 12.dp, end = 12.dp),
        color = colorResource(id = config.textColor)
    )
}

/**
 * Placeholder with the same 16dp padding and 32dp leading circle as a real step, so the card keeps
 * a similar footprint when the data arrives.
 */
@Composable

fun SkeletonStep() = Row(
    Modifier.padding(
        horizontal = 16.dp,
        vertical = 16.dp
    ),
    Arrangement.Start,
    Alignment.Top
) {

    // One grey tone is shared by the circle and all three bars so the placeholder reads as a
    // single block.
    val color =
        AppTheme.colors.grey5_Alpha

    // Clipping to CircleShape gives the skeleton the same round outline as the step badge.
    SkeletonLoadingBox(
        color = color,
        modifier = Modifier
            .size(32.dp)
            .clip(CircleShape)
            .align(Alignment.Top)
    )
    // Three bars separated by a tiny and then a small gap stand in for the text lines of a loaded
    // step.
    Column(
        Modifier
            .weight(0.9f)
            .padding(
                start = 12.dp
            ), Arrangement.Top,
        Alignment.Start
    ) {
        SkeletonLoadingBox(
            color = color
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingTiny))
        SkeletonLoadingBox(
            color = color
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
        SkeletonLoadingBox(
            color = color
        )
    }
}

/**
 * Used in general by the action steps according to the selected config.
 *
 * @param config The `ActionStepConfig` that defines the number, text and time of the step.
 */
@Composable
private fun Step(
    config: ActionStepConfig
) = Row(
    Modifier.padding(
        horizontal = 16.dp,
        vertical = 16.dp
    ),
    Arrangement.Start,
    Alignment.Top
) {
    // All three badge colors fall back to R.color.transparent when numberMode or stepColors is
    // null, so a missing palette hides the badge fill, ring and number rather than failing.
    val backgroundColor = config.numberMode?.stepColors?.backgroundColor ?: R.color.transparent
    val borderColor = config.numberMode?.stepColors?.borderColor ?: R.color.transparent
    val color = config.numberMode?.stepColors?.numberColor ?: R.color.transparent

    val context = LocalContext.current
    // Without a stepNumber neither the badge nor the 12dp gap after it is drawn, and the text
    // starts at the row's left padding.
    config.stepNumber?.let {
        // offset(0.dp, 4.dp) moves the badge 4dp down when drawn without changing its measured
        // slot, nudging it toward the first text line while the row stays top-aligned.
        Box(
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.Top)
                .offset(0.dp, 4.dp)
                .drawBehind {
                    drawCircle(Color(context.getColor(backgroundColor)))
                }
                .border
                    (
                    width = 1.dp,
                    color = colorResource(id = borderColor),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The number string is centered inside the 32dp circle in the step's numberColor.
            Button1(
                text = it,
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(id = color)
            )
        }


        // A transparent divider 12dp wide and 0dp high works only as a horizontal gap between the
        // badge and the text column.
        VerticalDivider(
            Modifier
                .width(12.dp)
                .height(0.dp), color = Color.Transparent
        )
    }

    // The text column takes all remaining width, because it is the only weighted child in the Row.
    Column(
        Modifier.weight(0.9f),
        Arrangement.Top,
        Alignment.Start
    ) {
        MBTextView(
            text = stringResource(config.text),
            style = MBTextStyle.BODY,
            modifier = Modifier,
            color = colorResource(id = config.textColor)
        )
        // The time line is shown in the secondary text color only when the config provides one.
        config.time?.let {
            MBTextView(
                text = it,
                style = MBTextStyle.BODY,
                modifier = Modifier,
                color = AppTheme.colors.textSecondary
            )
        }
    }

    // The transparent 12dp-wide divider spaces the checkmark away from the text; both appear only
    // when isCheckboxVisible is true.
    if (config.isCheckboxVisible) {
        HorizontalDivider(
            Modifier
                .width(12.dp), color = Color.Transparent
        )
    // The 24dp checkmark is centered vertically on the row, unlike the number badge, which is
    // aligned to the top.
    Image(
        modifier = Modifier
            .size(24.dp)
            .align(Alignment.CenterVertically),
        painter = painterResource(id = R.drawable.ic_checkmark_filled),
        contentDescription = null,
        colorFilter = ColorFilter.tint(AppTheme.colors.accentPrimary)
    )}
}
