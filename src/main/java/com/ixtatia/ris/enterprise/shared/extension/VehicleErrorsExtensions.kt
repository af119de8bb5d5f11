package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.DoorsLockError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.DoorsUnlockError
import com.ixtatia.ris.enterprise.shared.R

// Maps door lock and door unlock errors to their matching string resource IDs.
fun DoorsLockError.mapToStringRes(): Int? =
    when (this) {
        is DoorsLockError.Failed -> R.string.mystar_leafpage_vehiclelock_infopopup_error_lock_failed_text
        is DoorsLockError.IgnitionOn -> R.string.mystar_leafpage_vehiclelock_infopopup_error_failed_due_ignition_on_text
        is DoorsLockError.LockNotAuthorized -> R.string.mystar_leafpage_vehiclelock_infopopup_error_failed_due_ignition_on_text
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
 * Maps an unlock error to the string resource for the unlock info popup. It mirrors the lock
 * mapping above but always returns the vehicleunlock texts, never the vehiclelock ones, so the
 * same error kind can read differently depending on which command failed. The result is nullable,
 * and callers must handle null as "no dedicated text", for example by falling back to a generic
 * message.
 */
fun DoorsUnlockError.mapToStringRes(): Int? {
    // Branches are `is` checks tried from top to bottom, and the first match wins. Any subtype
    // without its own branch falls through to the final else and yields null. Because of that
    // else, adding a new DoorsUnlockError subtype still compiles without touching this function,
    // and the new error quietly gets no text until a branch is added here. Keep this list in step
    // with the lock mapping when both error types gain the same case.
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
