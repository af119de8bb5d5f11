package com.ixtatia.ris.enterprise.shared.extension

import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SunroofCloseError
import com.ixtatia.ris.enterprise.shared.R

/**
 * Maps a sunroof close error to the string resource shown to the user. The receiver is non-null,
 * so a caller holding a nullable error must handle null before calling. The result is a resource
 * id, not text, and has to be resolved with a Context before display.
 */
@StringRes
fun SunroofCloseError.mapToStringRes() =
    when (this) {
        is SunroofCloseError.LowBatteryLevel -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofCloseError.FastpathTimeout -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofCloseError.ServiceNotAuthorized -> R.string.mystar_command_error_4200_text
        is SunroofCloseError.RemoteEngineStartIsActive -> R.string.mystar_command_error_4201_text
        is SunroofCloseError.IgnitionOn -> R.string.mystar_command_error_4202_text
        is SunroofCloseError.LowBatteryLevel2 -> R.string.mystar_command_error_4203_text
        is SunroofCloseError.LowBatteryLevel1 -> R.string.mystar_command_error_4204_text
        is SunroofCloseError.AntiTrapProtectionActive -> R.string.mystar_command_error_4205_text
        is SunroofCloseError.AntiTrapProtectionActiveSunroof -> R.string.mystar_command_error_4212_text
        is SunroofCloseError.AntiTrapProtectionActiveFrontRoofRollerBlind -> R.string.mystar_command_error_4213_text
        is SunroofCloseError.AntiTrapProtectionActiveRearRoofRollerBlind -> R.string.mystar_command_error_4214_text
        is SunroofCloseError.MultiAntiTrapProtections -> R.string.mystar_command_error_4216_text
        is SunroofCloseError.MultiAntiTrapProtectionsSunroof -> R.string.mystar_command_error_4223_text
        is SunroofCloseError.MultiAntiTrapProtectionsFrontRoofRollerBlind -> R.string.mystar_command_error_4224_text
        is SunroofCloseError.MultiAntiTrapProtectionsRearRoofRollerBlind -> R.string.mystar_command_error_4225_text
        is SunroofCloseError.CancelledManuallyInVehicle -> R.string.mystar_command_error_4227_text
        is SunroofCloseError.CancelledManuallyInVehicleFrontRoofRollerBlind -> R.string.mystar_command_error_4235_text
        is SunroofCloseError.CancelledManuallyInVehicleRearRoofRollerBlind -> R.string.mystar_command_error_4236_text
        is SunroofCloseError.CancelledManuallyInVehicleRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofCloseError.RoofOrRollerBlindInMotion -> R.string.mystar_command_error_4238_text
        is SunroofCloseError.RoofInMotion -> R.string.mystar_command_error_4239_text
        is SunroofCloseError.FrontRoofRollerBlindInMotion -> R.string.mystar_command_error_4240_text
        is SunroofCloseError.RearRoofRollerBlindInMotion -> R.string.mystar_command_error_4241_text
        is SunroofCloseError.DriveMotorOverheated -> R.string.mystar_command_error_4242_text
        is SunroofCloseError.DriveMotorOverheatedSunroof -> R.string.mystar_command_error_4249_text
        is SunroofCloseError.DriveMotorOverheatedFrontRoofRollerBlind -> R.string.mystar_command_error_4250_text
        is SunroofCloseError.DriveMotorOverheatedRearRoofRollerBlind -> R.string.mystar_command_error_4251_text
        is SunroofCloseError.SystemNotNormed -> R.string.mystar_command_error_4253_text
        is SunroofCloseError.SystemNotNormedSunroof -> R.string.mystar_command_error_4260_text
        is SunroofCloseError.SystemNotNormedFrontRoofRollerBlind -> R.string.mystar_command_error_4261_text
        is SunroofCloseError.SystemNotNormedRearRoofRollerBlind -> R.string.mystar_command_error_4262_text
        is SunroofCloseError.MountedRoofBox -> R.string.mystar_command_error_4264_text
        is SunroofCloseError.InvalidPowerStatus -> R.string.mystar_command_error_4265_text
        is SunroofCloseError.InvalidPowerStatusSunroof -> R.string.mystar_command_error_4272_text
        is SunroofCloseError.InvalidPowerStatusFrontRoofRollerBlind -> R.string.mystar_command_error_4273_text
        is SunroofCloseError.InvalidPowerStatusRearRoofRollerBlind -> R.string.mystar_command_error_4274_text
        is SunroofCloseError.AfterRunActive -> R.string.mystar_command_error_4276_text
        is SunroofCloseError.AfterRunActiveSunroof -> R.string.mystar_command_error_4283_text
        is SunroofCloseError.AfterRunActiveFrontRoofRollerBlind -> R.string.mystar_command_error_4284_text
        is SunroofCloseError.AfterRunActiveRearRoofRollerBlind -> R.string.mystar_command_error_4285_text
        is SunroofCloseError.InvalidIgnitionState -> R.string.mystar_command_error_4287_text
        is SunroofCloseError.InvalidIgnitionStateSunroof -> R.string.mystar_command_error_4294_text
        is SunroofCloseError.InvalidIgnitionStateFrontRoofRollerBlind -> R.string.mystar_command_error_4295_text
        is SunroofCloseError.InvalidIgnitionStateRearRoofRollerBlind -> R.string.mystar_command_error_4296_text
        is SunroofCloseError.VehicleInMotion -> R.string.mystar_command_error_4298_text
        is SunroofCloseError.SystemCouldNotBeNormed -> R.string.mystar_command_error_4303_text
        is SunroofCloseError.SystemCouldNotBeNormedSunroof -> R.string.mystar_command_error_4310_text
        is SunroofCloseError.SystemCouldNotBeNormedFrontRoofRollerBlind -> R.string.mystar_command_error_4311_text
        is SunroofCloseError.SystemCouldNotBeNormedRearRoofRollerBlind -> R.string.mystar_command_error_4312_text
        is SunroofCloseError.SystemMalfunction -> R.string.mystar_command_error_4314_text
        is SunroofCloseError.SystemMalfunctionSunroof -> R.string.mystar_command_error_4321_text
        is SunroofCloseError.SystemMalfunctionFrontRoofRollerBlind -> R.string.mystar_command_error_4322_text
        is SunroofCloseError.SystemMalfunctionRearRoofRollerBlind -> R.string.mystar_command_error_4323_text
        is SunroofCloseError.InternalSystemError -> R.string.mystar_command_error_4325_text
        is SunroofCloseError.InvalidNumberSunroof -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofCloseError.FeatureNotAvailableSunroof -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofCloseError.InvalidNumberFrontRoofRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofCloseError.FeatureNotAvailableFrontRoofRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofCloseError.InvalidNumberRearRoofRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofCloseError.FeatureNotAvailableRearRoofRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofCloseError.InvalidPositionSunroof -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofCloseError.UnavailableUiHandlerSunroof -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofCloseError.InvalidPositionFrontRoofRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofCloseError.UnavailableUiHandlerFrontRoofRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofCloseError.InvalidPositionRearRoofRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofCloseError.UnavailableUiHandlerRearRoofRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofCloseError.WindowRoofCommandFailed -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
        is SunroofCloseError.WindowRoofCommandFailedIgnState -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed_ignstate
        is SunroofCloseError.WindowRoofCommandWindowNotNormed -> R.string.mystar_leafpage_infopopup_error_sunroof_command_not_normed
        is SunroofCloseError.WindowRoofCommandServiceNotActive -> R.string.mystar_leafpage_infopopup_error_sunroof_command_service_not_activated
        else -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
    }
