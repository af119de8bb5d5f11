package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SunroofOpenError
import com.ixtatia.ris.enterprise.shared.R

// Maps a sunroof open error to the string resource shown to the user.
fun SunroofOpenError.mapToStringRes(): Int {
    // Branches are checked top to bottom and the first match wins, so a type listed in the grouped
    // branch below never reaches a later, more specific branch. Moving a type out of that group is
    // what gives it its own text.
    return when (this) {
        is SunroofOpenError.FastpathTimeout,
        is SunroofOpenError.LowBatteryLevel,
        is SunroofOpenError.InvalidNumberSunroof,
        is SunroofOpenError.FeatureNotAvailableSunroof,
        is SunroofOpenError.InvalidPositionSunroof,
        is SunroofOpenError.UnavailableUiHandlerSunroof,
        is SunroofOpenError.InvalidNumberFrontRoofRollerBlind,
        is SunroofOpenError.FeatureNotAvailableFrontRoofRollerBlind,
        is SunroofOpenError.InvalidNumberRearRoofRollerBlind,
        is SunroofOpenError.FeatureNotAvailableRearRoofRollerBlind,
        is SunroofOpenError.InvalidPositionRearRoofRollerBlind,
        is SunroofOpenError.UnavailableUiHandlerRearRoofRollerBlind,
        is SunroofOpenError.InvalidPositionFrontRoofRollerBlind,
        is SunroofOpenError.UnavailableUiHandlerFrontRoofRollerBlind,
        is SunroofOpenError.CancelledManuallyInVehicleRearRollerBlind,
        is SunroofOpenError.WindowRoofCommandFailed,
        -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed

        is SunroofOpenError.ServiceNotAuthorized ->
            R.string.mystar_command_error_4200_text
        is SunroofOpenError.RemoteEngineStartIsActive ->
            R.string.mystar_command_error_4201_text
        is SunroofOpenError.IgnitionOn ->
            R.string.mystar_command_error_4202_text
        is SunroofOpenError.LowBatteryLevel1 ->
            R.string.mystar_command_error_4203_text
        is SunroofOpenError.LowBatteryLevel2 ->
            R.string.mystar_command_error_4204_text
        is SunroofOpenError.AntiTrapProtectionActive ->
            R.string.mystar_command_error_4205_text
        is SunroofOpenError.AntiTrapProtectionActiveSunroof ->
            R.string.mystar_command_error_4212_text
        is SunroofOpenError.AntiTrapProtectionActiveFrontRoofRollerBlind ->
            R.string.mystar_command_error_4213_text
        is SunroofOpenError.AntiTrapProtectionActiveRearRoofRollerBlind ->
            R.string.mystar_command_error_4214_text
        is SunroofOpenError.MultiAntiTrapProtections ->
            R.string.mystar_command_error_4216_text
        is SunroofOpenError.MultiAntiTrapProtectionsSunroof ->
            R.string.mystar_command_error_4223_text
        is SunroofOpenError.MultiAntiTrapProtectionsFrontRoofRollerBlind ->
            R.string.mystar_command_error_4224_text
        is SunroofOpenError.MultiAntiTrapProtectionsRearRoofRollerBlind ->
            R.string.mystar_command_error_4225_text
        is SunroofOpenError.CancelledManuallyInVehicle ->
            R.string.mystar_command_error_4227_text
        is SunroofOpenError.CancelledManuallyInVehicleFrontRoofRollerBlind ->
            R.string.mystar_command_error_4235_text
        is SunroofOpenError.CancelledManuallyInVehicleRearRoofRollerBlind ->
            R.string.mystar_command_error_4236_text
        is SunroofOpenError.RoofOrRollerBlindInMotion ->
            R.string.mystar_command_error_4238_text
        is SunroofOpenError.RoofInMotion ->
            R.string.mystar_command_error_4239_text
        is SunroofOpenError.FrontRoofRollerBlindInMotion ->
            R.string.mystar_command_error_4240_text
        is SunroofOpenError.RearRoofRollerBlindInMotion ->
            R.string.mystar_command_error_4241_text
        is SunroofOpenError.DriveMotorOverheated ->
            R.string.mystar_command_error_4242_text
        is SunroofOpenError.DriveMotorOverheatedSunroof ->
            R.string.mystar_command_error_4249_text
        is SunroofOpenError.DriveMotorOverheatedFrontRoofRollerBlind ->
            R.string.mystar_command_error_4250_text
        is SunroofOpenError.DriveMotorOverheatedRearRoofRollerBlind ->
            R.string.mystar_command_error_4251_text
        is SunroofOpenError.SystemNotNormed ->
            R.string.mystar_command_error_4253_text
        is SunroofOpenError.SystemNotNormedSunroof ->
            R.string.mystar_command_error_4260_text
        is SunroofOpenError.SystemNotNormedFrontRoofRollerBlind ->
            R.string.mystar_command_error_4261_text
        is SunroofOpenError.SystemNotNormedRearRoofRollerBlind ->
            R.string.mystar_command_error_4262_text
        is SunroofOpenError.MountedRoofBox ->
            R.string.mystar_command_error_4264_text
        is SunroofOpenError.InvalidPowerStatus ->
            R.string.mystar_command_error_4265_text
        is SunroofOpenError.InvalidPowerStatusSunroof ->
            R.string.mystar_command_error_4272_text
        is SunroofOpenError.InvalidPowerStatusFrontRoofRollerBlind ->
            R.string.mystar_command_error_4273_text
        is SunroofOpenError.InvalidPowerStatusRearRoofRollerBlind ->
            R.string.mystar_command_error_4274_text
        is SunroofOpenError.AfterRunActive ->
            R.string.mystar_command_error_4276_text
        is SunroofOpenError.AfterRunActiveSunroof ->
            R.string.mystar_command_error_4283_text
        is SunroofOpenError.AfterRunActiveFrontRoofRollerBlind ->
            R.string.mystar_command_error_4284_text
        is SunroofOpenError.AfterRunActiveRearRoofRollerBlind ->
            R.string.mystar_command_error_4285_text
        is SunroofOpenError.InvalidIgnitionState ->
            R.string.mystar_command_error_4287_text
        is SunroofOpenError.InvalidIgnitionStateSunroof ->
            R.string.mystar_command_error_4294_text
        is SunroofOpenError.InvalidIgnitionStateFrontRoofRollerBlind ->
            R.string.mystar_command_error_4295_text
        is SunroofOpenError.InvalidIgnitionStateRearRoofRollerBlind ->
            R.string.mystar_command_error_4296_text
        is SunroofOpenError.VehicleInMotion ->
            R.string.mystar_command_error_4298_text
        is SunroofOpenError.SystemCouldNotBeNormed ->
            R.string.mystar_command_error_4303_text
        is SunroofOpenError.SystemCouldNotBeNormedSunroof ->
            R.string.mystar_command_error_4310_text
        is SunroofOpenError.SystemCouldNotBeNormedFrontRoofRollerBlind ->
            R.string.mystar_command_error_4311_text
        is SunroofOpenError.SystemCouldNotBeNormedRearRoofRollerBlind ->
            R.string.mystar_command_error_4312_text
        is SunroofOpenError.SystemMalfunction ->
            R.string.mystar_command_error_4314_text
        is SunroofOpenError.SystemMalfunctionSunroof ->
            R.string.mystar_command_error_4321_text
        is SunroofOpenError.SystemMalfunctionFrontRoofRollerBlind ->
            R.string.mystar_command_error_4322_text
        is SunroofOpenError.SystemMalfunctionRearRoofRollerBlind ->
            R.string.mystar_command_error_4323_text
        is SunroofOpenError.InternalSystemError ->
            R.string.mystar_command_error_4325_text

        is SunroofOpenError.WindowRoofCommandFailedIgnState ->
            R.string.mystar_leafpage_infopopup_error_sunroof_command_failed_ignstate
        is SunroofOpenError.WindowRoofCommandWindowNotNormed ->
            R.string.mystar_leafpage_infopopup_error_sunroof_command_not_normed
        is SunroofOpenError.WindowRoofCommandServiceNotActive ->
            R.string.mystar_leafpage_infopopup_error_sunroof_command_service_not_activated

        else -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
    }
}
