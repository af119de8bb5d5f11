package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SunroofLiftError
import com.ixtatia.ris.enterprise.shared.R

/**
 * Turns a sunroof lift command error into the string resource id of the message shown to the user.
 * Every branch, including the fallback, returns a resource id and never null, so callers can pass
 * the result straight to a string lookup on a `Context` or `Resources`. The mapping only reads the
 * subtype of the error, not any data it carries.
 */
fun SunroofLiftError.mapToStringRes(): Int {
    // Branches are tried top to bottom and the first matching `is` check wins. Because `is` also
    // matches subclasses, a subtype listed below a type it extends would never be reached, so keep
    // more specific subtypes above their parents if any are related. Several subtypes deliberately
    // share the generic sunroof "command failed" text instead of a dedicated message: both low
    // battery cases without a level suffix, the fastpath timeout, the manual rear roller blind
    // cancel, every invalid number, unavailable feature, invalid position and unavailable UI
    // handler case, and the plain window roof failure. Only the three other window roof variants
    // get their own failed, not normed and service not activated texts. The `else` branch sends
    // any subtype not listed here, including ones added to the error type later, to that same
    // generic text. A new error therefore shows the generic message without any build error, so
    // add an explicit branch when it needs its own wording.
    return when (this) {
        is SunroofLiftError.LowBatteryLevel -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofLiftError.FastpathTimeout -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofLiftError.ServiceNotAuthorized -> R.string.mystar_command_error_4200_text
        is SunroofLiftError.RemoteEngineStartIsActive -> R.string.mystar_command_error_4201_text
        is SunroofLiftError.IgnitionOn -> R.string.mystar_command_error_4202_text
        is SunroofLiftError.LowBatteryLevel2 -> R.string.mystar_command_error_4203_text
        is SunroofLiftError.LowBatteryLevel1 -> R.string.mystar_command_error_4204_text
        is SunroofLiftError.AntiTrapProtectionActive -> R.string.mystar_command_error_4205_text
        is SunroofLiftError.AntiTrapProtectionActiveSunroof -> R.string.mystar_command_error_4212_text
        is SunroofLiftError.AntiTrapProtectionActiveFrontRoofRollerBlind -> R.string.mystar_command_error_4213_text
        is SunroofLiftError.AntiTrapProtectionActiveRearRoofRollerBlind -> R.string.mystar_command_error_4214_text
        is SunroofLiftError.MultiAntiTrapProtections -> R.string.mystar_command_error_4216_text
        is SunroofLiftError.MultiAntiTrapProtectionsSunroof -> R.string.mystar_command_error_4223_text
        is SunroofLiftError.MultiAntiTrapProtectionsFrontRoofRollerBlind -> R.string.mystar_command_error_4224_text
        is SunroofLiftError.MultiAntiTrapProtectionsRearRoofRollerBlind -> R.string.mystar_command_error_4225_text
        is SunroofLiftError.CancelledManuallyInVehicle -> R.string.mystar_command_error_4227_text
        is SunroofLiftError.CancelledManuallyInVehicleFrontRoofRollerBlind -> R.string.mystar_command_error_4235_text
        is SunroofLiftError.CancelledManuallyInVehicleRearRoofRollerBlind -> R.string.mystar_command_error_4236_text
        is SunroofLiftError.CancelledManuallyInVehicleRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofLiftError.RoofOrRollerBlindInMotion -> R.string.mystar_command_error_4238_text
        is SunroofLiftError.RoofInMotion -> R.string.mystar_command_error_4239_text
        is SunroofLiftError.FrontRoofRollerBlindInMotion -> R.string.mystar_command_error_4240_text
        is SunroofLiftError.RearRoofRollerBlindInMotion -> R.string.mystar_command_error_4241_text
        is SunroofLiftError.DriveMotorOverheated -> R.string.mystar_command_error_4242_text
        is SunroofLiftError.DriveMotorOverheatedSunroof -> R.string.mystar_command_error_4249_text
        is SunroofLiftError.DriveMotorOverheatedFrontRoofRollerBlind -> R.string.mystar_command_error_4250_text
        is SunroofLiftError.DriveMotorOverheatedRearRoofRollerBlind -> R.string.mystar_command_error_4251_text
        is SunroofLiftError.SystemNotNormed -> R.string.mystar_command_error_4253_text
        is SunroofLiftError.SystemNotNormedSunroof -> R.string.mystar_command_error_4260_text
        is SunroofLiftError.SystemNotNormedFrontRoofRollerBlind -> R.string.mystar_command_error_4261_text
        is SunroofLiftError.SystemNotNormedRearRoofRollerBlind -> R.string.mystar_command_error_4262_text
        is SunroofLiftError.MountedRoofBox -> R.string.mystar_command_error_4264_text
        is SunroofLiftError.InvalidPowerStatus -> R.string.mystar_command_error_4265_text
        is SunroofLiftError.InvalidPowerStatusSunroof -> R.string.mystar_command_error_4272_text
        is SunroofLiftError.InvalidPowerStatusFrontRoofRollerBlind -> R.string.mystar_command_error_4273_text
        is SunroofLiftError.InvalidPowerStatusRearRoofRollerBlind -> R.string.mystar_command_error_4274_text
        is SunroofLiftError.AfterRunActive -> R.string.mystar_command_error_4276_text
        is SunroofLiftError.AfterRunActiveSunroof -> R.string.mystar_command_error_4283_text
        is SunroofLiftError.AfterRunActiveFrontRoofRollerBlind -> R.string.mystar_command_error_4284_text
        is SunroofLiftError.AfterRunActiveRearRoofRollerBlind -> R.string.mystar_command_error_4285_text
        is SunroofLiftError.InvalidIgnitionState -> R.string.mystar_command_error_4287_text
        is SunroofLiftError.InvalidIgnitionStateSunroof -> R.string.mystar_command_error_4294_text
        is SunroofLiftError.InvalidIgnitionStateFrontRoofRollerBlind -> R.string.mystar_command_error_4295_text
        is SunroofLiftError.InvalidIgnitionStateRearRoofRollerBlind -> R.string.mystar_command_error_4296_text
        is SunroofLiftError.VehicleInMotion -> R.string.mystar_command_error_4298_text
        is SunroofLiftError.SystemCouldNotBeNormed -> R.string.mystar_command_error_4303_text
        is SunroofLiftError.SystemCouldNotBeNormedSunroof -> R.string.mystar_command_error_4310_text
        is SunroofLiftError.SystemCouldNotBeNormedFrontRoofRollerBlind -> R.string.mystar_command_error_4311_text
        is SunroofLiftError.SystemCouldNotBeNormedRearRoofRollerBlind -> R.string.mystar_command_error_4312_text
        is SunroofLiftError.SystemMalfunction -> R.string.mystar_command_error_4314_text
        is SunroofLiftError.SystemMalfunctionSunroof -> R.string.mystar_command_error_4321_text
        is SunroofLiftError.SystemMalfunctionFrontRoofRollerBlind -> R.string.mystar_command_error_4322_text
        is SunroofLiftError.SystemMalfunctionRearRoofRollerBlind -> R.string.mystar_command_error_4323_text
        is SunroofLiftError.InternalSystemError -> R.string.mystar_command_error_4325_text
        is SunroofLiftError.InvalidNumberSunroof -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofLiftError.FeatureNotAvailableSunroof -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofLiftError.InvalidNumberFrontRoofRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofLiftError.FeatureNotAvailableFrontRoofRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofLiftError.InvalidNumberRearRoofRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofLiftError.FeatureNotAvailableRearRoofRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofLiftError.InvalidPositionSunroof -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofLiftError.UnavailableUiHandlerSunroof -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofLiftError.InvalidPositionFrontRoofRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofLiftError.UnavailableUiHandlerFrontRoofRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofLiftError.InvalidPositionRearRoofRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofLiftError.UnavailableUiHandlerRearRoofRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofLiftError.WindowRoofCommandFailed -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofLiftError.WindowRoofCommandFailedIgnState -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed_ignstate
        is SunroofLiftError.WindowRoofCommandWindowNotNormed -> R.string.mystar_leafpage_infopopup_error_sunroof_command_not_normed
        is SunroofLiftError.WindowRoofCommandServiceNotActive -> R.string.mystar_leafpage_infopopup_error_sunroof_command_service_not_activated
        else -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
    }
}
