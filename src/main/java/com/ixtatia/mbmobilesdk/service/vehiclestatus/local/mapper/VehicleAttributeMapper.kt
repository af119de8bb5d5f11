/*
 * Turns entries from a map of proto vehicle attribute statuses, keyed by string id, into
 * VehicleAttribute domain objects that carry a status, an optional Date, a typed value and an
 * optional unit. The public reified mapFromProto captures the value class and hands it to the
 * internal KClass overload. That overload looks up the entry by apiKey.id and delegates to
 * getVehicleAttribute. getVehicleAttribute combines getStatus, extractTimestamp, getProtoValue, an
 * optional mapping strategy and VehicleUnitMapper into one result. Every helper accepts a null
 * status, so a missing key still yields an attribute, with a null value and a null unit.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.AmgStageModeError
import com.ixtatia.mbmobilesdk.generated.AmgStageModeState
import com.ixtatia.mbmobilesdk.generated.BatteryHealth
import com.ixtatia.mbmobilesdk.generated.ChargeFlaps
import com.ixtatia.mbmobilesdk.generated.ChargeInlets
import com.ixtatia.mbmobilesdk.generated.ChargeProgramsValue
import com.ixtatia.mbmobilesdk.generated.ChargingBreakClockTimerValue
import com.ixtatia.mbmobilesdk.generated.ChargingCompatibilityError
import com.ixtatia.mbmobilesdk.generated.ChargingCouplerErrorDetails
import com.ixtatia.mbmobilesdk.generated.ChargingErrorImpossibleChangeTo400V
import com.ixtatia.mbmobilesdk.generated.ChargingErrorImpossibleChangeTo800V
import com.ixtatia.mbmobilesdk.generated.ChargingErrorVehicleNoSupport400V
import com.ixtatia.mbmobilesdk.generated.ChargingFlapErrorDetails
import com.ixtatia.mbmobilesdk.generated.ChargingPowerRestrictions
import com.ixtatia.mbmobilesdk.generated.ChargingPredictionDepartureTime
import com.ixtatia.mbmobilesdk.generated.ChargingPredictionSoc
import com.ixtatia.mbmobilesdk.generated.ChargingScheduleActive
import com.ixtatia.mbmobilesdk.generated.ChargingScheduleRequested
import com.ixtatia.mbmobilesdk.generated.ChargingStopErrorDetails
import com.ixtatia.mbmobilesdk.generated.ChargingTimer
import com.ixtatia.mbmobilesdk.generated.ChildPresenceDetectionWarningLastEvent
import com.ixtatia.mbmobilesdk.generated.ChildPresenceDetectionWarningLevel
import com.ixtatia.mbmobilesdk.generated.DcChargingProfile
import com.ixtatia.mbmobilesdk.generated.EmergencyPowerSupply
import com.ixtatia.mbmobilesdk.generated.EvsePairingState
import com.ixtatia.mbmobilesdk.generated.ExteriorMonitoringStatus
import com.ixtatia.mbmobilesdk.generated.HvBatteryPrecondAvailability
import com.ixtatia.mbmobilesdk.generated.HvBatteryPrecondRequestState
import com.ixtatia.mbmobilesdk.generated.HvBatteryPrecondState
import com.ixtatia.mbmobilesdk.generated.InteriorMonitoringStatus
import com.ixtatia.mbmobilesdk.generated.InteriorProtectionActivationStatus
import com.ixtatia.mbmobilesdk.generated.InteriorProtectionSelectionStatus
import com.ixtatia.mbmobilesdk.generated.KeylineActivationStateValue
import com.ixtatia.mbmobilesdk.generated.PanicAlarmActive
import com.ixtatia.mbmobilesdk.generated.ParkCollisionActivationStatus
import com.ixtatia.mbmobilesdk.generated.ParkCollisionInactiveReason
import com.ixtatia.mbmobilesdk.generated.ParkCollisionPictureTransferStatus
import com.ixtatia.mbmobilesdk.generated.ParkCollisionSelectionStatus
import com.ixtatia.mbmobilesdk.generated.ParkEventPictureSelectionStatus
import com.ixtatia.mbmobilesdk.generated.ParkEventPictureTransmissionStatus
import com.ixtatia.mbmobilesdk.generated.PerformanceLimitationModeStatus
import com.ixtatia.mbmobilesdk.generated.PictureRecordingStatus
import com.ixtatia.mbmobilesdk.generated.PrecondOperabilityState
import com.ixtatia.mbmobilesdk.generated.PrecondState
import com.ixtatia.mbmobilesdk.generated.RemoteUpdateStartStatus
import com.ixtatia.mbmobilesdk.generated.SocCalibrationRequest
import com.ixtatia.mbmobilesdk.generated.SohCalibrationNotifications
import com.ixtatia.mbmobilesdk.generated.SohCalibrationPlanned
import com.ixtatia.mbmobilesdk.generated.SohCalibrationRequest
import com.ixtatia.mbmobilesdk.generated.SohCalibrationRequired
import com.ixtatia.mbmobilesdk.generated.SohCalibrationState
import com.ixtatia.mbmobilesdk.generated.SohFavorableConditions
import com.ixtatia.mbmobilesdk.generated.SpeedAlertConfigurationValue
import com.ixtatia.mbmobilesdk.generated.StateOfChargeProfileValue
import com.ixtatia.mbmobilesdk.generated.TcuConnectionStateLowChannel
import com.ixtatia.mbmobilesdk.generated.TemperaturePointsValue
import com.ixtatia.mbmobilesdk.generated.TowProtectionActivationStatus
import com.ixtatia.mbmobilesdk.generated.TowProtectionSelectionStatus
import com.ixtatia.mbmobilesdk.generated.TurnOffEnginePreWarning
import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.generated.VehicleTheftAlarmInactiveReason
import com.ixtatia.mbmobilesdk.generated.WeeklyProfileValue
import com.ixtatia.mbmobilesdk.generated.WeeklySettingsHeadUnitValue
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.StatusEnum
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute

import java.util.Date

import kotlin.reflect.KClass

/**
 * Maps the vehicle attribute statuses of the proto messages to domain vehicle attributes.
 */
