package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.WindowsVentilateError
import com.ixtatia.ris.enterprise.shared.R

fun WindowsVentilateError.mapToStringRes(): Int =
    when (this) {
        is WindowsVentilateError.LowBatteryLevel ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.FastpathTimeout ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.ServiceNotAuthorized ->
            R.string.mystar_command_error_4200_text
        is WindowsVentilateError.RemoteEngineStartIsActive ->
            R.string.mystar_command_error_4201_text
        is WindowsVentilateError.IgnitionOn ->
            R.string.mystar_command_error_4202_text
        is WindowsVentilateError.LowBatteryLevel2 ->
            R.string.mystar_command_error_4203_text
        is WindowsVentilateError.LowBatteryLevel1 ->
            R.string.mystar_command_error_4204_text
        is WindowsVentilateError.AntiTrapProtectionActive ->
            R.string.mystar_command_error_4205_text
        is WindowsVentilateError.AntiTrapProtectionActiveFrontLeftWindow ->
            R.string.mystar_command_error_4206_text
        is WindowsVentilateError.AntiTrapProtectionActiveFrontRightWindow ->
            R.string.mystar_command_error_4207_text
        is WindowsVentilateError.AntiTrapProtectionActiveRearLeftWindow ->
            R.string.mystar_command_error_4208_text
        is WindowsVentilateError.AntiTrapProtectionActiveRearRightWindow ->
            R.string.mystar_command_error_4209_text
        is WindowsVentilateError.AntiTrapProtectionActiveRearLeftRollerBlind ->
            R.string.mystar_command_error_4210_text
        is WindowsVentilateError.AntiTrapProtectionActiveRearRightRollerBlind ->
            R.string.mystar_command_error_4211_text
        is WindowsVentilateError.MultiAntiTrapProtections ->
            R.string.mystar_command_error_4216_text
        is WindowsVentilateError.MultiAntiTrapProtectionsFrontLeftWindow ->
            R.string.mystar_command_error_4217_text
        is WindowsVentilateError.MultiAntiTrapProtectionsFrontRightWindow ->
            R.string.mystar_command_error_4218_text
        is WindowsVentilateError.MultiAntiTrapProtectionsRearLeftWindow ->
            R.string.mystar_command_error_4219_text
        is WindowsVentilateError.MultiAntiTrapProtectionsRearRightWindow ->
            R.string.mystar_command_error_4220_text
        is WindowsVentilateError.MultiAntiTrapProtectionsRearLeftRollerBlind ->
            R.string.mystar_command_error_4221_text
        is WindowsVentilateError.MultiAntiTrapProtectionsRearRightRollerBlind ->
            R.string.mystar_command_error_4222_text
        is WindowsVentilateError.CancelledManuallyInVehicle ->
            R.string.mystar_command_error_4227_text
        is WindowsVentilateError.CancelledManuallyInVehicleFrontLeftWindow ->
            R.string.mystar_command_error_4228_text
        is WindowsVentilateError.CancelledManuallyInVehicleFrontRightWindow ->
            R.string.mystar_command_error_4229_text
        is WindowsVentilateError.CancelledManuallyInVehicleRearLeftWindow ->
            R.string.mystar_command_error_4230_text
        is WindowsVentilateError.CancelledManuallyInVehicleRearRightWindow ->
            R.string.mystar_command_error_4231_text
        is WindowsVentilateError.CancelledManuallyInVehicleRearLeftRollerBlind ->
            R.string.mystar_command_error_4232_text
        is WindowsVentilateError.CancelledManuallyInVehicleRearRightRollerBlind ->
            R.string.mystar_command_error_4233_text
        is WindowsVentilateError.CancelledManuallyInVehicleSunroof ->
            R.string.mystar_command_error_4234_text
        is WindowsVentilateError.DriveMotorOverheated ->
            R.string.mystar_command_error_4242_text
        is WindowsVentilateError.DriveMotorOverheatedFrontLeftWindow ->
            R.string.mystar_command_error_4243_text
        is WindowsVentilateError.DriveMotorOverheatedFrontRightWindow ->
            R.string.mystar_command_error_4244_text
        is WindowsVentilateError.DriveMotorOverheatedRearLeftWindow ->
            R.string.mystar_command_error_4245_text
        is WindowsVentilateError.DriveMotorOverheatedRearRightWindow ->
            R.string.mystar_command_error_4246_text
        is WindowsVentilateError.DriveMotorOverheatedRearLeftRollerBlind ->
            R.string.mystar_command_error_4247_text
        is WindowsVentilateError.DriveMotorOverheatedRearRightRollerBlind ->
            R.string.mystar_command_error_4248_text
        is WindowsVentilateError.SystemNotNormed ->
            R.string.mystar_command_error_4253_text
        is WindowsVentilateError.SystemNotNormedFrontLeftWindow ->
            R.string.mystar_command_error_4254_text
        is WindowsVentilateError.SystemNotNormedFrontRightWindow ->
            R.string.mystar_command_error_4255_text
        is WindowsVentilateError.SystemNotNormedRearLeftWindow ->
            R.string.mystar_command_error_4256_text
        is WindowsVentilateError.SystemNotNormedRearRightWindow ->
            R.string.mystar_command_error_4257_text
        is WindowsVentilateError.SystemNotNormedRearLeftRollerBlind ->
            R.string.mystar_command_error_4258_text
        is WindowsVentilateError.SystemNotNormedRearRightRollerBlind ->
            R.string.mystar_command_error_4259_text
        is WindowsVentilateError.InvalidPowerStatus ->
            R.string.mystar_command_error_4265_text
        is WindowsVentilateError.InvalidPowerStatusFrontLeftWindow ->
            R.string.mystar_command_error_4266_text
        is WindowsVentilateError.InvalidPowerStatusFrontRightWindow ->
            R.string.mystar_command_error_4267_text
        is WindowsVentilateError.InvalidPowerStatusRearLeftWindow ->
            R.string.mystar_command_error_4268_text
        is WindowsVentilateError.InvalidPowerStatusRearRightWindow ->
            R.string.mystar_command_error_4269_text
        is WindowsVentilateError.InvalidPowerStatusRearLeftRollerBlind ->
            R.string.mystar_command_error_4270_text
        is WindowsVentilateError.InvalidPowerStatusRearRightRollerBlind ->
            R.string.mystar_command_error_4271_text
        is WindowsVentilateError.InvalidPowerStatusRearRollerBlind ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.AfterRunActive ->
            R.string.mystar_command_error_4276_text
        is WindowsVentilateError.AfterRunActiveFrontLeftWindow ->
            R.string.mystar_command_error_4277_text
        is WindowsVentilateError.AfterRunActiveFrontRightWindow ->
            R.string.mystar_command_error_4278_text
        is WindowsVentilateError.AfterRunActiveRearLeftWindow ->
            R.string.mystar_command_error_4279_text
        is WindowsVentilateError.AfterRunActiveRearRightWindow ->
            R.string.mystar_command_error_4280_text
        is WindowsVentilateError.AfterRunActiveRearLeftRollerBlind ->
            R.string.mystar_command_error_4281_text
        is WindowsVentilateError.AfterRunActiveRearRightRollerBlind ->
            R.string.mystar_command_error_4282_text
        is WindowsVentilateError.InvalidIgnitionState ->
            R.string.mystar_command_error_4287_text
        is WindowsVentilateError.InvalidIgnitionStateFrontLeftWindow ->
            R.string.mystar_command_error_4288_text
        is WindowsVentilateError.InvalidIgnitionStateFrontRightWindow ->
            R.string.mystar_command_error_4289_text
        is WindowsVentilateError.InvalidIgnitionStateRearLeftWindow ->
            R.string.mystar_command_error_4290_text
        is WindowsVentilateError.InvalidIgnitionStateRearRightWindow ->
            R.string.mystar_command_error_4291_text
        is WindowsVentilateError.InvalidIgnitionStateRearLeftRollerBlind ->
            R.string.mystar_command_error_4292_text
        is WindowsVentilateError.InvalidIgnitionStateRearRightRollerBlind ->
            R.string.mystar_command_error_4293_text
        is WindowsVentilateError.VehicleInMotion ->
            R.string.mystar_command_error_4298_text
        is WindowsVentilateError.SystemCouldNotBeNormed ->
            R.string.mystar_command_error_4303_text
        is WindowsVentilateError.SystemCouldNotBeNormedFrontLeftWindow ->
            R.string.mystar_command_error_4304_text
        is WindowsVentilateError.SystemCouldNotBeNormedFrontRightWindow ->
            R.string.mystar_command_error_4305_text
        is WindowsVentilateError.SystemCouldNotBeNormedRearLeftWindow ->
            R.string.mystar_command_error_4306_text
        is WindowsVentilateError.SystemCouldNotBeNormedRearRightWindow ->
            R.string.mystar_command_error_4307_text
        is WindowsVentilateError.SystemCouldNotBeNormedRearLeftRollerBlind ->
            R.string.mystar_command_error_4308_text
        is WindowsVentilateError.SystemCouldNotBeNormedRearRightRollerBlind ->
            R.string.mystar_command_error_4309_text
        is WindowsVentilateError.SystemMalfunction ->
            R.string.mystar_command_error_4314_text
        is WindowsVentilateError.SystemMalfunctionFrontLeftWindow ->
            R.string.mystar_command_error_4315_text
        is WindowsVentilateError.SystemMalfunctionFrontRightWindow ->
            R.string.mystar_command_error_4316_text
        is WindowsVentilateError.SystemMalfunctionRearLeftWindow ->
            R.string.mystar_command_error_4317_text
        is WindowsVentilateError.SystemMalfunctionRearRightWindow ->
            R.string.mystar_command_error_4318_text
        is WindowsVentilateError.SystemMalfunctionRearLeftRollerBlind ->
            R.string.mystar_command_error_4319_text
        is WindowsVentilateError.SystemMalfunctionRearRightRollerBlind ->
            R.string.mystar_command_error_4320_text
        is WindowsVentilateError.SystemMalfunctionRearRollerBlind ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.InternalSystemError ->
            R.string.mystar_command_error_4325_text
        is WindowsVentilateError.InvalidNumberFrontLeftWindow ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.FeatureNotAvailableFrontLeftWindow ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.InvalidNumberFrontRightWindow ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.FeatureNotAvailableFrontRightWindow ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.InvalidNumberRearLeftWindow ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.FeatureNotAvailableRearLeftWindow ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.InvalidNumberRearRightWindow ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.FeatureNotAvailableRearRightWindow ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.InvalidNumberRearLeftRollerBlind ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.FeatureNotAvailableRearLeftRollerBlind ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.InvalidNumberRearRightRollerBlind ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.FeatureNotAvailableRearRightRollerBlind ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.FeatureNotAvailableRearRollerBlind ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.InvalidPositionFrontLeftWindow ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.UnavailableUiHandlerFrontLeftWindow ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.InvalidPositionFrontRightWindow ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.UnavailableUiHandlerFrontRightWindow ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.InvalidPositionRearLeftWindow ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.UnavailableUiHandlerRearLeftWindow ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.InvalidPositionRearRightWindow ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.UnavailableUiHandlerRearRightWindow ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.InvalidPositionRearLeftRollerBlind ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.UnavailableUiHandlerRearLeftRollerBlind ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.InvalidPositionRearRightRollerBlind ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.UnavailableUiHandlerRearRightRollerBlind ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.InvalidPositionRearRollerBlind ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.UnavailableUiHandlerRearRollerBlind ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.WindowRoofCommandFailed ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
        is WindowsVentilateError.WindowRoofCommandFailedIgnState ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed_ignstate
        is WindowsVentilateError.WindowRoofCommandWindowNotNormed ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_not_normed
        is WindowsVentilateError.WindowRoofCommandServiceNotActive ->
            R.string.mystar_leafpage_infopopup_error_window_ventilation_command_service_not_activated

        else -> R.string.mystar_leafpage_generic_command_error_text
    }
