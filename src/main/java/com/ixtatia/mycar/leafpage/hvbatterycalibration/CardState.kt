/*
 * A closed set of three card states: calibration invalid, SoC calibration required, or SoC good.
 */
package com.ixtatia.mycar.leafpage.hvbatterycalibration

sealed class CardState {
    data object CalibrationInvalid : CardState()
    data object SoCCalibrationRequired : CardState()
    data object SoCGood : CardState()
}
