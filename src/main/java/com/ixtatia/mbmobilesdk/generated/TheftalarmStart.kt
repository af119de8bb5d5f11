/*
 * Models a protobuf message with one int32 field, tag 1, holding the alarm duration in seconds,
 * plus any unknown-field bytes. The companion ADAPTER follows proto3 identity omission: a duration
 * of 0 is never written, so a default instance encodes to nothing, and an empty payload decodes
 * back to 0. Encoding, size and decoding all depend on that same zero check. Equals and hashCode
 * cover both the duration and the unknown bytes, while toString shows only the duration.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * This command starts the theft alarm.
 */
public class TheftalarmStart(
  alarm_duration_in_seconds: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TheftalarmStart, Nothing>(ADAPTER, unknownFields) {
  /**
   * Duration of theft alarm in seconds.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "alarmDurationInSeconds",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * Any Int is accepted, with no range check here; a negative value still encodes, taking ten
   * bytes as an int32 varint.
   */
  public val alarm_duration_in_seconds: Int = alarm_duration_in_seconds

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TheftalarmStart) return false
    if (unknownFields != other.unknownFields) return false
    // Both the duration and the unknown bytes must match, so a zero duration still differs from
    // any non-zero duration.
    if (alarm_duration_in_seconds != other.alarm_duration_in_seconds) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode field, with 0 meaning not yet computed; a
   * hash that really comes out as 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds the duration in with the usual multiply-by-37 step, so instances with equal unknown
      // bytes but different durations usually hash differently.
      result = result * 37 + alarm_duration_in_seconds.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Unknown bytes are left out; for example, a duration of 30 prints
   * TheftalarmStart{alarm_duration_in_seconds=30}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """alarm_duration_in_seconds=$alarm_duration_in_seconds"""
    return result.joinToString(prefix = "TheftalarmStart{", separator = ", ", postfix = "}")
  }

  public fun copy(alarm_duration_in_seconds: Int = this.alarm_duration_in_seconds,
      unknownFields: ByteString = this.unknownFields): TheftalarmStart =
      TheftalarmStart(alarm_duration_in_seconds, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TheftalarmStart> = object : ProtoAdapter<TheftalarmStart>(
      FieldEncoding.LENGTH_DELIMITED, 
      TheftalarmStart::class, 
      "type.googleapis.com/proto.TheftalarmStart", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      override fun encodedSize(`value`: TheftalarmStart): Int {
        var size = value.unknownFields.size
        // Adds one tag byte plus the varint length; for example, 30 adds 1 + 1 = 2 bytes, and 300
        // adds 1 + 2 = 3.
        if (value.alarm_duration_in_seconds != 0) size += 
            ProtoAdapter.INT32.encodedSizeWithTag(1, value.alarm_duration_in_seconds)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TheftalarmStart) {
        // The forward writer emits field 1 first and then appends the unknown bytes.
        if (value.alarm_duration_in_seconds != 0) 
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.alarm_duration_in_seconds)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TheftalarmStart) {
        // A reverse writer fills the buffer from the end, so these steps run in reverse order to
        // produce the same layout, with field 1 ahead of the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.alarm_duration_in_seconds != 0) 
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.alarm_duration_in_seconds)
      }

      override fun decode(reader: ProtoReader): TheftalarmStart {
        // Starts at the proto3 default, so a missing tag 1 decodes as 0; if tag 1 appears more
        // than once, the last value read wins.
        var alarm_duration_in_seconds: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Any tag other than 1 is kept in the unknown bytes instead of being dropped.
            1 -> alarm_duration_in_seconds = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TheftalarmStart(
          alarm_duration_in_seconds = alarm_duration_in_seconds,
          unknownFields = unknownFields
        )
      }

      // Keeps the duration and clears only the unknown bytes.
      override fun redact(`value`: TheftalarmStart): TheftalarmStart = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
