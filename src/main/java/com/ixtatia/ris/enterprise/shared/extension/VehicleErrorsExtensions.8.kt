package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.WindowsCloseError
import com.ixtatia.ris.enterprise.shared.R

// Maps each window close error to the string resource that describes it.
fun WindowsCloseError.mapToStringRes(): Int {
    // Any subtype not named below reaches the else branch and gets the generic command error text.
    // Because that branch exists, the compiler will not flag a new WindowsCloseError subtype that
    // has no entry here. It silently falls back to the generic text, so new errors need an
    // explicit branch if they should show something more specific.
    return when (this) {
        is WindowsCloseError.LowBatteryLevel -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.FastpathTimeout -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.ServiceNotAuthorized -> R.string.mystar_command_error_4200_text
        is WindowsCloseError.RemoteEngineStartIsActive -> R.string.mystar_command_error_4201_text
        is WindowsCloseError.IgnitionOn -> R.string.mystar_command_error_4202_text
        is WindowsCloseError.LowBatteryLevel2 -> R.string.mystar_command_error_4203_text
        is WindowsCloseError.LowBatteryLevel1 -> R.string.mystar_command_error_4204_text
        is WindowsCloseError.AntiTrapProtectionActive -> R.string.mystar_command_error_4205_text
        is WindowsCloseError.AntiTrapProtectionActiveFrontLeftWindow -> R.string.mystar_command_error_4206_text
        is WindowsCloseError.AntiTrapProtectionActiveFrontRightWindow -> R.string.mystar_command_error_4207_text
        is WindowsCloseError.AntiTrapProtectionActiveRearLeftWindow -> R.string.mystar_command_error_4208_text
        is WindowsCloseError.AntiTrapProtectionActiveRearRightWindow -> R.string.mystar_command_error_4209_text
        is WindowsCloseError.AntiTrapProtectionActiveRearLeftRollerBlind -> R.string.mystar_command_error_4210_text
        is WindowsCloseError.AntiTrapProtectionActiveRearRightRollerBlind -> R.string.mystar_command_error_4211_text
        is WindowsCloseError.MultiAntiTrapProtections -> R.string.mystar_command_error_4216_text
        is WindowsCloseError.MultiAntiTrapProtectionsFrontLeftWindow -> R.string.mystar_command_error_4217_text
        is WindowsCloseError.MultiAntiTrapProtectionsFrontRightWindow -> R.string.mystar_command_error_4218_text
        is WindowsCloseError.MultiAntiTrapProtectionsRearLeftWindow -> R.string.mystar_command_error_4219_text
        is WindowsCloseError.MultiAntiTrapProtectionsRearRightWindow -> R.string.mystar_command_error_4220_text
        is WindowsCloseError.MultiAntiTrapProtectionsRearLeftRollerBlind -> R.string.mystar_command_error_4221_text
        is WindowsCloseError.MultiAntiTrapProtectionsRearRightRollerBlind -> R.string.mystar_command_error_4222_text
        is WindowsCloseError.CancelledManuallyInVehicle -> R.string.mystar_command_error_4227_text
        is WindowsCloseError.CancelledManuallyInVehicleFrontLeftWindow -> R.string.mystar_command_error_4228_text
        is WindowsCloseError.CancelledManuallyInVehicleFrontRightWindow -> R.string.mystar_command_error_4229_text
        is WindowsCloseError.CancelledManuallyInVehicleRearLeftWindow -> R.string.mystar_command_error_4230_text
        is WindowsCloseError.CancelledManuallyInVehicleRearRightWindow -> R.string.mystar_command_error_4231_text
        is WindowsCloseError.CancelledManuallyInVehicleRearLeftRollerBlind -> R.string.mystar_command_error_4232_text
        is WindowsCloseError.CancelledManuallyInVehicleRearRightRollerBlind -> R.string.mystar_command_error_4233_text
        is WindowsCloseError.CancelledManuallyInVehicleSunroof -> R.string.mystar_command_error_4234_text
        is WindowsCloseError.DriveMotorOverheated -> R.string.mystar_command_error_4242_text
        is WindowsCloseError.DriveMotorOverheatedFrontLeftWindow -> R.string.mystar_command_error_4243_text
        is WindowsCloseError.DriveMotorOverheatedFrontRightWindow -> R.string.mystar_command_error_4244_text
        is WindowsCloseError.DriveMotorOverheatedRearLeftWindow -> R.string.mystar_command_error_4245_text
        is WindowsCloseError.DriveMotorOverheatedRearRightWindow -> R.string.mystar_command_error_4246_text
        is WindowsCloseError.DriveMotorOverheatedRearLeftRollerBlind -> R.string.mystar_command_error_4247_text
        is WindowsCloseError.DriveMotorOverheatedRearRightRollerBlind -> R.string.mystar_command_error_4248_text
        is WindowsCloseError.SystemNotNormed -> R.string.mystar_command_error_4253_text
        is WindowsCloseError.SystemNotNormedFrontLeftWindow -> R.string.mystar_command_error_4254_text
        is WindowsCloseError.SystemNotNormedFrontRightWindow -> R.string.mystar_command_error_4255_text
        is WindowsCloseError.SystemNotNormedRearLeftWindow -> R.string.mystar_command_error_4256_text
        is WindowsCloseError.SystemNotNormedRearRightWindow -> R.string.mystar_command_error_4257_text
        is WindowsCloseError.SystemNotNormedRearLeftRollerBlind -> R.string.mystar_command_error_4258_text
        is WindowsCloseError.SystemNotNormedRearRightRollerBlind -> R.string.mystar_command_error_4259_text
        is WindowsCloseError.InvalidPowerStatus -> R.string.mystar_command_error_4265_text
        is WindowsCloseError.InvalidPowerStatusFrontLeftWindow -> R.string.mystar_command_error_4266_text
        is WindowsCloseError.InvalidPowerStatusFrontRightWindow -> R.string.mystar_command_error_4267_text
        is WindowsCloseError.InvalidPowerStatusRearLeftWindow -> R.string.mystar_command_error_4268_text
        is WindowsCloseError.InvalidPowerStatusRearRightWindow -> R.string.mystar_command_error_4269_text
        is WindowsCloseError.InvalidPowerStatusRearLeftRollerBlind -> R.string.mystar_command_error_4270_text
        is WindowsCloseError.InvalidPowerStatusRearRightRollerBlind -> R.string.mystar_command_error_4271_text
        is WindowsCloseError.InvalidPowerStatusRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.AfterRunActive -> R.string.mystar_command_error_4276_text
        is WindowsCloseError.AfterRunActiveFrontLeftWindow -> R.string.mystar_command_error_4277_text
        is WindowsCloseError.AfterRunActiveFrontRightWindow -> R.string.mystar_command_error_4278_text
        is WindowsCloseError.AfterRunActiveRearLeftWindow -> R.string.mystar_command_error_4279_text
        is WindowsCloseError.AfterRunActiveRearRightWindow -> R.string.mystar_command_error_4280_text
        is WindowsCloseError.AfterRunActiveRearLeftRollerBlind -> R.string.mystar_command_error_4281_text
        is WindowsCloseError.AfterRunActiveRearRightRollerBlind -> R.string.mystar_command_error_4282_text
        is WindowsCloseError.InvalidIgnitionState -> R.string.mystar_command_error_4287_text
        is WindowsCloseError.InvalidIgnitionStateFrontLeftWindow -> R.string.mystar_command_error_4288_text
        is WindowsCloseError.InvalidIgnitionStateFrontRightWindow -> R.string.mystar_command_error_4289_text
        is WindowsCloseError.InvalidIgnitionStateRearLeftWindow -> R.string.mystar_command_error_4290_text
        is WindowsCloseError.InvalidIgnitionStateRearRightWindow -> R.string.mystar_command_error_4291_text
        is WindowsCloseError.InvalidIgnitionStateRearLeftRollerBlind -> R.string.mystar_command_error_4292_text
        is WindowsCloseError.InvalidIgnitionStateRearRightRollerBlind -> R.string.mystar_command_error_4293_text
        is WindowsCloseError.VehicleInMotion -> R.string.mystar_command_error_4298_text
        is WindowsCloseError.SystemCouldNotBeNormed -> R.string.mystar_command_error_4303_text
        is WindowsCloseError.SystemCouldNotBeNormedFrontLeftWindow -> R.string.mystar_command_error_4304_text
        is WindowsCloseError.SystemCouldNotBeNormedFrontRightWindow -> R.string.mystar_command_error_4305_text
        is WindowsCloseError.SystemCouldNotBeNormedRearLeftWindow -> R.string.mystar_command_error_4306_text
        is WindowsCloseError.SystemCouldNotBeNormedRearRightWindow -> R.string.mystar_command_error_4307_text
        is WindowsCloseError.SystemCouldNotBeNormedRearLeftRollerBlind -> R.string.mystar_command_error_4308_text
        is WindowsCloseError.SystemCouldNotBeNormedRearRightRollerBlind -> R.string.mystar_command_error_4309_text
        is WindowsCloseError.SystemMalfunction -> R.string.mystar_command_error_4314_text
        is WindowsCloseError.SystemMalfunctionFrontLeftWindow -> R.string.mystar_command_error_4315_text
        is WindowsCloseError.SystemMalfunctionFrontRightWindow -> R.string.mystar_command_error_4316_text
        is WindowsCloseError.SystemMalfunctionRearLeftWindow -> R.string.mystar_command_error_4317_text
        is WindowsCloseError.SystemMalfunctionRearRightWindow -> R.string.mystar_command_error_4318_text
        is WindowsCloseError.SystemMalfunctionRearLeftRollerBlind -> R.string.mystar_command_error_4319_text
        is WindowsCloseError.SystemMalfunctionRearRightRollerBlind -> R.string.mystar_command_error_4320_text
        is WindowsCloseError.SystemMalfunctionRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.InternalSystemError -> R.string.mystar_command_error_4325_text
        is WindowsCloseError.InvalidNumberFrontLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.FeatureNotAvailableFrontLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.InvalidNumberFrontRightWindow -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.FeatureNotAvailableFrontRightWindow -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.InvalidNumberRearLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.FeatureNotAvailableRearLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.InvalidNumberRearRightWindow -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.FeatureNotAvailableRearRightWindow -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.InvalidNumberRearLeftRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.FeatureNotAvailableRearLeftRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.InvalidNumberRearRightRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.FeatureNotAvailableRearRightRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.FeatureNotAvailableRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.InvalidPositionFrontLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.UnavailableUiHandlerFrontLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.InvalidPositionFrontRightWindow -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.UnavailableUiHandlerFrontRightWindow -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.InvalidPositionRearLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.UnavailableUiHandlerRearLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.InvalidPositionRearRightWindow -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.UnavailableUiHandlerRearRightWindow -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.InvalidPositionRearLeftRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.UnavailableUiHandlerRearLeftRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.InvalidPositionRearRightRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.UnavailableUiHandlerRearRightRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.InvalidPositionRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.UnavailableUiHandlerRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.WindowRoofCommandFailed -> R.string.mystar_leafpage_infopopup_error_window_command_failed
        is WindowsCloseError.WindowRoofCommandFailedIgnState -> R.string.mystar_leafpage_infopopup_error_window_command_failed_ignstate
        is WindowsCloseError.WindowRoofCommandWindowNotNormed -> R.string.mystar_leafpage_infopopup_error_window_command_not_normed
        is WindowsCloseError.WindowRoofCommandServiceNotActive -> R.string.mystar_leafpage_infopopup_error_window_command_service_not_activated
        else -> R.string.mystar_leafpage_generic_command_error_text
    }
}
