/*
 * Builds a collapsible header for the booking flow that sits above the page content and shows the
 * booking steps. OverviewBooking keeps a local expanded flag and places five pieces with
 * ConstraintLayout: the content, a collapsed summary row, an animated step list with a scrim, a
 * progress indicator and a "show less" row. Tapping the summary calls onExpand, then sets the
 * flag, so ExpandAnimation reveals one OverviewSection per step and the progress bar moves below
 * that list. Tapping the scrim, tapping "show less" or editing a section sets the flag back to
 * false. When mobility options are off, that step is dropped from the list, so both the section
 * list and the step total shrink by one.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.ui.zIndex
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.getStepNumber
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.id
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.toStepNumber
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.noRippleClickable
import com.ixtatia.mycar.screen.utils.testingId
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.ui.compose.progress.StepsProgressIndicator

/**
 * Extra top margin in dp for the content, used only while expanded. It is added to the content's
 * link to the bottom of the progress bar.
 */
private const val EXPANDED_PADDING_OVERLAY = 92

/**
 * A full-size layer of half-transparent black drawn at zIndex 10. A tap anywhere on it runs
 * onClick without a ripple.
 */
@Composable
@Suppress("kotlin:S107", "kotlin:S6512")
internal fun OverviewOverlapView(onClick: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(10f)
            .background(Color(0x80000000))
            .testingId("overview_overlap_view")
            .noRippleClickable {
                onClick()
            },
    )
}

/**
 * Draws the header in whichever state the local flag holds. When currentStep is null, the summary
 * row, the step list and the progress bar are not composed, but the content is still shown.
 */
@Composable
@Suppress("kotlin:S107", "kotlin:S6512")
fun OverviewBooking(
    modifier: Modifier =  Modifier,
    isExpanded: Boolean = false,
    showMobilityOptions: Boolean,
    currentStep: OabOverviewStep?,
    stepProgress: Float,
    onEditStep: (OabOverviewStep) -> Unit,
    onExpand: (OabOverviewStep) -> Unit = {},
    content: @Composable () -> Unit
) {
    // remember has no key, so isExpanded only sets the starting state; later changes to that
    // argument have no effect, and only the callbacks below change the flag.
    var isContentExpanded by remember { mutableStateOf(isExpanded) }

    // This list drives both the sections shown when expanded and the total passed to the summary
    // row.
    val stepsList = if (showMobilityOptions) {
        OabOverviewStep.entries
    } else {
        OabOverviewStep.entries.filter { it != OabOverviewStep.MOBILITY_OPTIONS }
    }

    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        // Five references, in order: content, summary row, expanded box, progress bar and "show
        // less" row. The constraints below use them.
        val (c, s, e, p, sl) = createRefs()

        Box(
            Modifier.fillMaxWidth()
                .constrainAs(c){
                    // The content always sits under the progress bar. With the 0dp margin when
                    // collapsed it sits right against it; expanded, it is pushed down by the extra
                    // margin.
                    top.linkTo(
                        p.bottom,
                        margin = if (isContentExpanded) EXPANDED_PADDING_OVERLAY.dp else 0.dp
                    )
                },
        ) {
            content()
        }

        // The summary row exists only while collapsed. onExpand runs before the flag flips, so the
        // caller is notified while the summary is still composed.
        if (!isContentExpanded && currentStep != null) {
            OverviewStateView(
                modifier = Modifier.constrainAs(s) {
                    top.linkTo(parent.top)
                },
                step = currentStep,
                stepsList = stepsList,
                showMobilityOptions = showMobilityOptions,
            ) {
                onExpand(currentStep)
                isContentExpanded = true
            }
        }

        // The step list and the scrim share one animated box pinned to the parent top. That lets
        // them appear, disappear and blur together.
        ExpandAnimation(
            modifier = Modifier.constrainAs(e) {
                top.linkTo(parent.top)
            },
            visible = isContentExpanded && currentStep != null,
        ) {
            if (currentStep != null) {
                Column(modifier = Modifier.zIndex(11f)) {
                    // Every step in stepsList gets a section, and each section works out its own
                    // state by comparing against currentStep.
                    stepsList.forEach { overviewStep ->
                        OverviewSection(
                            step = overviewStep,
                            currentStep = currentStep,
                            showMobilityOptions = showMobilityOptions,
                            // The overview closes on the edited step's page, as Show less does.
                            onEditStep = { onEditStep(it); isContentExpanded = false },
                        )
                    }
                }
            }
            // The scrim is composed after the step list inside the same animated box. Its zIndex
            // of 10 keeps it below the step list (zIndex 11), and tapping it collapses the overview
            // without calling any callback.
            OverviewOverlapView {
                isContentExpanded = false
            }
        }

        if (currentStep != null) {
            StepsProgressIndicator(
                modifier = Modifier
                    .constrainAs(p) {
                        // The progress bar follows whichever header is visible: below the expanded
                        // box when open, otherwise below the summary row.
                        top.linkTo(if (
                            isContentExpanded) e.bottom else s.bottom
                        )
                    },
                targetProgress = stepProgress
            )
        }

        // The "show less" row hangs under the progress bar and animates in and out with the same
        // flag as the step list.
        ExpandAnimation(
            modifier = Modifier.constrainAs(sl) {
                top.linkTo(p.bottom)
            },
            visible = isContentExpanded,
        ) {
            OverviewShowLess {
                isContentExpanded = false
            }
        }
    }
}

/**
 * Shows the current step's title and a "step n of total" subtitle. Tapping anywhere on the row
 * runs onClick. The total is the size of the passed list, so with mobility options hidden it is
 * one less than the full entry count.
 */
