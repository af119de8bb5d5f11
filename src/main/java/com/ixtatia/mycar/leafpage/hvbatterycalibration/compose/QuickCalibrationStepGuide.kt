/*
 * Lays out the quick calibration guide as a full-size column on the theme's surface colour, with a
 * padded title above the step one card and then the step two card. Both cards get the same step
 * state, so one state value decides how each is drawn. Only step one receives onClick. Three
 * previews render the guide in the SetMaxSoC, SetMaxSoCLoading and StartCharging states.
 */
package com.ixtatia.mycar.leafpage.hvbatterycalibration.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.hvbatterycalibration.QuickCalibrationStepState
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * onClick defaults to a no-op, so previews and callers with no action can leave it out.
 */
@Composable
fun QuickCalibrationStepGuide(
    quickCalibrationStepState: QuickCalibrationStepState,
    onClick: () -> Unit = { }
) {
    Column(
        modifier = Modifier
            .background(color = AppTheme.colors.surface1)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Subtitle1(
            stringResource(R.string.mystar_leafpage_high_voltage_battery_calibration_quick_calibration_title),
            modifier = Modifier.padding(AppTheme.dimensions.paddingDefault)
        )
        QuickCalibrationStepOneCard(quickCalibrationStepState, onClick)
        QuickCalibrationStepTwoCard(quickCalibrationStepState)
    }
}

/**
 * Each preview wraps the guide in AppTheme, the theme whose colours and dimensions the guide
 * reads.
 */
@MyStarPreview
@Composable
private fun CalibrationStepGuideSetMaxSoCPreview() {
    AppTheme {
        QuickCalibrationStepGuide(QuickCalibrationStepState.SetMaxSoC)
    }
}

@MyStarPreview
@Composable
private fun CalibrationStepGuideSetMaxSoCLoadingPreview() {
    AppTheme {
        QuickCalibrationStepGuide(QuickCalibrationStepState.SetMaxSoCLoading)
    }
}

@MyStarPreview
@Composable
private fun CalibrationStepGuideStartChargingPreview() {
    AppTheme {
        QuickCalibrationStepGuide(QuickCalibrationStepState.StartCharging)
    }
}