inline fun <reified VALUE : Any, WANTED, reified UNIT : Enum<*>> mapFromProto(
        attributes: Map<String, VehicleAttributeStatus>,
        apiKey: ApiVehicleKey,
        forceNoUnit: Boolean = false,
        noinline mapStrategy: (VALUE?) -> WANTED
): VehicleAttribute<WANTED, UNIT> {
    // VALUE is reified only in this public entry point, so VALUE::class is captured here and
    // passed on as a plain KClass. Generics are erased at runtime, so the cast to
    // VehicleAttribute<WANTED, UNIT> does not check the type arguments; it only fixes the static
    // type returned to the caller.
    return mapFromProto(
            VALUE::class,
            attributes,
            apiKey,
            forceNoUnit,
            mapStrategy
    ) as VehicleAttribute<WANTED, UNIT>
}

@PublishedApi
internal inline fun <VALUE : Any, WANTED, reified UNIT : Enum<*>> mapFromProto(
        valueClass: KClass<VALUE>,
        attributes: Map<String, VehicleAttributeStatus>,
        apiKey: ApiVehicleKey,
        forceNoUnit: Boolean = false,
        noinline mapStrategy: (VALUE?) -> WANTED?
): VehicleAttribute<WANTED, UNIT> {
    // A key that is absent from the map gives null here. The nullable-receiver extension below
    // turns that null into an attribute with a null value and a null unit, instead of throwing.
    val vehicleAttribute = attributes[apiKey.id]
    return vehicleAttribute.getVehicleAttribute(valueClass, forceNoUnit, mapStrategy)
}

/**
 * Builds the attribute in a fixed order: status, then timestamp, then raw value, then mapped
 * value, then unit. It is an extension on a nullable receiver, so callers never need to null-check
 * the looked-up entry first.
 */
@PublishedApi
internal inline fun <VALUE : Any, WANTED, reified UNIT : Enum<*>> VehicleAttributeStatus?.getVehicleAttribute(
        valueClass: KClass<VALUE>,
        forceNoUnit: Boolean,
        noinline mapStrategy: (VALUE?) -> WANTED?
): VehicleAttribute<WANTED, UNIT> {
    val statusEnum = getStatus()
    val timestamp = extractTimestamp(this?.timestamp_in_ms)
    // A null receiver skips the class dispatch entirely. Otherwise getProtoValue returns the field
    // that matches valueClass, or null when the class is not in its list.
    val value = if (this == null) null else getProtoValue(valueClass)
    // The strategy is invoked even when value is null, so every mapStrategy must accept null. For
    // example, a strategy that maps a missing Boolean to false yields false here rather than null.
    val mappedValue = mapStrategy.invoke(value)
    // With forceNoUnit set, or with no status, the unit is null and VehicleUnitMapper is never
    // constructed. This suits attributes whose UNIT type argument carries no meaningful unit.
    val unit =
            if (forceNoUnit || this == null) null else VehicleUnitMapper<UNIT>().mapToDomain(
                    this
            )
    return VehicleAttribute(statusEnum, timestamp, mappedValue, unit)
}

