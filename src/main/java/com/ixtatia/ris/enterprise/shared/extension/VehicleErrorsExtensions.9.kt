package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.ActivateVehicleKeysError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CarsharingKeyProvisionAndLockError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CarsharingKeyReleaseError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.ChargeProgramConfigureError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.DeactivateVehicleKeysError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SignalPositionError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.ZevPreconditioningStartError
import com.ixtatia.ris.enterprise.shared.R

// Maps vehicle command errors to string resources.
fun SignalPositionError?.mapToStringRes(): Int {
   // The receiver is nullable, and every path returns a resource id. A null error or any subtype
   // not listed below gets the generic signal-position text, so callers never need a null check on
   // the result.
   return when (this) {
      is SignalPositionError.GenericError -> {
         // GenericError shares its text with the else branch, so removing this branch would not
         // change what the user sees.
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_text
      }
      is SignalPositionError.LowBatteryLevel, is SignalPositionError.LowBatteryLevel1, is SignalPositionError.LowBatteryLevel2 -> {
         // All three low-battery variants share one message. A further low-battery subtype must be
         // added here, or it falls through to the generic text.
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_lowbatterylevel_text
      }
      is SignalPositionError.FastpathTimeout -> {
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_fastpathtimeout_text
      }
      is SignalPositionError.RvfFailed -> {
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
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_error_light_or_horn_text
      }
      is SignalPositionError.ErrorInHornControlSystem -> {
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_error_horn_text
      }
      is SignalPositionError.ErrorInLightControlSystem -> {
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_error_light_text
      }
      is SignalPositionError.TooManyRequestsToHornControlSystem -> {
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_too_many_requests_text
      }
      else -> {
         // Reached both for a null receiver and for any unlisted subtype.
         R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_text
      }
   }
}

//region remote vehicle access error mapping

fun DeactivateVehicleKeysError.mapToStringRes(): Int? {
   // Returns null for any subtype not listed, and the caller must choose its own fallback text.
   // Because of the else branch, a new subtype in the error hierarchy compiles without a match
   // here and silently yields null.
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

fun ActivateVehicleKeysError.mapToStringRes(): Int? {
   // Follows the same contract as the deactivation mapping: unlisted subtypes yield null, and the
   // caller must supply the message.
   return when (this) {
      is ActivateVehicleKeysError.FastpathTimeout -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_fastpath_timeout_text
      is ActivateVehicleKeysError.ImmobilizerCommandFailed -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_failed_text
      is ActivateVehicleKeysError.IgnitionNotSwitchedOff -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_ignition_not_switched_off_text
      is ActivateVehicleKeysError.IgnitionFailed -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_ignitionon_text
      is ActivateVehicleKeysError.Expired -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_timeout_text
      is ActivateVehicleKeysError.ImmobilizerIncompatibleResponseFromVehicle -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_incompatible_response_text
      is ActivateVehicleKeysError.ImmobilizerGetChallengeFailed -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_ignition_not_switched_off_text
      is ActivateVehicleKeysError.CryptoError -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_cryptoerror_text
      is ActivateVehicleKeysError.FunctionDisabled -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_function_disabled_text
      is ActivateVehicleKeysError.FunctionNotAuthorized -> R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_not_authorized_text
      else -> null
   }
}
//endregion
//region charging program error mapping
fun ChargeProgramConfigureError.mapToStringRes(): Int? {
   // Only the conflict with active instant charging has its own text. Every other configure error
   // yields null.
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
   // Several causes share one text here. Both challenge failures map to the general error, and
   // both ignition cases map to the ignition-on text. Unlisted subtypes yield null.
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

fun CarsharingKeyProvisionAndLockError.mapToStringRes(): Int? {
   // Unlike key release, CryptoError has no text of its own here. It is grouped with the
   // immobilizer failures under the generic failed text. Unlisted subtypes yield null.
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
