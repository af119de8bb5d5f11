/*
 * Defines a proto3 charging-configuration message, its nested ChargeSchedule and Schedule
 * messages, and the enums they use, each with a Wire ProtoAdapter that sizes, encodes forward and
 * in reverse, decodes and redacts. Encoding starts at the outer ADAPTER. It hands tag 13 to
 * ChargeSchedule.ADAPTER, which hands each tag 1 element to Schedule.ADAPTER; decoding follows the
 * same chain. Enum fields are written only when they differ from their zero constant, and nullable
 * wrapper fields only when non-null. Unrecognised tags and enum numbers go into unknownFields, so
 * they survive a decode and re-encode. Every property is a val, and changed instances come from
 * copy.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * Each constructor parameter maps to one proto tag; schemaIndex follows declaration order, while
 * tags skip 7, 8 and 12. Enum parameters default to their zero constant and are omitted on the
 * wire at that value. The Int?/Long? parameters use wrapper adapters, so null means absent, and a
 * non-null 0 is still written. For example, max_soc = 0 is sent, but action = NO_ACTION_SELECTED
 * is not.
 */
class ChargingConfigure(
 @field:WireField(
   tag = 1,
   adapter = "com.ixtatia.mbmobilesdk.generated.ChargingConfigure\$Action#ADAPTER",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 0,
 )
 val action: Action = Action.NO_ACTION_SELECTED,
 @field:WireField(
   tag = 2,
   adapter = "com.ixtatia.mbmobilesdk.generated.ChargingConfigure\$DcChargingProfile#ADAPTER",
   label = WireField.Label.OMIT_IDENTITY,
   jsonName = "dcChargingProfile",
   schemaIndex = 1,
 )
 val dc_charging_profile: DcChargingProfile = DcChargingProfile.NO_DC_CHARGING_PROFILE_SELECTED,
 @field:WireField(
   tag = 3,
   adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
   jsonName = "chargingProgram",
   schemaIndex = 2,
 )
 val charging_program: Int? = null,
 inlet_id: List<Int> = emptyList(),
 @field:WireField(
   tag = 5,
   adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
   jsonName = "maxSoc",
   schemaIndex = 4,
 )
 val max_soc: Int? = null,
 @field:WireField(
   tag = 6,
   adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
   jsonName = "minSoc",
   schemaIndex = 5,
 )
 val min_soc: Int? = null,
 @field:WireField(
   tag = 9,
   adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
   jsonName = "targetSoc",
   schemaIndex = 6,
 )
 val target_soc: Int? = null,
 @field:WireField(
   tag = 10,
   adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
   jsonName = "targetTime",
   schemaIndex = 7,
 )
 val target_time: Long? = null,
 @field:WireField(
   tag = 11,
   adapter = "com.ixtatia.mbmobilesdk.generated.ChargingConfigure\$SohCalibrationActivation#ADAPTER",
   label = WireField.Label.OMIT_IDENTITY,
   jsonName = "sohCalibrationActivation",
   schemaIndex = 8,
 )
 val soh_calibration_activation: SohCalibrationActivation =
     SohCalibrationActivation.NO_SOH_CALIBRATION_ACTIVATION_SELECTED,
 @field:WireField(
   tag = 13,
   adapter = "com.ixtatia.mbmobilesdk.generated.ChargingConfigure\$ChargeSchedule#ADAPTER",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 9,
 )
 val chargeSchedule: ChargeSchedule? = null,
 @field:WireField(
   tag = 14,
   adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
   jsonName = "chargingLocationId",
   schemaIndex = 10,
 )
 val charging_location_id: Int? = null,
 @field:WireField(
   tag = 15,
   adapter = "com.ixtatia.mbmobilesdk.generated.ChargingConfigure\$BptRequest#ADAPTER",
   label = WireField.Label.OMIT_IDENTITY,
   jsonName = "bptRequest",
   schemaIndex = 11,
 )
 val bpt_request: BptRequest = BptRequest.NO_BPT_REQUEST_SELECTED,
 @field:WireField(
   tag = 16,
   adapter = "com.ixtatia.mbmobilesdk.generated.ChargingConfigure\$EmergencyPowerSupply#ADAPTER",
   label = WireField.Label.OMIT_IDENTITY,
   jsonName = "emergencyPowerSupply",
   schemaIndex = 12,
 )
 val emergency_power_supply: EmergencyPowerSupply =
     EmergencyPowerSupply.NO_EMERGENCY_POWER_SUPPLY_SELECTED,
 @field:WireField(
   tag = 17,
   adapter = "com.ixtatia.mbmobilesdk.generated.ChargingConfigure\$ActionEvsePairing#ADAPTER",
   label = WireField.Label.OMIT_IDENTITY,
   jsonName = "actionEvsePairing",
   schemaIndex = 13,
 )
 val action_evse_pairing: ActionEvsePairing = ActionEvsePairing.NO_ACTION_EVSE_PAIRING_SELECTED,
 unknownFields: ByteString = ByteString.EMPTY
,): Message<ChargingConfigure, Nothing>(ADAPTER, unknownFields) {
  // Declared in the body rather than the constructor so that the stored value is the result of
  // immutableCopyOf. The REPEATED label makes each element its own tag 4 entry.
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    label = WireField.Label.REPEATED,
    jsonName = "inletId",
    schemaIndex = 3,
  )
  // The field name is passed so that immutableCopyOf can name the field in any error it raises.
  val inlet_id: List<Int> = immutableCopyOf("inlet_id", inlet_id)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Hidden from Kotlin callers and always throws, because this message type has no builder (its
  // builder type is Nothing). Use copy to derive a changed instance.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first and then every field in declaration order, returning false at the
  // first difference. Two messages with the same known fields but different unknown bytes are
  // therefore unequal. inlet_id uses List equality, so element order matters.
  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is ChargingConfigure) {
      return false
    }
    if (unknownFields != other.unknownFields) {
      return false
    }
    if (action != other.action) {
      return false
    }
    if (dc_charging_profile != other.dc_charging_profile) {
      return false
    }
    if (charging_program != other.charging_program) {
      return false
    }
    if (inlet_id != other.inlet_id) {
      return false
    }
    if (max_soc != other.max_soc) {
      return false
    }
    if (min_soc != other.min_soc) {
      return false
    }
    if (target_soc != other.target_soc) {
      return false
    }
    if (target_time != other.target_time) {
      return false
    }
    if (soh_calibration_activation != other.soh_calibration_activation) {
      return false
    }
    if (chargeSchedule != other.chargeSchedule) {
      return false
    }
    if (charging_location_id != other.charging_location_id) {
      return false
    }
    if (bpt_request != other.bpt_request) {
      return false
    }
    if (emergency_power_supply != other.emergency_power_supply) {
      return false
    }
    if (action_evse_pairing != other.action_evse_pairing) {
      return false
    }
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. Each
  // step multiplies by 37 and adds the next field's hash, in the same order equals uses. If the
  // combined hash happens to be 0, it is recomputed on every call, because 0 cannot be told apart
  // from not computed.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + action.hashCode()
      result = result * 37 + dc_charging_profile.hashCode()
      result = result * 37 + charging_program.hashCode()
      result = result * 37 + inlet_id.hashCode()
      result = result * 37 + max_soc.hashCode()
      result = result * 37 + min_soc.hashCode()
      result = result * 37 + target_soc.hashCode()
      result = result * 37 + target_time.hashCode()
      result = result * 37 + soh_calibration_activation.hashCode()
      result = result * 37 + chargeSchedule.hashCode()
      result = result * 37 + charging_location_id.hashCode()
      result = result * 37 + bpt_request.hashCode()
      result = result * 37 + emergency_power_supply.hashCode()
      result = result * 37 + action_evse_pairing.hashCode()
      hashCode = result
    }
    return result
  }

  // The enum fields always appear, even at their zero constant. Nullable fields are listed only
  // when non-null, and inlet_id only when non-empty. An all-default message prints its six enum
  // fields and nothing else.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """action=$action"""
    result += """dc_charging_profile=$dc_charging_profile"""
    if (charging_program != null) result += """charging_program=$charging_program"""
    if (inlet_id.isNotEmpty()) result += """inlet_id=$inlet_id"""
    if (max_soc != null) result += """max_soc=$max_soc"""
    if (min_soc != null) result += """min_soc=$min_soc"""
    if (target_soc != null) result += """target_soc=$target_soc"""
    if (target_time != null) result += """target_time=$target_time"""
    result += """soh_calibration_activation=$soh_calibration_activation"""
    if (chargeSchedule != null) result += """chargeSchedule=$chargeSchedule"""
    if (charging_location_id != null) result += """charging_location_id=$charging_location_id"""
    result += """bpt_request=$bpt_request"""
    result += """emergency_power_supply=$emergency_power_supply"""
    result += """action_evse_pairing=$action_evse_pairing"""
    return result.joinToString(prefix = "ChargingConfigure{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this instance's value. The result goes through the primary
  // constructor again, so inlet_id passes through immutableCopyOf once more.
  fun copy(
    action: Action = this.action,
    dc_charging_profile: DcChargingProfile = this.dc_charging_profile,
    charging_program: Int? = this.charging_program,
    inlet_id: List<Int> = this.inlet_id,
    max_soc: Int? = this.max_soc,
    min_soc: Int? = this.min_soc,
    target_soc: Int? = this.target_soc,
    target_time: Long? = this.target_time,
    soh_calibration_activation: SohCalibrationActivation = this.soh_calibration_activation,
    chargeSchedule: ChargeSchedule? = this.chargeSchedule,
    charging_location_id: Int? = this.charging_location_id,
    bpt_request: BptRequest = this.bpt_request,
    emergency_power_supply: EmergencyPowerSupply = this.emergency_power_supply,
    action_evse_pairing: ActionEvsePairing = this.action_evse_pairing,
    unknownFields: ByteString = this.unknownFields,
  ): ChargingConfigure = ChargingConfigure(action, dc_charging_profile, charging_program, inlet_id,
      max_soc, min_soc, target_soc, target_time, soh_calibration_activation, chargeSchedule,
      charging_location_id, bpt_request, emergency_power_supply, action_evse_pairing, unknownFields)

  // Wire enum whose value is the number sent on the wire. NO_ACTION_SELECTED (0) is the proto3
  // default and the identity that the outer adapter never writes.
  public enum class Action(
    override val `value`: Int,
  ) : WireEnum {
    NO_ACTION_SELECTED(0),

    START(1),

    PAUSE(2),

    RESUME(3),

    STOP(4),
    ;

    // ADAPTER is the object named in the action field's WireField annotation. It reads and writes
    // varints and treats NO_ACTION_SELECTED as the identity value.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Action> = object : EnumAdapter<Action>(
        Action::class,
        PROTO_3,
        NO_ACTION_SELECTED
      ) {
        // EnumAdapter calls this for each decoded number. A null result becomes an
        // EnumConstantNotFoundException, which the message decoder catches.
        override fun fromValue(`value`: Int): Action? = Action.fromValue(value)
      }

      /**
       * Maps wire numbers 0 to 4 to constants and returns null for any other number, such as 5 or
       * -1. These branches must match the constructor values.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Action? = when (value) {
        0 -> NO_ACTION_SELECTED
        1 -> START
        2 -> PAUSE
        3 -> RESUME
        4 -> STOP
        else -> null
      }
    }
  }

  // Wire enum for tag 2. NO_DC_CHARGING_PROFILE_SELECTED (0) is the default, and the outer adapter
  // skips it when encoding.
  public enum class DcChargingProfile(
    override val `value`: Int,
  ) : WireEnum {
    NO_DC_CHARGING_PROFILE_SELECTED(0),

    STANDARD(1),

    SILENT_ECO(2),

    ULTRAFAST(3),

    PITSTOP(4),

    FAST_ECO_1(5),

    FAST_ECO_2(6),
    ;

    /**
     * ADAPTER is the object named in the dc_charging_profile annotation.
     * NO_DC_CHARGING_PROFILE_SELECTED is its identity value.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DcChargingProfile> = object : EnumAdapter<DcChargingProfile>(
        DcChargingProfile::class,
        PROTO_3,
        NO_DC_CHARGING_PROFILE_SELECTED
      ) {
        override fun fromValue(`value`: Int): DcChargingProfile? =
            DcChargingProfile.fromValue(value)
      }

      /**
       * Numbers 0 to 6 map to constants and anything else returns null. A peer that sends 7
       * therefore has the number kept in unknownFields, while the field stays at its default.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): DcChargingProfile? = when (value) {
        0 -> NO_DC_CHARGING_PROFILE_SELECTED
        1 -> STANDARD
        2 -> SILENT_ECO
        3 -> ULTRAFAST
        4 -> PITSTOP
        5 -> FAST_ECO_1
        6 -> FAST_ECO_2
        else -> null
      }
    }
  }

  // Wire enum for tag 11. Only ON (1) and OFF (2) are ever written; 0 means nothing was chosen.
  public enum class SohCalibrationActivation(
    override val `value`: Int,
  ) : WireEnum {
    NO_SOH_CALIBRATION_ACTIVATION_SELECTED(0),

    ON(1),

    OFF(2),
    ;

    /**
     * ADAPTER is the object named in the soh_calibration_activation annotation, with
     * NO_SOH_CALIBRATION_ACTIVATION_SELECTED as its identity value.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SohCalibrationActivation> = object : EnumAdapter<SohCalibrationActivation>(
        SohCalibrationActivation::class,
        PROTO_3,
        NO_SOH_CALIBRATION_ACTIVATION_SELECTED
      ) {
        override fun fromValue(`value`: Int): SohCalibrationActivation? =
            SohCalibrationActivation.fromValue(value)
      }

      /**
       * Returns null for any number outside 0 to 2.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): SohCalibrationActivation? = when (value) {
        0 -> NO_SOH_CALIBRATION_ACTIVATION_SELECTED
        1 -> ON
        2 -> OFF
        else -> null
      }
    }
  }

  // Wire enum for tag 15. The default NO_BPT_REQUEST_SELECTED (0) is not written, and values 1 to
  // 3 are.
  public enum class BptRequest(
    override val `value`: Int,
  ) : WireEnum {
    NO_BPT_REQUEST_SELECTED(0),

    BPT_REQUEST_V2X_DISABLED(1),

    BPT_REQUEST_V2X_EXTERNAL_CONTROL_ENABLED(2),

    BPT_REQUEST_V2X_VEHICLE_CONTROL_ENABLED(3),
    ;

    /**
     * ADAPTER is the object named in the bpt_request annotation, with NO_BPT_REQUEST_SELECTED as
     * its identity value.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BptRequest> = object : EnumAdapter<BptRequest>(
        BptRequest::class,
        PROTO_3,
        NO_BPT_REQUEST_SELECTED
      ) {
        override fun fromValue(`value`: Int): BptRequest? = BptRequest.fromValue(value)
      }

      /**
       * Returns null for numbers outside 0 to 3.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): BptRequest? = when (value) {
        0 -> NO_BPT_REQUEST_SELECTED
        1 -> BPT_REQUEST_V2X_DISABLED
        2 -> BPT_REQUEST_V2X_EXTERNAL_CONTROL_ENABLED
        3 -> BPT_REQUEST_V2X_VEHICLE_CONTROL_ENABLED
        else -> null
      }
    }
  }

  // Wire enum for tag 16. The zero constant marks no selection, and 1 and 2 are the explicit off
  // and on states.
  public enum class EmergencyPowerSupply(
    override val `value`: Int,
  ) : WireEnum {
    NO_EMERGENCY_POWER_SUPPLY_SELECTED(0),

    EMERGENCY_POWER_SUPPLY_OFF(1),

    EMERGENCY_POWER_SUPPLY_ON(2),
    ;

    /**
     * ADAPTER is the object named in the emergency_power_supply annotation, with
     * NO_EMERGENCY_POWER_SUPPLY_SELECTED as its identity value.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EmergencyPowerSupply> = object : EnumAdapter<EmergencyPowerSupply>(
        EmergencyPowerSupply::class,
        PROTO_3,
        NO_EMERGENCY_POWER_SUPPLY_SELECTED
      ) {
        override fun fromValue(`value`: Int): EmergencyPowerSupply? =
            EmergencyPowerSupply.fromValue(value)
      }

      /**
       * Returns null for numbers outside 0 to 2.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): EmergencyPowerSupply? = when (value) {
        0 -> NO_EMERGENCY_POWER_SUPPLY_SELECTED
        1 -> EMERGENCY_POWER_SUPPLY_OFF
        2 -> EMERGENCY_POWER_SUPPLY_ON
        else -> null
      }
    }
  }

  // Wire enum for tag 17. Only the start (1) and stop (2) constants are ever written.
  public enum class ActionEvsePairing(
    override val `value`: Int,
  ) : WireEnum {
    NO_ACTION_EVSE_PAIRING_SELECTED(0),

    ACTION_EVSE_PAIRING_START(1),

    ACTION_EVSE_PAIRING_STOP(2),
    ;

    /**
     * ADAPTER is the object named in the action_evse_pairing annotation, with
     * NO_ACTION_EVSE_PAIRING_SELECTED as its identity value.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ActionEvsePairing> = object : EnumAdapter<ActionEvsePairing>(
        ActionEvsePairing::class,
        PROTO_3,
        NO_ACTION_EVSE_PAIRING_SELECTED
      ) {
        override fun fromValue(`value`: Int): ActionEvsePairing? =
            ActionEvsePairing.fromValue(value)
      }

      /**
       * Returns null for numbers outside 0 to 2.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ActionEvsePairing? = when (value) {
        0 -> NO_ACTION_EVSE_PAIRING_SELECTED
        1 -> ACTION_EVSE_PAIRING_START
        2 -> ACTION_EVSE_PAIRING_STOP
        else -> null
      }
    }
  }

  // Nested message carried in tag 13 of the outer message. It holds a list of Schedule entries
  // plus optional wrapper fields and two enums. Absent wrapper fields are null and absent enums
  // are their zero constants, following the same rules as the outer message.
  public class ChargeSchedule(
    schedule: List<Schedule> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      jsonName = "startTime",
      schemaIndex = 1,
    )
    val start_time: Long? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
      jsonName = "scheduleId",
      schemaIndex = 2,
    )
    val schedule_id: Int? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.ixtatia.mbmobilesdk.generated.ChargingConfigure\$ChargeSchedule\$UseCaseId#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "useCaseId",
      schemaIndex = 3,
    )
    val use_case_id: UseCaseId = UseCaseId.NO_USE_CASE_SELECTED,
    @field:WireField(
      tag = 5,
      adapter = "com.ixtatia.mbmobilesdk.generated.ChargingConfigure\$ChargeSchedule\$OfflineMode#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "offlineMode",
      schemaIndex = 4,
    )
    val offline_mode: OfflineMode = OfflineMode.NO_OFFLINE_MODE_SELECTED,
    unknownFields: ByteString = ByteString.EMPTY
  ,): Message<ChargeSchedule, Nothing>(ADAPTER, unknownFields) {
    /**
     * The REPEATED label with a message adapter means each Schedule is written as its own
     * length-delimited tag 1 entry.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.ixtatia.mbmobilesdk.generated.ChargingConfigure\$ChargeSchedule\$Schedule#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
    )
    /**
     * The stored list is the result of immutableCopyOf on the constructor argument.
     */
    val schedule: List<Schedule> = immutableCopyOf("schedule", schedule)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws; use copy instead.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Checks unknownFields, then the schedule list (order-sensitive), then the scalar and enum
     * fields, and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) {
        return true
      }
      if (other !is ChargeSchedule) {
        return false
      }
      if (unknownFields != other.unknownFields) {
        return false
      }
      if (schedule != other.schedule) {
        return false
      }
      if (start_time != other.start_time) {
        return false
      }
      if (schedule_id != other.schedule_id) {
        return false
      }
      if (use_case_id != other.use_case_id) {
        return false
      }
      if (offline_mode != other.offline_mode) {
        return false
      }
      return true
    }

    /**
     * Cached in the same way as the outer message, with 0 meaning not computed. The fields are
     * combined in equals order with multiplier 37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + schedule.hashCode()
        result = result * 37 + start_time.hashCode()
        result = result * 37 + schedule_id.hashCode()
        result = result * 37 + use_case_id.hashCode()
        result = result * 37 + offline_mode.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * An empty schedule and null wrapper fields are left out, while both enums always print.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (schedule.isNotEmpty()) result += """schedule=$schedule"""
      if (start_time != null) result += """start_time=$start_time"""
      if (schedule_id != null) result += """schedule_id=$schedule_id"""
      result += """use_case_id=$use_case_id"""
      result += """offline_mode=$offline_mode"""
      return result.joinToString(prefix = "ChargeSchedule{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep this instance's values. The schedule list goes back through the
     * constructor.
     */
    fun copy(
      schedule: List<Schedule> = this.schedule,
      start_time: Long? = this.start_time,
      schedule_id: Int? = this.schedule_id,
      use_case_id: UseCaseId = this.use_case_id,
      offline_mode: OfflineMode = this.offline_mode,
      unknownFields: ByteString = this.unknownFields,
    ): ChargeSchedule = ChargeSchedule(schedule, start_time, schedule_id, use_case_id, offline_mode,
        unknownFields)

    /**
     * Innermost message: one schedule entry with two optional wrapper fields. Both are null by
     * default, and a null field is not encoded.
     */
    public class Schedule(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
        schemaIndex = 0,
      )
      val duration: Int? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT_VALUE",
        schemaIndex = 1,
      )
      val power: Float? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ,): Message<Schedule, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      // Always throws; copy is the way to derive a changed entry.
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Unknown bytes count toward equality, so two entries with the same duration and power can
      // still differ. power is compared as a boxed Float?, which means a NaN power equals another
      // NaN.
      override fun equals(other: Any?): Boolean {
        if (other === this) {
          return true
        }
        if (other !is Schedule) {
          return false
        }
        if (unknownFields != other.unknownFields) {
          return false
        }
        if (duration != other.duration) {
          return false
        }
        if (power != other.power) {
          return false
        }
        return true
      }

      // A 0 in the inherited hashCode field means not computed. The result starts from the
      // unknownFields hash, then duration and power are each folded in with multiplier 37.
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + duration.hashCode()
          result = result * 37 + power.hashCode()
          hashCode = result
        }
        return result
      }

      // Only non-null fields appear, so an empty entry prints as Schedule{}.
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (duration != null) result += """duration=$duration"""
        if (power != null) result += """power=$power"""
        return result.joinToString(prefix = "Schedule{", separator = ", ", postfix = "}")
      }

      // Keeps this entry's values for any argument that is omitted.
      fun copy(
        duration: Int? = this.duration,
        power: Float? = this.power,
        unknownFields: ByteString = this.unknownFields,
      ): Schedule = Schedule(duration, power, unknownFields)

      public companion object {
        // Adapter used by ChargeSchedule for each tag 1 element. It is length-delimited because a
        // Schedule is always embedded as a nested message.
        @JvmField
        public val ADAPTER: ProtoAdapter<Schedule> = object : ProtoAdapter<Schedule>(
          FieldEncoding.LENGTH_DELIMITED, 
          Schedule::class, 
          "type.googleapis.com/proto.ChargingConfigure.ChargeSchedule.Schedule", 
          PROTO_3, 
          null, 
          "vehicle-commands.proto"
        ) {
          // The size is the unknown bytes plus each wrapped field, and a null field adds 0. For
          // example, duration 3600 needs a 3-byte inner field (key 0x08 plus a 2-byte varint),
          // which becomes 5 bytes with its outer key and length. Power as a FloatValue needs 5
          // inner bytes, which becomes 7. That gives 12 bytes in total.
          override fun encodedSize(`value`: Schedule): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(1, value.duration)
            size += ProtoAdapter.FLOAT_VALUE.encodedSizeWithTag(2, value.power)
            return size
          }

          // Writes the known fields in tag order and then the unknown bytes, so the unknown bytes
          // always end up last.
          override fun encode(writer: ProtoWriter, `value`: Schedule) {
            ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 1, value.duration)
            ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 2, value.power)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter builds output from the end backwards, so the steps run in the
          // opposite order. The unknown bytes are written first here, which puts them last in the
          // final bytes, the same layout forward encode produces.
          override fun encode(writer: ReverseProtoWriter, `value`: Schedule) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 2, value.power)
            ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 1, value.duration)
          }

          // forEachTag reads every tag in the entry and returns the bytes of the tags handed to
          // readUnknownField. If a tag appears twice, the later value overwrites the earlier one.
          override fun decode(reader: ProtoReader): Schedule {
            var duration: Int? = null
            var power: Float? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> duration = ProtoAdapter.INT32_VALUE.decode(reader)
                2 -> power = ProtoAdapter.FLOAT_VALUE.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Schedule(
              duration = duration,
              power = power,
              unknownFields = unknownFields
            )
          }

          // Each non-null field passes through its wrapper adapter's redact, null fields stay
          // null, and the unknown bytes are dropped.
          override fun redact(`value`: Schedule): Schedule = value.copy(
            duration = value.duration?.let { ProtoAdapter.INT32_VALUE.redact(it) },
            power = value.power?.let { ProtoAdapter.FLOAT_VALUE.redact(it) },
            unknownFields = ByteString.EMPTY
          )
        }

        // Fixed serialization version for this serializable message.
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Wire enum for ChargeSchedule tag 5. Its zero constant is the identity value, and that value
     * is never written.
     */
    public enum class OfflineMode(
      override val `value`: Int,
    ) : WireEnum {
      NO_OFFLINE_MODE_SELECTED(0),

      OFFLINE_MODE_OFF(1),

      OFFLINE_MODE_ON(2),
      ;

      /**
       * ADAPTER is the object named in the offline_mode annotation, with NO_OFFLINE_MODE_SELECTED
       * as its identity value.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OfflineMode> = object : EnumAdapter<OfflineMode>(
          OfflineMode::class,
          PROTO_3,
          NO_OFFLINE_MODE_SELECTED
        ) {
          override fun fromValue(`value`: Int): OfflineMode? = OfflineMode.fromValue(value)
        }

        /**
         * Returns null for numbers outside 0 to 2.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): OfflineMode? = when (value) {
          0 -> NO_OFFLINE_MODE_SELECTED
          1 -> OFFLINE_MODE_OFF
          2 -> OFFLINE_MODE_ON
          else -> null
        }
      }
    }

    /**
     * Wire enum for ChargeSchedule tag 4, covering values 0 through 28. Value 0 is the default and
     * is not written. The constants are matched only by their numbers.
     */
    public enum class UseCaseId(
      override val `value`: Int,
    ) : WireEnum {
      NO_USE_CASE_SELECTED(0),

      MERCEDES_INTELLIGENT_CHARGING(1),

      BETA_COMMUNITY_CHARGING(2),

      SOLAR_CHARGING(3),

      GREEN_CHARGING(4),

      EFFICIENT_CHARGING(5),

      ECO_FRIENDLY_CHARGING(6),

      SUSTAINABLE_CHARGING(7),

      INTELLIGENT_CHARGING(8),

      WORKPLACE_CHARGING_PLAN(9),

      HOME_CHARGING_PLAN(10),

      FLEET_MANAGED_CHARGING(11),

      PRICE_OPTIMIZED_CHARGING(12),

      BATTERY_FRIENDLY_CHARGING(13),

      EXTERNAL_NOISE_OPTIMIZED_CHARGING(14),

      VIDEO_WATCHING_OPTIMIZED_CHARGING(15),

      TIME_CONTROLLED_CHARGING(16),

      PEAK_SHAVING_CHARGING(17),

      DYNAMIC_LOAD_BALANCED_CHARGING(18),

      BUSINESS_SPECIFIC_CHARGING(19),

      PREFERRED_CHARGING_TIMES(20),

      ENPAL(21),

      TIBBER(22),

      THE_MOBILITY_HOUSE(23),

      AWATTAR(24),

      TRONITY(25),

      DPD(26),

      DEUTSCHE_POST(27),

      SMART_CHARGING(28),
      ;

      /**
       * ADAPTER is the object named in the use_case_id annotation, with NO_USE_CASE_SELECTED as
       * its identity value.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UseCaseId> = object : EnumAdapter<UseCaseId>(
          UseCaseId::class,
          PROTO_3,
          NO_USE_CASE_SELECTED
        ) {
          override fun fromValue(`value`: Int): UseCaseId? = UseCaseId.fromValue(value)
        }

        /**
         * The when branch covers exactly 0 to 28. A number such as 29 returns null and ends up in
         * unknownFields during decoding.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): UseCaseId? = when (value) {
          0 -> NO_USE_CASE_SELECTED
          1 -> MERCEDES_INTELLIGENT_CHARGING
          2 -> BETA_COMMUNITY_CHARGING
          3 -> SOLAR_CHARGING
          4 -> GREEN_CHARGING
          5 -> EFFICIENT_CHARGING
          6 -> ECO_FRIENDLY_CHARGING
          7 -> SUSTAINABLE_CHARGING
          8 -> INTELLIGENT_CHARGING
          9 -> WORKPLACE_CHARGING_PLAN
          10 -> HOME_CHARGING_PLAN
          11 -> FLEET_MANAGED_CHARGING
          12 -> PRICE_OPTIMIZED_CHARGING
          13 -> BATTERY_FRIENDLY_CHARGING
          14 -> EXTERNAL_NOISE_OPTIMIZED_CHARGING
          15 -> VIDEO_WATCHING_OPTIMIZED_CHARGING
          16 -> TIME_CONTROLLED_CHARGING
          17 -> PEAK_SHAVING_CHARGING
          18 -> DYNAMIC_LOAD_BALANCED_CHARGING
          19 -> BUSINESS_SPECIFIC_CHARGING
          20 -> PREFERRED_CHARGING_TIMES
          21 -> ENPAL
          22 -> TIBBER
          23 -> THE_MOBILITY_HOUSE
          24 -> AWATTAR
          25 -> TRONITY
          26 -> DPD
          27 -> DEUTSCHE_POST
          28 -> SMART_CHARGING
          else -> null
        }
      }
    }

    public companion object {
      /**
       * Adapter used by the outer message for tag 13. It delegates each list element to
       * Schedule.ADAPTER and each enum to its own adapter.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ChargeSchedule> = object :
          ProtoAdapter<ChargeSchedule>(
        FieldEncoding.LENGTH_DELIMITED, 
        ChargeSchedule::class, 
        "type.googleapis.com/proto.ChargingConfigure.ChargeSchedule", 
        PROTO_3, 
        null, 
        "vehicle-commands.proto"
      ) {
        // Adds up the unknown bytes, each schedule element, the wrappers (null adds 0) and the two
        // enums when they are non-default. Two 12-byte schedules cost 14 bytes each (a key byte, a
        // length byte and the body), which is 28 bytes before the other fields.
        override fun encodedSize(`value`: ChargeSchedule): Int {
          var size = value.unknownFields.size
          size += Schedule.ADAPTER.asRepeated().encodedSizeWithTag(1, value.schedule)
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.start_time)
          size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(3, value.schedule_id)
          // Skipping the default constant keeps the size in step with encode. Both functions must
          // apply the same conditions, or the length prefix and the written bytes would disagree.
          if (value.use_case_id != UseCaseId.NO_USE_CASE_SELECTED) {
            size += UseCaseId.ADAPTER.encodedSizeWithTag(4, value.use_case_id)
          }
          if (value.offline_mode != OfflineMode.NO_OFFLINE_MODE_SELECTED) {
            size += OfflineMode.ADAPTER.encodedSizeWithTag(5, value.offline_mode)
          }
          return size
        }

        // Writes in tag order, with the enum checks mirroring encodedSize, and then appends the
        // unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: ChargeSchedule) {
          Schedule.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.schedule)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.start_time)
          ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 3, value.schedule_id)
          if (value.use_case_id != UseCaseId.NO_USE_CASE_SELECTED) {
            UseCaseId.ADAPTER.encodeWithTag(writer, 4, value.use_case_id)
          }
          if (value.offline_mode != OfflineMode.NO_OFFLINE_MODE_SELECTED) {
            OfflineMode.ADAPTER.encodeWithTag(writer, 5, value.offline_mode)
          }
          writer.writeBytes(value.unknownFields)
        }

        // Mirror image of forward encode: unknown bytes first, then tags 5 down to 1. The finished
        // bytes match the forward output.
        override fun encode(writer: ReverseProtoWriter, `value`: ChargeSchedule) {
          writer.writeBytes(value.unknownFields)
          if (value.offline_mode != OfflineMode.NO_OFFLINE_MODE_SELECTED) {
            OfflineMode.ADAPTER.encodeWithTag(writer, 5, value.offline_mode)
          }
          if (value.use_case_id != UseCaseId.NO_USE_CASE_SELECTED) {
            UseCaseId.ADAPTER.encodeWithTag(writer, 4, value.use_case_id)
          }
          ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 3, value.schedule_id)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.start_time)
          Schedule.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.schedule)
        }

        // Starts every field at its default, so tags missing from the input leave nulls, an empty
        // list and zero enum constants.
        override fun decode(reader: ProtoReader): ChargeSchedule {
          val schedule = mutableListOf<Schedule>()
          var start_time: Long? = null
          var schedule_id: Int? = null
          var use_case_id: UseCaseId = UseCaseId.NO_USE_CASE_SELECTED
          var offline_mode: OfflineMode = OfflineMode.NO_OFFLINE_MODE_SELECTED
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each tag 1 occurrence decodes one nested Schedule and appends it, so the input's
              // list order is kept.
              1 -> schedule.add(Schedule.ADAPTER.decode(reader))
              2 -> start_time = ProtoAdapter.INT64_VALUE.decode(reader)
              3 -> schedule_id = ProtoAdapter.INT32_VALUE.decode(reader)
              // An enum number with no constant is written back into the reader's unknown fields
              // as a varint under the same tag, and use_case_id keeps its previous value. For
              // example, 29 stays NO_USE_CASE_SELECTED but is re-emitted unchanged on encode.
              4 -> try {
                use_case_id = UseCaseId.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // Same fallback for offline_mode: a number outside 0 to 2 is kept as an unknown
              // varint on tag 5.
              5 -> try {
                offline_mode = OfflineMode.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return ChargeSchedule(
            start_time = start_time,
            schedule_id = schedule_id,
            use_case_id = use_case_id,
            offline_mode = offline_mode,
            schedule = schedule,
            unknownFields = unknownFields
          )
        }

        // Redacts each schedule element and each non-null wrapper field, and drops the unknown
        // bytes. use_case_id and offline_mode carry over unchanged because copy keeps them.
        override fun redact(`value`: ChargeSchedule): ChargeSchedule = value.copy(
          schedule = value.schedule.redactElements(Schedule.ADAPTER),
          start_time = value.start_time?.let { ProtoAdapter.INT64_VALUE.redact(it) },
          schedule_id = value.schedule_id?.let { ProtoAdapter.INT32_VALUE.redact(it) },
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization version for this serializable message.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Entry point for serializing and parsing the whole message. Nested fields are delegated to
     * ChargeSchedule.ADAPTER and to each enum's ADAPTER.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ChargingConfigure> = object :
        ProtoAdapter<ChargingConfigure>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChargingConfigure::class, 
      "type.googleapis.com/proto.ChargingConfigure", 
      PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      // Must add exactly the bytes that encode writes. For example, action START on tag 1 costs 2
      // bytes (a key byte and a value byte). action_evse_pairing at value 1 costs 3 bytes, because
      // the key for tag 17, (17 shl 3) = 136, needs a 2-byte varint. Tag 15, with key 120, still
      // fits in one byte.
      override fun encodedSize(`value`: ChargingConfigure): Int {
        var size = value.unknownFields.size
        // Enum fields at their zero constant add nothing, matching the OMIT_IDENTITY label and the
        // checks in both encoders.
        if (value.action != Action.NO_ACTION_SELECTED) {
          size += Action.ADAPTER.encodedSizeWithTag(1, value.action)
        }
        if (value.dc_charging_profile != DcChargingProfile.NO_DC_CHARGING_PROFILE_SELECTED) {
          size += DcChargingProfile.ADAPTER.encodedSizeWithTag(2, value.dc_charging_profile)
        }
        // Wrapper fields add 0 when null. max_soc = 80 costs 4 bytes: the key for tag 5, a length
        // of 2, the inner key 0x08 and the value 80.
        size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(3, value.charging_program)
        // Each inlet_id element is sized as a separate tag 4 wrapper entry, so three elements cost
        // three keys and three lengths.
        size += ProtoAdapter.INT32_VALUE.asRepeated().encodedSizeWithTag(4, value.inlet_id)
        size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(5, value.max_soc)
        size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(6, value.min_soc)
        size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(9, value.target_soc)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(10, value.target_time)
        if (value.soh_calibration_activation !=
            SohCalibrationActivation.NO_SOH_CALIBRATION_ACTIVATION_SELECTED) {
          size += SohCalibrationActivation.ADAPTER.encodedSizeWithTag(11,
              value.soh_calibration_activation)
        }
        // A null chargeSchedule adds 0. Otherwise the cost is the key, the length prefix and
        // ChargeSchedule.ADAPTER's own size.
        size += ChargeSchedule.ADAPTER.encodedSizeWithTag(13, value.chargeSchedule)
        size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(14, value.charging_location_id)
        if (value.bpt_request != BptRequest.NO_BPT_REQUEST_SELECTED) {
          size += BptRequest.ADAPTER.encodedSizeWithTag(15, value.bpt_request)
        }
        // Tags 16 and 17 both have 2-byte keys (128 and 136 before varint encoding), so each
        // non-default value here costs 3 bytes.
        if (value.emergency_power_supply != EmergencyPowerSupply.NO_EMERGENCY_POWER_SUPPLY_SELECTED) {
          size += EmergencyPowerSupply.ADAPTER.encodedSizeWithTag(16, value.emergency_power_supply)
        }
        if (value.action_evse_pairing != ActionEvsePairing.NO_ACTION_EVSE_PAIRING_SELECTED) {
          size += ActionEvsePairing.ADAPTER.encodedSizeWithTag(17, value.action_evse_pairing)
        }
        return size
      }

      // Writes the fields in ascending tag order. Enums are skipped at their zero constant and
      // wrappers when null, and the unknown bytes come last.
      override fun encode(writer: ProtoWriter, `value`: ChargingConfigure) {
        if (value.action != Action.NO_ACTION_SELECTED) {
          Action.ADAPTER.encodeWithTag(writer, 1, value.action)
        }
        if (value.dc_charging_profile != DcChargingProfile.NO_DC_CHARGING_PROFILE_SELECTED) {
          DcChargingProfile.ADAPTER.encodeWithTag(writer, 2, value.dc_charging_profile)
        }
        ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 3, value.charging_program)
        ProtoAdapter.INT32_VALUE.asRepeated().encodeWithTag(writer, 4, value.inlet_id)
        ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 5, value.max_soc)
        ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 6, value.min_soc)
        ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 9, value.target_soc)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 10, value.target_time)
        if (value.soh_calibration_activation !=
            SohCalibrationActivation.NO_SOH_CALIBRATION_ACTIVATION_SELECTED) {
          SohCalibrationActivation.ADAPTER.encodeWithTag(writer, 11, value.soh_calibration_activation)
        }
        ChargeSchedule.ADAPTER.encodeWithTag(writer, 13, value.chargeSchedule)
        ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 14, value.charging_location_id)
        if (value.bpt_request != BptRequest.NO_BPT_REQUEST_SELECTED) {
          BptRequest.ADAPTER.encodeWithTag(writer, 15, value.bpt_request)
        }
        if (value.emergency_power_supply != EmergencyPowerSupply.NO_EMERGENCY_POWER_SUPPLY_SELECTED) {
          EmergencyPowerSupply.ADAPTER.encodeWithTag(writer, 16, value.emergency_power_supply)
        }
        if (value.action_evse_pairing != ActionEvsePairing.NO_ACTION_EVSE_PAIRING_SELECTED) {
          ActionEvsePairing.ADAPTER.encodeWithTag(writer, 17, value.action_evse_pairing)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Reverse counterpart of the forward encode. The unknown bytes go first and the tags go from
      // 17 down to 1, so the finished bytes are in ascending tag order with the unknown bytes at
      // the end.
      override fun encode(writer: ReverseProtoWriter, `value`: ChargingConfigure) {
        writer.writeBytes(value.unknownFields)
        if (value.action_evse_pairing != ActionEvsePairing.NO_ACTION_EVSE_PAIRING_SELECTED) {
          ActionEvsePairing.ADAPTER.encodeWithTag(writer, 17, value.action_evse_pairing)
        }
        if (value.emergency_power_supply != EmergencyPowerSupply.NO_EMERGENCY_POWER_SUPPLY_SELECTED) {
          EmergencyPowerSupply.ADAPTER.encodeWithTag(writer, 16, value.emergency_power_supply)
        }
        if (value.bpt_request != BptRequest.NO_BPT_REQUEST_SELECTED) {
          BptRequest.ADAPTER.encodeWithTag(writer, 15, value.bpt_request)
        }
        ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 14, value.charging_location_id)
        ChargeSchedule.ADAPTER.encodeWithTag(writer, 13, value.chargeSchedule)
        if (value.soh_calibration_activation !=
            SohCalibrationActivation.NO_SOH_CALIBRATION_ACTIVATION_SELECTED) {
          SohCalibrationActivation.ADAPTER.encodeWithTag(writer, 11,
              value.soh_calibration_activation)
        }
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 10, value.target_time)
        ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 9, value.target_soc)
        ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 6, value.min_soc)
        ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 5, value.max_soc)
        ProtoAdapter.INT32_VALUE.asRepeated().encodeWithTag(writer, 4, value.inlet_id)
        ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 3, value.charging_program)
        if (value.dc_charging_profile != DcChargingProfile.NO_DC_CHARGING_PROFILE_SELECTED) {
          DcChargingProfile.ADAPTER.encodeWithTag(writer, 2, value.dc_charging_profile)
        }
        if (value.action != Action.NO_ACTION_SELECTED) {
          Action.ADAPTER.encodeWithTag(writer, 1, value.action)
        }
      }

      // Starts every field at its default, then overwrites it for each tag found. For a singular
      // field, the last occurrence in the input wins.
      override fun decode(reader: ProtoReader): ChargingConfigure {
        var action: Action = Action.NO_ACTION_SELECTED
        var dc_charging_profile: DcChargingProfile =
            DcChargingProfile.NO_DC_CHARGING_PROFILE_SELECTED
        var charging_program: Int? = null
        // Collects one element for each tag 4 occurrence, in input order.
        val inlet_id = mutableListOf<Int>()
        var max_soc: Int? = null
        var min_soc: Int? = null
        var target_soc: Int? = null
        var target_time: Long? = null
        var soh_calibration_activation: SohCalibrationActivation =
            SohCalibrationActivation.NO_SOH_CALIBRATION_ACTIVATION_SELECTED
        var chargeSchedule: ChargeSchedule? = null
        var charging_location_id: Int? = null
        var bpt_request: BptRequest = BptRequest.NO_BPT_REQUEST_SELECTED
        var emergency_power_supply: EmergencyPowerSupply =
            EmergencyPowerSupply.NO_EMERGENCY_POWER_SUPPLY_SELECTED
        var action_evse_pairing: ActionEvsePairing =
            ActionEvsePairing.NO_ACTION_EVSE_PAIRING_SELECTED
        // forEachTag runs over every field in the message and returns the bytes that were added or
        // read as unknown, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An action number outside 0 to 4 triggers EnumConstantNotFoundException. The number
            // is then kept as an unknown varint on tag 1, and action keeps whatever it held
            // before.
            1 -> try {
              action = Action.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same fallback for dc_charging_profile: numbers outside 0 to 6 are stored as an
            // unknown varint on tag 2.
            2 -> try {
              dc_charging_profile = DcChargingProfile.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> charging_program = ProtoAdapter.INT32_VALUE.decode(reader)
            // The wrapper adapter's decode result is nullable, so a null result is stored as 0 to
            // keep the list's element type Int.
            4 -> inlet_id.add(ProtoAdapter.INT32_VALUE.decode(reader) ?: 0)
            5 -> max_soc = ProtoAdapter.INT32_VALUE.decode(reader)
            6 -> min_soc = ProtoAdapter.INT32_VALUE.decode(reader)
            9 -> target_soc = ProtoAdapter.INT32_VALUE.decode(reader)
            10 -> target_time = ProtoAdapter.INT64_VALUE.decode(reader)
            // Numbers outside 0 to 2 on tag 11 are kept as unknown varints.
            11 -> try {
              soh_calibration_activation = SohCalibrationActivation.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A second tag 13 replaces the earlier ChargeSchedule rather than combining with it.
            13 -> chargeSchedule = ChargeSchedule.ADAPTER.decode(reader)
            14 -> charging_location_id = ProtoAdapter.INT32_VALUE.decode(reader)
            // Each enum tag from 15 to 17 uses the same fallback, keeping an unrecognised number
            // as an unknown varint under its own tag.
            15 -> try {
              bpt_request = BptRequest.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            16 -> try {
              emergency_power_supply = EmergencyPowerSupply.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            17 -> try {
              action_evse_pairing = ActionEvsePairing.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the message from the collected values. The mutable inlet_id list goes through the
        // constructor's immutableCopyOf before it is stored.
        return ChargingConfigure(
          action = action,
          dc_charging_profile = dc_charging_profile,
          charging_program = charging_program,
          inlet_id = inlet_id,
          max_soc = max_soc,
          min_soc = min_soc,
          target_soc = target_soc,
          target_time = target_time,
          soh_calibration_activation = soh_calibration_activation,
          chargeSchedule = chargeSchedule,
          charging_location_id = charging_location_id,
          bpt_request = bpt_request,
          emergency_power_supply = emergency_power_supply,
          action_evse_pairing = action_evse_pairing,
          unknownFields = unknownFields
        )
      }

      // Redacts every non-null wrapper field and the nested schedule, and drops the unknown bytes,
      // while copy leaves all six enum fields as they are. redactElements here yields elements
      // typed as nullable Int, so filterNotNull removes any null entries and the list type stays
      // List<Int>.
      override fun redact(`value`: ChargingConfigure): ChargingConfigure = value.copy(
        charging_program = value.charging_program?.let {
            ProtoAdapter.INT32_VALUE.redact(it) },
        inlet_id = value.inlet_id.redactElements(ProtoAdapter.INT32_VALUE).filterNotNull(),
        max_soc = value.max_soc?.let { ProtoAdapter.INT32_VALUE.redact(it) },
        min_soc = value.min_soc?.let { ProtoAdapter.INT32_VALUE.redact(it) },
        target_soc = value.target_soc?.let { ProtoAdapter.INT32_VALUE.redact(it) },
        target_time = value.target_time?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        chargeSchedule = value.chargeSchedule?.let { ChargeSchedule.ADAPTER.redact(it) },
        charging_location_id = value.charging_location_id?.let {
            ProtoAdapter.INT32_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for this serializable message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
