/*
 * Holds one vehicle attribute reading as an immutable proto3 message and converts it to and from
 * bytes through the companion ADAPTER. Tags 1 to 5 are plain fields dropped from the wire when
 * zero, false or empty. Tags 6 and 10 to 74 form the attribute_type group and tags 100 to 108 the
 * display_unit group, and init rejects more than one non-null member per group. decode gathers
 * tags into locals and then calls the constructor, so the same check guards parsed data. Unknown
 * tags and unrecognised enum numbers stay in unknownFields, which are re-encoded and take part in
 * equals and hashCode.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every parameter defaults to zero or null, so callers name only the fields they set. At most one
 * attribute_type member and at most one display_unit member may be non-null, or init throws
 * IllegalArgumentException.
 */
class VehicleAttributeStatus(
    timestamp: Long = 0L,
    changed: Boolean = false,
    status: Int = 0,
    timestamp_in_ms: Long = 0L,
    display_value: String = "",
    int_value: Long? = null,
    bool_value: Boolean? = null,
    string_value: String? = null,
    double_value: Double? = null,
    temperature_points_value: TemperaturePointsValue? = null,
    state_of_charge_profile_value: StateOfChargeProfileValue? = null,
    weekly_profile_value: WeeklyProfileValue? = null,
    charge_programs_value: ChargeProgramsValue? = null,
    speed_alert_configuration_value: SpeedAlertConfigurationValue? = null,
    weekly_settings_head_unit_value: WeeklySettingsHeadUnitValue? = null,
    charging_break_clock_timer: ChargingBreakClockTimerValue? = null,
    keyline_activation_state_value: KeylineActivationStateValue? = null,
    tcu_connection_state_low_channel: TcuConnectionStateLowChannel? = null,
    turn_off_engine_pre_warning: TurnOffEnginePreWarning? = null,
    child_presence_detection_warning_level: ChildPresenceDetectionWarningLevel? = null,
    child_presence_detection_warning_last_event: ChildPresenceDetectionWarningLastEvent? = null,
    battery_health: BatteryHealth? = null,
    performance_limitation_mode_status: PerformanceLimitationModeStatus? = null,
    precond_state: PrecondState? = null,
    interior_monitoring_status: InteriorMonitoringStatus? = null,
    exterior_monitoring_status: ExteriorMonitoringStatus? = null,
    remote_update_start_status: RemoteUpdateStartStatus? = null,
    precond_operability_state: PrecondOperabilityState? = null,
    soh_calibration_required: SohCalibrationRequired? = null,
    soc_calibration_request: SocCalibrationRequest? = null,
    soh_calibration_request: SohCalibrationRequest? = null,
    soh_calibration_state: SohCalibrationState? = null,
    soh_calibration_planned: SohCalibrationPlanned? = null,
    soh_favorable_conditions: SohFavorableConditions? = null,
    soh_calibration_notifications: SohCalibrationNotifications? = null,
    charging_power_restrictions: ChargingPowerRestrictions? = null,
    charging_coupler_error_details: ChargingCouplerErrorDetails? = null,
    charging_flap_error_details: ChargingFlapErrorDetails? = null,
    charging_compatibility_error: ChargingCompatibilityError? = null,
    charging_stop_error_details: ChargingStopErrorDetails? = null,
    charging_error_vehicle_no_support_400v: ChargingErrorVehicleNoSupport400V? = null,
    charging_error_impossible_change_to_800v: ChargingErrorImpossibleChangeTo800V? = null,
    charging_error_impossible_change_to_400v: ChargingErrorImpossibleChangeTo400V? = null,
    picture_recording_status: PictureRecordingStatus? = null,
    park_event_picture_selection_status: ParkEventPictureSelectionStatus? = null,
    park_event_picture_transmission_status: ParkEventPictureTransmissionStatus? = null,
    panic_alarm_active: PanicAlarmActive? = null,
    interior_protection_selection_status: InteriorProtectionSelectionStatus? = null,
    interior_protection_activation_status: InteriorProtectionActivationStatus? = null,
    tow_protection_selection_status: TowProtectionSelectionStatus? = null,
    tow_protection_activation_status: TowProtectionActivationStatus? = null,
    vehicle_theft_alarm_inactive_reason: VehicleTheftAlarmInactiveReason? = null,
    park_collision_selection_status: ParkCollisionSelectionStatus? = null,
    park_collision_activation_status: ParkCollisionActivationStatus? = null,
    park_collision_inactive_reason: ParkCollisionInactiveReason? = null,
    park_collision_picture_transfer_status: ParkCollisionPictureTransferStatus? = null,
    emergency_power_supply: EmergencyPowerSupply? = null,
    charging_prediction_soc: ChargingPredictionSoc? = null,
    charging_prediction_departure_time: ChargingPredictionDepartureTime? = null,
    dc_charging_profile: DcChargingProfile? = null,
    charge_flaps: ChargeFlaps? = null,
    charge_inlets: ChargeInlets? = null,
    charging_timer: ChargingTimer? = null,
    charging_schedule_active: ChargingScheduleActive? = null,
    charging_schedule_requested: ChargingScheduleRequested? = null,
    evse_pairing_state: EvsePairingState? = null,
    hv_battery_precond_state: HvBatteryPrecondState? = null,
    hv_battery_precond_request_state: HvBatteryPrecondRequestState? = null,
    hv_battery_precond_availability: HvBatteryPrecondAvailability? = null,
    amg_stage_mode_error: AmgStageModeError? = null,
    amg_stage_mode_state: AmgStageModeState? = null,
    clock_hour_unit: VehicleAttributeStatus.ClockHourUnit? = null,
    combustion_consumption_unit: VehicleAttributeStatus.CombustionConsumptionUnit? = null,
    electricity_consumption_unit: VehicleAttributeStatus.ElectricityConsumptionUnit? = null,
    gas_consumption_unit: VehicleAttributeStatus.GasConsumptionUnit? = null,
    pressure_unit: VehicleAttributeStatus.PressureUnit? = null,
    ratio_unit: VehicleAttributeStatus.RatioUnit? = null,
    speed_unit: VehicleAttributeStatus.SpeedUnit? = null,
    distance_unit: VehicleAttributeStatus.DistanceUnit? = null,
    temperature_unit: VehicleAttributeStatus.TemperatureUnit? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VehicleAttributeStatus, Nothing>(ADAPTER, unknownFields) {
    // Tag 1, a varint INT64 under OMIT_IDENTITY. 0 is never written, and an absent tag decodes to
    // 0, so the two cases cannot be told apart. No code here ties it to timestamp_in_ms; the two
    // are set and compared independently.
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val timestamp: Long = timestamp

    // Tag 2. Only true reaches the wire, as a one-byte key plus a one-byte value; false is both
    // the default and the decoded result of an absent tag.
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val changed: Boolean = changed

    // Tag 3, a plain INT32 rather than an enum, so any number is accepted without a lookup. A
    // negative value is sign-extended to a 10-byte varint, so -1 costs 11 bytes with its key.
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val status: Int = status

    // Tag 4, an INT64 with the same zero-omission rule as timestamp. Example: 1000 needs a
    // two-byte varint, so the field costs 3 bytes with its key.
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "timestampInMs",
        schemaIndex = 3,
    )
    val timestamp_in_ms: Long = timestamp_in_ms

    // Tag 5, the only plain string field. An empty value is omitted on the wire, but toString
    // always prints it through sanitize.
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "displayValue",
        schemaIndex = 4,
    )
    val display_value: String = display_value

    // First member of the attribute_type group, at tag 6. Being nullable, it is written whenever
    // it is non-null, so 0 stays distinguishable from absent: int_value = 0 encodes as 2 bytes, a
    // one-byte key and a one-byte zero.
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "intValue",
        oneofName = "attribute_type",
        schemaIndex = 5,
    )
    val int_value: Long? = int_value

    // Tag 10 in attribute_type. No field here uses tags 7 to 9, so decode hands them to
    // readUnknownField. A false value is still written, as 2 bytes, because group members skip the
    // zero check that plain fields get.
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "boolValue",
        oneofName = "attribute_type",
        schemaIndex = 6,
    )
    val bool_value: Boolean? = bool_value

    // Tag 11 in attribute_type. An empty string set here is still encoded as key plus a zero
    // length, 2 bytes, unlike the empty display_value, which is dropped.
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "stringValue",
        oneofName = "attribute_type",
        schemaIndex = 7,
    )
    val string_value: String? = string_value

    // Tag 12 in attribute_type, a fixed 64-bit double. It is always 9 bytes on the wire when
    // non-null, including 0.0.
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        jsonName = "doubleValue",
        oneofName = "attribute_type",
        schemaIndex = 8,
    )
    val double_value: Double? = double_value

    // Tag 13, the list message shown above. A value with an empty list is still written as key
    // plus a zero length, and redact replaces it with that adapter's redacted copy, which clears
    // unknown bytes at every level.
    @field:WireField(
        tag = 13,
        adapter = "com.ixtatia.mbmobilesdk.generated.TemperaturePointsValue#ADAPTER",
        jsonName = "temperaturePointsValue",
        oneofName = "attribute_type",
        schemaIndex = 9,
    )
    val temperature_points_value: TemperaturePointsValue? = temperature_points_value

    // Tag 14. decode reads it without the unknown-constant catch, and redact recurses into it
    // through its own adapter.
    @field:WireField(
        tag = 14,
        adapter = "com.ixtatia.mbmobilesdk.generated.StateOfChargeProfileValue#ADAPTER",
        jsonName = "stateOfChargeProfileValue",
        oneofName = "attribute_type",
        schemaIndex = 10,
    )
    val state_of_charge_profile_value: StateOfChargeProfileValue? = state_of_charge_profile_value

    // Tag 15 is the last tag whose key fits in one byte: (15 << 3) | 2 = 122, below 128. Like tag
    // 14 it is read without the catch and redacted recursively.
    @field:WireField(
        tag = 15,
        adapter = "com.ixtatia.mbmobilesdk.generated.WeeklyProfileValue#ADAPTER",
        jsonName = "weeklyProfileValue",
        oneofName = "attribute_type",
        schemaIndex = 11,
    )
    val weekly_profile_value: WeeklyProfileValue? = weekly_profile_value

    // Tag 16 is the first tag whose key needs two bytes, since (16 << 3) | 2 = 130 exceeds 127.
    // Every later member, units included, pays that extra byte. redact recurses into this member.
    @field:WireField(
        tag = 16,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargeProgramsValue#ADAPTER",
        jsonName = "chargeProgramsValue",
        oneofName = "attribute_type",
        schemaIndex = 12,
    )
    val charge_programs_value: ChargeProgramsValue? = charge_programs_value

    // Tag 17. It is read without the catch and redacted recursively, and equals and hashCode reach
    // it only through its own equals and hashCode.
    @field:WireField(
        tag = 17,
        adapter = "com.ixtatia.mbmobilesdk.generated.SpeedAlertConfigurationValue#ADAPTER",
        jsonName = "speedAlertConfigurationValue",
        oneofName = "attribute_type",
        schemaIndex = 13,
    )
    val speed_alert_configuration_value: SpeedAlertConfigurationValue? = speed_alert_configuration_value

    // Tag 18. It is handled like the other members that redact recurses into, so a change to this
    // type's own redact rules flows through this field.
    @field:WireField(
        tag = 18,
        adapter = "com.ixtatia.mbmobilesdk.generated.WeeklySettingsHeadUnitValue#ADAPTER",
        jsonName = "weeklySettingsHeadUnitValue",
        oneofName = "attribute_type",
        schemaIndex = 14,
    )
    val weekly_settings_head_unit_value: WeeklySettingsHeadUnitValue? = weekly_settings_head_unit_value

    // Tag 19. The property name drops the Value suffix of its type, and jsonName follows the
    // property, not the type.
    @field:WireField(
        tag = 19,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargingBreakClockTimerValue#ADAPTER",
        jsonName = "chargingBreakClockTimer",
        oneofName = "attribute_type",
        schemaIndex = 15,
    )
    val charging_break_clock_timer: ChargingBreakClockTimerValue? = charging_break_clock_timer

    // Tag 20 closes the first run of members, tags 13 to 20, that decode reads without the catch
    // and redact recurses into.
    @field:WireField(
        tag = 20,
        adapter = "com.ixtatia.mbmobilesdk.generated.KeylineActivationStateValue#ADAPTER",
        jsonName = "keylineActivationStateValue",
        oneofName = "attribute_type",
        schemaIndex = 16,
    )
    val keyline_activation_state_value: KeylineActivationStateValue? = keyline_activation_state_value

    // Tag 21, the three-value enum shown above. Example: a wire value of 3 has no constant, so
    // fromValue returns null and the adapter throws. decode's catch then stores 3 as an unknown
    // varint under tag 21, and this field stays null.
    @field:WireField(
        tag = 21,
        adapter = "com.ixtatia.mbmobilesdk.generated.TcuConnectionStateLowChannel#ADAPTER",
        jsonName = "tcuConnectionStateLowChannel",
        oneofName = "attribute_type",
        schemaIndex = 17,
    )
    val tcu_connection_state_low_channel: TcuConnectionStateLowChannel? = tcu_connection_state_low_channel

    // Tag 22 is decoded inside the unknown-constant catch, and redact copies it unchanged.
    // toString prints it only when it is non-null.
    @field:WireField(
        tag = 22,
        adapter = "com.ixtatia.mbmobilesdk.generated.TurnOffEnginePreWarning#ADAPTER",
        jsonName = "turnOffEnginePreWarning",
        oneofName = "attribute_type",
        schemaIndex = 18,
    )
    val turn_off_engine_pre_warning: TurnOffEnginePreWarning? = turn_off_engine_pre_warning

    // Tag 23. An unrecognised number ends up in unknownFields, not here, so a null here does not
    // prove the tag was absent from the input.
    @field:WireField(
        tag = 23,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChildPresenceDetectionWarningLevel#ADAPTER",
        jsonName = "childPresenceDetectionWarningLevel",
        oneofName = "attribute_type",
        schemaIndex = 19,
    )
    val child_presence_detection_warning_level: ChildPresenceDetectionWarningLevel? = child_presence_detection_warning_level

    // Tag 24 uses the same catch-and-keep decode as tag 23, and redact copies it as it is.
    @field:WireField(
        tag = 24,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChildPresenceDetectionWarningLastEvent#ADAPTER",
        jsonName = "childPresenceDetectionWarningLastEvent",
        oneofName = "attribute_type",
        schemaIndex = 20,
    )
    val child_presence_detection_warning_last_event: ChildPresenceDetectionWarningLastEvent? = child_presence_detection_warning_last_event

    // Tag 25. Because unknown numbers are kept as raw unknown varints, re-encoding a decoded value
    // writes them back under this same tag.
    @field:WireField(
        tag = 25,
        adapter = "com.ixtatia.mbmobilesdk.generated.BatteryHealth#ADAPTER",
        jsonName = "batteryHealth",
        oneofName = "attribute_type",
        schemaIndex = 21,
    )
    val battery_health: BatteryHealth? = battery_health

    // Tag 26 is decoded with the catch, is left unchanged by redact, and closes the caught run
    // that began at tag 21.
    @field:WireField(
        tag = 26,
        adapter = "com.ixtatia.mbmobilesdk.generated.PerformanceLimitationModeStatus#ADAPTER",
        jsonName = "performanceLimitationModeStatus",
        oneofName = "attribute_type",
        schemaIndex = 22,
    )
    val performance_limitation_mode_status: PerformanceLimitationModeStatus? = performance_limitation_mode_status

    // Tag 27 breaks the caught run: decode reads it without the catch, and redact recurses into it
    // through its adapter.
    @field:WireField(
        tag = 27,
        adapter = "com.ixtatia.mbmobilesdk.generated.PrecondState#ADAPTER",
        jsonName = "precondState",
        oneofName = "attribute_type",
        schemaIndex = 23,
    )
    val precond_state: PrecondState? = precond_state

    // Tag 28 returns to the catch-and-keep decode. An unknown number is recorded under 28 and this
    // field keeps its previous local value.
    @field:WireField(
        tag = 28,
        adapter = "com.ixtatia.mbmobilesdk.generated.InteriorMonitoringStatus#ADAPTER",
        jsonName = "interiorMonitoringStatus",
        oneofName = "attribute_type",
        schemaIndex = 24,
    )
    val interior_monitoring_status: InteriorMonitoringStatus? = interior_monitoring_status

    // Tag 29 has the same decode as tag 28. The two are separate members of one group, so at most
    // one of them can be set at once.
    @field:WireField(
        tag = 29,
        adapter = "com.ixtatia.mbmobilesdk.generated.ExteriorMonitoringStatus#ADAPTER",
        jsonName = "exteriorMonitoringStatus",
        oneofName = "attribute_type",
        schemaIndex = 25,
    )
    val exterior_monitoring_status: ExteriorMonitoringStatus? = exterior_monitoring_status

    // Tag 30 is read without the catch and redacted through its own adapter.
    @field:WireField(
        tag = 30,
        adapter = "com.ixtatia.mbmobilesdk.generated.RemoteUpdateStartStatus#ADAPTER",
        jsonName = "remoteUpdateStartStatus",
        oneofName = "attribute_type",
        schemaIndex = 26,
    )
    val remote_update_start_status: RemoteUpdateStartStatus? = remote_update_start_status

    // Tag 31 is also read without the catch and redacted recursively, like tag 30.
    @field:WireField(
        tag = 31,
        adapter = "com.ixtatia.mbmobilesdk.generated.PrecondOperabilityState#ADAPTER",
        jsonName = "precondOperabilityState",
        oneofName = "attribute_type",
        schemaIndex = 27,
    )
    val precond_operability_state: PrecondOperabilityState? = precond_operability_state

    // Tag 32 opens a run of seven members, through tag 38, that decode reads inside the
    // unknown-constant catch and redact leaves untouched.
    @field:WireField(
        tag = 32,
        adapter = "com.ixtatia.mbmobilesdk.generated.SohCalibrationRequired#ADAPTER",
        jsonName = "sohCalibrationRequired",
        oneofName = "attribute_type",
        schemaIndex = 28,
    )
    val soh_calibration_required: SohCalibrationRequired? = soh_calibration_required

    // Tag 33 is decoded with the catch and copied unchanged by redact.
    @field:WireField(
        tag = 33,
        adapter = "com.ixtatia.mbmobilesdk.generated.SocCalibrationRequest#ADAPTER",
        jsonName = "socCalibrationRequest",
        oneofName = "attribute_type",
        schemaIndex = 29,
    )
    val soc_calibration_request: SocCalibrationRequest? = soc_calibration_request

    // Tag 34. An unknown number here is kept as a VARINT unknown field under 34, and the field
    // itself stays null.
    @field:WireField(
        tag = 34,
        adapter = "com.ixtatia.mbmobilesdk.generated.SohCalibrationRequest#ADAPTER",
        jsonName = "sohCalibrationRequest",
        oneofName = "attribute_type",
        schemaIndex = 30,
    )
    val soh_calibration_request: SohCalibrationRequest? = soh_calibration_request

    // Tag 35 gets the same caught decode as its neighbours, and redact ignores it.
    @field:WireField(
        tag = 35,
        adapter = "com.ixtatia.mbmobilesdk.generated.SohCalibrationState#ADAPTER",
        jsonName = "sohCalibrationState",
        oneofName = "attribute_type",
        schemaIndex = 31,
    )
    val soh_calibration_state: SohCalibrationState? = soh_calibration_state

    // Tag 36 is decoded with the catch. As with every group member, setting it alongside another
    // member makes the constructor throw.
    @field:WireField(
        tag = 36,
        adapter = "com.ixtatia.mbmobilesdk.generated.SohCalibrationPlanned#ADAPTER",
        jsonName = "sohCalibrationPlanned",
        oneofName = "attribute_type",
        schemaIndex = 32,
    )
    val soh_calibration_planned: SohCalibrationPlanned? = soh_calibration_planned

    // Tag 37 is decoded with the catch and copied as it is by redact.
    @field:WireField(
        tag = 37,
        adapter = "com.ixtatia.mbmobilesdk.generated.SohFavorableConditions#ADAPTER",
        jsonName = "sohFavorableConditions",
        oneofName = "attribute_type",
        schemaIndex = 33,
    )
    val soh_favorable_conditions: SohFavorableConditions? = soh_favorable_conditions

    // Tag 38 closes the caught run that began at tag 32.
    @field:WireField(
        tag = 38,
        adapter = "com.ixtatia.mbmobilesdk.generated.SohCalibrationNotifications#ADAPTER",
        jsonName = "sohCalibrationNotifications",
        oneofName = "attribute_type",
        schemaIndex = 34,
    )
    val soh_calibration_notifications: SohCalibrationNotifications? = soh_calibration_notifications

    // Tag 39 is the only member between tags 32 and 60 that decode reads without the catch, and
    // redact recurses into it.
    @field:WireField(
        tag = 39,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargingPowerRestrictions#ADAPTER",
        jsonName = "chargingPowerRestrictions",
        oneofName = "attribute_type",
        schemaIndex = 35,
    )
    val charging_power_restrictions: ChargingPowerRestrictions? = charging_power_restrictions

    // Tag 40 starts a run of members that decode reads with the catch; the run lasts through tag
    // 60.
    @field:WireField(
        tag = 40,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargingCouplerErrorDetails#ADAPTER",
        jsonName = "chargingCouplerErrorDetails",
        oneofName = "attribute_type",
        schemaIndex = 36,
    )
    val charging_coupler_error_details: ChargingCouplerErrorDetails? = charging_coupler_error_details

    // Tag 41 is decoded with the catch; redact copies it unchanged.
    @field:WireField(
        tag = 41,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargingFlapErrorDetails#ADAPTER",
        jsonName = "chargingFlapErrorDetails",
        oneofName = "attribute_type",
        schemaIndex = 37,
    )
    val charging_flap_error_details: ChargingFlapErrorDetails? = charging_flap_error_details

    // Tag 42. An unknown number is kept raw under 42, and equals then sees it through
    // unknownFields.
    @field:WireField(
        tag = 42,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargingCompatibilityError#ADAPTER",
        jsonName = "chargingCompatibilityError",
        oneofName = "attribute_type",
        schemaIndex = 38,
    )
    val charging_compatibility_error: ChargingCompatibilityError? = charging_compatibility_error

    // Tag 43 is decoded with the catch and left as it is by redact.
    @field:WireField(
        tag = 43,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargingStopErrorDetails#ADAPTER",
        jsonName = "chargingStopErrorDetails",
        oneofName = "attribute_type",
        schemaIndex = 39,
    )
    val charging_stop_error_details: ChargingStopErrorDetails? = charging_stop_error_details

    // Tag 44. Its jsonName ends in a lower-case v, unlike the type name, so JSON readers must use
    // that spelling.
    @field:WireField(
        tag = 44,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargingErrorVehicleNoSupport400V#ADAPTER",
        jsonName = "chargingErrorVehicleNoSupport400v",
        oneofName = "attribute_type",
        schemaIndex = 40,
    )
    val charging_error_vehicle_no_support_400v: ChargingErrorVehicleNoSupport400V? = charging_error_vehicle_no_support_400v

    // Tag 45, like tag 44, is decoded with the catch and uses a lower-case v in jsonName.
    @field:WireField(
        tag = 45,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargingErrorImpossibleChangeTo800V#ADAPTER",
        jsonName = "chargingErrorImpossibleChangeTo800v",
        oneofName = "attribute_type",
        schemaIndex = 41,
    )
    val charging_error_impossible_change_to_800v: ChargingErrorImpossibleChangeTo800V? = charging_error_impossible_change_to_800v

    // Tag 46 is decoded with the catch and copied unchanged by redact.
    @field:WireField(
        tag = 46,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargingErrorImpossibleChangeTo400V#ADAPTER",
        jsonName = "chargingErrorImpossibleChangeTo400v",
        oneofName = "attribute_type",
        schemaIndex = 42,
    )
    val charging_error_impossible_change_to_400v: ChargingErrorImpossibleChangeTo400V? = charging_error_impossible_change_to_400v

    // Tag 47 is decoded with the catch. toString shows it only when it is non-null.
    @field:WireField(
        tag = 47,
        adapter = "com.ixtatia.mbmobilesdk.generated.PictureRecordingStatus#ADAPTER",
        jsonName = "pictureRecordingStatus",
        oneofName = "attribute_type",
        schemaIndex = 43,
    )
    val picture_recording_status: PictureRecordingStatus? = picture_recording_status

    // Tag 48 is decoded with the catch and left untouched by redact.
    @field:WireField(
        tag = 48,
        adapter = "com.ixtatia.mbmobilesdk.generated.ParkEventPictureSelectionStatus#ADAPTER",
        jsonName = "parkEventPictureSelectionStatus",
        oneofName = "attribute_type",
        schemaIndex = 44,
    )
    val park_event_picture_selection_status: ParkEventPictureSelectionStatus? = park_event_picture_selection_status

    // Tag 49 is decoded with the catch; an unknown number leaves it null.
    @field:WireField(
        tag = 49,
        adapter = "com.ixtatia.mbmobilesdk.generated.ParkEventPictureTransmissionStatus#ADAPTER",
        jsonName = "parkEventPictureTransmissionStatus",
        oneofName = "attribute_type",
        schemaIndex = 45,
    )
    val park_event_picture_transmission_status: ParkEventPictureTransmissionStatus? = park_event_picture_transmission_status

    // Tag 50 is decoded with the catch and copied unchanged by redact.
    @field:WireField(
        tag = 50,
        adapter = "com.ixtatia.mbmobilesdk.generated.PanicAlarmActive#ADAPTER",
        jsonName = "panicAlarmActive",
        oneofName = "attribute_type",
        schemaIndex = 46,
    )
    val panic_alarm_active: PanicAlarmActive? = panic_alarm_active

    // Tag 51 is decoded with the catch; it is one of 66 attribute_type members counted by the
    // first require in init.
    @field:WireField(
        tag = 51,
        adapter = "com.ixtatia.mbmobilesdk.generated.InteriorProtectionSelectionStatus#ADAPTER",
        jsonName = "interiorProtectionSelectionStatus",
        oneofName = "attribute_type",
        schemaIndex = 47,
    )
    val interior_protection_selection_status: InteriorProtectionSelectionStatus? = interior_protection_selection_status

    // Tag 52 is decoded with the catch and left as it is by redact.
    @field:WireField(
        tag = 52,
        adapter = "com.ixtatia.mbmobilesdk.generated.InteriorProtectionActivationStatus#ADAPTER",
        jsonName = "interiorProtectionActivationStatus",
        oneofName = "attribute_type",
        schemaIndex = 48,
    )
    val interior_protection_activation_status: InteriorProtectionActivationStatus? = interior_protection_activation_status

    // Tag 53 is decoded with the catch; an unrecognised number is kept raw under 53.
    @field:WireField(
        tag = 53,
        adapter = "com.ixtatia.mbmobilesdk.generated.TowProtectionSelectionStatus#ADAPTER",
        jsonName = "towProtectionSelectionStatus",
        oneofName = "attribute_type",
        schemaIndex = 49,
    )
    val tow_protection_selection_status: TowProtectionSelectionStatus? = tow_protection_selection_status

    // Tag 54 is decoded with the catch and copied unchanged by redact.
    @field:WireField(
        tag = 54,
        adapter = "com.ixtatia.mbmobilesdk.generated.TowProtectionActivationStatus#ADAPTER",
        jsonName = "towProtectionActivationStatus",
        oneofName = "attribute_type",
        schemaIndex = 50,
    )
    val tow_protection_activation_status: TowProtectionActivationStatus? = tow_protection_activation_status

    // Tag 55 is decoded with the catch; null here can mean absent or an unrecognised number.
    @field:WireField(
        tag = 55,
        adapter = "com.ixtatia.mbmobilesdk.generated.VehicleTheftAlarmInactiveReason#ADAPTER",
        jsonName = "vehicleTheftAlarmInactiveReason",
        oneofName = "attribute_type",
        schemaIndex = 51,
    )
    val vehicle_theft_alarm_inactive_reason: VehicleTheftAlarmInactiveReason? = vehicle_theft_alarm_inactive_reason

    // Tag 56 is decoded with the catch and copied unchanged by redact.
    @field:WireField(
        tag = 56,
        adapter = "com.ixtatia.mbmobilesdk.generated.ParkCollisionSelectionStatus#ADAPTER",
        jsonName = "parkCollisionSelectionStatus",
        oneofName = "attribute_type",
        schemaIndex = 52,
    )
    val park_collision_selection_status: ParkCollisionSelectionStatus? = park_collision_selection_status

    // Tag 57 is decoded with the catch; unknown numbers go to unknownFields.
    @field:WireField(
        tag = 57,
        adapter = "com.ixtatia.mbmobilesdk.generated.ParkCollisionActivationStatus#ADAPTER",
        jsonName = "parkCollisionActivationStatus",
        oneofName = "attribute_type",
        schemaIndex = 53,
    )
    val park_collision_activation_status: ParkCollisionActivationStatus? = park_collision_activation_status

    // Tag 58 is decoded with the catch and left as it is by redact.
    @field:WireField(
        tag = 58,
        adapter = "com.ixtatia.mbmobilesdk.generated.ParkCollisionInactiveReason#ADAPTER",
        jsonName = "parkCollisionInactiveReason",
        oneofName = "attribute_type",
        schemaIndex = 54,
    )
    val park_collision_inactive_reason: ParkCollisionInactiveReason? = park_collision_inactive_reason

    // Tag 59 is decoded with the catch and copied unchanged by redact.
    @field:WireField(
        tag = 59,
        adapter = "com.ixtatia.mbmobilesdk.generated.ParkCollisionPictureTransferStatus#ADAPTER",
        jsonName = "parkCollisionPictureTransferStatus",
        oneofName = "attribute_type",
        schemaIndex = 55,
    )
    val park_collision_picture_transfer_status: ParkCollisionPictureTransferStatus? = park_collision_picture_transfer_status

    // Tag 60 closes the caught run that began at tag 40.
    @field:WireField(
        tag = 60,
        adapter = "com.ixtatia.mbmobilesdk.generated.EmergencyPowerSupply#ADAPTER",
        jsonName = "emergencyPowerSupply",
        oneofName = "attribute_type",
        schemaIndex = 56,
    )
    val emergency_power_supply: EmergencyPowerSupply? = emergency_power_supply

    // Tag 61 is read without the catch and redacted recursively.
    @field:WireField(
        tag = 61,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargingPredictionSoc#ADAPTER",
        jsonName = "chargingPredictionSoc",
        oneofName = "attribute_type",
        schemaIndex = 57,
    )
    val charging_prediction_soc: ChargingPredictionSoc? = charging_prediction_soc

    // Tag 62 is read without the catch and redacted recursively, like tag 61.
    @field:WireField(
        tag = 62,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargingPredictionDepartureTime#ADAPTER",
        jsonName = "chargingPredictionDepartureTime",
        oneofName = "attribute_type",
        schemaIndex = 58,
    )
    val charging_prediction_departure_time: ChargingPredictionDepartureTime? = charging_prediction_departure_time

    // Tag 63 returns to the caught decode, between the uncaught tags 61, 62 and 64 to 68, and
    // redact leaves it untouched.
    @field:WireField(
        tag = 63,
        adapter = "com.ixtatia.mbmobilesdk.generated.DcChargingProfile#ADAPTER",
        jsonName = "dcChargingProfile",
        oneofName = "attribute_type",
        schemaIndex = 59,
    )
    val dc_charging_profile: DcChargingProfile? = dc_charging_profile

    // Tag 64 starts a run through tag 68 that decode reads without the catch and redact recurses
    // into.
    @field:WireField(
        tag = 64,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargeFlaps#ADAPTER",
        jsonName = "chargeFlaps",
        oneofName = "attribute_type",
        schemaIndex = 60,
    )
    val charge_flaps: ChargeFlaps? = charge_flaps

    // Tag 65 is read without the catch and redacted through its own adapter.
    @field:WireField(
        tag = 65,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargeInlets#ADAPTER",
        jsonName = "chargeInlets",
        oneofName = "attribute_type",
        schemaIndex = 61,
    )
    val charge_inlets: ChargeInlets? = charge_inlets

    // Tag 66 is read without the catch and redacted through its own adapter.
    @field:WireField(
        tag = 66,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargingTimer#ADAPTER",
        jsonName = "chargingTimer",
        oneofName = "attribute_type",
        schemaIndex = 62,
    )
    val charging_timer: ChargingTimer? = charging_timer

    // Tag 67 is read without the catch and redacted recursively.
    @field:WireField(
        tag = 67,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargingScheduleActive#ADAPTER",
        jsonName = "chargingScheduleActive",
        oneofName = "attribute_type",
        schemaIndex = 63,
    )
    val charging_schedule_active: ChargingScheduleActive? = charging_schedule_active

    // Tag 68 closes the uncaught run that began at tag 64.
    @field:WireField(
        tag = 68,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargingScheduleRequested#ADAPTER",
        jsonName = "chargingScheduleRequested",
        oneofName = "attribute_type",
        schemaIndex = 64,
    )
    val charging_schedule_requested: ChargingScheduleRequested? = charging_schedule_requested

    // Tag 69 is decoded with the catch and copied unchanged by redact.
    @field:WireField(
        tag = 69,
        adapter = "com.ixtatia.mbmobilesdk.generated.EvsePairingState#ADAPTER",
        jsonName = "evsePairingState",
        oneofName = "attribute_type",
        schemaIndex = 65,
    )
    val evse_pairing_state: EvsePairingState? = evse_pairing_state

    // Tag 70 is read without the catch and redacted recursively.
    @field:WireField(
        tag = 70,
        adapter = "com.ixtatia.mbmobilesdk.generated.HvBatteryPrecondState#ADAPTER",
        jsonName = "hvBatteryPrecondState",
        oneofName = "attribute_type",
        schemaIndex = 66,
    )
    val hv_battery_precond_state: HvBatteryPrecondState? = hv_battery_precond_state

    // Tag 71 is read without the catch and redacted recursively, like tag 70.
    @field:WireField(
        tag = 71,
        adapter = "com.ixtatia.mbmobilesdk.generated.HvBatteryPrecondRequestState#ADAPTER",
        jsonName = "hvBatteryPrecondRequestState",
        oneofName = "attribute_type",
        schemaIndex = 67,
    )
    val hv_battery_precond_request_state: HvBatteryPrecondRequestState? = hv_battery_precond_request_state

    // Tag 72 is decoded with the catch and left as it is by redact.
    @field:WireField(
        tag = 72,
        adapter = "com.ixtatia.mbmobilesdk.generated.HvBatteryPrecondAvailability#ADAPTER",
        jsonName = "hvBatteryPrecondAvailability",
        oneofName = "attribute_type",
        schemaIndex = 68,
    )
    val hv_battery_precond_availability: HvBatteryPrecondAvailability? = hv_battery_precond_availability

    // Tag 73 is the last member that redact recurses into, and it is read without the catch.
    @field:WireField(
        tag = 73,
        adapter = "com.ixtatia.mbmobilesdk.generated.AmgStageModeError#ADAPTER",
        jsonName = "amgStageModeError",
        oneofName = "attribute_type",
        schemaIndex = 69,
    )
    val amg_stage_mode_error: AmgStageModeError? = amg_stage_mode_error

    // Tag 74, the last attribute_type member. It is decoded with the catch, and redact copies it
    // unchanged.
    @field:WireField(
        tag = 74,
        adapter = "com.ixtatia.mbmobilesdk.generated.AmgStageModeState#ADAPTER",
        jsonName = "amgStageModeState",
        oneofName = "attribute_type",
        schemaIndex = 70,
    )
    val amg_stage_mode_state: AmgStageModeState? = amg_stage_mode_state

    // First member of the display_unit group, at tag 100. No field here uses tags 75 to 99, so
    // they go to readUnknownField. The key takes 2 bytes, since (100 << 3) | 0 = 800, so a set
    // value costs 3 bytes. That includes the UNSPECIFIED constant 0, because only null is skipped.
    @field:WireField(
        tag = 100,
        adapter = "com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus${'$'}ClockHourUnit#ADAPTER",
        jsonName = "clockHourUnit",
        oneofName = "display_unit",
        schemaIndex = 71,
    )
    val clock_hour_unit: VehicleAttributeStatus.ClockHourUnit? = clock_hour_unit

    // Tag 101, constants 0 to 4. decode's catch keeps any other number as an unknown varint and
    // leaves this field null.
    @field:WireField(
        tag = 101,
        adapter = "com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus${'$'}CombustionConsumptionUnit#ADAPTER",
        jsonName = "combustionConsumptionUnit",
        oneofName = "display_unit",
        schemaIndex = 72,
    )
    val combustion_consumption_unit: VehicleAttributeStatus.CombustionConsumptionUnit? = combustion_consumption_unit

    // Tag 102, constants 0 to 5, the widest of the unit enums.
    @field:WireField(
        tag = 102,
        adapter = "com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus${'$'}ElectricityConsumptionUnit#ADAPTER",
        jsonName = "electricityConsumptionUnit",
        oneofName = "display_unit",
        schemaIndex = 73,
    )
    val electricity_consumption_unit: VehicleAttributeStatus.ElectricityConsumptionUnit? = electricity_consumption_unit

    // Tag 103, constants 0 to 3. An unrecognised number is kept raw under 103.
    @field:WireField(
        tag = 103,
        adapter = "com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus${'$'}GasConsumptionUnit#ADAPTER",
        jsonName = "gasConsumptionUnit",
        oneofName = "display_unit",
        schemaIndex = 74,
    )
    val gas_consumption_unit: VehicleAttributeStatus.GasConsumptionUnit? = gas_consumption_unit

    // Tag 104, constants 0 to 3. Like every unit, it is decoded with the catch and untouched by
    // redact.
    @field:WireField(
        tag = 104,
        adapter = "com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus${'$'}PressureUnit#ADAPTER",
        jsonName = "pressureUnit",
        oneofName = "display_unit",
        schemaIndex = 75,
    )
    val pressure_unit: VehicleAttributeStatus.PressureUnit? = pressure_unit

    // Tag 105 has only two constants, 0 and 1, so any wire value from 2 up is kept as an unknown
    // field.
    @field:WireField(
        tag = 105,
        adapter = "com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus${'$'}RatioUnit#ADAPTER",
        jsonName = "ratioUnit",
        oneofName = "display_unit",
        schemaIndex = 76,
    )
    val ratio_unit: VehicleAttributeStatus.RatioUnit? = ratio_unit

    // Tag 106, constants 0 to 2.
    @field:WireField(
        tag = 106,
        adapter = "com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus${'$'}SpeedUnit#ADAPTER",
        jsonName = "speedUnit",
        oneofName = "display_unit",
        schemaIndex = 77,
    )
    val speed_unit: VehicleAttributeStatus.SpeedUnit? = speed_unit

    // Tag 107, constants 0 to 2.
    @field:WireField(
        tag = 107,
        adapter = "com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus${'$'}DistanceUnit#ADAPTER",
        jsonName = "distanceUnit",
        oneofName = "display_unit",
        schemaIndex = 78,
    )
    val distance_unit: VehicleAttributeStatus.DistanceUnit? = distance_unit

    // Tag 108, the last display_unit member, constants 0 to 2.
    @field:WireField(
        tag = 108,
        adapter = "com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus${'$'}TemperatureUnit#ADAPTER",
        jsonName = "temperatureUnit",
        oneofName = "display_unit",
        schemaIndex = 79,
    )
    val temperature_unit: VehicleAttributeStatus.TemperatureUnit? = temperature_unit

    // Runs after all properties are assigned, for direct construction, copy and decode alike. It
    // is what keeps each group to at most one member.
    init {
        // countNonNull runs over all 66 attribute_type members. Example: int_value = 5 with every
        // other member null counts 1 and passes. Adding string_value = "x" counts 2, and require
        // throws IllegalArgumentException with the message listing the names.
        require(countNonNull(int_value, bool_value, string_value, double_value, temperature_points_value, state_of_charge_profile_value, weekly_profile_value, charge_programs_value, speed_alert_configuration_value, weekly_settings_head_unit_value, charging_break_clock_timer, keyline_activation_state_value, tcu_connection_state_low_channel, turn_off_engine_pre_warning, child_presence_detection_warning_level, child_presence_detection_warning_last_event, battery_health, performance_limitation_mode_status, precond_state, interior_monitoring_status, exterior_monitoring_status, remote_update_start_status, precond_operability_state, soh_calibration_required, soc_calibration_request, soh_calibration_request, soh_calibration_state, soh_calibration_planned, soh_favorable_conditions, soh_calibration_notifications, charging_power_restrictions, charging_coupler_error_details, charging_flap_error_details, charging_compatibility_error, charging_stop_error_details, charging_error_vehicle_no_support_400v, charging_error_impossible_change_to_800v, charging_error_impossible_change_to_400v, picture_recording_status, park_event_picture_selection_status, park_event_picture_transmission_status, panic_alarm_active, interior_protection_selection_status, interior_protection_activation_status, tow_protection_selection_status, tow_protection_activation_status, vehicle_theft_alarm_inactive_reason, park_collision_selection_status, park_collision_activation_status, park_collision_inactive_reason, park_collision_picture_transfer_status, emergency_power_supply, charging_prediction_soc, charging_prediction_departure_time, dc_charging_profile, charge_flaps, charge_inlets, charging_timer, charging_schedule_active, charging_schedule_requested, evse_pairing_state, hv_battery_precond_state, hv_battery_precond_request_state, hv_battery_precond_availability, amg_stage_mode_error, amg_stage_mode_state) <= 1) {
            "At most one of int_value, bool_value, string_value, double_value, temperature_points_value, state_of_charge_profile_value, weekly_profile_value, charge_programs_value, speed_alert_configuration_value, weekly_settings_head_unit_value, charging_break_clock_timer, keyline_activation_state_value, tcu_connection_state_low_channel, turn_off_engine_pre_warning, child_presence_detection_warning_level, child_presence_detection_warning_last_event, battery_health, performance_limitation_mode_status, precond_state, interior_monitoring_status, exterior_monitoring_status, remote_update_start_status, precond_operability_state, soh_calibration_required, soc_calibration_request, soh_calibration_request, soh_calibration_state, soh_calibration_planned, soh_favorable_conditions, soh_calibration_notifications, charging_power_restrictions, charging_coupler_error_details, charging_flap_error_details, charging_compatibility_error, charging_stop_error_details, charging_error_vehicle_no_support_400v, charging_error_impossible_change_to_800v, charging_error_impossible_change_to_400v, picture_recording_status, park_event_picture_selection_status, park_event_picture_transmission_status, panic_alarm_active, interior_protection_selection_status, interior_protection_activation_status, tow_protection_selection_status, tow_protection_activation_status, vehicle_theft_alarm_inactive_reason, park_collision_selection_status, park_collision_activation_status, park_collision_inactive_reason, park_collision_picture_transfer_status, emergency_power_supply, charging_prediction_soc, charging_prediction_departure_time, dc_charging_profile, charge_flaps, charge_inlets, charging_timer, charging_schedule_active, charging_schedule_requested, evse_pairing_state, hv_battery_precond_state, hv_battery_precond_request_state, hv_battery_precond_availability, amg_stage_mode_error, amg_stage_mode_state may be non-null"
        }
        // Same rule for the 9 display_unit members. The two groups are independent, so one
        // attribute member plus one unit is allowed.
        require(countNonNull(clock_hour_unit, combustion_consumption_unit, electricity_consumption_unit, gas_consumption_unit, pressure_unit, ratio_unit, speed_unit, distance_unit, temperature_unit) <= 1) {
            "At most one of clock_hour_unit, combustion_consumption_unit, electricity_consumption_unit, gas_consumption_unit, pressure_unit, ratio_unit, speed_unit, distance_unit, temperature_unit may be non-null"
        }
    }

    // Hidden from Kotlin. Any call reaching it throws AssertionError, so instances come only from
    // the constructor, copy or decode.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares the 80 fields one by one after the reference and type checks, stopping at the first
    // difference.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VehicleAttributeStatus) return false
        // unknownFields is compared first, so two readings that differ only in an unrecognised
        // enum number kept there are unequal.
        if (unknownFields != other.unknownFields) return false
        if (timestamp != other.timestamp) return false
        if (changed != other.changed) return false
        if (status != other.status) return false
        if (timestamp_in_ms != other.timestamp_in_ms) return false
        if (display_value != other.display_value) return false
        // Null-aware comparisons: two null members are equal, and a member set to its zero value
        // differs from one left null.
        if (int_value != other.int_value) return false
        if (bool_value != other.bool_value) return false
        if (string_value != other.string_value) return false
        if (double_value != other.double_value) return false
        if (temperature_points_value != other.temperature_points_value) return false
        if (state_of_charge_profile_value != other.state_of_charge_profile_value) return false
        if (weekly_profile_value != other.weekly_profile_value) return false
        if (charge_programs_value != other.charge_programs_value) return false
        if (speed_alert_configuration_value != other.speed_alert_configuration_value) return false
        if (weekly_settings_head_unit_value != other.weekly_settings_head_unit_value) return false
        if (charging_break_clock_timer != other.charging_break_clock_timer) return false
        if (keyline_activation_state_value != other.keyline_activation_state_value) return false
        if (tcu_connection_state_low_channel != other.tcu_connection_state_low_channel) return false
        if (turn_off_engine_pre_warning != other.turn_off_engine_pre_warning) return false
        if (child_presence_detection_warning_level != other.child_presence_detection_warning_level) return false
        if (child_presence_detection_warning_last_event != other.child_presence_detection_warning_last_event) return false
        if (battery_health != other.battery_health) return false
        if (performance_limitation_mode_status != other.performance_limitation_mode_status) return false
        if (precond_state != other.precond_state) return false
        if (interior_monitoring_status != other.interior_monitoring_status) return false
        if (exterior_monitoring_status != other.exterior_monitoring_status) return false
        if (remote_update_start_status != other.remote_update_start_status) return false
        if (precond_operability_state != other.precond_operability_state) return false
        if (soh_calibration_required != other.soh_calibration_required) return false
        if (soc_calibration_request != other.soc_calibration_request) return false
        if (soh_calibration_request != other.soh_calibration_request) return false
        if (soh_calibration_state != other.soh_calibration_state) return false
        if (soh_calibration_planned != other.soh_calibration_planned) return false
        if (soh_favorable_conditions != other.soh_favorable_conditions) return false
        if (soh_calibration_notifications != other.soh_calibration_notifications) return false
        if (charging_power_restrictions != other.charging_power_restrictions) return false
        if (charging_coupler_error_details != other.charging_coupler_error_details) return false
        if (charging_flap_error_details != other.charging_flap_error_details) return false
        if (charging_compatibility_error != other.charging_compatibility_error) return false
        if (charging_stop_error_details != other.charging_stop_error_details) return false
        if (charging_error_vehicle_no_support_400v != other.charging_error_vehicle_no_support_400v) return false
        if (charging_error_impossible_change_to_800v != other.charging_error_impossible_change_to_800v) return false
        if (charging_error_impossible_change_to_400v != other.charging_error_impossible_change_to_400v) return false
        if (picture_recording_status != other.picture_recording_status) return false
        if (park_event_picture_selection_status != other.park_event_picture_selection_status) return false
        if (park_event_picture_transmission_status != other.park_event_picture_transmission_status) return false
        if (panic_alarm_active != other.panic_alarm_active) return false
        if (interior_protection_selection_status != other.interior_protection_selection_status) return false
        if (interior_protection_activation_status != other.interior_protection_activation_status) return false
        if (tow_protection_selection_status != other.tow_protection_selection_status) return false
        if (tow_protection_activation_status != other.tow_protection_activation_status) return false
        if (vehicle_theft_alarm_inactive_reason != other.vehicle_theft_alarm_inactive_reason) return false
        if (park_collision_selection_status != other.park_collision_selection_status) return false
        if (park_collision_activation_status != other.park_collision_activation_status) return false
        if (park_collision_inactive_reason != other.park_collision_inactive_reason) return false
        if (park_collision_picture_transfer_status != other.park_collision_picture_transfer_status) return false
        if (emergency_power_supply != other.emergency_power_supply) return false
        if (charging_prediction_soc != other.charging_prediction_soc) return false
        if (charging_prediction_departure_time != other.charging_prediction_departure_time) return false
        if (dc_charging_profile != other.dc_charging_profile) return false
        if (charge_flaps != other.charge_flaps) return false
        if (charge_inlets != other.charge_inlets) return false
        if (charging_timer != other.charging_timer) return false
        if (charging_schedule_active != other.charging_schedule_active) return false
        if (charging_schedule_requested != other.charging_schedule_requested) return false
        if (evse_pairing_state != other.evse_pairing_state) return false
        if (hv_battery_precond_state != other.hv_battery_precond_state) return false
        if (hv_battery_precond_request_state != other.hv_battery_precond_request_state) return false
        if (hv_battery_precond_availability != other.hv_battery_precond_availability) return false
        if (amg_stage_mode_error != other.amg_stage_mode_error) return false
        if (amg_stage_mode_state != other.amg_stage_mode_state) return false
        if (clock_hour_unit != other.clock_hour_unit) return false
        if (combustion_consumption_unit != other.combustion_consumption_unit) return false
        if (electricity_consumption_unit != other.electricity_consumption_unit) return false
        if (gas_consumption_unit != other.gas_consumption_unit) return false
        if (pressure_unit != other.pressure_unit) return false
        if (ratio_unit != other.ratio_unit) return false
        if (speed_unit != other.speed_unit) return false
        if (distance_unit != other.distance_unit) return false
        if (temperature_unit != other.temperature_unit) return false
        return true
    }

    // Folds unknownFields and all 80 fields in declaration order with multiplier 37. Int
    // arithmetic wraps silently, and the result is cached in the inherited hashCode field, where 0
    // means not computed.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Plain fields add their hash even at their zero value, so a fold over an all-default
            // message still mixes in five terms.
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + changed.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + timestamp_in_ms.hashCode()
            result = result * 37 + display_value.hashCode()
            // A null member adds 0 but still multiplies the running value by 37. Example: with a
            // running value r and int_value = 1, this step gives r * 37 + 1, since Long 1 hashes
            // to 1.
            result = result * 37 + (int_value?.hashCode() ?: 0)
            result = result * 37 + (bool_value?.hashCode() ?: 0)
            result = result * 37 + (string_value?.hashCode() ?: 0)
            result = result * 37 + (double_value?.hashCode() ?: 0)
            result = result * 37 + (temperature_points_value?.hashCode() ?: 0)
            result = result * 37 + (state_of_charge_profile_value?.hashCode() ?: 0)
            result = result * 37 + (weekly_profile_value?.hashCode() ?: 0)
            result = result * 37 + (charge_programs_value?.hashCode() ?: 0)
            result = result * 37 + (speed_alert_configuration_value?.hashCode() ?: 0)
            result = result * 37 + (weekly_settings_head_unit_value?.hashCode() ?: 0)
            result = result * 37 + (charging_break_clock_timer?.hashCode() ?: 0)
            result = result * 37 + (keyline_activation_state_value?.hashCode() ?: 0)
            result = result * 37 + (tcu_connection_state_low_channel?.hashCode() ?: 0)
            result = result * 37 + (turn_off_engine_pre_warning?.hashCode() ?: 0)
            result = result * 37 + (child_presence_detection_warning_level?.hashCode() ?: 0)
            result = result * 37 + (child_presence_detection_warning_last_event?.hashCode() ?: 0)
            result = result * 37 + (battery_health?.hashCode() ?: 0)
            result = result * 37 + (performance_limitation_mode_status?.hashCode() ?: 0)
            result = result * 37 + (precond_state?.hashCode() ?: 0)
            result = result * 37 + (interior_monitoring_status?.hashCode() ?: 0)
            result = result * 37 + (exterior_monitoring_status?.hashCode() ?: 0)
            result = result * 37 + (remote_update_start_status?.hashCode() ?: 0)
            result = result * 37 + (precond_operability_state?.hashCode() ?: 0)
            result = result * 37 + (soh_calibration_required?.hashCode() ?: 0)
            result = result * 37 + (soc_calibration_request?.hashCode() ?: 0)
            result = result * 37 + (soh_calibration_request?.hashCode() ?: 0)
            result = result * 37 + (soh_calibration_state?.hashCode() ?: 0)
            result = result * 37 + (soh_calibration_planned?.hashCode() ?: 0)
            result = result * 37 + (soh_favorable_conditions?.hashCode() ?: 0)
            result = result * 37 + (soh_calibration_notifications?.hashCode() ?: 0)
            result = result * 37 + (charging_power_restrictions?.hashCode() ?: 0)
            result = result * 37 + (charging_coupler_error_details?.hashCode() ?: 0)
            result = result * 37 + (charging_flap_error_details?.hashCode() ?: 0)
            result = result * 37 + (charging_compatibility_error?.hashCode() ?: 0)
            result = result * 37 + (charging_stop_error_details?.hashCode() ?: 0)
            result = result * 37 + (charging_error_vehicle_no_support_400v?.hashCode() ?: 0)
            result = result * 37 + (charging_error_impossible_change_to_800v?.hashCode() ?: 0)
            result = result * 37 + (charging_error_impossible_change_to_400v?.hashCode() ?: 0)
            result = result * 37 + (picture_recording_status?.hashCode() ?: 0)
            result = result * 37 + (park_event_picture_selection_status?.hashCode() ?: 0)
            result = result * 37 + (park_event_picture_transmission_status?.hashCode() ?: 0)
            result = result * 37 + (panic_alarm_active?.hashCode() ?: 0)
            result = result * 37 + (interior_protection_selection_status?.hashCode() ?: 0)
            result = result * 37 + (interior_protection_activation_status?.hashCode() ?: 0)
            result = result * 37 + (tow_protection_selection_status?.hashCode() ?: 0)
            result = result * 37 + (tow_protection_activation_status?.hashCode() ?: 0)
            result = result * 37 + (vehicle_theft_alarm_inactive_reason?.hashCode() ?: 0)
            result = result * 37 + (park_collision_selection_status?.hashCode() ?: 0)
            result = result * 37 + (park_collision_activation_status?.hashCode() ?: 0)
            result = result * 37 + (park_collision_inactive_reason?.hashCode() ?: 0)
            result = result * 37 + (park_collision_picture_transfer_status?.hashCode() ?: 0)
            result = result * 37 + (emergency_power_supply?.hashCode() ?: 0)
            result = result * 37 + (charging_prediction_soc?.hashCode() ?: 0)
            result = result * 37 + (charging_prediction_departure_time?.hashCode() ?: 0)
            result = result * 37 + (dc_charging_profile?.hashCode() ?: 0)
            result = result * 37 + (charge_flaps?.hashCode() ?: 0)
            result = result * 37 + (charge_inlets?.hashCode() ?: 0)
            result = result * 37 + (charging_timer?.hashCode() ?: 0)
            result = result * 37 + (charging_schedule_active?.hashCode() ?: 0)
            result = result * 37 + (charging_schedule_requested?.hashCode() ?: 0)
            result = result * 37 + (evse_pairing_state?.hashCode() ?: 0)
            result = result * 37 + (hv_battery_precond_state?.hashCode() ?: 0)
            result = result * 37 + (hv_battery_precond_request_state?.hashCode() ?: 0)
            result = result * 37 + (hv_battery_precond_availability?.hashCode() ?: 0)
            result = result * 37 + (amg_stage_mode_error?.hashCode() ?: 0)
            result = result * 37 + (amg_stage_mode_state?.hashCode() ?: 0)
            // Unit members come after the attribute members, in constructor order.
            result = result * 37 + (clock_hour_unit?.hashCode() ?: 0)
            result = result * 37 + (combustion_consumption_unit?.hashCode() ?: 0)
            result = result * 37 + (electricity_consumption_unit?.hashCode() ?: 0)
            result = result * 37 + (gas_consumption_unit?.hashCode() ?: 0)
            result = result * 37 + (pressure_unit?.hashCode() ?: 0)
            result = result * 37 + (ratio_unit?.hashCode() ?: 0)
            result = result * 37 + (speed_unit?.hashCode() ?: 0)
            result = result * 37 + (distance_unit?.hashCode() ?: 0)
            result = result * 37 + (temperature_unit?.hashCode() ?: 0)
            // Storing a result of 0 leaves the cache looking empty, so that rare case is
            // recomputed on every call.
            hashCode = result
        }
        return result
    }

    // Builds name=value pairs: the five plain fields always, and group members only when non-null.
    // The output therefore shows at most one attribute member and at most one unit.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """timestamp=${timestamp}"""
        result += """changed=${changed}"""
        result += """status=${status}"""
        result += """timestamp_in_ms=${timestamp_in_ms}"""
        // Strings go through sanitize; nested messages and enums print through their own toString.
        result += """display_value=${sanitize(display_value)}"""
        if (int_value != null) result += """int_value=${int_value}"""
        if (bool_value != null) result += """bool_value=${bool_value}"""
        // string_value is sanitized the same way as display_value.
        if (string_value != null) result += """string_value=${sanitize(string_value)}"""
        if (double_value != null) result += """double_value=${double_value}"""
        if (temperature_points_value != null) result += """temperature_points_value=${temperature_points_value}"""
        if (state_of_charge_profile_value != null) result += """state_of_charge_profile_value=${state_of_charge_profile_value}"""
        if (weekly_profile_value != null) result += """weekly_profile_value=${weekly_profile_value}"""
        if (charge_programs_value != null) result += """charge_programs_value=${charge_programs_value}"""
        if (speed_alert_configuration_value != null) result += """speed_alert_configuration_value=${speed_alert_configuration_value}"""
        if (weekly_settings_head_unit_value != null) result += """weekly_settings_head_unit_value=${weekly_settings_head_unit_value}"""
        if (charging_break_clock_timer != null) result += """charging_break_clock_timer=${charging_break_clock_timer}"""
        if (keyline_activation_state_value != null) result += """keyline_activation_state_value=${keyline_activation_state_value}"""
        if (tcu_connection_state_low_channel != null) result += """tcu_connection_state_low_channel=${tcu_connection_state_low_channel}"""
        if (turn_off_engine_pre_warning != null) result += """turn_off_engine_pre_warning=${turn_off_engine_pre_warning}"""
        if (child_presence_detection_warning_level != null) result += """child_presence_detection_warning_level=${child_presence_detection_warning_level}"""
        if (child_presence_detection_warning_last_event != null) result += """child_presence_detection_warning_last_event=${child_presence_detection_warning_last_event}"""
        if (battery_health != null) result += """battery_health=${battery_health}"""
        if (performance_limitation_mode_status != null) result += """performance_limitation_mode_status=${performance_limitation_mode_status}"""
        if (precond_state != null) result += """precond_state=${precond_state}"""
        if (interior_monitoring_status != null) result += """interior_monitoring_status=${interior_monitoring_status}"""
        if (exterior_monitoring_status != null) result += """exterior_monitoring_status=${exterior_monitoring_status}"""
        if (remote_update_start_status != null) result += """remote_update_start_status=${remote_update_start_status}"""
        if (precond_operability_state != null) result += """precond_operability_state=${precond_operability_state}"""
        if (soh_calibration_required != null) result += """soh_calibration_required=${soh_calibration_required}"""
        if (soc_calibration_request != null) result += """soc_calibration_request=${soc_calibration_request}"""
        if (soh_calibration_request != null) result += """soh_calibration_request=${soh_calibration_request}"""
        if (soh_calibration_state != null) result += """soh_calibration_state=${soh_calibration_state}"""
        if (soh_calibration_planned != null) result += """soh_calibration_planned=${soh_calibration_planned}"""
        if (soh_favorable_conditions != null) result += """soh_favorable_conditions=${soh_favorable_conditions}"""
        if (soh_calibration_notifications != null) result += """soh_calibration_notifications=${soh_calibration_notifications}"""
        if (charging_power_restrictions != null) result += """charging_power_restrictions=${charging_power_restrictions}"""
        if (charging_coupler_error_details != null) result += """charging_coupler_error_details=${charging_coupler_error_details}"""
        if (charging_flap_error_details != null) result += """charging_flap_error_details=${charging_flap_error_details}"""
        if (charging_compatibility_error != null) result += """charging_compatibility_error=${charging_compatibility_error}"""
        if (charging_stop_error_details != null) result += """charging_stop_error_details=${charging_stop_error_details}"""
        if (charging_error_vehicle_no_support_400v != null) result += """charging_error_vehicle_no_support_400v=${charging_error_vehicle_no_support_400v}"""
        if (charging_error_impossible_change_to_800v != null) result += """charging_error_impossible_change_to_800v=${charging_error_impossible_change_to_800v}"""
        if (charging_error_impossible_change_to_400v != null) result += """charging_error_impossible_change_to_400v=${charging_error_impossible_change_to_400v}"""
        if (picture_recording_status != null) result += """picture_recording_status=${picture_recording_status}"""
        if (park_event_picture_selection_status != null) result += """park_event_picture_selection_status=${park_event_picture_selection_status}"""
        if (park_event_picture_transmission_status != null) result += """park_event_picture_transmission_status=${park_event_picture_transmission_status}"""
        if (panic_alarm_active != null) result += """panic_alarm_active=${panic_alarm_active}"""
        if (interior_protection_selection_status != null) result += """interior_protection_selection_status=${interior_protection_selection_status}"""
        if (interior_protection_activation_status != null) result += """interior_protection_activation_status=${interior_protection_activation_status}"""
        if (tow_protection_selection_status != null) result += """tow_protection_selection_status=${tow_protection_selection_status}"""
        if (tow_protection_activation_status != null) result += """tow_protection_activation_status=${tow_protection_activation_status}"""
        if (vehicle_theft_alarm_inactive_reason != null) result += """vehicle_theft_alarm_inactive_reason=${vehicle_theft_alarm_inactive_reason}"""
        if (park_collision_selection_status != null) result += """park_collision_selection_status=${park_collision_selection_status}"""
        if (park_collision_activation_status != null) result += """park_collision_activation_status=${park_collision_activation_status}"""
        if (park_collision_inactive_reason != null) result += """park_collision_inactive_reason=${park_collision_inactive_reason}"""
        if (park_collision_picture_transfer_status != null) result += """park_collision_picture_transfer_status=${park_collision_picture_transfer_status}"""
        if (emergency_power_supply != null) result += """emergency_power_supply=${emergency_power_supply}"""
        if (charging_prediction_soc != null) result += """charging_prediction_soc=${charging_prediction_soc}"""
        if (charging_prediction_departure_time != null) result += """charging_prediction_departure_time=${charging_prediction_departure_time}"""
        if (dc_charging_profile != null) result += """dc_charging_profile=${dc_charging_profile}"""
        if (charge_flaps != null) result += """charge_flaps=${charge_flaps}"""
        if (charge_inlets != null) result += """charge_inlets=${charge_inlets}"""
        if (charging_timer != null) result += """charging_timer=${charging_timer}"""
        if (charging_schedule_active != null) result += """charging_schedule_active=${charging_schedule_active}"""
        if (charging_schedule_requested != null) result += """charging_schedule_requested=${charging_schedule_requested}"""
        if (evse_pairing_state != null) result += """evse_pairing_state=${evse_pairing_state}"""
        if (hv_battery_precond_state != null) result += """hv_battery_precond_state=${hv_battery_precond_state}"""
        if (hv_battery_precond_request_state != null) result += """hv_battery_precond_request_state=${hv_battery_precond_request_state}"""
        if (hv_battery_precond_availability != null) result += """hv_battery_precond_availability=${hv_battery_precond_availability}"""
        if (amg_stage_mode_error != null) result += """amg_stage_mode_error=${amg_stage_mode_error}"""
        if (amg_stage_mode_state != null) result += """amg_stage_mode_state=${amg_stage_mode_state}"""
        // Units come after attribute members, matching tag order.
        if (clock_hour_unit != null) result += """clock_hour_unit=${clock_hour_unit}"""
        if (combustion_consumption_unit != null) result += """combustion_consumption_unit=${combustion_consumption_unit}"""
        if (electricity_consumption_unit != null) result += """electricity_consumption_unit=${electricity_consumption_unit}"""
        if (gas_consumption_unit != null) result += """gas_consumption_unit=${gas_consumption_unit}"""
        if (pressure_unit != null) result += """pressure_unit=${pressure_unit}"""
        if (ratio_unit != null) result += """ratio_unit=${ratio_unit}"""
        if (speed_unit != null) result += """speed_unit=${speed_unit}"""
        if (distance_unit != null) result += """distance_unit=${distance_unit}"""
        if (temperature_unit != null) result += """temperature_unit=${temperature_unit}"""
        // Joins the pairs with commas inside VehicleAttributeStatus{...}. An all-default value
        // still prints its five plain fields.
        return result.joinToString(prefix = "VehicleAttributeStatus{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value, so changing a group member needs the old
    // member nulled in the same call. Example: on a value with int_value = 5, copy(bool_value =
    // true) leaves two members non-null and init throws, while copy(int_value = null, bool_value =
    // true) succeeds.
    fun copy(
        timestamp: Long = this.timestamp,
        changed: Boolean = this.changed,
        status: Int = this.status,
        timestamp_in_ms: Long = this.timestamp_in_ms,
        display_value: String = this.display_value,
        int_value: Long? = this.int_value,
        bool_value: Boolean? = this.bool_value,
        string_value: String? = this.string_value,
        double_value: Double? = this.double_value,
        temperature_points_value: TemperaturePointsValue? = this.temperature_points_value,
        state_of_charge_profile_value: StateOfChargeProfileValue? = this.state_of_charge_profile_value,
        weekly_profile_value: WeeklyProfileValue? = this.weekly_profile_value,
        charge_programs_value: ChargeProgramsValue? = this.charge_programs_value,
        speed_alert_configuration_value: SpeedAlertConfigurationValue? = this.speed_alert_configuration_value,
        weekly_settings_head_unit_value: WeeklySettingsHeadUnitValue? = this.weekly_settings_head_unit_value,
        charging_break_clock_timer: ChargingBreakClockTimerValue? = this.charging_break_clock_timer,
        keyline_activation_state_value: KeylineActivationStateValue? = this.keyline_activation_state_value,
        tcu_connection_state_low_channel: TcuConnectionStateLowChannel? = this.tcu_connection_state_low_channel,
        turn_off_engine_pre_warning: TurnOffEnginePreWarning? = this.turn_off_engine_pre_warning,
        child_presence_detection_warning_level: ChildPresenceDetectionWarningLevel? = this.child_presence_detection_warning_level,
        child_presence_detection_warning_last_event: ChildPresenceDetectionWarningLastEvent? = this.child_presence_detection_warning_last_event,
        battery_health: BatteryHealth? = this.battery_health,
        performance_limitation_mode_status: PerformanceLimitationModeStatus? = this.performance_limitation_mode_status,
        precond_state: PrecondState? = this.precond_state,
        interior_monitoring_status: InteriorMonitoringStatus? = this.interior_monitoring_status,
        exterior_monitoring_status: ExteriorMonitoringStatus? = this.exterior_monitoring_status,
        remote_update_start_status: RemoteUpdateStartStatus? = this.remote_update_start_status,
        precond_operability_state: PrecondOperabilityState? = this.precond_operability_state,
        soh_calibration_required: SohCalibrationRequired? = this.soh_calibration_required,
        soc_calibration_request: SocCalibrationRequest? = this.soc_calibration_request,
        soh_calibration_request: SohCalibrationRequest? = this.soh_calibration_request,
        soh_calibration_state: SohCalibrationState? = this.soh_calibration_state,
        soh_calibration_planned: SohCalibrationPlanned? = this.soh_calibration_planned,
        soh_favorable_conditions: SohFavorableConditions? = this.soh_favorable_conditions,
        soh_calibration_notifications: SohCalibrationNotifications? = this.soh_calibration_notifications,
        charging_power_restrictions: ChargingPowerRestrictions? = this.charging_power_restrictions,
        charging_coupler_error_details: ChargingCouplerErrorDetails? = this.charging_coupler_error_details,
        charging_flap_error_details: ChargingFlapErrorDetails? = this.charging_flap_error_details,
        charging_compatibility_error: ChargingCompatibilityError? = this.charging_compatibility_error,
        charging_stop_error_details: ChargingStopErrorDetails? = this.charging_stop_error_details,
        charging_error_vehicle_no_support_400v: ChargingErrorVehicleNoSupport400V? = this.charging_error_vehicle_no_support_400v,
        charging_error_impossible_change_to_800v: ChargingErrorImpossibleChangeTo800V? = this.charging_error_impossible_change_to_800v,
        charging_error_impossible_change_to_400v: ChargingErrorImpossibleChangeTo400V? = this.charging_error_impossible_change_to_400v,
        picture_recording_status: PictureRecordingStatus? = this.picture_recording_status,
        park_event_picture_selection_status: ParkEventPictureSelectionStatus? = this.park_event_picture_selection_status,
        park_event_picture_transmission_status: ParkEventPictureTransmissionStatus? = this.park_event_picture_transmission_status,
        panic_alarm_active: PanicAlarmActive? = this.panic_alarm_active,
        interior_protection_selection_status: InteriorProtectionSelectionStatus? = this.interior_protection_selection_status,
        interior_protection_activation_status: InteriorProtectionActivationStatus? = this.interior_protection_activation_status,
        tow_protection_selection_status: TowProtectionSelectionStatus? = this.tow_protection_selection_status,
        tow_protection_activation_status: TowProtectionActivationStatus? = this.tow_protection_activation_status,
        vehicle_theft_alarm_inactive_reason: VehicleTheftAlarmInactiveReason? = this.vehicle_theft_alarm_inactive_reason,
        park_collision_selection_status: ParkCollisionSelectionStatus? = this.park_collision_selection_status,
        park_collision_activation_status: ParkCollisionActivationStatus? = this.park_collision_activation_status,
        park_collision_inactive_reason: ParkCollisionInactiveReason? = this.park_collision_inactive_reason,
        park_collision_picture_transfer_status: ParkCollisionPictureTransferStatus? = this.park_collision_picture_transfer_status,
        emergency_power_supply: EmergencyPowerSupply? = this.emergency_power_supply,
        charging_prediction_soc: ChargingPredictionSoc? = this.charging_prediction_soc,
        charging_prediction_departure_time: ChargingPredictionDepartureTime? = this.charging_prediction_departure_time,
        dc_charging_profile: DcChargingProfile? = this.dc_charging_profile,
        charge_flaps: ChargeFlaps? = this.charge_flaps,
        charge_inlets: ChargeInlets? = this.charge_inlets,
        charging_timer: ChargingTimer? = this.charging_timer,
        charging_schedule_active: ChargingScheduleActive? = this.charging_schedule_active,
        charging_schedule_requested: ChargingScheduleRequested? = this.charging_schedule_requested,
        evse_pairing_state: EvsePairingState? = this.evse_pairing_state,
        hv_battery_precond_state: HvBatteryPrecondState? = this.hv_battery_precond_state,
        hv_battery_precond_request_state: HvBatteryPrecondRequestState? = this.hv_battery_precond_request_state,
        hv_battery_precond_availability: HvBatteryPrecondAvailability? = this.hv_battery_precond_availability,
        amg_stage_mode_error: AmgStageModeError? = this.amg_stage_mode_error,
        amg_stage_mode_state: AmgStageModeState? = this.amg_stage_mode_state,
        clock_hour_unit: VehicleAttributeStatus.ClockHourUnit? = this.clock_hour_unit,
        combustion_consumption_unit: VehicleAttributeStatus.CombustionConsumptionUnit? = this.combustion_consumption_unit,
        electricity_consumption_unit: VehicleAttributeStatus.ElectricityConsumptionUnit? = this.electricity_consumption_unit,
        gas_consumption_unit: VehicleAttributeStatus.GasConsumptionUnit? = this.gas_consumption_unit,
        pressure_unit: VehicleAttributeStatus.PressureUnit? = this.pressure_unit,
        ratio_unit: VehicleAttributeStatus.RatioUnit? = this.ratio_unit,
        speed_unit: VehicleAttributeStatus.SpeedUnit? = this.speed_unit,
        distance_unit: VehicleAttributeStatus.DistanceUnit? = this.distance_unit,
        temperature_unit: VehicleAttributeStatus.TemperatureUnit? = this.temperature_unit,
        unknownFields: ByteString = this.unknownFields,
    ): VehicleAttributeStatus = VehicleAttributeStatus(timestamp = timestamp, changed = changed, status = status, timestamp_in_ms = timestamp_in_ms, display_value = display_value, int_value = int_value, bool_value = bool_value, string_value = string_value, double_value = double_value, temperature_points_value = temperature_points_value, state_of_charge_profile_value = state_of_charge_profile_value, weekly_profile_value = weekly_profile_value, charge_programs_value = charge_programs_value, speed_alert_configuration_value = speed_alert_configuration_value, weekly_settings_head_unit_value = weekly_settings_head_unit_value, charging_break_clock_timer = charging_break_clock_timer, keyline_activation_state_value = keyline_activation_state_value, tcu_connection_state_low_channel = tcu_connection_state_low_channel, turn_off_engine_pre_warning = turn_off_engine_pre_warning, child_presence_detection_warning_level = child_presence_detection_warning_level, child_presence_detection_warning_last_event = child_presence_detection_warning_last_event, battery_health = battery_health, performance_limitation_mode_status = performance_limitation_mode_status, precond_state = precond_state, interior_monitoring_status = interior_monitoring_status, exterior_monitoring_status = exterior_monitoring_status, remote_update_start_status = remote_update_start_status, precond_operability_state = precond_operability_state, soh_calibration_required = soh_calibration_required, soc_calibration_request = soc_calibration_request, soh_calibration_request = soh_calibration_request, soh_calibration_state = soh_calibration_state, soh_calibration_planned = soh_calibration_planned, soh_favorable_conditions = soh_favorable_conditions, soh_calibration_notifications = soh_calibration_notifications, charging_power_restrictions = charging_power_restrictions, charging_coupler_error_details = charging_coupler_error_details, charging_flap_error_details = charging_flap_error_details, charging_compatibility_error = charging_compatibility_error, charging_stop_error_details = charging_stop_error_details, charging_error_vehicle_no_support_400v = charging_error_vehicle_no_support_400v, charging_error_impossible_change_to_800v = charging_error_impossible_change_to_800v, charging_error_impossible_change_to_400v = charging_error_impossible_change_to_400v, picture_recording_status = picture_recording_status, park_event_picture_selection_status = park_event_picture_selection_status, park_event_picture_transmission_status = park_event_picture_transmission_status, panic_alarm_active = panic_alarm_active, interior_protection_selection_status = interior_protection_selection_status, interior_protection_activation_status = interior_protection_activation_status, tow_protection_selection_status = tow_protection_selection_status, tow_protection_activation_status = tow_protection_activation_status, vehicle_theft_alarm_inactive_reason = vehicle_theft_alarm_inactive_reason, park_collision_selection_status = park_collision_selection_status, park_collision_activation_status = park_collision_activation_status, park_collision_inactive_reason = park_collision_inactive_reason, park_collision_picture_transfer_status = park_collision_picture_transfer_status, emergency_power_supply = emergency_power_supply, charging_prediction_soc = charging_prediction_soc, charging_prediction_departure_time = charging_prediction_departure_time, dc_charging_profile = dc_charging_profile, charge_flaps = charge_flaps, charge_inlets = charge_inlets, charging_timer = charging_timer, charging_schedule_active = charging_schedule_active, charging_schedule_requested = charging_schedule_requested, evse_pairing_state = evse_pairing_state, hv_battery_precond_state = hv_battery_precond_state, hv_battery_precond_request_state = hv_battery_precond_request_state, hv_battery_precond_availability = hv_battery_precond_availability, amg_stage_mode_error = amg_stage_mode_error, amg_stage_mode_state = amg_stage_mode_state, clock_hour_unit = clock_hour_unit, combustion_consumption_unit = combustion_consumption_unit, electricity_consumption_unit = electricity_consumption_unit, gas_consumption_unit = gas_consumption_unit, pressure_unit = pressure_unit, ratio_unit = ratio_unit, speed_unit = speed_unit, distance_unit = distance_unit, temperature_unit = temperature_unit, unknownFields = unknownFields)

    // Values for tag 100 of the display_unit group. The number in parentheses is what goes on the
    // wire.
    enum class ClockHourUnit(
      override val value: Int,
    ) : WireEnum {
      // Wire value 0 decodes to this constant, not to null. A message carrying tag 100 with value
      // 0 therefore still has clock_hour_unit set and its unit group filled.
      UNSPECIFIED_CLOCK_HOUR_UNIT(0),
      T12H(1),
      T24H(2),
      ;

      companion object {
        /**
         * The third argument names the constant for 0. EnumAdapter looks numbers up through the
         * fromValue override below and throws EnumConstantNotFoundException when it returns null.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ClockHourUnit> = object : EnumAdapter<ClockHourUnit>(
          ClockHourUnit::class, 
          PROTO_3, 
          UNSPECIFIED_CLOCK_HOUR_UNIT
        ) {
          // Delegates to the companion's fromValue, so the adapter and direct callers share one
          // table.
          override fun fromValue(`value`: Int): ClockHourUnit? = ClockHourUnit.fromValue(value)
        }

        /**
         * Returns null for anything outside 0 to 2. decode turns that null into an unknown field
         * through its catch on tag 100.
         */
        @JvmStatic
        fun fromValue(`value`: Int): ClockHourUnit? = when (value) {
          0 -> UNSPECIFIED_CLOCK_HOUR_UNIT
          1 -> T12H
          2 -> T24H
          else -> null
        }
      }
    }

    // Values for tag 101 of the display_unit group, numbered 0 to 4.
    enum class CombustionConsumptionUnit(
      override val value: Int,
    ) : WireEnum {
      /**
       * Value 0. Set explicitly, it still counts as the group's one member and is still written.
       */
      UNSPECIFIED_COMBUSTION_CONSUMPTION_UNIT(0),
      LITER_PER_100KM(1),
      KM_PER_LITER(2),
      MPG_UK(3),
      MPG_US(4),
      ;

      companion object {
        /**
         * Identity constant 0 is passed here; other numbers resolve through fromValue.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CombustionConsumptionUnit> = object : EnumAdapter<CombustionConsumptionUnit>(
          CombustionConsumptionUnit::class, 
          PROTO_3, 
          UNSPECIFIED_COMBUSTION_CONSUMPTION_UNIT
        ) {
          // Same delegation as the other unit adapters.
          override fun fromValue(`value`: Int): CombustionConsumptionUnit? = CombustionConsumptionUnit.fromValue(value)
        }

        /**
         * For example, 3 gives MPG_UK, and 5 or above gives null, which decode stores as an
         * unknown varint under 101.
         */
        @JvmStatic
        fun fromValue(`value`: Int): CombustionConsumptionUnit? = when (value) {
          0 -> UNSPECIFIED_COMBUSTION_CONSUMPTION_UNIT
          1 -> LITER_PER_100KM
          2 -> KM_PER_LITER
          3 -> MPG_UK
          4 -> MPG_US
          else -> null
        }
      }
    }

    // Values for tag 102, numbered 0 to 5.
    enum class ElectricityConsumptionUnit(
      override val value: Int,
    ) : WireEnum {
      /**
       * Value 0, the identity constant given to the adapter below.
       */
      UNSPECIFIED_ELECTRICITY_CONSUMPTION_UNIT(0),
      KWH_PER_100KM(1),
      KM_PER_KWH(2),
      KWH_PER_100MI(3),
      M_PER_KWH(4),
      MPGE(5),
      ;

      companion object {
        /**
         * An adapter over the six constants of this enum.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ElectricityConsumptionUnit> = object : EnumAdapter<ElectricityConsumptionUnit>(
          ElectricityConsumptionUnit::class, 
          PROTO_3, 
          UNSPECIFIED_ELECTRICITY_CONSUMPTION_UNIT
        ) {
          // Lookups go through the companion fromValue.
          override fun fromValue(`value`: Int): ElectricityConsumptionUnit? = ElectricityConsumptionUnit.fromValue(value)
        }

        /**
         * For example, 5 gives MPGE and 6 gives null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): ElectricityConsumptionUnit? = when (value) {
          0 -> UNSPECIFIED_ELECTRICITY_CONSUMPTION_UNIT
          1 -> KWH_PER_100KM
          2 -> KM_PER_KWH
          3 -> KWH_PER_100MI
          4 -> M_PER_KWH
          5 -> MPGE
          else -> null
        }
      }
    }

    // Values for tag 103, numbered 0 to 3.
    enum class GasConsumptionUnit(
      override val value: Int,
    ) : WireEnum {
      /**
       * Value 0, the identity constant for this enum.
       */
      UNSPECIFIED_GAS_CONSUMPTION_UNIT(0),
      KG_PER_100KM(1),
      KM_PER_KG(2),
      M_PER_KG(3),
      ;

      companion object {
        /**
         * An adapter over the four constants of this enum.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GasConsumptionUnit> = object : EnumAdapter<GasConsumptionUnit>(
          GasConsumptionUnit::class, 
          PROTO_3, 
          UNSPECIFIED_GAS_CONSUMPTION_UNIT
        ) {
          // Lookups go through the companion fromValue.
          override fun fromValue(`value`: Int): GasConsumptionUnit? = GasConsumptionUnit.fromValue(value)
        }

        /**
         * For example, 2 gives KM_PER_KG and 4 gives null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): GasConsumptionUnit? = when (value) {
          0 -> UNSPECIFIED_GAS_CONSUMPTION_UNIT
          1 -> KG_PER_100KM
          2 -> KM_PER_KG
          3 -> M_PER_KG
          else -> null
        }
      }
    }

    // Values for tag 104, numbered 0 to 3.
    enum class PressureUnit(
      override val value: Int,
    ) : WireEnum {
      /**
       * Value 0, the identity constant for this enum.
       */
      UNSPECIFIED_PRESSURE_UNIT(0),
      KPA(1),
      BAR(2),
      PSI(3),
      ;

      companion object {
        /**
         * An adapter over the four pressure constants.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PressureUnit> = object : EnumAdapter<PressureUnit>(
          PressureUnit::class, 
          PROTO_3, 
          UNSPECIFIED_PRESSURE_UNIT
        ) {
          // Lookups go through the companion fromValue.
          override fun fromValue(`value`: Int): PressureUnit? = PressureUnit.fromValue(value)
        }

        /**
         * For example, 3 gives PSI and 4 gives null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): PressureUnit? = when (value) {
          0 -> UNSPECIFIED_PRESSURE_UNIT
          1 -> KPA
          2 -> BAR
          3 -> PSI
          else -> null
        }
      }
    }

    // Values for tag 105, only 0 and 1.
    enum class RatioUnit(
      override val value: Int,
    ) : WireEnum {
      /**
       * Value 0, the identity constant.
       */
      UNSPECIFIED_RATIO_UNIT(0),
      PERCENT(1),
      ;

      companion object {
        /**
         * An adapter over the two constants.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RatioUnit> = object : EnumAdapter<RatioUnit>(
          RatioUnit::class, 
          PROTO_3, 
          UNSPECIFIED_RATIO_UNIT
        ) {
          // Lookups go through the companion fromValue.
          override fun fromValue(`value`: Int): RatioUnit? = RatioUnit.fromValue(value)
        }

        /**
         * Only 0 and 1 resolve; 2 already gives null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): RatioUnit? = when (value) {
          0 -> UNSPECIFIED_RATIO_UNIT
          1 -> PERCENT
          else -> null
        }
      }
    }

    // Values for tag 106, numbered 0 to 2.
    enum class SpeedUnit(
      override val value: Int,
    ) : WireEnum {
      /**
       * Value 0, the identity constant.
       */
      UNSPECIFIED_SPEED_UNIT(0),
      KM_PER_H(1),
      M_PER_H(2),
      ;

      companion object {
        /**
         * An adapter over the three constants.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SpeedUnit> = object : EnumAdapter<SpeedUnit>(
          SpeedUnit::class, 
          PROTO_3, 
          UNSPECIFIED_SPEED_UNIT
        ) {
          // Lookups go through the companion fromValue.
          override fun fromValue(`value`: Int): SpeedUnit? = SpeedUnit.fromValue(value)
        }

        /**
         * For example, 2 gives M_PER_H and 3 gives null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): SpeedUnit? = when (value) {
          0 -> UNSPECIFIED_SPEED_UNIT
          1 -> KM_PER_H
          2 -> M_PER_H
          else -> null
        }
      }
    }

    // Values for tag 107, numbered 0 to 2.
    enum class DistanceUnit(
      override val value: Int,
    ) : WireEnum {
      /**
       * Value 0, the identity constant.
       */
      UNSPECIFIED_DISTANCE_UNIT(0),
      KILOMETERS(1),
      MILES(2),
      ;

      companion object {
        /**
         * An adapter over the three constants.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DistanceUnit> = object : EnumAdapter<DistanceUnit>(
          DistanceUnit::class, 
          PROTO_3, 
          UNSPECIFIED_DISTANCE_UNIT
        ) {
          // Lookups go through the companion fromValue.
          override fun fromValue(`value`: Int): DistanceUnit? = DistanceUnit.fromValue(value)
        }

        /**
         * For example, 1 gives KILOMETERS and 3 gives null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): DistanceUnit? = when (value) {
          0 -> UNSPECIFIED_DISTANCE_UNIT
          1 -> KILOMETERS
          2 -> MILES
          else -> null
        }
      }
    }

    // Values for tag 108, numbered 0 to 2.
    enum class TemperatureUnit(
      override val value: Int,
    ) : WireEnum {
      /**
       * Value 0, the identity constant.
       */
      UNSPECIFIED_TEMPERATURE_UNIT(0),
      CELSIUS(1),
      FAHRENHEIT(2),
      ;

      companion object {
        /**
         * An adapter over the three constants.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TemperatureUnit> = object : EnumAdapter<TemperatureUnit>(
          TemperatureUnit::class, 
          PROTO_3, 
          UNSPECIFIED_TEMPERATURE_UNIT
        ) {
          // Lookups go through the companion fromValue.
          override fun fromValue(`value`: Int): TemperatureUnit? = TemperatureUnit.fromValue(value)
        }

        /**
         * For example, 2 gives FAHRENHEIT and 3 gives null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): TemperatureUnit? = when (value) {
          0 -> UNSPECIFIED_TEMPERATURE_UNIT
          1 -> CELSIUS
          2 -> FAHRENHEIT
          else -> null
        }
      }
    }

    // Holds the single adapter shared by every instance and by Java callers through @JvmField.
    companion object {
        /**
         * LENGTH_DELIMITED because this message is carried inside other messages as a byte run.
         * PROTO_3 selects the implicit-default rules that the zero checks below follow.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<VehicleAttributeStatus> = object : ProtoAdapter<VehicleAttributeStatus>(
            FieldEncoding.LENGTH_DELIMITED,
            VehicleAttributeStatus::class,
            "type.googleapis.com/proto.VehicleAttributeStatus",
            PROTO_3,
            null,
            "vehicle-events.proto"
        ) {
            // Totals the bytes encode would write. It is used when this message is nested or
            // length-prefixed, so it must match encode line for line. Example: timestamp_in_ms =
            // 1000 and bool_value = true give 1 + 2 (key, two-byte varint of 1000) + 2 = 5 bytes,
            // plus unknown bytes.
            override fun encodedSize(`value`: VehicleAttributeStatus): Int {
                // Unknown bytes count in full because encode writes them back as they are.
                var size = value.unknownFields.size
                // Each plain field counts only when it differs from its zero, matching the skip in
                // both encode methods.
                if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
                if (value.changed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.changed)
                if (value.status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.status)
                if (value.timestamp_in_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.timestamp_in_ms)
                if (value.display_value != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.display_value)
                // Group members are summed unconditionally. encodedSizeWithTag returns 0 for null,
                // so at most one term per group is non-zero.
                size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.int_value)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.bool_value)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.string_value)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(12, value.double_value)
                // A nested message member's size includes its own key and length prefix.
                size += TemperaturePointsValue.ADAPTER.encodedSizeWithTag(13, value.temperature_points_value)
                size += StateOfChargeProfileValue.ADAPTER.encodedSizeWithTag(14, value.state_of_charge_profile_value)
                size += WeeklyProfileValue.ADAPTER.encodedSizeWithTag(15, value.weekly_profile_value)
                size += ChargeProgramsValue.ADAPTER.encodedSizeWithTag(16, value.charge_programs_value)
                size += SpeedAlertConfigurationValue.ADAPTER.encodedSizeWithTag(17, value.speed_alert_configuration_value)
                size += WeeklySettingsHeadUnitValue.ADAPTER.encodedSizeWithTag(18, value.weekly_settings_head_unit_value)
                size += ChargingBreakClockTimerValue.ADAPTER.encodedSizeWithTag(19, value.charging_break_clock_timer)
                size += KeylineActivationStateValue.ADAPTER.encodedSizeWithTag(20, value.keyline_activation_state_value)
                size += TcuConnectionStateLowChannel.ADAPTER.encodedSizeWithTag(21, value.tcu_connection_state_low_channel)
                size += TurnOffEnginePreWarning.ADAPTER.encodedSizeWithTag(22, value.turn_off_engine_pre_warning)
                size += ChildPresenceDetectionWarningLevel.ADAPTER.encodedSizeWithTag(23, value.child_presence_detection_warning_level)
                size += ChildPresenceDetectionWarningLastEvent.ADAPTER.encodedSizeWithTag(24, value.child_presence_detection_warning_last_event)
                size += BatteryHealth.ADAPTER.encodedSizeWithTag(25, value.battery_health)
                size += PerformanceLimitationModeStatus.ADAPTER.encodedSizeWithTag(26, value.performance_limitation_mode_status)
                size += PrecondState.ADAPTER.encodedSizeWithTag(27, value.precond_state)
                size += InteriorMonitoringStatus.ADAPTER.encodedSizeWithTag(28, value.interior_monitoring_status)
                size += ExteriorMonitoringStatus.ADAPTER.encodedSizeWithTag(29, value.exterior_monitoring_status)
                size += RemoteUpdateStartStatus.ADAPTER.encodedSizeWithTag(30, value.remote_update_start_status)
                size += PrecondOperabilityState.ADAPTER.encodedSizeWithTag(31, value.precond_operability_state)
                size += SohCalibrationRequired.ADAPTER.encodedSizeWithTag(32, value.soh_calibration_required)
                size += SocCalibrationRequest.ADAPTER.encodedSizeWithTag(33, value.soc_calibration_request)
                size += SohCalibrationRequest.ADAPTER.encodedSizeWithTag(34, value.soh_calibration_request)
                size += SohCalibrationState.ADAPTER.encodedSizeWithTag(35, value.soh_calibration_state)
                size += SohCalibrationPlanned.ADAPTER.encodedSizeWithTag(36, value.soh_calibration_planned)
                size += SohFavorableConditions.ADAPTER.encodedSizeWithTag(37, value.soh_favorable_conditions)
                size += SohCalibrationNotifications.ADAPTER.encodedSizeWithTag(38, value.soh_calibration_notifications)
                size += ChargingPowerRestrictions.ADAPTER.encodedSizeWithTag(39, value.charging_power_restrictions)
                size += ChargingCouplerErrorDetails.ADAPTER.encodedSizeWithTag(40, value.charging_coupler_error_details)
                size += ChargingFlapErrorDetails.ADAPTER.encodedSizeWithTag(41, value.charging_flap_error_details)
                size += ChargingCompatibilityError.ADAPTER.encodedSizeWithTag(42, value.charging_compatibility_error)
                size += ChargingStopErrorDetails.ADAPTER.encodedSizeWithTag(43, value.charging_stop_error_details)
                size += ChargingErrorVehicleNoSupport400V.ADAPTER.encodedSizeWithTag(44, value.charging_error_vehicle_no_support_400v)
                size += ChargingErrorImpossibleChangeTo800V.ADAPTER.encodedSizeWithTag(45, value.charging_error_impossible_change_to_800v)
                size += ChargingErrorImpossibleChangeTo400V.ADAPTER.encodedSizeWithTag(46, value.charging_error_impossible_change_to_400v)
                size += PictureRecordingStatus.ADAPTER.encodedSizeWithTag(47, value.picture_recording_status)
                size += ParkEventPictureSelectionStatus.ADAPTER.encodedSizeWithTag(48, value.park_event_picture_selection_status)
                size += ParkEventPictureTransmissionStatus.ADAPTER.encodedSizeWithTag(49, value.park_event_picture_transmission_status)
                size += PanicAlarmActive.ADAPTER.encodedSizeWithTag(50, value.panic_alarm_active)
                size += InteriorProtectionSelectionStatus.ADAPTER.encodedSizeWithTag(51, value.interior_protection_selection_status)
                size += InteriorProtectionActivationStatus.ADAPTER.encodedSizeWithTag(52, value.interior_protection_activation_status)
                size += TowProtectionSelectionStatus.ADAPTER.encodedSizeWithTag(53, value.tow_protection_selection_status)
                size += TowProtectionActivationStatus.ADAPTER.encodedSizeWithTag(54, value.tow_protection_activation_status)
                size += VehicleTheftAlarmInactiveReason.ADAPTER.encodedSizeWithTag(55, value.vehicle_theft_alarm_inactive_reason)
                size += ParkCollisionSelectionStatus.ADAPTER.encodedSizeWithTag(56, value.park_collision_selection_status)
                size += ParkCollisionActivationStatus.ADAPTER.encodedSizeWithTag(57, value.park_collision_activation_status)
                size += ParkCollisionInactiveReason.ADAPTER.encodedSizeWithTag(58, value.park_collision_inactive_reason)
                size += ParkCollisionPictureTransferStatus.ADAPTER.encodedSizeWithTag(59, value.park_collision_picture_transfer_status)
                size += EmergencyPowerSupply.ADAPTER.encodedSizeWithTag(60, value.emergency_power_supply)
                size += ChargingPredictionSoc.ADAPTER.encodedSizeWithTag(61, value.charging_prediction_soc)
                size += ChargingPredictionDepartureTime.ADAPTER.encodedSizeWithTag(62, value.charging_prediction_departure_time)
                size += DcChargingProfile.ADAPTER.encodedSizeWithTag(63, value.dc_charging_profile)
                size += ChargeFlaps.ADAPTER.encodedSizeWithTag(64, value.charge_flaps)
                size += ChargeInlets.ADAPTER.encodedSizeWithTag(65, value.charge_inlets)
                size += ChargingTimer.ADAPTER.encodedSizeWithTag(66, value.charging_timer)
                size += ChargingScheduleActive.ADAPTER.encodedSizeWithTag(67, value.charging_schedule_active)
                size += ChargingScheduleRequested.ADAPTER.encodedSizeWithTag(68, value.charging_schedule_requested)
                size += EvsePairingState.ADAPTER.encodedSizeWithTag(69, value.evse_pairing_state)
                size += HvBatteryPrecondState.ADAPTER.encodedSizeWithTag(70, value.hv_battery_precond_state)
                size += HvBatteryPrecondRequestState.ADAPTER.encodedSizeWithTag(71, value.hv_battery_precond_request_state)
                size += HvBatteryPrecondAvailability.ADAPTER.encodedSizeWithTag(72, value.hv_battery_precond_availability)
                size += AmgStageModeError.ADAPTER.encodedSizeWithTag(73, value.amg_stage_mode_error)
                size += AmgStageModeState.ADAPTER.encodedSizeWithTag(74, value.amg_stage_mode_state)
                // A unit member costs at least 3 bytes once set, since keys for tags 16 and up
                // take 2 bytes.
                size += VehicleAttributeStatus.ClockHourUnit.ADAPTER.encodedSizeWithTag(100, value.clock_hour_unit)
                size += VehicleAttributeStatus.CombustionConsumptionUnit.ADAPTER.encodedSizeWithTag(101, value.combustion_consumption_unit)
                size += VehicleAttributeStatus.ElectricityConsumptionUnit.ADAPTER.encodedSizeWithTag(102, value.electricity_consumption_unit)
                size += VehicleAttributeStatus.GasConsumptionUnit.ADAPTER.encodedSizeWithTag(103, value.gas_consumption_unit)
                size += VehicleAttributeStatus.PressureUnit.ADAPTER.encodedSizeWithTag(104, value.pressure_unit)
                size += VehicleAttributeStatus.RatioUnit.ADAPTER.encodedSizeWithTag(105, value.ratio_unit)
                size += VehicleAttributeStatus.SpeedUnit.ADAPTER.encodedSizeWithTag(106, value.speed_unit)
                size += VehicleAttributeStatus.DistanceUnit.ADAPTER.encodedSizeWithTag(107, value.distance_unit)
                size += VehicleAttributeStatus.TemperatureUnit.ADAPTER.encodedSizeWithTag(108, value.temperature_unit)
                return size
            }

            // Writes fields in ascending tag order: plain fields only when non-zero, group members
            // only when non-null, then the stored unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: VehicleAttributeStatus) {
                // These zero checks mirror encodedSize. If the two drift apart, an enclosing
                // record's length prefix no longer matches its body.
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
                if (value.changed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.changed)
                if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.status)
                if (value.timestamp_in_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timestamp_in_ms)
                if (value.display_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.display_value)
                // No checks from here down: encodeWithTag writes nothing for null, so at most one
                // member per group reaches the output.
                ProtoAdapter.INT64.encodeWithTag(writer, 6, value.int_value)
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.bool_value)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.string_value)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 12, value.double_value)
                TemperaturePointsValue.ADAPTER.encodeWithTag(writer, 13, value.temperature_points_value)
                StateOfChargeProfileValue.ADAPTER.encodeWithTag(writer, 14, value.state_of_charge_profile_value)
                WeeklyProfileValue.ADAPTER.encodeWithTag(writer, 15, value.weekly_profile_value)
                ChargeProgramsValue.ADAPTER.encodeWithTag(writer, 16, value.charge_programs_value)
                SpeedAlertConfigurationValue.ADAPTER.encodeWithTag(writer, 17, value.speed_alert_configuration_value)
                WeeklySettingsHeadUnitValue.ADAPTER.encodeWithTag(writer, 18, value.weekly_settings_head_unit_value)
                ChargingBreakClockTimerValue.ADAPTER.encodeWithTag(writer, 19, value.charging_break_clock_timer)
                KeylineActivationStateValue.ADAPTER.encodeWithTag(writer, 20, value.keyline_activation_state_value)
                TcuConnectionStateLowChannel.ADAPTER.encodeWithTag(writer, 21, value.tcu_connection_state_low_channel)
                TurnOffEnginePreWarning.ADAPTER.encodeWithTag(writer, 22, value.turn_off_engine_pre_warning)
                ChildPresenceDetectionWarningLevel.ADAPTER.encodeWithTag(writer, 23, value.child_presence_detection_warning_level)
                ChildPresenceDetectionWarningLastEvent.ADAPTER.encodeWithTag(writer, 24, value.child_presence_detection_warning_last_event)
                BatteryHealth.ADAPTER.encodeWithTag(writer, 25, value.battery_health)
                PerformanceLimitationModeStatus.ADAPTER.encodeWithTag(writer, 26, value.performance_limitation_mode_status)
                PrecondState.ADAPTER.encodeWithTag(writer, 27, value.precond_state)
                InteriorMonitoringStatus.ADAPTER.encodeWithTag(writer, 28, value.interior_monitoring_status)
                ExteriorMonitoringStatus.ADAPTER.encodeWithTag(writer, 29, value.exterior_monitoring_status)
                RemoteUpdateStartStatus.ADAPTER.encodeWithTag(writer, 30, value.remote_update_start_status)
                PrecondOperabilityState.ADAPTER.encodeWithTag(writer, 31, value.precond_operability_state)
                SohCalibrationRequired.ADAPTER.encodeWithTag(writer, 32, value.soh_calibration_required)
                SocCalibrationRequest.ADAPTER.encodeWithTag(writer, 33, value.soc_calibration_request)
                SohCalibrationRequest.ADAPTER.encodeWithTag(writer, 34, value.soh_calibration_request)
                SohCalibrationState.ADAPTER.encodeWithTag(writer, 35, value.soh_calibration_state)
                SohCalibrationPlanned.ADAPTER.encodeWithTag(writer, 36, value.soh_calibration_planned)
                SohFavorableConditions.ADAPTER.encodeWithTag(writer, 37, value.soh_favorable_conditions)
                SohCalibrationNotifications.ADAPTER.encodeWithTag(writer, 38, value.soh_calibration_notifications)
                ChargingPowerRestrictions.ADAPTER.encodeWithTag(writer, 39, value.charging_power_restrictions)
                ChargingCouplerErrorDetails.ADAPTER.encodeWithTag(writer, 40, value.charging_coupler_error_details)
                ChargingFlapErrorDetails.ADAPTER.encodeWithTag(writer, 41, value.charging_flap_error_details)
                ChargingCompatibilityError.ADAPTER.encodeWithTag(writer, 42, value.charging_compatibility_error)
                ChargingStopErrorDetails.ADAPTER.encodeWithTag(writer, 43, value.charging_stop_error_details)
                ChargingErrorVehicleNoSupport400V.ADAPTER.encodeWithTag(writer, 44, value.charging_error_vehicle_no_support_400v)
                ChargingErrorImpossibleChangeTo800V.ADAPTER.encodeWithTag(writer, 45, value.charging_error_impossible_change_to_800v)
                ChargingErrorImpossibleChangeTo400V.ADAPTER.encodeWithTag(writer, 46, value.charging_error_impossible_change_to_400v)
                PictureRecordingStatus.ADAPTER.encodeWithTag(writer, 47, value.picture_recording_status)
                ParkEventPictureSelectionStatus.ADAPTER.encodeWithTag(writer, 48, value.park_event_picture_selection_status)
                ParkEventPictureTransmissionStatus.ADAPTER.encodeWithTag(writer, 49, value.park_event_picture_transmission_status)
                PanicAlarmActive.ADAPTER.encodeWithTag(writer, 50, value.panic_alarm_active)
                InteriorProtectionSelectionStatus.ADAPTER.encodeWithTag(writer, 51, value.interior_protection_selection_status)
                InteriorProtectionActivationStatus.ADAPTER.encodeWithTag(writer, 52, value.interior_protection_activation_status)
                TowProtectionSelectionStatus.ADAPTER.encodeWithTag(writer, 53, value.tow_protection_selection_status)
                TowProtectionActivationStatus.ADAPTER.encodeWithTag(writer, 54, value.tow_protection_activation_status)
                VehicleTheftAlarmInactiveReason.ADAPTER.encodeWithTag(writer, 55, value.vehicle_theft_alarm_inactive_reason)
                ParkCollisionSelectionStatus.ADAPTER.encodeWithTag(writer, 56, value.park_collision_selection_status)
                ParkCollisionActivationStatus.ADAPTER.encodeWithTag(writer, 57, value.park_collision_activation_status)
                ParkCollisionInactiveReason.ADAPTER.encodeWithTag(writer, 58, value.park_collision_inactive_reason)
                ParkCollisionPictureTransferStatus.ADAPTER.encodeWithTag(writer, 59, value.park_collision_picture_transfer_status)
                EmergencyPowerSupply.ADAPTER.encodeWithTag(writer, 60, value.emergency_power_supply)
                ChargingPredictionSoc.ADAPTER.encodeWithTag(writer, 61, value.charging_prediction_soc)
                ChargingPredictionDepartureTime.ADAPTER.encodeWithTag(writer, 62, value.charging_prediction_departure_time)
                DcChargingProfile.ADAPTER.encodeWithTag(writer, 63, value.dc_charging_profile)
                ChargeFlaps.ADAPTER.encodeWithTag(writer, 64, value.charge_flaps)
                ChargeInlets.ADAPTER.encodeWithTag(writer, 65, value.charge_inlets)
                ChargingTimer.ADAPTER.encodeWithTag(writer, 66, value.charging_timer)
                ChargingScheduleActive.ADAPTER.encodeWithTag(writer, 67, value.charging_schedule_active)
                ChargingScheduleRequested.ADAPTER.encodeWithTag(writer, 68, value.charging_schedule_requested)
                EvsePairingState.ADAPTER.encodeWithTag(writer, 69, value.evse_pairing_state)
                HvBatteryPrecondState.ADAPTER.encodeWithTag(writer, 70, value.hv_battery_precond_state)
                HvBatteryPrecondRequestState.ADAPTER.encodeWithTag(writer, 71, value.hv_battery_precond_request_state)
                HvBatteryPrecondAvailability.ADAPTER.encodeWithTag(writer, 72, value.hv_battery_precond_availability)
                AmgStageModeError.ADAPTER.encodeWithTag(writer, 73, value.amg_stage_mode_error)
                AmgStageModeState.ADAPTER.encodeWithTag(writer, 74, value.amg_stage_mode_state)
                // Unit tags follow tag 74 directly; no field uses tags 75 to 99.
                VehicleAttributeStatus.ClockHourUnit.ADAPTER.encodeWithTag(writer, 100, value.clock_hour_unit)
                VehicleAttributeStatus.CombustionConsumptionUnit.ADAPTER.encodeWithTag(writer, 101, value.combustion_consumption_unit)
                VehicleAttributeStatus.ElectricityConsumptionUnit.ADAPTER.encodeWithTag(writer, 102, value.electricity_consumption_unit)
                VehicleAttributeStatus.GasConsumptionUnit.ADAPTER.encodeWithTag(writer, 103, value.gas_consumption_unit)
                VehicleAttributeStatus.PressureUnit.ADAPTER.encodeWithTag(writer, 104, value.pressure_unit)
                VehicleAttributeStatus.RatioUnit.ADAPTER.encodeWithTag(writer, 105, value.ratio_unit)
                VehicleAttributeStatus.SpeedUnit.ADAPTER.encodeWithTag(writer, 106, value.speed_unit)
                VehicleAttributeStatus.DistanceUnit.ADAPTER.encodeWithTag(writer, 107, value.distance_unit)
                VehicleAttributeStatus.TemperatureUnit.ADAPTER.encodeWithTag(writer, 108, value.temperature_unit)
                // Unknown bytes go last, after every known tag, in the order decode recorded them.
                writer.writeBytes(value.unknownFields)
            }

            // Same content as the forward encode but in descending tag order, because the reverse
            // writer prepends. The result is byte-identical to the forward output.
            override fun encode(writer: ReverseProtoWriter, `value`: VehicleAttributeStatus) {
                // Written first so that it lands at the end of the finished buffer.
                writer.writeBytes(value.unknownFields)
                // Units are written before attribute members, since they come after them in
                // forward order.
                VehicleAttributeStatus.TemperatureUnit.ADAPTER.encodeWithTag(writer, 108, value.temperature_unit)
                VehicleAttributeStatus.DistanceUnit.ADAPTER.encodeWithTag(writer, 107, value.distance_unit)
                VehicleAttributeStatus.SpeedUnit.ADAPTER.encodeWithTag(writer, 106, value.speed_unit)
                VehicleAttributeStatus.RatioUnit.ADAPTER.encodeWithTag(writer, 105, value.ratio_unit)
                VehicleAttributeStatus.PressureUnit.ADAPTER.encodeWithTag(writer, 104, value.pressure_unit)
                VehicleAttributeStatus.GasConsumptionUnit.ADAPTER.encodeWithTag(writer, 103, value.gas_consumption_unit)
                VehicleAttributeStatus.ElectricityConsumptionUnit.ADAPTER.encodeWithTag(writer, 102, value.electricity_consumption_unit)
                VehicleAttributeStatus.CombustionConsumptionUnit.ADAPTER.encodeWithTag(writer, 101, value.combustion_consumption_unit)
                VehicleAttributeStatus.ClockHourUnit.ADAPTER.encodeWithTag(writer, 100, value.clock_hour_unit)
                AmgStageModeState.ADAPTER.encodeWithTag(writer, 74, value.amg_stage_mode_state)
                AmgStageModeError.ADAPTER.encodeWithTag(writer, 73, value.amg_stage_mode_error)
                HvBatteryPrecondAvailability.ADAPTER.encodeWithTag(writer, 72, value.hv_battery_precond_availability)
                HvBatteryPrecondRequestState.ADAPTER.encodeWithTag(writer, 71, value.hv_battery_precond_request_state)
                HvBatteryPrecondState.ADAPTER.encodeWithTag(writer, 70, value.hv_battery_precond_state)
                EvsePairingState.ADAPTER.encodeWithTag(writer, 69, value.evse_pairing_state)
                ChargingScheduleRequested.ADAPTER.encodeWithTag(writer, 68, value.charging_schedule_requested)
                ChargingScheduleActive.ADAPTER.encodeWithTag(writer, 67, value.charging_schedule_active)
                ChargingTimer.ADAPTER.encodeWithTag(writer, 66, value.charging_timer)
                ChargeInlets.ADAPTER.encodeWithTag(writer, 65, value.charge_inlets)
                ChargeFlaps.ADAPTER.encodeWithTag(writer, 64, value.charge_flaps)
                DcChargingProfile.ADAPTER.encodeWithTag(writer, 63, value.dc_charging_profile)
                ChargingPredictionDepartureTime.ADAPTER.encodeWithTag(writer, 62, value.charging_prediction_departure_time)
                ChargingPredictionSoc.ADAPTER.encodeWithTag(writer, 61, value.charging_prediction_soc)
                EmergencyPowerSupply.ADAPTER.encodeWithTag(writer, 60, value.emergency_power_supply)
                ParkCollisionPictureTransferStatus.ADAPTER.encodeWithTag(writer, 59, value.park_collision_picture_transfer_status)
                ParkCollisionInactiveReason.ADAPTER.encodeWithTag(writer, 58, value.park_collision_inactive_reason)
                ParkCollisionActivationStatus.ADAPTER.encodeWithTag(writer, 57, value.park_collision_activation_status)
                ParkCollisionSelectionStatus.ADAPTER.encodeWithTag(writer, 56, value.park_collision_selection_status)
                VehicleTheftAlarmInactiveReason.ADAPTER.encodeWithTag(writer, 55, value.vehicle_theft_alarm_inactive_reason)
                TowProtectionActivationStatus.ADAPTER.encodeWithTag(writer, 54, value.tow_protection_activation_status)
                TowProtectionSelectionStatus.ADAPTER.encodeWithTag(writer, 53, value.tow_protection_selection_status)
                InteriorProtectionActivationStatus.ADAPTER.encodeWithTag(writer, 52, value.interior_protection_activation_status)
                InteriorProtectionSelectionStatus.ADAPTER.encodeWithTag(writer, 51, value.interior_protection_selection_status)
                PanicAlarmActive.ADAPTER.encodeWithTag(writer, 50, value.panic_alarm_active)
                ParkEventPictureTransmissionStatus.ADAPTER.encodeWithTag(writer, 49, value.park_event_picture_transmission_status)
                ParkEventPictureSelectionStatus.ADAPTER.encodeWithTag(writer, 48, value.park_event_picture_selection_status)
                PictureRecordingStatus.ADAPTER.encodeWithTag(writer, 47, value.picture_recording_status)
                ChargingErrorImpossibleChangeTo400V.ADAPTER.encodeWithTag(writer, 46, value.charging_error_impossible_change_to_400v)
                ChargingErrorImpossibleChangeTo800V.ADAPTER.encodeWithTag(writer, 45, value.charging_error_impossible_change_to_800v)
                ChargingErrorVehicleNoSupport400V.ADAPTER.encodeWithTag(writer, 44, value.charging_error_vehicle_no_support_400v)
                ChargingStopErrorDetails.ADAPTER.encodeWithTag(writer, 43, value.charging_stop_error_details)
                ChargingCompatibilityError.ADAPTER.encodeWithTag(writer, 42, value.charging_compatibility_error)
                ChargingFlapErrorDetails.ADAPTER.encodeWithTag(writer, 41, value.charging_flap_error_details)
                ChargingCouplerErrorDetails.ADAPTER.encodeWithTag(writer, 40, value.charging_coupler_error_details)
                ChargingPowerRestrictions.ADAPTER.encodeWithTag(writer, 39, value.charging_power_restrictions)
                SohCalibrationNotifications.ADAPTER.encodeWithTag(writer, 38, value.soh_calibration_notifications)
                SohFavorableConditions.ADAPTER.encodeWithTag(writer, 37, value.soh_favorable_conditions)
                SohCalibrationPlanned.ADAPTER.encodeWithTag(writer, 36, value.soh_calibration_planned)
                SohCalibrationState.ADAPTER.encodeWithTag(writer, 35, value.soh_calibration_state)
                SohCalibrationRequest.ADAPTER.encodeWithTag(writer, 34, value.soh_calibration_request)
                SocCalibrationRequest.ADAPTER.encodeWithTag(writer, 33, value.soc_calibration_request)
                SohCalibrationRequired.ADAPTER.encodeWithTag(writer, 32, value.soh_calibration_required)
                PrecondOperabilityState.ADAPTER.encodeWithTag(writer, 31, value.precond_operability_state)
                RemoteUpdateStartStatus.ADAPTER.encodeWithTag(writer, 30, value.remote_update_start_status)
                ExteriorMonitoringStatus.ADAPTER.encodeWithTag(writer, 29, value.exterior_monitoring_status)
                InteriorMonitoringStatus.ADAPTER.encodeWithTag(writer, 28, value.interior_monitoring_status)
                PrecondState.ADAPTER.encodeWithTag(writer, 27, value.precond_state)
                PerformanceLimitationModeStatus.ADAPTER.encodeWithTag(writer, 26, value.performance_limitation_mode_status)
                BatteryHealth.ADAPTER.encodeWithTag(writer, 25, value.battery_health)
                ChildPresenceDetectionWarningLastEvent.ADAPTER.encodeWithTag(writer, 24, value.child_presence_detection_warning_last_event)
                ChildPresenceDetectionWarningLevel.ADAPTER.encodeWithTag(writer, 23, value.child_presence_detection_warning_level)
                TurnOffEnginePreWarning.ADAPTER.encodeWithTag(writer, 22, value.turn_off_engine_pre_warning)
                TcuConnectionStateLowChannel.ADAPTER.encodeWithTag(writer, 21, value.tcu_connection_state_low_channel)
                KeylineActivationStateValue.ADAPTER.encodeWithTag(writer, 20, value.keyline_activation_state_value)
                ChargingBreakClockTimerValue.ADAPTER.encodeWithTag(writer, 19, value.charging_break_clock_timer)
                WeeklySettingsHeadUnitValue.ADAPTER.encodeWithTag(writer, 18, value.weekly_settings_head_unit_value)
                SpeedAlertConfigurationValue.ADAPTER.encodeWithTag(writer, 17, value.speed_alert_configuration_value)
                ChargeProgramsValue.ADAPTER.encodeWithTag(writer, 16, value.charge_programs_value)
                WeeklyProfileValue.ADAPTER.encodeWithTag(writer, 15, value.weekly_profile_value)
                StateOfChargeProfileValue.ADAPTER.encodeWithTag(writer, 14, value.state_of_charge_profile_value)
                TemperaturePointsValue.ADAPTER.encodeWithTag(writer, 13, value.temperature_points_value)
                // The scalar group members, tags 12 down to 6, follow the message and enum
                // members.
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 12, value.double_value)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.string_value)
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.bool_value)
                ProtoAdapter.INT64.encodeWithTag(writer, 6, value.int_value)
                // Plain fields come last here, with the same zero checks as the forward encode, so
                // tag 1 ends up first in the buffer.
                if (value.display_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.display_value)
                if (value.timestamp_in_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timestamp_in_ms)
                if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.status)
                if (value.changed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.changed)
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
            }

            // Reads one message. Every field starts at its default or null, forEachTag dispatches
            // each tag in wire order, and the constructor at the end applies the group checks. A
            // tag repeated in the input overwrites its local, so the last occurrence wins.
            override fun decode(reader: ProtoReader): VehicleAttributeStatus {
                // Plain locals start at the same zeros the encoder omits, so a missing tag and an
                // omitted zero end up the same.
                var timestamp: Long = 0L
                var changed: Boolean = false
                var status: Int = 0
                var timestamp_in_ms: Long = 0L
                var display_value: String = ""
                // Group members start null. Only a tag present in the input makes one non-null.
                var int_value: Long? = null
                var bool_value: Boolean? = null
                var string_value: String? = null
                var double_value: Double? = null
                var temperature_points_value: TemperaturePointsValue? = null
                var state_of_charge_profile_value: StateOfChargeProfileValue? = null
                var weekly_profile_value: WeeklyProfileValue? = null
                var charge_programs_value: ChargeProgramsValue? = null
                var speed_alert_configuration_value: SpeedAlertConfigurationValue? = null
                var weekly_settings_head_unit_value: WeeklySettingsHeadUnitValue? = null
                var charging_break_clock_timer: ChargingBreakClockTimerValue? = null
                var keyline_activation_state_value: KeylineActivationStateValue? = null
                var tcu_connection_state_low_channel: TcuConnectionStateLowChannel? = null
                var turn_off_engine_pre_warning: TurnOffEnginePreWarning? = null
                var child_presence_detection_warning_level: ChildPresenceDetectionWarningLevel? = null
                var child_presence_detection_warning_last_event: ChildPresenceDetectionWarningLastEvent? = null
                var battery_health: BatteryHealth? = null
                var performance_limitation_mode_status: PerformanceLimitationModeStatus? = null
                var precond_state: PrecondState? = null
                var interior_monitoring_status: InteriorMonitoringStatus? = null
                var exterior_monitoring_status: ExteriorMonitoringStatus? = null
                var remote_update_start_status: RemoteUpdateStartStatus? = null
                var precond_operability_state: PrecondOperabilityState? = null
                var soh_calibration_required: SohCalibrationRequired? = null
                var soc_calibration_request: SocCalibrationRequest? = null
                var soh_calibration_request: SohCalibrationRequest? = null
                var soh_calibration_state: SohCalibrationState? = null
                var soh_calibration_planned: SohCalibrationPlanned? = null
                var soh_favorable_conditions: SohFavorableConditions? = null
                var soh_calibration_notifications: SohCalibrationNotifications? = null
                var charging_power_restrictions: ChargingPowerRestrictions? = null
                var charging_coupler_error_details: ChargingCouplerErrorDetails? = null
                var charging_flap_error_details: ChargingFlapErrorDetails? = null
                var charging_compatibility_error: ChargingCompatibilityError? = null
                var charging_stop_error_details: ChargingStopErrorDetails? = null
                var charging_error_vehicle_no_support_400v: ChargingErrorVehicleNoSupport400V? = null
                var charging_error_impossible_change_to_800v: ChargingErrorImpossibleChangeTo800V? = null
                var charging_error_impossible_change_to_400v: ChargingErrorImpossibleChangeTo400V? = null
                var picture_recording_status: PictureRecordingStatus? = null
                var park_event_picture_selection_status: ParkEventPictureSelectionStatus? = null
                var park_event_picture_transmission_status: ParkEventPictureTransmissionStatus? = null
                var panic_alarm_active: PanicAlarmActive? = null
                var interior_protection_selection_status: InteriorProtectionSelectionStatus? = null
                var interior_protection_activation_status: InteriorProtectionActivationStatus? = null
                var tow_protection_selection_status: TowProtectionSelectionStatus? = null
                var tow_protection_activation_status: TowProtectionActivationStatus? = null
                var vehicle_theft_alarm_inactive_reason: VehicleTheftAlarmInactiveReason? = null
                var park_collision_selection_status: ParkCollisionSelectionStatus? = null
                var park_collision_activation_status: ParkCollisionActivationStatus? = null
                var park_collision_inactive_reason: ParkCollisionInactiveReason? = null
                var park_collision_picture_transfer_status: ParkCollisionPictureTransferStatus? = null
                var emergency_power_supply: EmergencyPowerSupply? = null
                var charging_prediction_soc: ChargingPredictionSoc? = null
                var charging_prediction_departure_time: ChargingPredictionDepartureTime? = null
                var dc_charging_profile: DcChargingProfile? = null
                var charge_flaps: ChargeFlaps? = null
                var charge_inlets: ChargeInlets? = null
                var charging_timer: ChargingTimer? = null
                var charging_schedule_active: ChargingScheduleActive? = null
                var charging_schedule_requested: ChargingScheduleRequested? = null
                var evse_pairing_state: EvsePairingState? = null
                var hv_battery_precond_state: HvBatteryPrecondState? = null
                var hv_battery_precond_request_state: HvBatteryPrecondRequestState? = null
                var hv_battery_precond_availability: HvBatteryPrecondAvailability? = null
                var amg_stage_mode_error: AmgStageModeError? = null
                var amg_stage_mode_state: AmgStageModeState? = null
                // Unit locals start null too. The second require in init counts them separately
                // from the attribute members.
                var clock_hour_unit: VehicleAttributeStatus.ClockHourUnit? = null
                var combustion_consumption_unit: VehicleAttributeStatus.CombustionConsumptionUnit? = null
                var electricity_consumption_unit: VehicleAttributeStatus.ElectricityConsumptionUnit? = null
                var gas_consumption_unit: VehicleAttributeStatus.GasConsumptionUnit? = null
                var pressure_unit: VehicleAttributeStatus.PressureUnit? = null
                var ratio_unit: VehicleAttributeStatus.RatioUnit? = null
                var speed_unit: VehicleAttributeStatus.SpeedUnit? = null
                var distance_unit: VehicleAttributeStatus.DistanceUnit? = null
                var temperature_unit: VehicleAttributeStatus.TemperatureUnit? = null
                // forEachTag returns the bytes recorded for unhandled tags plus those added in the
                // catch blocks, and that ByteString becomes unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Tags 1 to 5 assign plain locals. Their adapters take whatever value is
                        // present, including zero.
                        1 -> timestamp = ProtoAdapter.INT64.decode(reader)
                        2 -> changed = ProtoAdapter.BOOL.decode(reader)
                        3 -> status = ProtoAdapter.INT32.decode(reader)
                        4 -> timestamp_in_ms = ProtoAdapter.INT64.decode(reader)
                        5 -> display_value = ProtoAdapter.STRING.decode(reader)
                        // Tag 6 fills int_value. There is no branch for tags 7, 8 or 9, so they
                        // reach the else branch.
                        6 -> int_value = ProtoAdapter.INT64.decode(reader)
                        10 -> bool_value = ProtoAdapter.BOOL.decode(reader)
                        11 -> string_value = ProtoAdapter.STRING.decode(reader)
                        12 -> double_value = ProtoAdapter.DOUBLE.decode(reader)
                        // Tags 13 to 20 are read without a catch; any exception from these
                        // adapters is not caught in this method.
                        13 -> temperature_points_value = TemperaturePointsValue.ADAPTER.decode(reader)
                        14 -> state_of_charge_profile_value = StateOfChargeProfileValue.ADAPTER.decode(reader)
                        15 -> weekly_profile_value = WeeklyProfileValue.ADAPTER.decode(reader)
                        16 -> charge_programs_value = ChargeProgramsValue.ADAPTER.decode(reader)
                        17 -> speed_alert_configuration_value = SpeedAlertConfigurationValue.ADAPTER.decode(reader)
                        18 -> weekly_settings_head_unit_value = WeeklySettingsHeadUnitValue.ADAPTER.decode(reader)
                        19 -> charging_break_clock_timer = ChargingBreakClockTimerValue.ADAPTER.decode(reader)
                        20 -> keyline_activation_state_value = KeylineActivationStateValue.ADAPTER.decode(reader)
                        // The catch covers only EnumConstantNotFoundException. The varint has
                        // already been consumed when it is thrown, so the number is added back as
                        // an unknown VARINT field under the same tag.
                        21 -> try {
                            tcu_connection_state_low_channel = TcuConnectionStateLowChannel.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The local keeps its earlier value. Example: tag 21 = 1 followed by
                            // tag 21 = 9 leaves the disconnected constant set and 21:9 in
                            // unknownFields, and re-encoding writes both.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        22 -> try {
                            turn_off_engine_pre_warning = TurnOffEnginePreWarning.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        23 -> try {
                            child_presence_detection_warning_level = ChildPresenceDetectionWarningLevel.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        24 -> try {
                            child_presence_detection_warning_last_event = ChildPresenceDetectionWarningLastEvent.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        25 -> try {
                            battery_health = BatteryHealth.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        26 -> try {
                            performance_limitation_mode_status = PerformanceLimitationModeStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Tag 27 has no catch, matching redact, which recurses into this member.
                        27 -> precond_state = PrecondState.ADAPTER.decode(reader)
                        28 -> try {
                            interior_monitoring_status = InteriorMonitoringStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        29 -> try {
                            exterior_monitoring_status = ExteriorMonitoringStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Tags 30 and 31 skip the catch as well.
                        30 -> remote_update_start_status = RemoteUpdateStartStatus.ADAPTER.decode(reader)
                        31 -> precond_operability_state = PrecondOperabilityState.ADAPTER.decode(reader)
                        32 -> try {
                            soh_calibration_required = SohCalibrationRequired.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        33 -> try {
                            soc_calibration_request = SocCalibrationRequest.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        34 -> try {
                            soh_calibration_request = SohCalibrationRequest.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        35 -> try {
                            soh_calibration_state = SohCalibrationState.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        36 -> try {
                            soh_calibration_planned = SohCalibrationPlanned.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        37 -> try {
                            soh_favorable_conditions = SohFavorableConditions.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        38 -> try {
                            soh_calibration_notifications = SohCalibrationNotifications.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Tag 39 is the only uncaught branch between 32 and 60.
                        39 -> charging_power_restrictions = ChargingPowerRestrictions.ADAPTER.decode(reader)
                        40 -> try {
                            charging_coupler_error_details = ChargingCouplerErrorDetails.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        41 -> try {
                            charging_flap_error_details = ChargingFlapErrorDetails.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        42 -> try {
                            charging_compatibility_error = ChargingCompatibilityError.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        43 -> try {
                            charging_stop_error_details = ChargingStopErrorDetails.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        44 -> try {
                            charging_error_vehicle_no_support_400v = ChargingErrorVehicleNoSupport400V.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        45 -> try {
                            charging_error_impossible_change_to_800v = ChargingErrorImpossibleChangeTo800V.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        46 -> try {
                            charging_error_impossible_change_to_400v = ChargingErrorImpossibleChangeTo400V.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        47 -> try {
                            picture_recording_status = PictureRecordingStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        48 -> try {
                            park_event_picture_selection_status = ParkEventPictureSelectionStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        49 -> try {
                            park_event_picture_transmission_status = ParkEventPictureTransmissionStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        50 -> try {
                            panic_alarm_active = PanicAlarmActive.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        51 -> try {
                            interior_protection_selection_status = InteriorProtectionSelectionStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        52 -> try {
                            interior_protection_activation_status = InteriorProtectionActivationStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        53 -> try {
                            tow_protection_selection_status = TowProtectionSelectionStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        54 -> try {
                            tow_protection_activation_status = TowProtectionActivationStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        55 -> try {
                            vehicle_theft_alarm_inactive_reason = VehicleTheftAlarmInactiveReason.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        56 -> try {
                            park_collision_selection_status = ParkCollisionSelectionStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        57 -> try {
                            park_collision_activation_status = ParkCollisionActivationStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        58 -> try {
                            park_collision_inactive_reason = ParkCollisionInactiveReason.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        59 -> try {
                            park_collision_picture_transfer_status = ParkCollisionPictureTransferStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        60 -> try {
                            emergency_power_supply = EmergencyPowerSupply.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Tags 61 and 62 skip the catch.
                        61 -> charging_prediction_soc = ChargingPredictionSoc.ADAPTER.decode(reader)
                        62 -> charging_prediction_departure_time = ChargingPredictionDepartureTime.ADAPTER.decode(reader)
                        63 -> try {
                            dc_charging_profile = DcChargingProfile.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Tags 64 to 68 skip the catch, while tag 63 above and tag 69 below use
                        // it.
                        64 -> charge_flaps = ChargeFlaps.ADAPTER.decode(reader)
                        65 -> charge_inlets = ChargeInlets.ADAPTER.decode(reader)
                        66 -> charging_timer = ChargingTimer.ADAPTER.decode(reader)
                        67 -> charging_schedule_active = ChargingScheduleActive.ADAPTER.decode(reader)
                        68 -> charging_schedule_requested = ChargingScheduleRequested.ADAPTER.decode(reader)
                        69 -> try {
                            evse_pairing_state = EvsePairingState.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Tags 70 and 71 skip the catch; 72 uses it, 73 skips it and 74 uses it.
                        70 -> hv_battery_precond_state = HvBatteryPrecondState.ADAPTER.decode(reader)
                        71 -> hv_battery_precond_request_state = HvBatteryPrecondRequestState.ADAPTER.decode(reader)
                        72 -> try {
                            hv_battery_precond_availability = HvBatteryPrecondAvailability.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        73 -> amg_stage_mode_error = AmgStageModeError.ADAPTER.decode(reader)
                        74 -> try {
                            amg_stage_mode_state = AmgStageModeState.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Unit tags 100 to 108 all use the catch. An unknown unit number leaves
                        // the unit local unchanged and is kept raw.
                        100 -> try {
                            clock_hour_unit = VehicleAttributeStatus.ClockHourUnit.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        101 -> try {
                            combustion_consumption_unit = VehicleAttributeStatus.CombustionConsumptionUnit.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        102 -> try {
                            electricity_consumption_unit = VehicleAttributeStatus.ElectricityConsumptionUnit.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        103 -> try {
                            gas_consumption_unit = VehicleAttributeStatus.GasConsumptionUnit.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        104 -> try {
                            pressure_unit = VehicleAttributeStatus.PressureUnit.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        105 -> try {
                            ratio_unit = VehicleAttributeStatus.RatioUnit.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        106 -> try {
                            speed_unit = VehicleAttributeStatus.SpeedUnit.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        107 -> try {
                            distance_unit = VehicleAttributeStatus.DistanceUnit.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        108 -> try {
                            temperature_unit = VehicleAttributeStatus.TemperatureUnit.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor re-checks both groups. Input holding two members of one group,
                // such as tags 6 and 10, therefore makes decode throw IllegalArgumentException
                // from init instead of returning a value.
                return VehicleAttributeStatus(timestamp = timestamp, changed = changed, status = status, timestamp_in_ms = timestamp_in_ms, display_value = display_value, int_value = int_value, bool_value = bool_value, string_value = string_value, double_value = double_value, temperature_points_value = temperature_points_value, state_of_charge_profile_value = state_of_charge_profile_value, weekly_profile_value = weekly_profile_value, charge_programs_value = charge_programs_value, speed_alert_configuration_value = speed_alert_configuration_value, weekly_settings_head_unit_value = weekly_settings_head_unit_value, charging_break_clock_timer = charging_break_clock_timer, keyline_activation_state_value = keyline_activation_state_value, tcu_connection_state_low_channel = tcu_connection_state_low_channel, turn_off_engine_pre_warning = turn_off_engine_pre_warning, child_presence_detection_warning_level = child_presence_detection_warning_level, child_presence_detection_warning_last_event = child_presence_detection_warning_last_event, battery_health = battery_health, performance_limitation_mode_status = performance_limitation_mode_status, precond_state = precond_state, interior_monitoring_status = interior_monitoring_status, exterior_monitoring_status = exterior_monitoring_status, remote_update_start_status = remote_update_start_status, precond_operability_state = precond_operability_state, soh_calibration_required = soh_calibration_required, soc_calibration_request = soc_calibration_request, soh_calibration_request = soh_calibration_request, soh_calibration_state = soh_calibration_state, soh_calibration_planned = soh_calibration_planned, soh_favorable_conditions = soh_favorable_conditions, soh_calibration_notifications = soh_calibration_notifications, charging_power_restrictions = charging_power_restrictions, charging_coupler_error_details = charging_coupler_error_details, charging_flap_error_details = charging_flap_error_details, charging_compatibility_error = charging_compatibility_error, charging_stop_error_details = charging_stop_error_details, charging_error_vehicle_no_support_400v = charging_error_vehicle_no_support_400v, charging_error_impossible_change_to_800v = charging_error_impossible_change_to_800v, charging_error_impossible_change_to_400v = charging_error_impossible_change_to_400v, picture_recording_status = picture_recording_status, park_event_picture_selection_status = park_event_picture_selection_status, park_event_picture_transmission_status = park_event_picture_transmission_status, panic_alarm_active = panic_alarm_active, interior_protection_selection_status = interior_protection_selection_status, interior_protection_activation_status = interior_protection_activation_status, tow_protection_selection_status = tow_protection_selection_status, tow_protection_activation_status = tow_protection_activation_status, vehicle_theft_alarm_inactive_reason = vehicle_theft_alarm_inactive_reason, park_collision_selection_status = park_collision_selection_status, park_collision_activation_status = park_collision_activation_status, park_collision_inactive_reason = park_collision_inactive_reason, park_collision_picture_transfer_status = park_collision_picture_transfer_status, emergency_power_supply = emergency_power_supply, charging_prediction_soc = charging_prediction_soc, charging_prediction_departure_time = charging_prediction_departure_time, dc_charging_profile = dc_charging_profile, charge_flaps = charge_flaps, charge_inlets = charge_inlets, charging_timer = charging_timer, charging_schedule_active = charging_schedule_active, charging_schedule_requested = charging_schedule_requested, evse_pairing_state = evse_pairing_state, hv_battery_precond_state = hv_battery_precond_state, hv_battery_precond_request_state = hv_battery_precond_request_state, hv_battery_precond_availability = hv_battery_precond_availability, amg_stage_mode_error = amg_stage_mode_error, amg_stage_mode_state = amg_stage_mode_state, clock_hour_unit = clock_hour_unit, combustion_consumption_unit = combustion_consumption_unit, electricity_consumption_unit = electricity_consumption_unit, gas_consumption_unit = gas_consumption_unit, pressure_unit = pressure_unit, ratio_unit = ratio_unit, speed_unit = speed_unit, distance_unit = distance_unit, temperature_unit = temperature_unit, unknownFields = unknownFields)
            }

            // Returns a copy with unknownFields cleared. The 22 members that decode reads without
            // the catch are replaced by their own adapters' redacted copies; plain fields, caught
            // members and units are copied as they are. Since at most one attribute member is
            // non-null, at most one nested redact actually runs.
            override fun redact(`value`: VehicleAttributeStatus): VehicleAttributeStatus = value.copy(
                temperature_points_value = value.temperature_points_value?.let(TemperaturePointsValue.ADAPTER::redact),
                state_of_charge_profile_value = value.state_of_charge_profile_value?.let(StateOfChargeProfileValue.ADAPTER::redact),
                weekly_profile_value = value.weekly_profile_value?.let(WeeklyProfileValue.ADAPTER::redact),
                charge_programs_value = value.charge_programs_value?.let(ChargeProgramsValue.ADAPTER::redact),
                speed_alert_configuration_value = value.speed_alert_configuration_value?.let(SpeedAlertConfigurationValue.ADAPTER::redact),
                weekly_settings_head_unit_value = value.weekly_settings_head_unit_value?.let(WeeklySettingsHeadUnitValue.ADAPTER::redact),
                charging_break_clock_timer = value.charging_break_clock_timer?.let(ChargingBreakClockTimerValue.ADAPTER::redact),
                keyline_activation_state_value = value.keyline_activation_state_value?.let(KeylineActivationStateValue.ADAPTER::redact),
                precond_state = value.precond_state?.let(PrecondState.ADAPTER::redact),
                remote_update_start_status = value.remote_update_start_status?.let(RemoteUpdateStartStatus.ADAPTER::redact),
                precond_operability_state = value.precond_operability_state?.let(PrecondOperabilityState.ADAPTER::redact),
                charging_power_restrictions = value.charging_power_restrictions?.let(ChargingPowerRestrictions.ADAPTER::redact),
                charging_prediction_soc = value.charging_prediction_soc?.let(ChargingPredictionSoc.ADAPTER::redact),
                charging_prediction_departure_time = value.charging_prediction_departure_time?.let(ChargingPredictionDepartureTime.ADAPTER::redact),
                charge_flaps = value.charge_flaps?.let(ChargeFlaps.ADAPTER::redact),
                charge_inlets = value.charge_inlets?.let(ChargeInlets.ADAPTER::redact),
                charging_timer = value.charging_timer?.let(ChargingTimer.ADAPTER::redact),
                charging_schedule_active = value.charging_schedule_active?.let(ChargingScheduleActive.ADAPTER::redact),
                charging_schedule_requested = value.charging_schedule_requested?.let(ChargingScheduleRequested.ADAPTER::redact),
                hv_battery_precond_state = value.hv_battery_precond_state?.let(HvBatteryPrecondState.ADAPTER::redact),
                hv_battery_precond_request_state = value.hv_battery_precond_request_state?.let(HvBatteryPrecondRequestState.ADAPTER::redact),
                amg_stage_mode_error = value.amg_stage_mode_error?.let(AmgStageModeError.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed Java serialisation version for this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
