/*
 * Defines a proto3 message, using the Wire library, that carries a list of per-zone temperature
 * points, a user profile string and an optional sync flag, with a nested point message and a zone
 * enum inside it. Each message class holds read-only fields plus the raw bytes of any fields it
 * did not recognise, and its companion ADAPTER converts instances to and from the protobuf wire
 * format. Fields that hold their default value are left out when encoding, so encodedSize, both
 * encode methods and decode must use the same tags and the same skip conditions. The outer adapter
 * hands each list element to TemperaturePoint.ADAPTER, which in turn hands the zone to
 * Zone.ADAPTER.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * An empty user_profile and an empty list are left out on the wire. sync_zones_to_driver uses a
 * wrapped bool, so null (the field is absent) stays distinct from false after a round trip.
 */
class TemperatureConfigure(
  temperature_points: List<TemperaturePoint> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userProfile",
    schemaIndex = 1
  )
  val user_profile: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "syncZonesToDriver",
    schemaIndex = 2
  )
  val sync_zones_to_driver: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TemperatureConfigure, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is repeated: each point is written as its own length-delimited record, so the list order
   * survives encoding and decoding.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.ixtatia.mbmobilesdk.generated.TemperatureConfigure${'$'}TemperaturePoint#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "temperaturePoints",
    schemaIndex = 0
  )
  val temperature_points: List<TemperaturePoint> = immutableCopyOf("temperature_points",
      temperature_points)

  /**
   * Hidden from Kotlin callers, and any call (for example from Java) throws, so a changed message
   * can only be made through copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in equality, so two messages with the same known fields but different
   * retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TemperatureConfigure) return false
    if (unknownFields != other.unknownFields) return false
    if (temperature_points != other.temperature_points) return false
    if (user_profile != other.user_profile) return false
    if (sync_zones_to_driver != other.sync_zones_to_driver) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means "not computed yet". A hash
   * that really works out to 0 is therefore recomputed on every call. The terms cover the same
   * fields that equals compares.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + temperature_points.hashCode()
      result = result * 37 + user_profile.hashCode()
      result = result * 37 + (sync_zones_to_driver?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * user_profile is always printed through sanitize, even when it is empty. The list and the flag
   * appear only when they are non-empty or non-null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (temperature_points.isNotEmpty()) result += """temperature_points=$temperature_points"""
    result += """user_profile=${sanitize(user_profile)}"""
    if (sync_zones_to_driver != null) result += """sync_zones_to_driver=$sync_zones_to_driver"""
    return result.joinToString(prefix = "TemperatureConfigure{", separator = ", ", postfix = "}")
  }

  /**
   * By default the copy keeps unknownFields, so a changed copy still writes the unrecognised bytes
   * when it is encoded again.
   */
  fun copy(
    temperature_points: List<TemperaturePoint> = this.temperature_points,
    user_profile: String = this.user_profile,
    sync_zones_to_driver: Boolean? = this.sync_zones_to_driver,
    unknownFields: ByteString = this.unknownFields
  ): TemperatureConfigure = TemperatureConfigure(temperature_points, user_profile,
      sync_zones_to_driver, unknownFields)

  /**
   * zone and temperature_in_celsius are left out on the wire when they equal unknown and 0.0.
   * active is a wrapped bool, so null is the only value that gets skipped.
   */
  class TemperaturePoint(
    @field:WireField(
      tag = 1,
      adapter = "com.ixtatia.mbmobilesdk.generated.TemperatureConfigure${'$'}TemperaturePoint${'$'}Zone#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val zone: Zone = Zone.unknown,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "temperatureInCelsius",
      schemaIndex = 1
    )
    val temperature_in_celsius: Double = 0.0,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
      schemaIndex = 2
    )
    val active: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<TemperaturePoint, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TemperaturePoint) return false
      if (unknownFields != other.unknownFields) return false
      if (zone != other.zone) return false
      if (temperature_in_celsius != other.temperature_in_celsius) return false
      if (active != other.active) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + zone.hashCode()
        result = result * 37 + temperature_in_celsius.hashCode()
        result = result * 37 + (active?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """zone=$zone"""
      result += """temperature_in_celsius=$temperature_in_celsius"""
      if (active != null) result += """active=$active"""
      return result.joinToString(prefix = "TemperaturePoint{", separator = ", ", postfix = "}")
    }

    fun copy(
      zone: Zone = this.zone,
      temperature_in_celsius: Double = this.temperature_in_celsius,
      active: Boolean? = this.active,
      unknownFields: ByteString = this.unknownFields
    ): TemperaturePoint = TemperaturePoint(zone, temperature_in_celsius, active, unknownFields)

    // The lowercase and the uppercase constants share the numbers 0 to 9, so each number has two
    // constants.
    @Suppress("DEPRECATION")
    enum class Zone(
      override val `value`: Int
    ) : WireEnum {
      unknown(0),
      frontLeft(1),
      frontRight(2),
      frontCenter(3),
      rearLeft(4),
      rearRight(5),
      rearCenter(6),
      rear2Left(7),
      rear2Right(8),
      rear2Center(9),
      UNKNOWN_ZONE(0),
      FRONT_LEFT(1),
      FRONT_RIGHT(2),
      FRONT_CENTER(3),
      REAR_LEFT(4),
      REAR_RIGHT(5),
      REAR_CENTER(6),
      REAR_2_LEFT(7),
      REAR_2_RIGHT(8),
      REAR_2_CENTER(9),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Zone> = object : EnumAdapter<Zone>(
          Zone::class, 
          PROTO_3, 
          unknown
        ) {
          override fun fromValue(`value`: Int): Zone? = Zone.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): Zone? = when (value) {
          // Each number maps only to the lowercase constant, so decoding never yields an uppercase
          // constant. Numbers outside 0 to 9 return null, which makes the adapter throw
          // EnumConstantNotFoundException during decode.
          0 -> unknown
          1 -> frontLeft
          2 -> frontRight
          3 -> frontCenter
          4 -> rearLeft
          5 -> rearRight
          6 -> rearCenter
          7 -> rear2Left
          8 -> rear2Right
          9 -> rear2Center
          else -> null
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TemperaturePoint> = object : ProtoAdapter<TemperaturePoint>(
        FieldEncoding.LENGTH_DELIMITED, 
        TemperaturePoint::class, 
        "type.googleapis.com/proto.TemperatureConfigure.TemperaturePoint", 
        PROTO_3, 
        null, 
        "vehicle-commands.proto"
      ) {
        // The size must match exactly what encode writes. Example: with zone frontLeft, a
        // temperature of 21.5, active null and no unknown bytes, the zone takes a 1-byte key plus
        // a 1-byte varint (2 bytes) and the double takes a 1-byte key plus 8 bytes (9 bytes),
        // giving 11 in total.
        override fun encodedSize(`value`: TemperaturePoint): Int {
          var size = value.unknownFields.size
          if (value.zone != Zone.unknown) size += Zone.ADAPTER.encodedSizeWithTag(1, value.zone)
          // Double.equals treats -0.0 and NaN as different from 0.0, so both values are written
          // rather than skipped.
          if (!value.temperature_in_celsius.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3,
              value.temperature_in_celsius)
          if (value.active != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(4,
              value.active)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: TemperaturePoint) {
          if (value.zone != Zone.unknown) Zone.ADAPTER.encodeWithTag(writer, 1, value.zone)
          if (!value.temperature_in_celsius.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3,
              value.temperature_in_celsius)
          if (value.active != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 4, value.active)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so it writes fields in the opposite
        // order. The resulting bytes match the forward encode: zone, then temperature, then
        // active, then unknown fields.
        override fun encode(writer: ReverseProtoWriter, `value`: TemperaturePoint) {
          writer.writeBytes(value.unknownFields)
          if (value.active != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 4, value.active)
          if (!value.temperature_in_celsius.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3,
              value.temperature_in_celsius)
          if (value.zone != Zone.unknown) Zone.ADAPTER.encodeWithTag(writer, 1, value.zone)
        }

        @Suppress("DEPRECATION")
        override fun decode(reader: ProtoReader): TemperaturePoint {
          // Locals start at the proto3 defaults, so a tag that never appears leaves its default in
          // place. If a scalar tag appears more than once, the last value read wins.
          var zone: Zone = Zone.unknown
          var temperature_in_celsius: Double = 0.0
          var active: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An unrecognised zone number, for example 12, leaves zone as unknown and is stored
              // in unknownFields as a varint under tag 1. It is written again after the known
              // fields on re-encode, instead of being lost.
              1 -> try {
                zone = Zone.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> temperature_in_celsius = ProtoAdapter.DOUBLE.decode(reader)
              4 -> active = ProtoAdapter.BOOL_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TemperaturePoint(
            zone = zone,
            temperature_in_celsius = temperature_in_celsius,
            active = active,
            unknownFields = unknownFields
          )
        }

        // Drops the unknown fields and passes active through the wrapped-bool adapter's redact.
        // zone and temperature are kept as they are.
        override fun redact(`value`: TemperaturePoint): TemperaturePoint = value.copy(
          active = value.active?.let(ProtoAdapter.BOOL_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TemperatureConfigure> = object : ProtoAdapter<TemperatureConfigure>(
      FieldEncoding.LENGTH_DELIMITED, 
      TemperatureConfigure::class, 
      "type.googleapis.com/proto.TemperatureConfigure", 
      PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      // For the repeated term, an empty list adds 0, and each point adds a key, a length prefix
      // and that point's own encodedSize.
      override fun encodedSize(`value`: TemperatureConfigure): Int {
        var size = value.unknownFields.size
        size += TemperaturePoint.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.temperature_points)
        if (value.user_profile != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.user_profile)
        if (value.sync_zones_to_driver != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(3,
            value.sync_zones_to_driver)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TemperatureConfigure) {
        // The list is written without a default check, because an empty list simply writes
        // nothing.
        TemperaturePoint.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.temperature_points)
        if (value.user_profile != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.user_profile)
        if (value.sync_zones_to_driver != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 3,
            value.sync_zones_to_driver)
        writer.writeBytes(value.unknownFields)
      }

      // Reversed field order, so the output matches the forward encode: points first, then
      // profile, then flag, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: TemperatureConfigure) {
        writer.writeBytes(value.unknownFields)
        if (value.sync_zones_to_driver != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 3,
            value.sync_zones_to_driver)
        if (value.user_profile != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.user_profile)
        TemperaturePoint.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.temperature_points)
      }

      override fun decode(reader: ProtoReader): TemperatureConfigure {
        // Each occurrence of tag 1 adds one point in the order it arrives, so points split across
        // the stream are merged into one list. For tags 2 and 3, the last occurrence wins.
        val temperature_points = mutableListOf<TemperaturePoint>()
        var user_profile: String = ""
        var sync_zones_to_driver: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> temperature_points.add(TemperaturePoint.ADAPTER.decode(reader))
            2 -> user_profile = ProtoAdapter.STRING.decode(reader)
            3 -> sync_zones_to_driver = ProtoAdapter.BOOL_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TemperatureConfigure(
          temperature_points = temperature_points,
          user_profile = user_profile,
          sync_zones_to_driver = sync_zones_to_driver,
          unknownFields = unknownFields
        )
      }

      // Every point is redacted through its own adapter, so each point's unknown fields are
      // dropped too. user_profile is kept unchanged.
      override fun redact(`value`: TemperatureConfigure): TemperatureConfigure = value.copy(
        temperature_points =
            value.temperature_points.redactElements(TemperaturePoint.ADAPTER),
        sync_zones_to_driver = value.sync_zones_to_driver?.let(ProtoAdapter.BOOL_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
