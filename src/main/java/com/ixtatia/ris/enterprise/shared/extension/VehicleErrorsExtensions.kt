/*
 * Turns vehicle command errors into Android string resource ids for error popups. The errors cover
 * door locking, sunroof, windows, vehicle finder signals, remote and carsharing keys, charging,
 * preconditioning, auxiliary heating and engine start. Each function is a stateless `when` whose
 * `is` checks run top to bottom, so the first matching branch wins and calls can come in any
 * order. Functions on a nullable receiver always return an id, sending null and unlisted types to
 * a fallback text, while most functions on a non-null receiver return null and leave the fallback
 * to the caller. The sunroof and window tables share the mystar_command_error_*_text resources,
 * and mapToCommandSpecificErrorTextResOrNull instead chooses between two texts per error by the
 * command's statusOfAction.
 */
package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.DoorsLockError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.DoorsUnlockError
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SunroofOpenError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SunroofLiftError
import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SunroofCloseError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.WindowsOpenError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.WindowsOpenError.*
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.WindowsVentilateError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.WindowsMoveError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.WindowsCloseError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.ActivateVehicleKeysError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CarsharingKeyProvisionAndLockError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CarsharingKeyReleaseError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.ChargeProgramConfigureError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.DeactivateVehicleKeysError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SignalPositionError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.ZevPreconditioningStartError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.AuxHeatStartError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.AuxHeatStopError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.ChargeCouplerStopError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.ChargingConfigureError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.EngineStartError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SelectiveKeyDeactivationError


// Maps door lock and door unlock errors to their matching string resource IDs.
fun DoorsLockError.mapToStringRes(): Int? =
    when (this) {
        is DoorsLockError.Failed -> R.string.mystar_leafpage_vehiclelock_infopopup_error_lock_failed_text
        is DoorsLockError.IgnitionOn -> R.string.mystar_leafpage_vehiclelock_infopopup_error_failed_due_ignition_on_text
        is DoorsLockError.LockNotAuthorized -> R.string.mystar_leafpage_vehiclelock_infopopup_error_service_not_authorized_text
        is DoorsLockError.ServiceNotAuthorized -> R.string.mystar_leafpage_vehiclelock_infopopup_error_service_not_authorized_text
        is DoorsLockError.RemoteEngineStartIsActive -> R.string.mystar_leafpage_vehiclelock_infopopup_error_remote_engine_active_text
        is DoorsLockError.DriverIsInVehicle -> R.string.mystar_leafpage_vehiclelock_infopopup_error_driver_inside_vehicle_text
        is DoorsLockError.NotExternallyLocked -> R.string.mystar_leafpage_vehiclelock_infopopup_error_not_externally_locked_text
        is DoorsLockError.LowBatteryLevel1 -> R.string.mystar_leafpage_vehiclelock_infopopup_error_low_battery_first
        is DoorsLockError.LowBatteryLevel2 -> R.string.mystar_leafpage_vehiclelock_infopopup_error_low_battery_second
        is DoorsLockError.DoorsNotLocked -> R.string.mystar_leafpage_vehiclelock_infopopup_error_doors_not_locked_text
        is DoorsLockError.DoorFrontLeftNotLocked -> R.string.mystar_leafpage_vehiclelock_infopopup_error_door_front_left_not_locked_text
        is DoorsLockError.DoorFrontRightNotLocked -> R.string.mystar_leafpage_vehiclelock_infopopup_error_door_front_right_not_locked_text
        is DoorsLockError.DoorRearLeftNotLocked  -> R.string.mystar_leafpage_vehiclelock_infopopup_error_door_rear_left_not_locker_text
        is DoorsLockError.DoorRearRightNotLocked  -> R.string.mystar_leafpage_vehiclelock_infopopup_error_door_rear_right_not_locker_text
        is DoorsLockError.DecklidNotLocked -> R.string.mystar_leafpage_vehiclelock_infopopup_error_decklid_not_locked_text
        is DoorsLockError.FlipWindowNotLocked -> R.string.mystar_leafpage_vehiclelock_infopopup_error_flip_window_not_locked_text
        is DoorsLockError.FuelFlapNotLocked -> R.string.mystar_leafpage_vehiclelock_infopopup_error_fuel_flap_not_locked_text
        is DoorsLockError.DriverDoorOpen -> R.string.mystar_leafpage_vehiclelock_infopopup_error_driver_door_open_text
        is DoorsLockError.DoorOpen -> R.string.mystar_leafpage_vehiclelock_infopopup_error_failed_due_open_door_text
        is DoorsLockError.IgnitionActive -> R.string.mystar_leafpage_vehiclelock_infopopup_error_ignition_active_text
        is DoorsLockError.ParallelRequestToLocking -> R.string.mystar_leafpage_vehiclelock_infopopup_error_parallel_request_text
        is DoorsLockError.TooManyRequestsToLocking -> R.string.mycar_leafpage_vehiclelock_infopopup_error_too_many_requests_text
        is DoorsLockError.HoldActive -> R.string.mystar_leafpage_vehiclelock_infopopup_error_hold_active_text
        is DoorsLockError.ExternallyLocked -> R.string.mystar_leafpage_vehiclelock_infopopup_error_externally_locked_text
        is DoorsLockError.ValetParkingActive -> R.string.mystar_leafpage_vehiclelock_infopopup_error_valet_parking_active_text
        is DoorsLockError.GeneralErrorLocking -> R.string.mystar_leafpage_vehiclelock_infopopup_error_general_error_locking_text
        is DoorsLockError.NotInPark -> R.string.mystar_leafpage_vehiclelock_infopopup_error_not_in_park_text
        is DoorsLockError.VehicleReady -> R.string.mystar_leafpage_vehiclelock_infopopup_error_vehicle_ready_text
        is DoorsLockError.GeneralErrorChargeFlap -> R.string.mystar_leafpage_vehiclelock_infopopup_error_general_error_charge_flap_text
        is DoorsLockError.UnlockErrorChargeCoupler -> R.string.mystar_leafpage_vehiclelock_infopopup_error_charge_coupler_text
        is DoorsLockError.GeneralErrorChargeCoupler -> R.string.mystar_leafpage_vehiclelock_infopopup_error_general_error_charge_coupler_text
        is DoorsLockError.DoorNotClosed -> R.string.mystar_leafpage_vehiclelock_infopopup_error_door_not_closed_text
        is DoorsLockError.DoorFrontLeftNotClosed -> R.string.mystar_leafpage_vehiclelock_infopopup_error_door_front_left_not_closed_text
        is DoorsLockError.DoorFrontRightNotClosed -> R.string.mystar_leafpage_vehiclelock_infopopup_error_door_front_right_not_closed_text
        is DoorsLockError.DoorRearLeftNotClosed -> R.string.mystar_leafpage_vehiclelock_infopopup_error_door_rear_left_not_closed_text
        is DoorsLockError.DoorRearRightNotClosed -> R.string.mystar_leafpage_vehiclelock_infopopup_error_door_rear_right_not_closed_text
        is DoorsLockError.DecklidNotClosed -> R.string.mystar_leafpage_vehiclelock_infopopup_error_decklid_not_closed_text
        is DoorsLockError.FlipWindowNotClosed -> R.string.mystar_leafpage_vehiclelock_infopopup_error_flip_window_not_closed_text
        is DoorsLockError.SideChargeFlapNotClosed -> R.string.mystar_leafpage_vehiclelock_infopopup_error_side_charge_flap_not_closed_text
        is DoorsLockError.RearChargeFlapNotClosed -> R.string.mystar_leafpage_vehiclelock_infopopup_error_rear_charge_flap_not_closed_text
        is DoorsLockError.FuelFlapNotClosed -> R.string.mystar_leafpage_vehiclelock_infopopup_error_fuel_flap_not_closed_text
        else -> null
    }

