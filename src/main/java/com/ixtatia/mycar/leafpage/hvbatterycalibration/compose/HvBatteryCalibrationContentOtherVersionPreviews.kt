package com.ixtatia.mycar.leafpage.hvbatterycalibration.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.hvbatterycalibration.HvBatteryCalibrationViewState
import com.ixtatia.mycar.screen.leafpage.shared.components.EndActionIcon
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageWithStatusView
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Previews rely on the default no-op callbacks, so only the view state and the loading flag need
 * to be supplied.
 */
@MyStarPreview
@Composable
private fun HvBatteryCalibrationGoodPreview() {
    AppTheme {
        HvBatteryCalibrationContent(
            isLoading = false,
            hvBatteryCalibrationViewState = hvBatteryCalibrationViewStateGoodSoCPreview(R.string.mystar_leafpage_high_voltage_battery_calibration_cta_calibration_not_possible)
        )
    }
}

@MyStarPreview
@Composable
private fun HvBatteryCalibrationBadPreview() {
    AppTheme {
        HvBatteryCalibrationContent(
            isLoading = false,
            hvBatteryCalibrationViewState = hvBatteryCalibrationViewStateBadSoCPreview(R.string.mystar_leafpage_high_voltage_battery_calibration_cta_calibration_not_possible)
        )
    }
}

@MyStarPreview
@Composable
private fun HvBatteryCalibrationInvalidPreview() {
    AppTheme {
        HvBatteryCalibrationContent(
            isLoading = false,
            hvBatteryCalibrationViewState = inValidCalibrationStatusPreview()
        )
    }
}
