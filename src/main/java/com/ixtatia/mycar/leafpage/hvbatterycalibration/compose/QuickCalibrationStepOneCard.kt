/*
 * Draws the first step card of the quick high-voltage battery calibration flow, driven by a single
 * Compose Transition over QuickCalibrationStepState. The state passed in becomes the transition
 * target, and updateStepOneTransitionData derives three animated values from it: the content
 * alpha, the circle fill and the number colour. The same transition also gates three
 * AnimatedVisibility blocks, so the guide and the set-SoC button swap with the charging icon in
 * step with the colour changes. Three previews render the card in SetMaxSoC, SetMaxSoCLoading and
 * StartCharging.
 */
package com.ixtatia.mycar.leafpage.hvbatterycalibration.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.hvbatterycalibration.QuickCalibrationStepState
import com.ixtatia.mycar.screen.mystarview.Button1
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.utils.safeFormat

/**
 * Covers the literal sizes, the 0.9f weight and the 1.dp border written inline below.
 */
@Suppress("MagicNumber")
@Composable
fun QuickCalibrationStepOneCard(
    quickCalibrationStepState: QuickCalibrationStepState,
    onSetSoCClicked: () -> Unit = {}
) {
    // Diameter of the numbered circle; the Box is fixed to it, so the drawn circle and the
    // circular border share one outline.
    val circleSize = 32.dp
    // Passed only to StartChargingIcon, which is shown just in the StartCharging state.
    val iconSize = 24.dp

    // A new state on recomposition retargets this transition, so the colours, alpha and visibility
    // all move toward it on one shared clock instead of as separate animations.
    val stepOneTransition = updateTransition(quickCalibrationStepState, label = "visibility")
    val stepOneTransitionData = stepOneTransition.updateStepOneTransitionData()

    Card(
        modifier = Modifier
            .padding(horizontal = AppTheme.dimensions.paddingDefault)
            .fillMaxWidth(),
        shape = AppTheme.shapes.roundedCornerMediumRadius,
        colors = CardDefaults.cardColors().copy(
            containerColor = AppTheme.colors.surface2
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = AppTheme.dimensions.elevation2
        )
    ) {
        // Alpha is applied through graphicsLayer, so dimming to 0.3 in SetMaxSoCLoading fades the
        // whole column at once, including the circle, the title and the button.
        Column(
            modifier = Modifier
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    top = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault
                )
                .graphicsLayer(alpha = stepOneTransitionData.alpha),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(bottom = AppTheme.dimensions.paddingDefault),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Top alignment keeps the circle level with the title even when the expanding
                // content beside it makes the row taller.
                Box(
                    modifier = Modifier
                        .size(circleSize)
                        .align(Alignment.Top)
                        .drawBehind {
                            // The fill is transparent in every state except StartCharging, where
                            // it animates to accentPrimary; the accentPrimary border stays
                            // constant, so the outline is always visible.
                            drawCircle(stepOneTransitionData.numberBackgroundColor)
                        }
                        .border(
                            width = 1.dp,
                            color = AppTheme.colors.accentPrimary,
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Step number shown inside the circle
                    Button1(
                        1.localisedDisplayValue(),
                        color = stepOneTransitionData.textColor
                    )
                }

                // This is the only weighted child in the row, so it takes all the width left after
                // the circle whatever the weight value.
                Column(
                    modifier = Modifier
                        .weight(0.9f)
                        .padding(
                            start = AppTheme.dimensions.paddingMedium,
                            end = AppTheme.dimensions.paddingDefault
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Subtitle1(
                        text = safeFormat(
                            stringResource(
                                id = R.string.mystar_leafpage_high_voltage_battery_calibration_quick_calibration_step_one_card_title
                            )
                        ),
                        Modifier
                    )

                    // Shown in every state except StartCharging, the same condition as the button
                    // block; the icon block uses the opposite test, so the icon expands exactly as
                    // the guide and button shrink.
                    stepOneTransition.AnimatedVisibility(
                        visible = { state -> state !is QuickCalibrationStepState.StartCharging },
                        enter = expandVertically(),
                        exit = shrinkVertically()
                    ) {
                        QuickCalibrationGuideStep()
                    }

                    stepOneTransition.AnimatedVisibility(
                        visible = { state -> state is QuickCalibrationStepState.StartCharging },
                        enter = expandVertically(),
                        exit = shrinkVertically()
                    ) {
                        StartChargingIcon(iconSize)
                    }

                    stepOneTransition.AnimatedVisibility(
                        visible = { state -> state !is QuickCalibrationStepState.StartCharging },
                        enter = expandVertically(),
                        exit = shrinkVertically()
                    ) {
                        // Receives the target state rather than the transition's current state, so
                        // it sees a new state immediately while the rest of the card is still
                        // animating.
                        SetSoCButton(quickCalibrationStepState, onSetSoCClicked)
                    }
                }
            }
        }
    }
}

/**
 * Each animation's lambda maps a state to a value, and the transition interpolates between the
 * current and target states' values. For example, moving from SetMaxSoC to SetMaxSoCLoading takes
 * the alpha from 1f to 0.3f, and moving back reverses it.
 */
@Composable
private fun Transition<QuickCalibrationStepState>.updateStepOneTransitionData(): StepOneTransitionData {
    // Only SetMaxSoCLoading dims the content; every other state, StartCharging included, stays
    // fully opaque.
    val textAlpha = animateFloat(
        label = "textAlpha"
    ) { state ->
        when (state) {
            is QuickCalibrationStepState.SetMaxSoCLoading -> 0.3f
            else -> 1f
        }
    }

    // Switches from transparent to accentPrimary on entering StartCharging, filling the circle
    // inside its constant outline.
    val numberBackgroundColor = animateColor(
        label = "numberBackground"
    ) { state ->
        when (state) {
            is QuickCalibrationStepState.StartCharging -> AppTheme.colors.accentPrimary
            else -> Color.Transparent
        }
    }

    // Inverts together with the background, using accentPrimary on the transparent circle and
    // textPrimaryInverted on the filled one, so the number stays readable in both.
    val textColor = animateColor(
        label = "textColor"
    ) { state ->
        when (state) {
            is QuickCalibrationStepState.StartCharging -> AppTheme.colors.textPrimaryInverted
            else -> AppTheme.colors.accentPrimary
        }
    }

    // The animated State objects are kept, so their current values are read on access
    return remember(this) { StepOneTransitionData(textColor, numberBackgroundColor, textAlpha) }
}

/**
 * A transition starts already at the state it is first given, so each preview shows its state's
 * settled look rather than an animation.
 */
@MyStarPreview
@Composable
private fun CalibrationStepGuideSetMaxSoCPreview() = AppTheme {
    // SetMaxSoC is shown at full alpha with an empty circle, the guide text and the button.
    QuickCalibrationStepOneCard(
        QuickCalibrationStepState.SetMaxSoC
    )
}

@MyStarPreview
@Composable
private fun CalibrationStepGuideSetMaxSoCLoadingPreview() = AppTheme {
    // Identical to the SetMaxSoC layout, but with the whole column drawn at 0.3 alpha.
    QuickCalibrationStepOneCard(
        QuickCalibrationStepState.SetMaxSoCLoading
    )
}

@MyStarPreview
@Composable
private fun CalibrationStepGuideStartChargingPreview() = AppTheme {
    // Shows the filled circle with inverted number and the charging icon, with the guide and
    // button hidden.
    QuickCalibrationStepOneCard(
        QuickCalibrationStepState.StartCharging
    )
}