/**
 * Converts a door unlock error to its popup text id, or to null when the subtype has no branch, so
 * the caller has to supply its own fallback text. The receiver is non-null, so a missing error
 * must be handled before calling. It follows the DoorsLockError mapping above branch for branch,
 * swapping vehiclelock resource keys for vehicleunlock ones, with two differences. It checks
 * IgnitionInTransition where the lock mapping checks DoorOpen. It also gives UnlockNotAuthorized
 * and ServiceNotAuthorized separate texts, while the lock mapping sends LockNotAuthorized and
 * ServiceNotAuthorized to one shared text.
 */
fun DoorsUnlockError.mapToStringRes(): Int? {
    // Each listed subtype maps to exactly one vehicleunlock resource and no branches are grouped,
    // so a new subtype needs its own branch or it will produce null. Example:
    // DoorsUnlockError.LowBatteryLevel2 returns ..._error_low_battery_second, while an unlisted
    // subtype returns null. TooManyRequestsToLocking uses a mystar_-prefixed key here, while the
    // lock mapping uses a mycar_-prefixed key for the same case, so editing one of those strings
    // leaves the other popup unchanged.
    return when (this) {
        is DoorsUnlockError.Failed -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_unlocked_failed_text
        is DoorsUnlockError.IgnitionInTransition -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_failed_ignition_in__transition_text
        is DoorsUnlockError.UnlockNotAuthorized -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_unlock_not_authorized_text
        is DoorsUnlockError.ServiceNotAuthorized -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_service_not_authorized_text
        is DoorsUnlockError.IgnitionOn -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_ignition_is_on_text
        is DoorsUnlockError.RemoteEngineStartIsActive -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_remote_engine_active_text
        is DoorsUnlockError.DriverIsInVehicle -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_driver_inside_vehicle_text
        is DoorsUnlockError.NotExternallyLocked -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_not_externally_locked_text
        is DoorsUnlockError.LowBatteryLevel1 -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_low_battery_first
        is DoorsUnlockError.LowBatteryLevel2 -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_low_battery_second
        is DoorsUnlockError.DoorsNotLocked -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_doors_not_locked_text
        is DoorsUnlockError.DoorFrontLeftNotLocked -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_front_left_not_locked_text
        is DoorsUnlockError.DoorFrontRightNotLocked -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_front_right_not_locked_text
        is DoorsUnlockError.DoorRearLeftNotLocked -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_rear_left_not_locker_text
        is DoorsUnlockError.DoorRearRightNotLocked -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_rear_right_not_locker_text
        is DoorsUnlockError.DecklidNotLocked -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_decklid_not_locked_text
        is DoorsUnlockError.FlipWindowNotLocked -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_flip_window_not_locked_text
        is DoorsUnlockError.FuelFlapNotLocked -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_fuel_flap_not_locked_text
        is DoorsUnlockError.DriverDoorOpen -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_driver_door_open_text
        is DoorsUnlockError.IgnitionActive -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_ignition_active_text
        is DoorsUnlockError.ParallelRequestToLocking -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_parallel_request_text
        is DoorsUnlockError.TooManyRequestsToLocking -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_too_many_requests_text
        is DoorsUnlockError.HoldActive -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_hold_active_text
        is DoorsUnlockError.ExternallyLocked -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_externally_locked_text
        is DoorsUnlockError.ValetParkingActive -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_valet_parking_active_text
        is DoorsUnlockError.GeneralErrorLocking -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_general_error_locking_text
        is DoorsUnlockError.NotInPark -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_not_in_park_text
        is DoorsUnlockError.VehicleReady -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_vehicle_ready_text
        is DoorsUnlockError.GeneralErrorChargeFlap -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_general_error_charge_flap_text
        is DoorsUnlockError.UnlockErrorChargeCoupler -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_charge_coupler_text
        is DoorsUnlockError.GeneralErrorChargeCoupler -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_general_error_charge_coupler_text
        is DoorsUnlockError.DoorNotClosed -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_not_closed_text
        is DoorsUnlockError.DoorFrontLeftNotClosed -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_front_left_not_closed_text
        is DoorsUnlockError.DoorFrontRightNotClosed -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_front_right_not_closed_text
        is DoorsUnlockError.DoorRearLeftNotClosed -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_rear_left_not_closed_text
        is DoorsUnlockError.DoorRearRightNotClosed -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_rear_right_not_closed_text
        is DoorsUnlockError.DecklidNotClosed -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_decklid_not_closed_text
        is DoorsUnlockError.FlipWindowNotClosed -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_flip_window_not_closed_text
        is DoorsUnlockError.SideChargeFlapNotClosed -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_side_charge_flap_not_closed_text
        is DoorsUnlockError.RearChargeFlapNotClosed -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_rear_charge_flap_not_closed_text
        is DoorsUnlockError.FuelFlapNotClosed -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_fuel_flap_not_closed_text
        else -> null
    }
}

