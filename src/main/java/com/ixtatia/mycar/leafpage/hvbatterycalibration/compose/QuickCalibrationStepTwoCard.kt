/*
 * Renders the second card of a quick calibration guide, highlighted only while the step state is
 * StartCharging. The incoming state drives one updateTransition, and updateStepTwoTransitionData
 * derives three spring-animated colours from it for the number circle and the title. The circle
 * border switches colour at once instead of animating. Two AnimatedVisibility regions on the same
 * transition expand for StartCharging and shrink for any other state. Three previews wrap
 * AppTheme.
 */
package com.ixtatia.mycar.leafpage.hvbatterycalibration.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.hvbatterycalibration.QuickCalibrationStepState
import com.ixtatia.mycar.screen.mystarview.Button1
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.mycar.app.leafpages.R

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun QuickCalibrationStepTwoCard(quickCalibrationStepState: QuickCalibrationStepState) {
    // Fixed diameter of the step number circle, used as the Box size.
    val stepTwoNumberCircleSize = 32.dp
    // Each new quickCalibrationStepState becomes the transition target, so every animation below
    // runs from its current value toward the new state. The label only names the transition for
    // animation tooling.
    val transition = updateTransition(quickCalibrationStepState, label = "stepTwoState")
    // Called on every composition so the colour animations stay attached to this transition. The
    // returned holder supplies the fill and text colours used below.
    val transitionData: StepTwoTransitionData = updateStepTwoTransitionData(transition)

    Card(
        modifier = Modifier
            .padding(
                horizontal = AppTheme.dimensions.paddingDefault,
                vertical = AppTheme.dimensions.paddingDefault
            )
            .fillMaxWidth(),
        shape = AppTheme.shapes.roundedCornerMediumRadius,
        colors = CardDefaults.cardColors().copy(
            containerColor = AppTheme.colors.surface2
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = AppTheme.dimensions.elevation2)
    ) {
        Column(
            modifier = Modifier.padding(
                top = AppTheme.dimensions.paddingDefault,
                start = AppTheme.dimensions.paddingDefault,
                end = AppTheme.dimensions.paddingDefault,
                bottom = AppTheme.dimensions.paddingDefault
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The Box is aligned to the top of the Row, so a title that wraps onto several
                // lines grows downward without moving the circle.
                Box(
                    modifier = Modifier
                        .size(stepTwoNumberCircleSize)
                        .align(Alignment.Top)
                        .drawBehind { drawCircle(transitionData.numberBackgroundColor) }
                        .border(
                            width = 1.dp,
                            color = if (quickCalibrationStepState is QuickCalibrationStepState.StartCharging) {
                                AppTheme.colors.accentPrimary
                            } else Color.Transparent,
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Shows the step number 2, formatted through the localisedDisplayValue
                    // extension on Int, in the animated number colour.
                    Button1(
                        text = 2.localisedDisplayValue(),
                        color = transitionData.numberTextColor
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(
                            start = AppTheme.dimensions.paddingMedium,
                            top = 0.dp,
                            end = AppTheme.dimensions.paddingDefault,
                            bottom = 0.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title colour springs to textPrimary while StartCharging and back to
                    // textSecondary in every other state.
                    Subtitle1(
                        text = stringResource(R.string.mystar_leafpage_high_voltage_battery_calibration_quick_calibration_step_two_card_title),
                        color = transitionData.textColor
                    )
                    // This region sits inside the text column under the title, so its height
                    // change only affects the area to the right of the circle.
                    transition.AnimatedVisibility(
                        visible = { state -> state is QuickCalibrationStepState.StartCharging },
                        enter = expandVertically(),
                        exit = shrinkVertically()
                    ) {

                    }
                }
            }
            // This region spans the card's full width below the header row, unlike the one nested
            // beside the circle.
            transition.AnimatedVisibility(
                visible = { state -> state is QuickCalibrationStepState.StartCharging },
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {

            }
        }
    }
}

@Composable
private fun updateStepTwoTransitionData(transition: Transition<QuickCalibrationStepState>): StepTwoTransitionData {
    // Every animated colour uses a spring spec, so interrupting a change partway continues
    // smoothly from the current colour. For example, changing to StartCharging moves textSecondary
    // toward textPrimary.
    val textColor = transition.animateColor(
        transitionSpec = { spring() },
        label = "textColor"
    ) { state ->
        if (state is QuickCalibrationStepState.StartCharging) AppTheme.colors.textPrimary
        else AppTheme.colors.textSecondary
    }
    // The number text takes the accent colour while StartCharging, the same colour the border
    // takes, so the circle reads as an outlined accent badge.
    val numberTextColor = transition.animateColor(
        transitionSpec = { spring() },
        label = "numberTextColor"
    ) { state ->
        if (state is QuickCalibrationStepState.StartCharging) AppTheme.colors.accentPrimary
        else AppTheme.colors.textSecondary
    }
    // Fill is transparent for StartCharging and grey3 otherwise, the inverse of the border, which
    // is accent for StartCharging and transparent otherwise.
    val numberBackgroundColor = transition.animateColor(
        transitionSpec = { spring() },
        label = "numberBackgroundColor"
    ) { state ->
        if (state is QuickCalibrationStepState.StartCharging) Color.Transparent
        else AppTheme.colors.grey3
    }
    // Keyed on the transition, so the same holder is reused across recompositions and a new one is
    // built only when a different transition instance is passed in.
    return remember(transition) {
        StepTwoTransitionData(
            textColor = textColor,
            numberBackgroundColor = numberBackgroundColor,
            numberTextColor = numberTextColor
        )
    }
}

@MyStarPreview
@Composable
private fun CalibrationStepGuideSetMaxSoCPreview() {
    AppTheme {

    }
}


@MyStarPreview
@Composable
private fun CalibrationStepGuideSetMaxSoCLoadingPreview() {
    AppTheme {

    }
}


@MyStarPreview
@Composable
private fun CalibrationStepGuideStartChargingPreview() {
    AppTheme {

    }
}
