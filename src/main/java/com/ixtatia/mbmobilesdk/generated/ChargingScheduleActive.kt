/*
 * Models a proto3 message for an active charging schedule and converts it to and from the protobuf
 * wire format with Wire's ProtoAdapter. Decoding reads each tag into local defaults and then
 * builds one immutable instance. Encoding writes only the fields that differ from their defaults,
 * followed by the preserved unknown bytes. The repeated schedule entries are a nested message with
 * their own adapter. The enums map wire integers through fromValue, and enum numbers the reader
 * does not recognize are kept in unknownFields, so re-encoding loses nothing.
 */
package com.ixtatia.mbmobilesdk.generated

import com.ixtatia.mbmobilesdk.generated.ChargingScheduleActive.ChargingScheduleActiveOfflineMode.CHARGING_SCHEDULE_ACTIVE_OFFLINE_MODE_UNKNOWN
import com.ixtatia.mbmobilesdk.generated.ChargingScheduleActive.ChargingScheduleActiveUseCaseId.CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_SMART_CHARGING
import com.ixtatia.mbmobilesdk.generated.ChargingScheduleUseCaseId.CHARGING_SCHEDULE_USE_CASE_ID_SMART_CHARGING
import com.ixtatia.mbmobilesdk.generated.ScheduleIdStatus.SCHEDULE_ID_STATUS_INITIAL
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import java.time.Instant
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Immutable value holding seven tagged fields plus the raw bytes of any fields the decoder did not
 * recognize. Fields labelled OMIT_IDENTITY are left out of the encoded bytes while they hold their
 * default: 0, null, or the enum constant with wire value 0. Decoding such bytes therefore gives
 * back the same defaults. The deprecated tags 1 and 2 are still read, written and compared like
 * the others. The schedule parameter is not a property; it is stored in the body as the schedule
 * property.
 */