// Maps a sunroof open error to the string resource shown to the user.
fun SunroofOpenError?.mapToStringRes(): Int {
    // The first branch groups sixteen subtypes that return the same generic sunroof failure text
    // as the else branch, so only the conditions listed after it get dedicated texts. A null
    // receiver matches no `is` check and also reaches else. Example: LowBatteryLevel2 returns
    // mystar_command_error_4203_text and LowBatteryLevel1 returns mystar_command_error_4204_text,
    // while plain LowBatteryLevel, in the grouped branch, returns
    // mystar_leafpage_infopopup_error_sunroof_command_failed. The trailing comma before the arrow
    // is valid Kotlin and lets the list grow without editing its last entry.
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
            R.string.mystar_command_error_4204_text
        is SunroofOpenError.LowBatteryLevel2 ->
            R.string.mystar_command_error_4203_text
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

/**
 * Converts a sunroof lift error to a text id and never returns null: a null receiver and every
 * unlisted subtype fall through to the generic sunroof failure text. Each same-named subtype gets
 * the same resource as in the SunroofOpenError and SunroofCloseError mappings, so all three
 * sunroof commands show the same text for the same condition. Changing one table alone would break
 * that match. Unlike the open mapping, this one lists the generic-failure subtypes one per line
 * instead of grouping them on a single branch.
 */
fun SunroofLiftError?.mapToStringRes(): Int {
    // Names that differ only by "Roof" get different texts.
    // CancelledManuallyInVehicleRearRoofRollerBlind returns mystar_command_error_4236_text, while
    // CancelledManuallyInVehicleRearRollerBlind returns the generic sunroof failure text. The
    // suffix-less LowBatteryLevel and FastpathTimeout also go to the generic text; only the
    // numbered battery levels get the shared command texts. Of the four WindowRoofCommand
    // subtypes, only the plain failure uses the generic text. The other three use the
    // sunroof-specific ignstate, not_normed and service_not_activated resources.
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

@StringRes
fun SunroofCloseError?.mapToStringRes() =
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

/**
 * Converts a window open error to a text id. The star import of WindowsOpenError.* lets these
 * branches use bare nested names such as LowBatteryLevel instead of qualified ones. Per-window and
 * per-roller-blind variants get their own shared command texts; for example,
 * AntiTrapProtectionActiveRearLeftRollerBlind returns mystar_command_error_4210_text. The rear
 * roller blind variants with no side, such as InvalidPowerStatusRearRollerBlind and
 * SystemMalfunctionRearRollerBlind, return the window-open failure text instead. Null and unlisted
 * subtypes return mystar_leafpage_generic_command_error_text, not the window-open failure text
 * that LowBatteryLevel and FastpathTimeout get.
 */
fun WindowsOpenError?.mapToStringRes() = when (this) {
  is LowBatteryLevel -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is FastpathTimeout -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is ServiceNotAuthorized -> R.string.mystar_command_error_4200_text
  is RemoteEngineStartIsActive -> R.string.mystar_command_error_4201_text
  is IgnitionOn -> R.string.mystar_command_error_4202_text
  is LowBatteryLevel2 -> R.string.mystar_command_error_4203_text
  is LowBatteryLevel1 -> R.string.mystar_command_error_4204_text
  is AntiTrapProtectionActive -> R.string.mystar_command_error_4205_text
  is AntiTrapProtectionActiveFrontLeftWindow -> R.string.mystar_command_error_4206_text
  is AntiTrapProtectionActiveFrontRightWindow -> R.string.mystar_command_error_4207_text
  is AntiTrapProtectionActiveRearLeftWindow -> R.string.mystar_command_error_4208_text
  is AntiTrapProtectionActiveRearRightWindow -> R.string.mystar_command_error_4209_text
  is AntiTrapProtectionActiveRearLeftRollerBlind -> R.string.mystar_command_error_4210_text
  is AntiTrapProtectionActiveRearRightRollerBlind -> R.string.mystar_command_error_4211_text
  is MultiAntiTrapProtections -> R.string.mystar_command_error_4216_text
  is MultiAntiTrapProtectionsFrontLeftWindow -> R.string.mystar_command_error_4217_text
  is MultiAntiTrapProtectionsFrontRightWindow -> R.string.mystar_command_error_4218_text
  is MultiAntiTrapProtectionsRearLeftWindow -> R.string.mystar_command_error_4219_text
  is MultiAntiTrapProtectionsRearRightWindow -> R.string.mystar_command_error_4220_text
  is MultiAntiTrapProtectionsRearLeftRollerBlind -> R.string.mystar_command_error_4221_text
  is MultiAntiTrapProtectionsRearRightRollerBlind -> R.string.mystar_command_error_4222_text
  is CancelledManuallyInVehicle -> R.string.mystar_command_error_4227_text
  is CancelledManuallyInVehicleFrontLeftWindow -> R.string.mystar_command_error_4228_text
  is CancelledManuallyInVehicleFrontRightWindow -> R.string.mystar_command_error_4229_text
  is CancelledManuallyInVehicleRearLeftWindow -> R.string.mystar_command_error_4230_text
  is CancelledManuallyInVehicleRearRightWindow -> R.string.mystar_command_error_4231_text
  is CancelledManuallyInVehicleRearLeftRollerBlind -> R.string.mystar_command_error_4232_text
  is CancelledManuallyInVehicleRearRightRollerBlind -> R.string.mystar_command_error_4233_text
  is CancelledManuallyInVehicleSunroof -> R.string.mystar_command_error_4234_text
  is DriveMotorOverheated -> R.string.mystar_command_error_4242_text
  is DriveMotorOverheatedFrontLeftWindow -> R.string.mystar_command_error_4243_text
  is DriveMotorOverheatedFrontRightWindow -> R.string.mystar_command_error_4244_text
  is DriveMotorOverheatedRearLeftWindow -> R.string.mystar_command_error_4245_text
  is DriveMotorOverheatedRearRightWindow -> R.string.mystar_command_error_4246_text
  is DriveMotorOverheatedRearLeftRollerBlind -> R.string.mystar_command_error_4247_text
  is DriveMotorOverheatedRearRightRollerBlind -> R.string.mystar_command_error_4248_text
  is SystemNotNormed -> R.string.mystar_command_error_4253_text
  is SystemNotNormedFrontLeftWindow -> R.string.mystar_command_error_4254_text
  is SystemNotNormedFrontRightWindow -> R.string.mystar_command_error_4255_text
  is SystemNotNormedRearLeftWindow -> R.string.mystar_command_error_4256_text
  is SystemNotNormedRearRightWindow -> R.string.mystar_command_error_4257_text
  is SystemNotNormedRearLeftRollerBlind -> R.string.mystar_command_error_4258_text
  is SystemNotNormedRearRightRollerBlind -> R.string.mystar_command_error_4259_text
  is InvalidPowerStatus -> R.string.mystar_command_error_4265_text
  is InvalidPowerStatusFrontLeftWindow -> R.string.mystar_command_error_4266_text
  is InvalidPowerStatusFrontRightWindow -> R.string.mystar_command_error_4267_text
  is InvalidPowerStatusRearLeftWindow -> R.string.mystar_command_error_4268_text
  is InvalidPowerStatusRearRightWindow -> R.string.mystar_command_error_4269_text
  is InvalidPowerStatusRearLeftRollerBlind -> R.string.mystar_command_error_4270_text
  is InvalidPowerStatusRearRightRollerBlind -> R.string.mystar_command_error_4271_text
  is InvalidPowerStatusRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is AfterRunActive -> R.string.mystar_command_error_4276_text
  is AfterRunActiveFrontLeftWindow -> R.string.mystar_command_error_4277_text
  is AfterRunActiveFrontRightWindow -> R.string.mystar_command_error_4278_text
  is AfterRunActiveRearLeftWindow -> R.string.mystar_command_error_4279_text
  is AfterRunActiveRearRightWindow -> R.string.mystar_command_error_4280_text
  is AfterRunActiveRearLeftRollerBlind -> R.string.mystar_command_error_4281_text
  is AfterRunActiveRearRightRollerBlind -> R.string.mystar_command_error_4282_text
  is InvalidIgnitionState -> R.string.mystar_command_error_4287_text
  is InvalidIgnitionStateFrontLeftWindow -> R.string.mystar_command_error_4288_text
  is InvalidIgnitionStateFrontRightWindow -> R.string.mystar_command_error_4289_text
  is InvalidIgnitionStateRearLeftWindow -> R.string.mystar_command_error_4290_text
  is InvalidIgnitionStateRearRightWindow -> R.string.mystar_command_error_4291_text
  is InvalidIgnitionStateRearLeftRollerBlind -> R.string.mystar_command_error_4292_text
  is InvalidIgnitionStateRearRightRollerBlind -> R.string.mystar_command_error_4293_text
  is VehicleInMotion -> R.string.mystar_command_error_4298_text
  is SystemCouldNotBeNormed -> R.string.mystar_command_error_4303_text
  is SystemCouldNotBeNormedFrontLeftWindow -> R.string.mystar_command_error_4304_text
  is SystemCouldNotBeNormedFrontRightWindow -> R.string.mystar_command_error_4305_text
  is SystemCouldNotBeNormedRearLeftWindow -> R.string.mystar_command_error_4306_text
  is SystemCouldNotBeNormedRearRightWindow -> R.string.mystar_command_error_4307_text
  is SystemCouldNotBeNormedRearLeftRollerBlind -> R.string.mystar_command_error_4308_text
  is SystemCouldNotBeNormedRearRightRollerBlind -> R.string.mystar_command_error_4309_text
  is SystemMalfunction -> R.string.mystar_command_error_4314_text
  is SystemMalfunctionFrontLeftWindow -> R.string.mystar_command_error_4315_text
  is SystemMalfunctionFrontRightWindow -> R.string.mystar_command_error_4316_text
  is SystemMalfunctionRearLeftWindow -> R.string.mystar_command_error_4317_text
  is SystemMalfunctionRearRightWindow -> R.string.mystar_command_error_4318_text
  is SystemMalfunctionRearLeftRollerBlind -> R.string.mystar_command_error_4319_text
  is SystemMalfunctionRearRightRollerBlind -> R.string.mystar_command_error_4320_text
  is SystemMalfunctionRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is InternalSystemError -> R.string.mystar_command_error_4325_text
  is InvalidNumberFrontLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is FeatureNotAvailableFrontLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is InvalidNumberFrontRightWindow -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is FeatureNotAvailableFrontRightWindow -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is InvalidNumberRearLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is FeatureNotAvailableRearLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is InvalidNumberRearRightWindow -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is FeatureNotAvailableRearRightWindow -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is InvalidNumberRearLeftRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is FeatureNotAvailableRearLeftRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is InvalidNumberRearRightRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is FeatureNotAvailableRearRightRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is FeatureNotAvailableRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is InvalidPositionFrontLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is UnavailableUiHandlerFrontLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is InvalidPositionFrontRightWindow -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is UnavailableUiHandlerFrontRightWindow -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is InvalidPositionRearLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is UnavailableUiHandlerRearLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is InvalidPositionRearRightWindow -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is UnavailableUiHandlerRearRightWindow -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is InvalidPositionRearLeftRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is UnavailableUiHandlerRearLeftRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is InvalidPositionRearRightRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is UnavailableUiHandlerRearRightRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is InvalidPositionRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is UnavailableUiHandlerRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is WindowRoofCommandFailed -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
  is WindowRoofCommandFailedIgnState -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed_ignstate
  is WindowRoofCommandWindowNotNormed -> R.string.mystar_leafpage_infopopup_error_window_open_command_not_normed
  is WindowRoofCommandServiceNotActive -> R.string.mystar_leafpage_infopopup_error_window_open_command_service_not_activated
  else -> R.string.mystar_leafpage_generic_command_error_text
}

/**
 * Converts a window ventilation error to a text id. Each same-named subtype gets the same shared
 * command text as in the window open mapping. The ventilation failure text replaces the
 * window-open one for the suffix-less battery and timeout errors, the sideless rear roller blind
 * variants, and the invalid number, feature-not-available, invalid position and UI handler cases.
 * Example: InvalidPositionRearRollerBlind returns ..._window_ventilation_command_failed, and
 * WindowRoofCommandWindowNotNormed returns ..._window_ventilation_command_not_normed. A null
 * receiver or an unlisted subtype returns the generic command error text, not the ventilation
 * failure text.
 */
fun WindowsVentilateError?.mapToStringRes(): Int =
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

/**
 * Converts a window move error to a text id. Unlike the open, ventilate and close mappings, it has
 * no branch for LowBatteryLevel, FastpathTimeout or the WindowRoofCommand names, so any subtype
 * with one of those names, like null, returns the generic command error text. Its non-numbered
 * failures reuse the window ventilation failure resource, so editing that string also changes what
 * move errors show. Example: SystemMalfunctionRearLeftRollerBlind returns
 * mystar_command_error_4319_text, while SystemMalfunctionRearRollerBlind returns
 * ..._window_ventilation_command_failed.
 */
fun WindowsMoveError?.mapToStringRes() = when (this) {
    is WindowsMoveError.ServiceNotAuthorized -> R.string.mystar_command_error_4200_text
    is WindowsMoveError.RemoteEngineStartIsActive -> R.string.mystar_command_error_4201_text
    is WindowsMoveError.IgnitionOn -> R.string.mystar_command_error_4202_text
    is WindowsMoveError.LowBatteryLevel2 -> R.string.mystar_command_error_4203_text
    is WindowsMoveError.LowBatteryLevel1 -> R.string.mystar_command_error_4204_text
    is WindowsMoveError.AntiTrapProtectionActive -> R.string.mystar_command_error_4205_text
    is WindowsMoveError.AntiTrapProtectionActiveFrontLeftWindow -> R.string.mystar_command_error_4206_text
    is WindowsMoveError.AntiTrapProtectionActiveFrontRightWindow -> R.string.mystar_command_error_4207_text
    is WindowsMoveError.AntiTrapProtectionActiveRearLeftWindow -> R.string.mystar_command_error_4208_text
    is WindowsMoveError.AntiTrapProtectionActiveRearRightWindow -> R.string.mystar_command_error_4209_text
    is WindowsMoveError.AntiTrapProtectionActiveRearLeftRollerBlind -> R.string.mystar_command_error_4210_text
    is WindowsMoveError.AntiTrapProtectionActiveRearRightRollerBlind -> R.string.mystar_command_error_4211_text
    is WindowsMoveError.MultiAntiTrapProtections -> R.string.mystar_command_error_4216_text
    is WindowsMoveError.MultiAntiTrapProtectionsFrontLeftWindow -> R.string.mystar_command_error_4217_text
    is WindowsMoveError.MultiAntiTrapProtectionsFrontRightWindow -> R.string.mystar_command_error_4218_text
    is WindowsMoveError.MultiAntiTrapProtectionsRearLeftWindow -> R.string.mystar_command_error_4219_text
    is WindowsMoveError.MultiAntiTrapProtectionsRearRightWindow -> R.string.mystar_command_error_4220_text
    is WindowsMoveError.MultiAntiTrapProtectionsRearLeftRollerBlind -> R.string.mystar_command_error_4221_text
    is WindowsMoveError.MultiAntiTrapProtectionsRearRightRollerBlind -> R.string.mystar_command_error_4222_text
    is WindowsMoveError.CancelledManuallyInVehicle -> R.string.mystar_command_error_4227_text
    is WindowsMoveError.CancelledManuallyInVehicleFrontLeftWindow -> R.string.mystar_command_error_4228_text
    is WindowsMoveError.CancelledManuallyInVehicleFrontRightWindow -> R.string.mystar_command_error_4229_text
    is WindowsMoveError.CancelledManuallyInVehicleRearLeftWindow -> R.string.mystar_command_error_4230_text
    is WindowsMoveError.CancelledManuallyInVehicleRearRightWindow -> R.string.mystar_command_error_4231_text
    is WindowsMoveError.CancelledManuallyInVehicleRearLeftRollerBlind -> R.string.mystar_command_error_4232_text
    is WindowsMoveError.CancelledManuallyInVehicleRearRightRollerBlind -> R.string.mystar_command_error_4233_text
    is WindowsMoveError.CancelledManuallyInVehicleSunroof -> R.string.mystar_command_error_4234_text
    is WindowsMoveError.DriveMotorOverheated -> R.string.mystar_command_error_4242_text
    is WindowsMoveError.DriveMotorOverheatedFrontLeftWindow -> R.string.mystar_command_error_4243_text
    is WindowsMoveError.DriveMotorOverheatedFrontRightWindow -> R.string.mystar_command_error_4244_text
    is WindowsMoveError.DriveMotorOverheatedRearLeftWindow -> R.string.mystar_command_error_4245_text
    is WindowsMoveError.DriveMotorOverheatedRearRightWindow -> R.string.mystar_command_error_4246_text
    is WindowsMoveError.DriveMotorOverheatedRearLeftRollerBlind -> R.string.mystar_command_error_4247_text
    is WindowsMoveError.DriveMotorOverheatedRearRightRollerBlind -> R.string.mystar_command_error_4248_text
    is WindowsMoveError.SystemNotNormed -> R.string.mystar_command_error_4253_text
    is WindowsMoveError.SystemNotNormedFrontLeftWindow -> R.string.mystar_command_error_4254_text
    is WindowsMoveError.SystemNotNormedFrontRightWindow -> R.string.mystar_command_error_4255_text
    is WindowsMoveError.SystemNotNormedRearLeftWindow -> R.string.mystar_command_error_4256_text
    is WindowsMoveError.SystemNotNormedRearRightWindow -> R.string.mystar_command_error_4257_text
    is WindowsMoveError.SystemNotNormedRearLeftRollerBlind -> R.string.mystar_command_error_4258_text
    is WindowsMoveError.SystemNotNormedRearRightRollerBlind -> R.string.mystar_command_error_4259_text
    is WindowsMoveError.InvalidPowerStatus -> R.string.mystar_command_error_4265_text
    is WindowsMoveError.InvalidPowerStatusFrontLeftWindow -> R.string.mystar_command_error_4266_text
    is WindowsMoveError.InvalidPowerStatusFrontRightWindow -> R.string.mystar_command_error_4267_text
    is WindowsMoveError.InvalidPowerStatusRearLeftWindow -> R.string.mystar_command_error_4268_text
    is WindowsMoveError.InvalidPowerStatusRearRightWindow -> R.string.mystar_command_error_4269_text
    is WindowsMoveError.InvalidPowerStatusRearLeftRollerBlind -> R.string.mystar_command_error_4270_text
    is WindowsMoveError.InvalidPowerStatusRearRightRollerBlind -> R.string.mystar_command_error_4271_text
    is WindowsMoveError.InvalidPowerStatusRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.AfterRunActive -> R.string.mystar_command_error_4276_text
    is WindowsMoveError.AfterRunActiveFrontLeftWindow -> R.string.mystar_command_error_4277_text
    is WindowsMoveError.AfterRunActiveFrontRightWindow -> R.string.mystar_command_error_4278_text
    is WindowsMoveError.AfterRunActiveRearLeftWindow -> R.string.mystar_command_error_4279_text
    is WindowsMoveError.AfterRunActiveRearRightWindow -> R.string.mystar_command_error_4280_text
    is WindowsMoveError.AfterRunActiveRearLeftRollerBlind -> R.string.mystar_command_error_4281_text
    is WindowsMoveError.AfterRunActiveRearRightRollerBlind -> R.string.mystar_command_error_4282_text
    is WindowsMoveError.InvalidIgnitionState -> R.string.mystar_command_error_4287_text
    is WindowsMoveError.InvalidIgnitionStateFrontLeftWindow -> R.string.mystar_command_error_4288_text
    is WindowsMoveError.InvalidIgnitionStateFrontRightWindow -> R.string.mystar_command_error_4289_text
    is WindowsMoveError.InvalidIgnitionStateRearLeftWindow -> R.string.mystar_command_error_4290_text
    is WindowsMoveError.InvalidIgnitionStateRearRightWindow -> R.string.mystar_command_error_4291_text
    is WindowsMoveError.InvalidIgnitionStateRearLeftRollerBlind -> R.string.mystar_command_error_4292_text
    is WindowsMoveError.InvalidIgnitionStateRearRightRollerBlind -> R.string.mystar_command_error_4293_text
    is WindowsMoveError.VehicleInMotion -> R.string.mystar_command_error_4298_text
    is WindowsMoveError.SystemCouldNotBeNormed -> R.string.mystar_command_error_4303_text
    is WindowsMoveError.SystemCouldNotBeNormedFrontLeftWindow -> R.string.mystar_command_error_4304_text
    is WindowsMoveError.SystemCouldNotBeNormedFrontRightWindow -> R.string.mystar_command_error_4305_text
    is WindowsMoveError.SystemCouldNotBeNormedRearLeftWindow -> R.string.mystar_command_error_4306_text
    is WindowsMoveError.SystemCouldNotBeNormedRearRightWindow -> R.string.mystar_command_error_4307_text
    is WindowsMoveError.SystemCouldNotBeNormedRearLeftRollerBlind -> R.string.mystar_command_error_4308_text
    is WindowsMoveError.SystemCouldNotBeNormedRearRightRollerBlind -> R.string.mystar_command_error_4309_text
    is WindowsMoveError.SystemMalfunction -> R.string.mystar_command_error_4314_text
    is WindowsMoveError.SystemMalfunctionFrontLeftWindow -> R.string.mystar_command_error_4315_text
    is WindowsMoveError.SystemMalfunctionFrontRightWindow -> R.string.mystar_command_error_4316_text
    is WindowsMoveError.SystemMalfunctionRearLeftWindow -> R.string.mystar_command_error_4317_text
    is WindowsMoveError.SystemMalfunctionRearRightWindow -> R.string.mystar_command_error_4318_text
    is WindowsMoveError.SystemMalfunctionRearLeftRollerBlind -> R.string.mystar_command_error_4319_text
    is WindowsMoveError.SystemMalfunctionRearRightRollerBlind -> R.string.mystar_command_error_4320_text
    is WindowsMoveError.SystemMalfunctionRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InternalSystemError -> R.string.mystar_command_error_4325_text
    is WindowsMoveError.InvalidNumberFrontLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.FeatureNotAvailableFrontLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidNumberFrontRightWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.FeatureNotAvailableFrontRightWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidNumberRearLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.FeatureNotAvailableRearLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidNumberRearRightWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.FeatureNotAvailableRearRightWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidNumberRearLeftRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.FeatureNotAvailableRearLeftRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidNumberRearRightRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.FeatureNotAvailableRearRightRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.FeatureNotAvailableRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidPositionFrontLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.UnavailableUiHandlerFrontLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidPositionFrontRightWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.UnavailableUiHandlerFrontRightWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidPositionRearLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.UnavailableUiHandlerRearLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidPositionRearRightWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.UnavailableUiHandlerRearRightWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidPositionRearLeftRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.UnavailableUiHandlerRearLeftRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidPositionRearRightRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.UnavailableUiHandlerRearRightRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidPositionRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.UnavailableUiHandlerRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    else -> R.string.mystar_leafpage_generic_command_error_text
}

/**
 * Picks a text id for a window move error based on the ventilation command that produced it. In
 * every branch, a statusOfAction equal to StatusOfAction.LEAVEPAGE selects the first resource and
 * any other value selects the second. Neither the outer `when` on the holder type nor the inner
 * ones has an else, which Kotlin allows for an expression only when every case is covered. A new
 * case or holder subtype therefore stops compiling until a branch is added here. Every branch
 * yields a non-null Int, and every non-LEAVEPAGE text is a ..._user_tataya_nerikae_error_*
 * resource.
 */
fun <T : WindowsMoveErrorHolder> T.mapToCommandSpecificErrorTextResOrNull(command: WindowVentilationCommand): Int =
    when (this) {
        is SimpleWindowMoveErrors -> when (this) {
            // Inside this branch the receiver is smart-cast to SimpleWindowMoveErrors and each
            // case is matched by equality with a constant, not by an `is` check. Because the
            // `when` has no else, SimpleWindowMoveErrors has exactly the nineteen cases listed
            // here, with no per-window variants. Example: ServiceNotAuthorized on a LEAVEPAGE
            // command returns ..._alternative_service_not_authorized, and on any other status
            // ..._error_13. The same-named WindowsMoveError subtype in the plain mapping always
            // returns mystar_command_error_4200_text.
            SimpleWindowMoveErrors.ServiceNotAuthorized -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_alternative_service_not_authorized   else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_13
            // The plain WindowsMoveError mapping gives RemoteEngineStartIsActive
            // mystar_command_error_4201_text whatever the command. Here the text depends on
            // whether the command's status is LEAVEPAGE.
            SimpleWindowMoveErrors.RemoteEngineStartIsActive -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_alternative_engine_started else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_3
            // The same-named case in the plain WindowsMoveError mapping returns
            // mystar_command_error_4202_text; here LEAVEPAGE gets the alternative ignition-on
            // text.
            SimpleWindowMoveErrors.IgnitionOn -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_alternative_text_ignition_on else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_4
            // This is the only anti-trap case in the simple set, with no per-window variant. Its
            // counterpart in the plain WindowsMoveError mapping is mystar_command_error_4205_text.
            SimpleWindowMoveErrors.AntiTrapProtectionActive ->  if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_windows_alternative_anti_pinch else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_8
            // The plain WindowsMoveError mapping sends the same-named case to
            // mystar_command_error_4216_text for every command.
            SimpleWindowMoveErrors.MultiAntiTrapProtections -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_alternative_text_multiple_anti_pinch else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_21
            // The plain WindowsMoveError mapping returns mystar_command_error_4298_text for the
            // same-named case; here each command status gets its own text.
            SimpleWindowMoveErrors.VehicleInMotion -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_alternative_vehicle_in_motion else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_60
            // Under LEAVEPAGE the text is the cooling_sequence_abort resource, not one named after
            // manual cancellation. The plain WindowsMoveError mapping uses
            // mystar_command_error_4227_text for this case.
            SimpleWindowMoveErrors.CancelledManuallyInVehicle -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_cooling_sequence_abort else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_33
            // Under LEAVEPAGE the text is the window_strainer_error resource. The plain
            // WindowsMoveError mapping uses mystar_command_error_4242_text for this case.
            SimpleWindowMoveErrors.DriveMotorOverheated ->  if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_window_strainer_error else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_41
            // The LEAVEPAGE text is alternative_try_adjusting_window. SystemCouldNotBeNormed below
            // uses the key with an _a suffix, so the two related conditions get separate
            // resources.
            SimpleWindowMoveErrors.SystemNotNormed -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_alternative_try_adjusting_window else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_52
            // Both resources in this branch are tataya_nerikae numbered texts, LEAVEPAGE taking
            // error_61 and other statuses error_64. The sideless rear roller blind and invalid
            // ignition cases below follow the same style.
            SimpleWindowMoveErrors.InvalidPowerStatus -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_61 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_64
            // The plain WindowsMoveError mapping sends the same-named case to the ventilation
            // failure text rather than a numbered shared one. Here both statuses get a dedicated
            // resource.
            SimpleWindowMoveErrors.InvalidPowerStatusRearRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_62 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_65
            // The plain WindowsMoveError mapping uses mystar_command_error_4276_text for the
            // same-named case; LEAVEPAGE here gets the afterrun resource.
            SimpleWindowMoveErrors.AfterRunActive ->  if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_afterrun else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_72
            // Both resources are numbered tataya_nerikae texts. The same-named case in the plain
            // WindowsMoveError mapping returns mystar_command_error_4287_text.
            SimpleWindowMoveErrors.InvalidIgnitionState -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_63  else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_66
            // The LEAVEPAGE text is the _a variant of the resource that SystemNotNormed uses
            // above. The plain WindowsMoveError mapping returns mystar_command_error_4303_text for
            // this case.
            SimpleWindowMoveErrors.SystemCouldNotBeNormed -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_alternative_try_adjusting_window_a else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_77
            // The plain WindowsMoveError mapping uses mystar_command_error_4314_text for the
            // same-named case; LEAVEPAGE here gets the malfunction resource.
            SimpleWindowMoveErrors.SystemMalfunction -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_malfunction else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_82
            // The plain WindowsMoveError mapping uses mystar_command_error_4325_text for the
            // same-named case; LEAVEPAGE here gets the try_again resource.
            SimpleWindowMoveErrors.InternalSystemError -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_try_again else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_87
            // The plain WindowsMoveError mapping falls back to the ventilation failure text for
            // this case. Here LEAVEPAGE gets the sunblind_not_removed resource.
            SimpleWindowMoveErrors.UnavailableUiHandlerRearRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_sunblind_not_removed   else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_101
            // This case and FeatureNotAvailableRearRollerBlind on the next line share the
            // LEAVEPAGE text try_again_with_button_a. They differ only for other statuses,
            // error_161 against error_134, so editing the shared LEAVEPAGE string changes both.
            SimpleWindowMoveErrors.InvalidPositionRearRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_try_again_with_button_a else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_161
            // The shared LEAVEPAGE resource is the same one as above. The plain WindowsMoveError
            // mapping sends both cases to the ventilation failure text.
            SimpleWindowMoveErrors.FeatureNotAvailableRearRollerBlind ->  if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_try_again_with_button_a else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_134
        }
        is CompleteWindowMoveErrors -> when (this) {
            // Because this inner `when` also has no else, CompleteWindowMoveErrors has exactly the
            // nine cases listed, all for the rear left or rear right roller blind. No same-named
            // subtype appears in the plain WindowsMoveError mapping for the close case. Under
            // LEAVEPAGE it returns the alert ..._rear_left_roller_blind_closed_finished text.
            CompleteWindowMoveErrors.CloseRearLeftRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_alert_rear_left_roller_blind_closed_finished else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_30
            // This is the rear right counterpart of the line above, with its own closed_finished
            // alert text under LEAVEPAGE and error_31 otherwise.
            CompleteWindowMoveErrors.CloseRearRightRollerBlind ->  if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_alert_rear_right_roller_blind_closed_finished else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_31
            // The plain WindowsMoveError mapping gives the same-named case
            // mystar_command_error_4270_text. Here both statuses get numbered tataya_nerikae
            // texts, with the LEAVEPAGE one numbered higher.
            CompleteWindowMoveErrors.InvalidPowerStatusRearLeftRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_70 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_68
            // The plain WindowsMoveError mapping gives the same-named case
            // mystar_command_error_4271_text. The rear right case uses its own pair of resources,
            // separate from the rear left pair above.
            CompleteWindowMoveErrors.InvalidPowerStatusRearRightRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_73 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_69
            // This is the only InvalidNumber case in the complete set; the exhaustive `when` shows
            // there is no rear right counterpart. The plain WindowsMoveError mapping sends the
            // same-named case to the ventilation failure text.
            CompleteWindowMoveErrors.InvalidNumberRearLeftRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_119 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_118
            // The rear left and rear right InvalidPosition cases each get a distinct pair of
            // resources. The plain WindowsMoveError mapping gives both the ventilation failure
            // text.
            CompleteWindowMoveErrors.InvalidPositionRearLeftRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_137 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_136
            CompleteWindowMoveErrors.InvalidPositionRearRightRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_154 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_153
            // As with InvalidPosition, the rear left and rear right FeatureNotAvailable cases use
            // separate resource pairs. The plain WindowsMoveError mapping sends both to the
            // ventilation failure text.
            CompleteWindowMoveErrors.FeatureNotAvailableRearLeftRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_122 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_121
            CompleteWindowMoveErrors.FeatureNotAvailableRearRightRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_140 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_139
        }
    }

//cspell:ignore nerikae sunblind

// Maps each window close error to the string resource that describes it.
fun WindowsCloseError?.mapToStringRes(): Int {
    // The window close mapping uses its own ..._window_command_failed text for non-numbered
    // failures and ..._window_command_* texts for the three special WindowRoofCommand cases. The
    // numbered cases share the same mystar_command_error_*_text resources as the open and
    // ventilate mappings. Example: InvalidPositionFrontLeftWindow returns
    // ..._window_command_failed, InternalSystemError returns mystar_command_error_4325_text, and a
    // null receiver returns the generic command error text.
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

// Maps vehicle command errors to string resources.
fun SignalPositionError?.mapToStringRes(): Int {
   // Every outcome here is a vehiclefinder sigposfailed resource; even the fallback is specific to
   // the finder, not the generic command error text. Each branch is a braced block whose last
   // expression is its value, so adding statements before the resource id keeps the result as long
   // as the id stays last.
   return when (this) {
      is SignalPositionError.GenericError -> {
         // GenericError returns the same id as the else branch, so a null receiver or any unlisted
         // subtype shows the same text as an explicit GenericError.
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_text
      }
      is SignalPositionError.LowBatteryLevel, is SignalPositionError.LowBatteryLevel1, is SignalPositionError.LowBatteryLevel2 -> {
         // All three battery variants share one text. The sunroof and window mappings, by
         // contrast, give LowBatteryLevel1 and LowBatteryLevel2 separate shared command texts and
         // send plain LowBatteryLevel to a failure text.
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_lowbatterylevel_text
      }
      is SignalPositionError.FastpathTimeout -> {
         // FastpathTimeout gets a dedicated finder text here, while the sunroof and window
         // mappings send it to their command failure texts.
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_fastpathtimeout_text
      }
      is SignalPositionError.RvfFailed -> {
         // RvfFailed and the two narrower Rvf subtypes that follow each get their own text.
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_rvffailed_text
      }
      is SignalPositionError.RvfFailedVehicleStageInIgn -> {
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_rvffailedvehiclestageinign_text
      }
      is SignalPositionError.RvfFailedNotAuthorized -> {
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_rvffailednotauthorized_text
      }
      is SignalPositionError.InvalidHornRepeat -> {
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_invalid_horn_repeat_text
      }
      is SignalPositionError.ErrorInLightOrHornControlSystem -> {
         // The combined light-or-horn error and the horn-only and light-only errors below each map
         // to a separate text.
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_error_light_or_horn_text
      }
      is SignalPositionError.ErrorInHornControlSystem -> {
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_error_horn_text
      }
      is SignalPositionError.ErrorInLightControlSystem -> {
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_error_light_text
      }
      is SignalPositionError.TooManyRequestsToHornControlSystem -> {
         // Too many requests to the horn control system gets its own text, separate from the
         // general failure text.
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_too_many_requests_text
      }
      else -> {
         // A null receiver reaches this branch, because null fails every `is` check above.
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_text
      }
   }
}

//region remote vehicle access error mapping

fun DeactivateVehicleKeysError.mapToStringRes(): Int? {
   // A non-null key deactivation error maps to its text id, and any unlisted subtype yields null.
   // ImmobilizerParkingBrakeNotSet uses the vehicle_states text. IgnitionNotSwitchedOff uses the
   // activatekeys resource that ActivateVehicleKeysError.IgnitionNotSwitchedOff also returns, so
   // editing that string changes both popups. ImmobilizerGetChallengeFailed falls back to the
   // deactivation general error text.
   return when (this) {
      is DeactivateVehicleKeysError.FastpathTimeout -> R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_fastpath_timeout_text
      is DeactivateVehicleKeysError.ImmobilizerFailed -> R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_immobilizer_failed_text
      is DeactivateVehicleKeysError.DoorsFailed -> R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_doors_failed_text
      is DeactivateVehicleKeysError.ImmobilizerParkingBrakeNotSet -> R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_vehicle_states_text
      is DeactivateVehicleKeysError.IgnitionOn -> R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_ignitionon_text
      is DeactivateVehicleKeysError.IgnitionNotSwitchedOff -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_ignition_not_switched_off_text
      is DeactivateVehicleKeysError.Expired -> R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_timeout_text
      is DeactivateVehicleKeysError.ImmobilizerIncompatibleResponseFromVehicle -> R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_incompatible_response_text
      is DeactivateVehicleKeysError.CryptoError -> R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_cryptoerror_text
      is DeactivateVehicleKeysError.ImmobilizerGetChallengeFailed -> R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_general_error_text
      is DeactivateVehicleKeysError.FunctionDisabled -> R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_function_disabled_text
      is DeactivateVehicleKeysError.FunctionNotAuthorized -> R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_not_authorized_text
      else -> null
   }
}

/**
 * Converts a non-null key activation error to its text id, or null when the subtype has no branch,
 * so the caller must choose a fallback.
 */
fun ActivateVehicleKeysError.mapToStringRes(): Int? {
   // ImmobilizerCommandFailed and ImmobilizerGetChallengeFailed both return
   // ..._activatekeys_failed_text. IgnitionFailed returns the ignitionon text, and
   // IgnitionNotSwitchedOff returns the resource that the deactivation mapping also uses.
   return when (this) {
      is ActivateVehicleKeysError.FastpathTimeout -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_fastpath_timeout_text
      is ActivateVehicleKeysError.ImmobilizerCommandFailed -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_failed_text
      is ActivateVehicleKeysError.IgnitionNotSwitchedOff -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_ignition_not_switched_off_text
      is ActivateVehicleKeysError.IgnitionFailed -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_ignitionon_text
      is ActivateVehicleKeysError.Expired -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_timeout_text
      is ActivateVehicleKeysError.ImmobilizerIncompatibleResponseFromVehicle -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_incompatible_response_text
      is ActivateVehicleKeysError.ImmobilizerGetChallengeFailed -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_failed_text
      is ActivateVehicleKeysError.CryptoError -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_cryptoerror_text
      is ActivateVehicleKeysError.FunctionDisabled -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_function_disabled_text
      is ActivateVehicleKeysError.FunctionNotAuthorized -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_not_authorized_text
      else -> null
   }
}
//endregion
//region charging program error mapping
fun ChargeProgramConfigureError.mapToStringRes(): Int? {
   // Only the instant-charging conflict has a text, the range_assist_active resource. Every other
   // charge program configure error returns null, leaving the message to the caller.
   return when (this) {
      is ChargeProgramConfigureError.ChargeConfigurationNotPossibleSinceInstantChargingIsActive -> R.string.mystar_leafpage_charging_programs_infopopup_error_updating_range_assist_active_text
      else -> null
   }
}
//endregion
//region preconditioning error mapping
fun ZevPreconditioningStartError?.mapToStringRes() :Int =
   when (this) {
      is ZevPreconditioningStartError.LowBatteryLevel -> R.string.mystar_leafpage_precond_start_infopopup_error_battery_too_low
      is ZevPreconditioningStartError.ChargingNotFinished -> R.string.mystar_leafpage_precond_start_infopopup_error_charging_incomplete
      is ZevPreconditioningStartError.PreConditionGeneralError -> R.string.mystar_leafpage_precond_start_infopopup_error_occurred
      else -> R.string.mycar_leafpage_precond_start_infopopup_error_updating_failed_text
   }
//endregion
//region carsharing error mapping
fun CarsharingKeyReleaseError.mapToStringRes(): Int? {
   // ChallengeResponseFailed and ImmobilizerGetChallengeFailed share the release general error
   // text, and IgnitionFailed and IgnitionNotSwitchedOff share the ignitionon text. Unlike the
   // lock mapping below, CryptoError gets its own cryptoerror text here. Any unlisted subtype
   // returns null, so the caller supplies the fallback.
   return when (this) {
      is CarsharingKeyReleaseError.ChallengeResponseFailed,
      is CarsharingKeyReleaseError.ImmobilizerGetChallengeFailed ->
         R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_releasekeyline_general_error_text
      is CarsharingKeyReleaseError.CryptoError ->
         R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_releasekeyline_cryptoerror_text
      is CarsharingKeyReleaseError.Expired ->
         R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_releasekeyline_timeout_text
      is CarsharingKeyReleaseError.FastpathTimeout ->
         R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_releasekeyline_fastpath_timeout_text
      is CarsharingKeyReleaseError.FunctionDisabled ->
         R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_releasekeyline_function_disabled_text
      is CarsharingKeyReleaseError.FunctionNotAuthorized ->
         R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_releasekeyline_not_authorized_text
      is CarsharingKeyReleaseError.IgnitionFailed,
      is CarsharingKeyReleaseError.IgnitionNotSwitchedOff ->
         R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_releasekeyline_ignitionon_text
      is CarsharingKeyReleaseError.ImmobilizerCommandFailed ->
         R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_releasekeyline_failed_text
      else -> null
   }
}

/**
 * Converts a non-null carsharing key provision-and-lock error to a lockkeyline text id, or null
 * for any subtype without a branch.
 */
fun CarsharingKeyProvisionAndLockError.mapToStringRes(): Int? {
   // ImmobilizerCommandFailed, CryptoError and ImmobilizerGetChallengeFailed all collapse to one
   // lockkeyline failed text. The key-count cases and ParkingBrakeNotEngaged each get their own
   // text. Example: CryptoError returns ..._lockkeyline_failed_text here, while in the release
   // mapping above it returns ..._releasekeyline_cryptoerror_text.
   return when (this) {
      is CarsharingKeyProvisionAndLockError.FastpathTimeout ->
         R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_lockkeyline_fastpath_timeout_text
      is CarsharingKeyProvisionAndLockError.FunctionDisabled ->
         R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_lockkeyline_function_disabled_text
      is CarsharingKeyProvisionAndLockError.FunctionNotAuthorized ->
         R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_lockkeyline_not_authorized_text
      is CarsharingKeyProvisionAndLockError.IgnitionFailed,
      is CarsharingKeyProvisionAndLockError.IgnitionNotSwitchedOff ->
         R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_lockkeyline_ignitionon_text
      is CarsharingKeyProvisionAndLockError.ImmobilizerCommandFailed,
      is CarsharingKeyProvisionAndLockError.CryptoError,
      is CarsharingKeyProvisionAndLockError.ImmobilizerGetChallengeFailed ->
         R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_lockkeyline_failed_text
      is CarsharingKeyProvisionAndLockError.MoreThanOneKeyFound -> R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_lockkeyline_moreThanOneKeyFound_text
      is CarsharingKeyProvisionAndLockError.NoKeyFound -> R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_lockkeyline_noKeyFound_text
      is CarsharingKeyProvisionAndLockError.ParkingBrakeNotEngaged -> R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_lockkeyline_parkingBrakeNotEngaged_text
      else -> null
   }
}
//endregion

internal fun SelectiveKeyDeactivationError.mapToStringRes(): Int? =
    when (this) {
        is SelectiveKeyDeactivationError.CryptoError ->
            R.string.mystar_leafpage_remotekey_infopopup_error_deactivate_selective_keys_cryptoerror_text

        is SelectiveKeyDeactivationError.Expired ->
            R.string.mystar_leafpage_remotekey_infopopup_error_deactivate_selective_keys_timeout_text

        is SelectiveKeyDeactivationError.FastpathTimeout ->
            R.string.mystar_leafpage_remotekey_infopopup_error_deactivate_selective_keys_fastpath_timeout_text

        is SelectiveKeyDeactivationError.FunctionDisabled ->
            R.string.mystar_leafpage_remotekey_infopopup_error_deactivate_selective_keys_function_disabled_text

        is SelectiveKeyDeactivationError.FunctionNotAuthorized ->
            R.string.mystar_leafpage_remotekey_infopopup_error_deactivate_selective_keys_not_authorized_text

        is SelectiveKeyDeactivationError.IgnitionFailed,
        is SelectiveKeyDeactivationError.IgnitionNotSwitchedOff -> R.string.mystar_leafpage_remotekey_infopopup_error_deactivate_selective_keys_ignitionon_text

        is SelectiveKeyDeactivationError.ImmobilizerCommandFailed ->
            R.string.mystar_leafpage_remotekey_infopopup_error_deactivate_selective_keys_failed_text

        is SelectiveKeyDeactivationError.ImmobilizerGetChallengeFailed ->
            R.string.mystar_leafpage_remotekey_infopopup_error_deactivate_selective_keys_general_error_text

        is SelectiveKeyDeactivationError.ImmobilizerIncompatibleResponseFromVehicle ->
            R.string.mystar_leafpage_remotekey_infopopup_error_deactivate_selective_keys_incompatible_response_text

        is SelectiveKeyDeactivationError.MoreThanOneKeyFound ->
            R.string.mystar_leafpage_remotekey_infopopup_error_deactivate_selective_keys_moreThanOneKeyFound_text

        is SelectiveKeyDeactivationError.NoKeyFound ->
            R.string.mystar_leafpage_remotekey_infopopup_error_deactivate_selective_keys_noKeyFound_text

        else -> null
    }

/**
 * Internal to the module. A null receiver and any subtype other than the connectivity and high
 * outside temperature errors return the generic auxheat start-failed text, so the result is never
 * null.
 */
internal fun AuxHeatStartError?.mapToStringRes(): Int =
    when (this) {
        is AuxHeatStartError.FastpathConnectivityIssue ->
            R.string.mycar_leafpage_auxheat_infopopup_error_startfailed_connectivity_text

        is AuxHeatStartError.OutsideTemperatureTooHigh ->
            R.string.mycar_leafpage_auxheat_infopopup_error_startfailed_temparture_too_high_text

        else -> R.string.mycar_leafpage_auxheat_infopopup_error_startfailed_text
    }

/**
 * Internal. Only the connectivity issue gets its own stop text; null and every other subtype
 * return the generic auxheat stop-failed text.
 */
internal fun AuxHeatStopError?.mapToStringRes(): Int =
    when (this) {
        is AuxHeatStopError.FastpathConnectivityIssue ->
            R.string.mycar_leafpage_auxheat_infopopup_error_stopfailed_connectivity_text

        else -> R.string.mycar_leafpage_auxheat_infopopup_error_stopfailed_text
    }

/**
 * Declared as Int?, but the else branch returns the generic start-failed text, so this mapping
 * never returns null. The receiver itself is non-null. Pairs of related subtypes share one text:
 * DoorsOpen and DoorsOpened, FuelTankTooLow and FuelLow, EngineHoodOpen and EngineHoodOpened, and
 * both key-plugged-in cases. Seven subtypes, from EngineShutOff to RemoteStartBlocked, collapse to
 * the technical_issue text, and FsbUnreachable and TcuNoRemoteService share the unreachable text.
 */
internal fun EngineStartError.mapToStringRes(): Int? =
    when (this) {
        is EngineStartError.AcceleratorPressed -> R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_gaspedal_pressed_text
        is EngineStartError.AlarmActive -> R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_alarm_active_text
        is EngineStartError.ChargeCablePlugged -> R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_charge_cable_plugged_text
        is EngineStartError.DoorsNotLocked -> R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_doors_not_locked_text
        is EngineStartError.DoorsOpen,
        is EngineStartError.DoorsOpened -> R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_doors_opened_text

        is EngineStartError.FuelTankTooLow,
        is EngineStartError.FuelLow -> R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_fuel_low_text

        is EngineStartError.EngineHoodOpen,
        is EngineStartError.EngineHoodOpened -> R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_hood_opened_text

        is EngineStartError.KeyPluggedIn,
        is EngineStartError.KeyPluggedInWhileEngineIsRunning -> R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_key_plugged_in_text

        is EngineStartError.GearNotInPark -> R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_gear_not_in_park_text
        is EngineStartError.NewRsRequested -> R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_new_rs_requested_text
        is EngineStartError.RequestReceivedTwice -> R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_request_received_twice_text
        is EngineStartError.WindowsOrRoofOpen -> R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_windows_or_sunroof_opened_text

        is EngineStartError.EngineShutOff,
        is EngineStartError.CryptoError,
        is EngineStartError.TcuCanError,
        is EngineStartError.FsbUnableToCreateChallengeResponse,
        is EngineStartError.NoCallbackReceived,
        is EngineStartError.FsbChallengeResponseError,
        is EngineStartError.RemoteStartBlocked -> R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_technical_issue_text

        is EngineStartError.FsbUnreachable,
        is EngineStartError.TcuNoRemoteService -> R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_unreachable_text

        is EngineStartError.EngineControlShutsOff ->
            R.string.mycar_leafpage_engine_infopopup_error_engine_start_controls_shutoff_text

        else -> R.string.mycar_leafpage_engine_infopopup_error_startfailed_text
    }

/**
 * Internal. Four charge coupler stop errors get eva2 stop-charging texts. Null and any other
 * subtype return mystar_leafpage_generic_command_error_text.
 */
internal fun ChargeCouplerStopError?.mapToStringRes(): Int =
    when (this) {
        is ChargeCouplerStopError.ServiceNotAuthorized -> R.string.mystar_leafpage_vehiclebattery_infopopup_error_eva2_stop_charging_service_not_authorized_text
        is ChargeCouplerStopError.IgnitionOn -> R.string.mystar_leafpage_vehiclebattery_infopopup_error_eva2_stop_charging_ignition_on_text
        is ChargeCouplerStopError.UnlockErrorChargeCoupler -> R.string.mystar_leafpage_vehiclebattery_infopopup_error_eva2_stop_charging_charge_coupler_unlock_error_text
        is ChargeCouplerStopError.GeneralErrorChargeCoupler -> R.string.mystar_leafpage_vehiclebattery_infopopup_error_eva2_stop_charging_charge_coupler_general_error_text
        else -> R.string.mystar_leafpage_generic_command_error_text
    }

/**
 * Internal. Seven charging configure errors each map to their own charging_configure_error
 * resource, and null or any other subtype returns the generic command error text. Example:
 * FailedCouplerStateIncorrect returns the ..._not_locked_lock_state text, while
 * FailedLockStateIncorrect returns ..._not_correct_lock_state.
 */
internal fun ChargingConfigureError?.mapToStringRes(): Int =
    when (this) {
        is ChargingConfigureError.Failed12VBatteryLevelNotSufficient -> R.string.mystar_leafpage_vehiclebattery_infopopup_error_charging_configure_error_12v_battery_not_sufficient
        is ChargingConfigureError.FailedChargeCouplerStillLocked -> R.string.mystar_leafpage_vehiclebattery_infopopup_error_charging_configure_error_coupler_still_locked
        is ChargingConfigureError.FailedCouplerStateIncorrect -> R.string.mystar_leafpage_vehiclebattery_infopopup_error_charging_configure_error_not_locked_lock_state
        is ChargingConfigureError.FailedGvnCom -> R.string.mystar_leafpage_vehiclebattery_infopopup_error_charging_configure_error_failed_gvn_com
        is ChargingConfigureError.FailedLockStateIncorrect -> R.string.mystar_leafpage_vehiclebattery_infopopup_error_charging_configure_error_not_correct_lock_state
        is ChargingConfigureError.ProcessingFailed -> R.string.mystar_leafpage_vehiclebattery_infopopup_error_charging_configure_error_processing_failed
        is ChargingConfigureError.ServiceNotAuthorized -> R.string.mystar_leafpage_vehiclebattery_infopopup_error_charging_configure_error_service_not_authorized
        else -> R.string.mystar_leafpage_generic_command_error_text
    }