/**
 * Does the same as the overload above, but without a mapping strategy or a forceNoUnit flag. The
 * raw proto value is stored as-is, so VALUE must be one of the classes that getProtoValue
 * dispatches on.
 */
@PublishedApi
internal inline fun <reified VALUE : Any, reified UNIT : Enum<*>> VehicleAttributeStatus?.getVehicleAttribute(): VehicleAttribute<VALUE, UNIT> {
    val statusEnum = getStatus()
    val timestamp = extractTimestamp(this?.timestamp_in_ms)
    val value = if (this == null) null else getProtoValue(VALUE::class)
    val unit =
            if (this == null) null else VehicleUnitMapper<UNIT>().mapToDomain(this)
    return VehicleAttribute(statusEnum, timestamp, value, unit)
}

/**
 * Repeats the lookup and the assembly inline instead of delegating to getVehicleAttribute. Changes
 * to how attributes are built therefore have to be kept in step across this function and the two
 * getVehicleAttribute overloads.
 */
@PublishedApi
internal inline fun <reified VALUE : Any, reified UNIT : Enum<*>> mapFromProto(
        attributes: Map<String, VehicleAttributeStatus>,
        apiKey: ApiVehicleKey
): VehicleAttribute<VALUE, UNIT> {
    val vehicleAttribute = attributes[apiKey.id]
    val statusEnum = vehicleAttribute.getStatus()
    val timestamp = extractTimestamp(vehicleAttribute?.timestamp_in_ms)
    // This line relies on the null check for the value. getProtoValue would also return null for a
    // null receiver, because every branch uses a safe call.
    val value = if (vehicleAttribute == null) null else vehicleAttribute.getProtoValue(VALUE::class)
    val unit =
            if (vehicleAttribute == null) null else VehicleUnitMapper<UNIT>().mapToDomain(vehicleAttribute)
    return VehicleAttribute(statusEnum, timestamp, value, unit)
}

/**
 * A missing status passes null to StatusEnum.valueOf. Whatever that function returns for null
 * becomes the status of an absent attribute.
 */
@PublishedApi
internal fun VehicleAttributeStatus?.getStatus() =
        StatusEnum.valueOf(this?.status)

/**
 * Reads the millisecond count as epoch time. For example, 1000 gives a Date one second after the
 * epoch, while null stays null rather than becoming the epoch.
 */
@PublishedApi
internal fun extractTimestamp(timestampInMs: Long?) =
        timestampInMs?.let { Date(it) }

/**
 * Picks the proto field by exact KClass equality against a fixed list of classes. A requested
 * class with no branch falls through to else and yields null, not an error. Any new generated
 * value type therefore needs its own branch here before mapFromProto can return it.
 */