@Composable
@Suppress("kotlin:S107", "kotlin:S6512")
fun OverviewStateView(
    modifier: Modifier = Modifier,
    step: OabOverviewStep,
    stepsList: List<OabOverviewStep>,
    showMobilityOptions: Boolean,
    onClick: () -> Unit = {},
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface1)
                .padding(AppTheme.dimensions.paddingDefault)
                .testingId("overview_state_view")
                .noRippleClickable {
                    onClick()
                }
        ) {
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Subtitle1(
                    text = stringResource(step.title),
                    modifier = Modifier.testingId("overview_state_view_title")
                )
                Spacer(Modifier.padding(AppTheme.dimensions.paddingTiny))
                // Both numbers go through the context helpers before being formatted into the
                // string resource. The step number also takes showMobilityOptions into account.
                Body1(
                    text =
                        context.getString(
                            R.string.mystar_leafpage_oab_header_subtitle_step_progress_number_translations,
                        step.getStepNumber(context, showMobilityOptions),
                        stepsList.size.toStepNumber(context)
                    ),
                    modifier = Modifier.testingId("overview_state_view_subtitle"),
                    color = AppTheme.colors.textSecondary
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_booking_chevron_down),
                contentDescription = null,
                tint = AppTheme.colors.contrast
            )
        }
    }
}

/**
 * One row of the expanded list. Its state comes from comparing ids: with the current id at 3, step
 * 2 is completed and editable, step 3 is current and completed but not editable, and step 4 is
 * upcoming with secondary title text.
 */
@Composable
@Suppress("kotlin:S107", "kotlin:S6512")
internal fun OverviewSection(modifier: Modifier = Modifier, step: OabOverviewStep, currentStep: OabOverviewStep, showMobilityOptions: Boolean, onEditStep: (OabOverviewStep) -> Unit) {
    val context = LocalContext.current
    val isCurrent = currentStep == step
    // The comparison is inclusive, so the current step also counts as completed and gets the
    // primary text colour.
    val isCompleted = currentStep.id >= step.id
    // The comparison is strict, so only earlier steps can be edited. The current step and later
    // steps never show the edit icon.
    val isEditable = currentStep.id > step.id

    val stepNumber = step.getStepNumber(context, showMobilityOptions)

    Column(
        modifier = modifier
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface1)
                .padding(
                    all = AppTheme.dimensions.paddingDefault
                )
                .testingId("overview_section_${step.id}")
                .noRippleClickable(isEditable) { onEditStep(step) }
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.weight(1f)
            ) {
                // isCurrent must be tested first, because the current step also satisfies
                // isCompleted and would otherwise get the completed marker.
                if (isCurrent) {
                    CurrentStep(stepNumber)
                } else if (isCompleted) {
                    CompletedStep(stepNumber)
                } else {
                    NextStep(stepNumber)
                }

                Spacer(Modifier.width(AppTheme.dimensions.paddingSmall))

                Subtitle1(
                    text = stringResource(step.title),
                    modifier = Modifier.testingId("overview_section_${step.id}_title"),
                    color = if (isCompleted) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary
                )
            }
            if (isEditable) {
                Icon(
                    painter = painterResource(R.drawable.ic_booking_edit),
                    contentDescription = null,
                    tint = AppTheme.colors.accentPrimary
                )
            }
        }
        HorizontalDivider(color = AppTheme.colors.grey3)
    }
}

@Composable
@Suppress("kotlin:S107", "kotlin:S6512")
internal fun OverviewShowLess(onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1)
            .padding(
                horizontal = AppTheme.dimensions.paddingDefault,
                vertical = AppTheme.dimensions.paddingMedium
            )
            .testingId("overview_show_less")
            .noRippleClickable { onClick() }
    ) {
        Body1(
            text = stringResource(R.string.mystar_leafpage_oab_header_showless),
            modifier = Modifier.weight(1f)
        )
        Icon(
            painter = painterResource(R.drawable.ic_booking_chevron_up),
            contentDescription = null,
            tint = AppTheme.colors.contrast
        )
    }
}

/**
 * Shows or hides content with a fade plus a vertical expand from the top, and a fade plus a shrink
 * toward the top. Every part uses the same fast duration and easing.
 */
@Composable
@Suppress("kotlin:S107", "kotlin:S6512")
internal fun ExpandAnimation(modifier: Modifier = Modifier, visible: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) {
    // The blur is computed outside AnimatedVisibility, so it keeps animating during the exit. The
    // content blurs from 0 to 16dp as it shrinks and sharpens from 16dp to 0 as it appears.
    val blurRadius by animateDpAsState(
        targetValue = if (visible) 0.dp else 16.dp,
        animationSpec = tween(
            durationMillis = AppTheme.animationDurations.fast,
        ),
        label = ""
    )
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = AppTheme.animationDurations.fast,
                easing = FastOutSlowInEasing
            )
        ) + expandVertically(
            animationSpec = tween(
                durationMillis = AppTheme.animationDurations.fast,
                easing = FastOutSlowInEasing
            ),
            expandFrom = Alignment.Top
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = AppTheme.animationDurations.fast,
                easing = FastOutSlowInEasing
            )
        ) + shrinkVertically(
            animationSpec = tween(
                durationMillis = AppTheme.animationDurations.fast,
                easing = FastOutSlowInEasing
            ),
            shrinkTowards = Alignment.Top
        )
    ) {
        Box(
            Modifier.blur(blurRadius)
        ) {
            content()
        }
    }
}

/**
 * Preview of the collapsed state at the first step with mobility options shown, half progress and
 * empty content.
 */
@MyStarPreview
@Composable
fun OverviewWidgetPreview() = AppTheme {
    OverviewBooking(
        showMobilityOptions = true,
        currentStep = OabOverviewStep.entries.first(),
        stepProgress = 0.5f,
        onEditStep = {},
    ) {}
}
