package com.ixtatia.mycar.leafpage.hvbatterycalibration.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.hvbatterycalibration.QuickCalibrationStepState
import com.ixtatia.mycar.screen.mystarview.CustomText
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton

/**
 * What to do in step one of the quick calibration: set the max state of charge to 100 %.
 */
@Composable
internal fun QuickCalibrationGuideStep() {
    CustomText(
        text = stringResource(R.string.mystar_leafpage_high_voltage_battery_calibration_quick_calibration_step_one_guide),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.body2,
        modifier = Modifier.padding(vertical = AppTheme.dimensions.paddingDefault)
    )
}

/**
 * Shown once step one is done: the vehicle is to be charged.
 */
@Composable
internal fun StartChargingIcon(iconSize: Dp) {
    Image(
        painter = painterResource(R.drawable.ic_charging_battery_status),
        contentDescription = null,
        modifier = Modifier
            .padding(vertical = AppTheme.dimensions.paddingDefault)
            .size(iconSize)
    )
}

/**
 * Sets the max state of charge for the calibration; disabled while the command runs.
 */
@Composable
internal fun SetSoCButton(quickCalibrationStepState: QuickCalibrationStepState, onSetSoCClicked: () -> Unit) {
    MyStarPrimaryButton(
        text = stringResource(R.string.mystar_leafpage_high_voltage_battery_calibration_quick_calibration_set_soc_button),
        modifier = Modifier.fillMaxWidth(),
        isEnabled = quickCalibrationStepState !is QuickCalibrationStepState.SetMaxSoCLoading,
        onClick = onSetSoCClicked
    )
}
