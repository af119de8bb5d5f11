package com.ixtatia.mycar.leafpage.hvbatterycalibration

/**
 * Where the quick calibration stands: the maximum state of charge is to be set, is being set, or
 * charging is to be started.
 */
sealed class QuickCalibrationStepState {
    data object SetMaxSoC : QuickCalibrationStepState()

    data object SetMaxSoCLoading : QuickCalibrationStepState()

    data object StartCharging : QuickCalibrationStepState()
}