public class ChargingScheduleActive(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "scheduleIdDeprecated",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @Deprecated(
    message = "schedule_id_deprecated is deprecated",
  )
  public val schedule_id_deprecated: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.ixtatia.mbmobilesdk.generated.ChargingScheduleActive${'$'}ChargingScheduleActiveUseCaseId#ADAPTER",
    jsonName = "useCaseIdDeprecated",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @Deprecated(
    message = "use_case_id_deprecated is deprecated",
  )
  public val use_case_id_deprecated: ChargingScheduleActiveUseCaseId =
      CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_SMART_CHARGING,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "startTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val start_time: Instant? = null,
  @field:WireField(
    tag = 4,
    adapter =
        "com.ixtatia.mbmobilesdk.generated.ChargingScheduleActive${'$'}ChargingScheduleActiveOfflineMode#ADAPTER",
    jsonName = "offlineMode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val offline_mode: ChargingScheduleActiveOfflineMode =
      CHARGING_SCHEDULE_ACTIVE_OFFLINE_MODE_UNKNOWN,
  schedule: List<ChargingScheduleActiveSchedule> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.ixtatia.mbmobilesdk.generated.ChargingScheduleUseCaseId#ADAPTER",
    jsonName = "useCaseId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val use_case_id: ChargingScheduleUseCaseId = CHARGING_SCHEDULE_USE_CASE_ID_SMART_CHARGING,
  @field:WireField(
    tag = 7,
    adapter = "com.ixtatia.mbmobilesdk.generated.ScheduleIdStatus#ADAPTER",
    jsonName = "scheduleIdStatus",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val schedule_id_status: ScheduleIdStatus = SCHEDULE_ID_STATUS_INITIAL,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChargingScheduleActive, Nothing>(ADAPTER, unknownFields) {
  // The annotation sits on the body property rather than the constructor parameter because the
  // stored value is the result of immutableCopyOf, not the argument itself. schemaIndex 4 and tag
  // 5 keep it in declaration order between offline_mode and use_case_id.
  @field:WireField(
    tag = 5,
    adapter =
        "com.ixtatia.mbmobilesdk.generated.ChargingScheduleActive${'$'}ChargingScheduleActiveSchedule#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  // decode passes its own MutableList here, and copy passes whatever list it is given, so the
  // value is routed through immutableCopyOf instead of being kept as given. The label "schedule"
  // names this field to that helper.
  public val schedule: List<ChargingScheduleActiveSchedule> = immutableCopyOf("schedule", schedule)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so builders cannot be used. Hidden deprecation stops Kotlin callers from seeing
  // it at all, and copy is the way to derive a changed instance.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Equality needs the same type, identical unknownFields bytes and every field equal, checked in
  // tag order. Two messages that decode to the same known values but carry different unrecognized
  // bytes are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChargingScheduleActive) return false
    if (unknownFields != other.unknownFields) return false
    if (schedule_id_deprecated != other.schedule_id_deprecated) return false
    if (use_case_id_deprecated != other.use_case_id_deprecated) return false
    if (start_time != other.start_time) return false
    if (offline_mode != other.offline_mode) return false
    if (schedule != other.schedule) return false
    if (use_case_id != other.use_case_id) return false
    if (schedule_id_status != other.schedule_id_status) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed. The fold
    // starts from the unknownFields hash and, for each field in tag order, multiplies by 37 and
    // adds that field's hash. A null start_time adds 0. If the result itself is 0, it is
    // recomputed on every call, but the value does not change.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + schedule_id_deprecated.hashCode()
      result = result * 37 + use_case_id_deprecated.hashCode()
      result = result * 37 + (start_time?.hashCode() ?: 0)
      result = result * 37 + offline_mode.hashCode()
      result = result * 37 + schedule.hashCode()
      result = result * 37 + use_case_id.hashCode()
      result = result * 37 + schedule_id_status.hashCode()
      hashCode = result
    }
    return result
  }

  // Prints start_time only when non-null and schedule only when non-empty; every other field is
  // printed even at its default, and unknownFields never is. A default instance prints as
  // ChargingScheduleActive{schedule_id_deprecated=0, use_case_id_deprecated=..., offline_mode=...,
  // use_case_id=..., schedule_id_status=...}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """schedule_id_deprecated=$schedule_id_deprecated"""
    result += """use_case_id_deprecated=$use_case_id_deprecated"""
    if (start_time != null) result += """start_time=$start_time"""
    result += """offline_mode=$offline_mode"""
    if (schedule.isNotEmpty()) result += """schedule=$schedule"""
    result += """use_case_id=$use_case_id"""
    result += """schedule_id_status=$schedule_id_status"""
    return result.joinToString(prefix = "ChargingScheduleActive{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so only named arguments change. The result goes
  // through the constructor again, so the schedule list is passed to immutableCopyOf once more.
  // unknownFields is carried over unless replaced, and redact relies on that to clear it.
  public fun copy(
    schedule_id_deprecated: Long = this.schedule_id_deprecated,
    use_case_id_deprecated: ChargingScheduleActiveUseCaseId = this.use_case_id_deprecated,
    start_time: Instant? = this.start_time,
    offline_mode: ChargingScheduleActiveOfflineMode = this.offline_mode,
    schedule: List<ChargingScheduleActiveSchedule> = this.schedule,
    use_case_id: ChargingScheduleUseCaseId = this.use_case_id,
    schedule_id_status: ScheduleIdStatus = this.schedule_id_status,
    unknownFields: ByteString = this.unknownFields,
  ): ChargingScheduleActive = ChargingScheduleActive(schedule_id_deprecated,
      use_case_id_deprecated, start_time, offline_mode, schedule, use_case_id, schedule_id_status,
      unknownFields)

  // Three states with wire values 0 to 2. Value 0 is the proto3 default, so a message whose
  // offline_mode is UNKNOWN encodes no tag 4 at all.
  public enum class ChargingScheduleActiveOfflineMode(
    override val `value`: Int,
  ) : WireEnum {
    CHARGING_SCHEDULE_ACTIVE_OFFLINE_MODE_UNKNOWN(0),
    CHARGING_SCHEDULE_ACTIVE_OFFLINE_MODE_OFF(1),
    CHARGING_SCHEDULE_ACTIVE_OFFLINE_MODE_ON(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ChargingScheduleActiveOfflineMode> = object :
          EnumAdapter<ChargingScheduleActiveOfflineMode>(
          ChargingScheduleActiveOfflineMode::class, 
          Syntax.PROTO_3, 
          CHARGING_SCHEDULE_ACTIVE_OFFLINE_MODE_UNKNOWN
      ) {
        // EnumAdapter asks this override to map a decoded integer. When it gets null it raises
        // EnumConstantNotFoundException, which the message decoder catches.
        override fun fromValue(`value`: Int): ChargingScheduleActiveOfflineMode? =
            ChargingScheduleActiveOfflineMode.fromValue(value)
      }

      /**
       * Explicit mapping from wire number to constant. For example, 2 gives ON, and 3 or -1 gives
       * null.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ChargingScheduleActiveOfflineMode? = when (value) {
        0 -> CHARGING_SCHEDULE_ACTIVE_OFFLINE_MODE_UNKNOWN
        1 -> CHARGING_SCHEDULE_ACTIVE_OFFLINE_MODE_OFF
        2 -> CHARGING_SCHEDULE_ACTIVE_OFFLINE_MODE_ON
        else -> null
      }
    }
  }

  // One schedule entry pairing a floating-point power value with an integer duration; both default
  // to zero and are then omitted on the wire. Instances appear only as elements of the parent's
  // repeated tag 5.
  public class ChargingScheduleActiveSchedule(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      jsonName = "powerValues",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val power_values: Double = 0.0,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "durationValues",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val duration_values: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ChargingScheduleActiveSchedule, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal only when the unknown bytes and both values match. power_values is compared with the
     * Double != operator.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ChargingScheduleActiveSchedule) return false
      if (unknownFields != other.unknownFields) return false
      if (power_values != other.power_values) return false
      if (duration_values != other.duration_values) return false
      return true
    }

    /**
     * Same cached 37-multiplier fold as the parent, over unknownFields, power_values and
     * duration_values in that order.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + power_values.hashCode()
        result = result * 37 + duration_values.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Both values are printed even when zero, for example
     * ChargingScheduleActiveSchedule{power_values=0.0, duration_values=0}, and unknown fields are
     * never shown.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """power_values=$power_values"""
      result += """duration_values=$duration_values"""
      return result.joinToString(prefix = "ChargingScheduleActiveSchedule{", separator = ", ",
          postfix = "}")
    }

    /**
     * Returns a new entry with the named values replaced; redact uses it to drop unknownFields
     * while keeping both numbers.
     */
    public fun copy(
      power_values: Double = this.power_values,
      duration_values: Long = this.duration_values,
      unknownFields: ByteString = this.unknownFields,
    ): ChargingScheduleActiveSchedule = ChargingScheduleActiveSchedule(power_values,
        duration_values, unknownFields)

    /**
     * Adapter for one entry, encoded length-delimited under the type URL shown and tied to the
     * vehicle-events.proto schema. The parent wraps it with asRepeated for tag 5.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ChargingScheduleActiveSchedule> = object :
          ProtoAdapter<ChargingScheduleActiveSchedule>(
          FieldEncoding.LENGTH_DELIMITED, 
          ChargingScheduleActiveSchedule::class, 
          "type.googleapis.com/proto.ChargingScheduleActive.ChargingScheduleActiveSchedule", 
          PROTO_3, 
          null, 
          "vehicle-events.proto"
      ) {
        // Size is the unknown bytes plus each non-default field with its tag. For example,
        // power_values 1.5 takes 1 key byte and 8 fixed bytes, and duration_values 60 takes 1 key
        // byte and 1 varint byte, giving 11 bytes plus unknownFields. The zero test uses
        // Double.equals, so -0.0 counts as non-default and is written.
        override fun encodedSize(`value`: ChargingScheduleActiveSchedule): Int {
          var size = value.unknownFields.size
          if (!value.power_values.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1,
              value.power_values)
          if (value.duration_values != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
              value.duration_values)
          return size
        }

        // Writes tag 1, then tag 2, then the unknown bytes. The skip conditions must match
        // encodedSize, because that size becomes the length prefix when the entry is nested in its
        // parent.
        override fun encode(writer: ProtoWriter, `value`: ChargingScheduleActiveSchedule): Unit {
          if (!value.power_values.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1,
              value.power_values)
          if (value.duration_values != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.duration_values)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds the output from the end backwards, so the parts are written in
        // the opposite order: unknown bytes first, then tag 2, then tag 1. The finished bytes then
        // match the forward encoder.
        override fun encode(writer: ReverseProtoWriter, `value`: ChargingScheduleActiveSchedule):
            Unit {
          writer.writeBytes(value.unknownFields)
          if (value.duration_values != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.duration_values)
          if (!value.power_values.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1,
              value.power_values)
        }

        // Fields start at their defaults, and a tag that appears more than once keeps its last
        // value. forEachTag collects every unrecognized tag into the returned ByteString, which is
        // stored so it is re-emitted on encode.
        override fun decode(reader: ProtoReader): ChargingScheduleActiveSchedule {
          var power_values: Double = 0.0
          var duration_values: Long = 0L
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> power_values = ProtoAdapter.DOUBLE.decode(reader)
              2 -> duration_values = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ChargingScheduleActiveSchedule(
            power_values = power_values,
            duration_values = duration_values,
            unknownFields = unknownFields
          )
        }

        // Clears only unknownFields; power_values and duration_values are kept.
        override fun redact(`value`: ChargingScheduleActiveSchedule): ChargingScheduleActiveSchedule =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Deprecated set of use-case numbers, used only by use_case_id_deprecated on tag 2. The
  // numbering is sparse: 0 to 2, 10 to 27, 100 to 104, 200 to 201 and 250 to 254.
  @Deprecated(
    message = "ChargingScheduleActiveUseCaseId is deprecated",
  )
  public enum class ChargingScheduleActiveUseCaseId(
    override val `value`: Int,
  ) : WireEnum {
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_SMART_CHARGING(0),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_MERCEDES_INTELLIGENT_CHARGING(1),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_BETA_COMMUNITY_CHARGING(2),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_SOLAR_CHARGING(10),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_GREEN_CHARGING(11),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_EFFICIENT_CHARGING(12),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_ECO_FRIENDLY_CHARGING(13),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_SUSTAINABLE_CHARGING(14),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_INTELLIGENT_CHARGING(15),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_WORKPLACE_CHARGING_PLAN(16),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_HOME_CHARGING_PLAN(17),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_FLEET_MANAGED_CHARGING(18),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_PRICE_OPTIMIZED_CHARGING(19),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_BATTERY_FRIENDLY_CHARGING(20),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_EXTERNAL_NOISE_OPTIMIZED_CHARGING(21),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_VIDEO_WATCHING_OPTIMIZED_CHARGING(22),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_TIME_CONTROLLED_CHARGING(23),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_PEAK_SHAVING_CHARGING(24),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_DYNAMIC_LOAD_BALANCED_CHARGING(25),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_BUSINESS_SPECIFIC_CHARGING(26),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_PREFERRED_CHARGING_TIMES(27),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_ENPAL(100),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_TIBBER(101),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_THE_MOBILITY_HOUSE(102),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_AWATTAR(103),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_TRONITY(104),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_DPD(200),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_DEUTSCHE_POST(201),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_HACKATHON(250),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_SANDBOX_MODE(251),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_DEVELOPER_MODE(252),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_TEST_MODE(253),
    @Suppress("DEPRECATION")
    CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_DEBUG_MODE(254),
    ;

    /**
     * Default constant is the value-0 entry, which also sits at position 0. A field holding it is
     * never written.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ChargingScheduleActiveUseCaseId> = object :
          EnumAdapter<ChargingScheduleActiveUseCaseId>(
          ChargingScheduleActiveUseCaseId::class, 
          Syntax.PROTO_3, 
          CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_SMART_CHARGING
      ) {
        // Suppression is needed because the enum type itself is deprecated. The call only
        // delegates to the mapping below.
        @Suppress("DEPRECATION")
        override fun fromValue(`value`: Int): ChargingScheduleActiveUseCaseId? =
            ChargingScheduleActiveUseCaseId.fromValue(value)
      }

      /**
       * Numbers in the gaps of the sparse range map to null, for example 5, 99 or 255. The adapter
       * then raises EnumConstantNotFoundException for them.
       */
      @Suppress("DEPRECATION")
      @JvmStatic
      public fun fromValue(`value`: Int): ChargingScheduleActiveUseCaseId? = when (value) {
        0 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_SMART_CHARGING
        1 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_MERCEDES_INTELLIGENT_CHARGING
        2 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_BETA_COMMUNITY_CHARGING
        10 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_SOLAR_CHARGING
        11 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_GREEN_CHARGING
        12 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_EFFICIENT_CHARGING
        13 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_ECO_FRIENDLY_CHARGING
        14 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_SUSTAINABLE_CHARGING
        15 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_INTELLIGENT_CHARGING
        16 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_WORKPLACE_CHARGING_PLAN
        17 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_HOME_CHARGING_PLAN
        18 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_FLEET_MANAGED_CHARGING
        19 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_PRICE_OPTIMIZED_CHARGING
        20 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_BATTERY_FRIENDLY_CHARGING
        21 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_EXTERNAL_NOISE_OPTIMIZED_CHARGING
        22 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_VIDEO_WATCHING_OPTIMIZED_CHARGING
        23 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_TIME_CONTROLLED_CHARGING
        24 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_PEAK_SHAVING_CHARGING
        25 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_DYNAMIC_LOAD_BALANCED_CHARGING
        26 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_BUSINESS_SPECIFIC_CHARGING
        27 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_PREFERRED_CHARGING_TIMES
        100 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_ENPAL
        101 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_TIBBER
        102 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_THE_MOBILITY_HOUSE
        103 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_AWATTAR
        104 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_TRONITY
        200 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_DPD
        201 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_DEUTSCHE_POST
        250 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_HACKATHON
        251 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_SANDBOX_MODE
        252 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_DEVELOPER_MODE
        253 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_TEST_MODE
        254 -> CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_DEBUG_MODE
        else -> null
      }
    }
  }

  // Adapter for the whole message, used by the Message base class for encode and decode and by
  // nested or repeated uses elsewhere. It is length-delimited under the type URL shown and tied to
  // the vehicle-events.proto schema.
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ChargingScheduleActive> = object :
        ProtoAdapter<ChargingScheduleActive>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChargingScheduleActive::class, 
      "type.googleapis.com/proto.ChargingScheduleActive", 
      PROTO_3, 
      null, 
      "vehicle-events.proto"
    ) {
      // Adds the unknown bytes and each field that differs from the default the encoders test
      // against. Tag 5 is always added through asRepeated: an empty list adds 0, and each element
      // adds its own key, length prefix and body. Two entries of 11 bytes each add 2 × (1 + 1 +
      // 11) = 26.
      override fun encodedSize(`value`: ChargingScheduleActive): Int {
        var size = value.unknownFields.size
        if (value.schedule_id_deprecated != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.schedule_id_deprecated)
        if (value.use_case_id_deprecated != CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_SMART_CHARGING) size +=
            ChargingScheduleActiveUseCaseId.ADAPTER.encodedSizeWithTag(2,
            value.use_case_id_deprecated)
        if (value.start_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3,
            value.start_time)
        if (value.offline_mode != CHARGING_SCHEDULE_ACTIVE_OFFLINE_MODE_UNKNOWN) size +=
            ChargingScheduleActiveOfflineMode.ADAPTER.encodedSizeWithTag(4, value.offline_mode)
        size += ChargingScheduleActiveSchedule.ADAPTER.asRepeated().encodedSizeWithTag(5,
            value.schedule)
        if (value.use_case_id != CHARGING_SCHEDULE_USE_CASE_ID_SMART_CHARGING) size +=
            ChargingScheduleUseCaseId.ADAPTER.encodedSizeWithTag(6, value.use_case_id)
        if (value.schedule_id_status != SCHEDULE_ID_STATUS_INITIAL) size +=
            ScheduleIdStatus.ADAPTER.encodedSizeWithTag(7, value.schedule_id_status)
        return size
      }

      // Forward order is tags 1 to 7, then the unknown bytes. Every skip condition here matches
      // encodedSize, because a mismatch would corrupt the length prefix of an enclosing message.
      override fun encode(writer: ProtoWriter, `value`: ChargingScheduleActive): Unit {
        if (value.schedule_id_deprecated != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.schedule_id_deprecated)
        if (value.use_case_id_deprecated !=
            CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_SMART_CHARGING)
            ChargingScheduleActiveUseCaseId.ADAPTER.encodeWithTag(writer, 2,
            value.use_case_id_deprecated)
        if (value.start_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.start_time)
        if (value.offline_mode !=
            CHARGING_SCHEDULE_ACTIVE_OFFLINE_MODE_UNKNOWN)
            ChargingScheduleActiveOfflineMode.ADAPTER.encodeWithTag(writer, 4, value.offline_mode)
        ChargingScheduleActiveSchedule.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.schedule)
        if (value.use_case_id !=
            CHARGING_SCHEDULE_USE_CASE_ID_SMART_CHARGING)
            ChargingScheduleUseCaseId.ADAPTER.encodeWithTag(writer, 6, value.use_case_id)
        if (value.schedule_id_status != SCHEDULE_ID_STATUS_INITIAL) ScheduleIdStatus.ADAPTER.encodeWithTag(writer,
            7, value.schedule_id_status)
        writer.writeBytes(value.unknownFields)
      }

      // Same fields and conditions as the forward encoder, written in the reverse order of tags 7
      // down to 1 after the unknown bytes. The reverse writer then yields the same byte order.
      override fun encode(writer: ReverseProtoWriter, `value`: ChargingScheduleActive): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.schedule_id_status != SCHEDULE_ID_STATUS_INITIAL) ScheduleIdStatus.ADAPTER.encodeWithTag(writer,
            7, value.schedule_id_status)
        if (value.use_case_id !=
            CHARGING_SCHEDULE_USE_CASE_ID_SMART_CHARGING)
            ChargingScheduleUseCaseId.ADAPTER.encodeWithTag(writer, 6, value.use_case_id)
        ChargingScheduleActiveSchedule.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.schedule)
        if (value.offline_mode !=
            CHARGING_SCHEDULE_ACTIVE_OFFLINE_MODE_UNKNOWN)
            ChargingScheduleActiveOfflineMode.ADAPTER.encodeWithTag(writer, 4, value.offline_mode)
        if (value.start_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.start_time)
        if (value.use_case_id_deprecated !=
            CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_SMART_CHARGING)
            ChargingScheduleActiveUseCaseId.ADAPTER.encodeWithTag(writer, 2,
            value.use_case_id_deprecated)
        if (value.schedule_id_deprecated != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.schedule_id_deprecated)
      }

      // Every local starts at the default the encoders skip, so absent tags decode to the same
      // values the constructor would use. Unrecognized tags fall to readUnknownField and end up in
      // the ByteString returned by forEachTag.
      override fun decode(reader: ProtoReader): ChargingScheduleActive {
        var schedule_id_deprecated: Long = 0L
        var use_case_id_deprecated: ChargingScheduleActiveUseCaseId =
            CHARGING_SCHEDULE_ACTIVE_USE_CASE_ID_SMART_CHARGING
        var start_time: Instant? = null
        var offline_mode: ChargingScheduleActiveOfflineMode =
            CHARGING_SCHEDULE_ACTIVE_OFFLINE_MODE_UNKNOWN
        val schedule = mutableListOf<ChargingScheduleActiveSchedule>()
        var use_case_id: ChargingScheduleUseCaseId =
            CHARGING_SCHEDULE_USE_CASE_ID_SMART_CHARGING
        var schedule_id_status: ScheduleIdStatus = SCHEDULE_ID_STATUS_INITIAL
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> schedule_id_deprecated = ProtoAdapter.INT64.decode(reader)
            // An unrecognized enum number leaves the field at its default and is re-added as a
            // varint unknown field under the same tag. For example, tag 2 with value 5 decodes as
            // the value-0 constant, but 5 is written back out on re-encode.
            2 -> try { use_case_id_deprecated =
                ChargingScheduleActiveUseCaseId.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // start_time stays null unless tag 3 is present, which is why the encoders check for
            // null rather than a default value.
            3 -> start_time = ProtoAdapter.INSTANT.decode(reader)
            4 -> try { offline_mode = ChargingScheduleActiveOfflineMode.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each occurrence of tag 5 appends one decoded entry, so the list keeps wire order and
            // may hold duplicates.
            5 -> schedule.add(ChargingScheduleActiveSchedule.ADAPTER.decode(reader))
            // Tags 6 and 7 follow the same recovery as the enums above. They rely on their
            // adapters raising EnumConstantNotFoundException for numbers they do not know.
            6 -> try { use_case_id = ChargingScheduleUseCaseId.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> try { schedule_id_status = ScheduleIdStatus.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ChargingScheduleActive(
          schedule_id_deprecated = schedule_id_deprecated,
          use_case_id_deprecated = use_case_id_deprecated,
          start_time = start_time,
          offline_mode = offline_mode,
          schedule = schedule,
          use_case_id = use_case_id,
          schedule_id_status = schedule_id_status,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps every scalar and enum field unchanged. start_time goes through
      // INSTANT.redact, each schedule entry goes through its own adapter's redact (which only
      // strips that entry's unknown bytes), and the message's own unknownFields is cleared.
      override fun redact(`value`: ChargingScheduleActive): ChargingScheduleActive =
          value.copy(
        start_time = value.start_time?.let(ProtoAdapter.INSTANT::redact),
        schedule = value.schedule.redactElements(ChargingScheduleActiveSchedule.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
