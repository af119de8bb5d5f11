package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.AuxHeatStartError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.AuxHeatStopError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.ChargeCouplerStopError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.ChargingConfigureError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.EngineStartError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SelectiveKeyDeactivationError
import com.ixtatia.ris.enterprise.shared.R

/**
 * Unlike the other mappers here, this one returns null for any variant not listed, so callers must
 * supply their own fallback text. Both ignition variants show the ignition-on text. A failed
 * immobilizer challenge shows the general error text rather than a text of its own.
 */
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
 * The receiver is nullable, and null falls through to the generic start-failed text, so a resource
 * is always returned. Only connectivity and high outside temperature get texts of their own.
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
 * Null and every variant except the connectivity issue map to the generic stop-failed text, so a
 * resource is always returned.
 */
internal fun AuxHeatStopError?.mapToStringRes(): Int =
    when (this) {
        is AuxHeatStopError.FastpathConnectivityIssue ->
            R.string.mycar_leafpage_auxheat_infopopup_error_stopfailed_connectivity_text

        else -> R.string.mycar_leafpage_auxheat_infopopup_error_stopfailed_text
    }

/**
 * Every branch, including the fallback, yields a resource, so this never returns null even though
 * the return type allows it. Several error variants share one text: the open/opened, low-fuel,
 * hood and key pairs, seven internal faults that all show the technical-issue text, and the two
 * unreachable cases. A variant not listed here gets the generic start-failed text.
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
 * Null and any variant not listed fall back to the generic command error text, which the
 * charging-configure mapper also uses.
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
 * Null and any variant not listed map to the generic command error text, so a resource is always
 * returned. Each listed failure has its own text.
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