@PublishedApi
internal fun <VALUE : Any> VehicleAttributeStatus?.getProtoValue(kotlinClass: KClass<VALUE>): VALUE? {
    val value = when (kotlinClass) {
        // Both Int and Long requests read the same int_value field. If that field holds a Long,
        // toInt() keeps only the low 32 bits, so 2147483648 would become -2147483648.
        Int::class -> this?.int_value?.toInt()
        Long::class -> this?.int_value
        Boolean::class -> this?.bool_value
        String::class -> this?.string_value
        Double::class -> this?.double_value
        // From here on, each generated message type maps to exactly one dedicated field of the
        // status. Requesting a type that does not match the field stored for that key still
        // returns that field's content, which is usually null when the proto leaves that field
        // unset.
        TemperaturePointsValue::class -> this?.temperature_points_value
        StateOfChargeProfileValue::class -> this?.state_of_charge_profile_value
        WeeklyProfileValue::class -> this?.weekly_profile_value
        ChargeProgramsValue::class -> this?.charge_programs_value
        SpeedAlertConfigurationValue::class -> this?.speed_alert_configuration_value
        WeeklySettingsHeadUnitValue::class -> this?.weekly_settings_head_unit_value
        ChargingBreakClockTimerValue::class -> this?.charging_break_clock_timer
        KeylineActivationStateValue::class -> this?.keyline_activation_state_value

        // This group covers enum-like and per-feature status types. The branches map one to one,
        // so the order of the branches does not matter; only the class on the left has to match
        // the field on the right.
        TcuConnectionStateLowChannel::class -> this?.tcu_connection_state_low_channel
        TurnOffEnginePreWarning::class -> this?.turn_off_engine_pre_warning
        ChildPresenceDetectionWarningLevel::class -> this?.child_presence_detection_warning_level
        ChildPresenceDetectionWarningLastEvent::class -> this?.child_presence_detection_warning_last_event
        BatteryHealth::class -> this?.battery_health
        PerformanceLimitationModeStatus::class -> this?.performance_limitation_mode_status
        PrecondState::class -> this?.precond_state
        InteriorMonitoringStatus::class -> this?.interior_monitoring_status
        ExteriorMonitoringStatus::class -> this?.exterior_monitoring_status
        RemoteUpdateStartStatus::class -> this?.remote_update_start_status
        PrecondOperabilityState::class -> this?.precond_operability_state
        SohCalibrationRequired::class -> this?.soh_calibration_required
        SocCalibrationRequest::class -> this?.soc_calibration_request
        SohCalibrationRequest::class -> this?.soh_calibration_request
        SohCalibrationState::class -> this?.soh_calibration_state
        SohCalibrationPlanned::class -> this?.soh_calibration_planned
        SohFavorableConditions::class -> this?.soh_favorable_conditions
        SohCalibrationNotifications::class -> this?.soh_calibration_notifications
        ChargingPowerRestrictions::class -> this?.charging_power_restrictions
        ChargingCouplerErrorDetails::class -> this?.charging_coupler_error_details
        ChargingFlapErrorDetails::class -> this?.charging_flap_error_details
        ChargingCompatibilityError::class -> this?.charging_compatibility_error
        ChargingStopErrorDetails::class -> this?.charging_stop_error_details
        ChargingErrorVehicleNoSupport400V::class -> this?.charging_error_vehicle_no_support_400v
        ChargingErrorImpossibleChangeTo800V::class -> this?.charging_error_impossible_change_to_800v
        ChargingErrorImpossibleChangeTo400V::class -> this?.charging_error_impossible_change_to_400v
        PictureRecordingStatus::class -> this?.picture_recording_status
        ParkEventPictureSelectionStatus::class -> this?.park_event_picture_selection_status
        ParkEventPictureTransmissionStatus::class -> this?.park_event_picture_transmission_status
        PanicAlarmActive::class -> this?.panic_alarm_active
        InteriorProtectionSelectionStatus::class -> this?.interior_protection_selection_status
        InteriorProtectionActivationStatus::class -> this?.interior_protection_activation_status
        TowProtectionSelectionStatus::class -> this?.tow_protection_selection_status
        TowProtectionActivationStatus::class -> this?.tow_protection_activation_status
        VehicleTheftAlarmInactiveReason::class -> this?.vehicle_theft_alarm_inactive_reason
        ParkCollisionSelectionStatus::class -> this?.park_collision_selection_status
        ParkCollisionActivationStatus::class -> this?.park_collision_activation_status
        ParkCollisionInactiveReason::class -> this?.park_collision_inactive_reason
        ParkCollisionPictureTransferStatus::class -> this?.park_collision_picture_transfer_status
        EmergencyPowerSupply::class -> this?.emergency_power_supply
        ChargingPredictionSoc::class -> this?.charging_prediction_soc
        ChargingPredictionDepartureTime::class -> this?.charging_prediction_departure_time
        DcChargingProfile::class -> this?.dc_charging_profile
        ChargeFlaps::class -> this?.charge_flaps
        ChargeInlets::class -> this?.charge_inlets
        ChargingTimer::class -> this?.charging_timer
        ChargingScheduleActive::class -> this?.charging_schedule_active
        ChargingScheduleRequested::class -> this?.charging_schedule_requested
        EvsePairingState::class -> this?.evse_pairing_state
        HvBatteryPrecondState::class -> this?.hv_battery_precond_state
        HvBatteryPrecondRequestState::class -> this?.hv_battery_precond_request_state
        HvBatteryPrecondAvailability::class -> this?.hv_battery_precond_availability
        AmgStageModeError::class -> this?.amg_stage_mode_error
        AmgStageModeState::class -> this?.amg_stage_mode_state

        else -> null
    }
    // VALUE is not reified here, so this cast is not checked at runtime. Correct typing rests on
    // each branch above returning the field that belongs to kotlinClass.
    return value as? VALUE
}
