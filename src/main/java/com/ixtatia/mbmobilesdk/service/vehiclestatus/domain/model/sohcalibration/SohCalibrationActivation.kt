package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration

/**
 * Switches the battery state of health calibration in a charging configure command.
 */
enum class SohCalibrationActivation {
    NO_SOH_CALIBRATION_ACTIVATION_SELECTED,
    ON,
    OFF
}
