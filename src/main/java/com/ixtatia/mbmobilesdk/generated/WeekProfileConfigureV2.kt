/*
 * Holds a protocol buffer message made of a repeated list of TimeProfile entries plus any
 * unrecognized field bytes, and its companion ADAPTER converts it to and from the proto3 wire
 * format. Decoding collects each tag-1 record in order and keeps every other tag as unknown bytes.
 * Encoding writes the list under tag 1 and then the unknown bytes. Equality and hashing cover both
 * parts, and the hash is cached after it is first computed.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.DeprecationLevel
import okio.ByteString

public class WeekProfileConfigureV2(
    `time_profiles`: List<TimeProfile> = listOf(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WeekProfileConfigureV2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is repeated, so each element is written as its own tag-1 record, and an empty list
   * writes nothing.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.ixtatia.mbmobilesdk.generated.TimeProfile#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "timeProfiles",
      schemaIndex = 0
  )
  public val time_profiles: List<TimeProfile> = immutableCopyOf("time_profiles", time_profiles)

  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so changed instances must be made through copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WeekProfileConfigureV2) return false
    if (unknownFields != other.unknownFields) return false
    if (time_profiles != other.time_profiles) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached zero means the hash has not been computed yet, so a hash that really is zero is
    // recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + time_profiles.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as WeekProfileConfigureV2{}.
    if (time_profiles.isNotEmpty()) result += """time_profiles=$time_profiles"""
    return result.joinToString(prefix = "WeekProfileConfigureV2{", separator = ", ", postfix = "}")
  }

  public fun copy(
    `time_profiles`: List<TimeProfile> = this.time_profiles,
    unknownFields: ByteString = this.unknownFields
  ): WeekProfileConfigureV2 = WeekProfileConfigureV2(time_profiles, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WeekProfileConfigureV2> = object :
        ProtoAdapter<WeekProfileConfigureV2>(
      FieldEncoding.LENGTH_DELIMITED, 
      WeekProfileConfigureV2::class, 
      "type.googleapis.com/proto.WeekProfileConfigureV2", 
      PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      override fun encodedSize(value: WeekProfileConfigureV2): Int {
        var size = value.unknownFields.size
        // For example, two 5-byte profiles each add one key byte and one length byte, giving 14
        // bytes plus the unknown bytes.
        size += TimeProfile.ADAPTER.asRepeated().encodedSizeWithTag(1, value.time_profiles)
        return size
      }

      override fun encode(writer: ProtoWriter, value: WeekProfileConfigureV2) {
        TimeProfile.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.time_profiles)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills from the end, so the steps run in reverse order to produce the same byte
      // layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: WeekProfileConfigureV2) {
        writer.writeBytes(value.unknownFields)
        TimeProfile.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.time_profiles)
      }

      override fun decode(reader: ProtoReader): WeekProfileConfigureV2 {
        val time_profiles = mutableListOf<TimeProfile>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one profile, so records accumulate in arrival order
            // instead of replacing each other.
            1 -> time_profiles.add(TimeProfile.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return WeekProfileConfigureV2(
          time_profiles = time_profiles,
          unknownFields = unknownFields
        )
      }

      // Applies TimeProfile's redaction to each element and drops the unknown bytes.
      override fun redact(value: WeekProfileConfigureV2): WeekProfileConfigureV2 =
          value.copy(time_profiles =
              value.time_profiles.redactElements(TimeProfile.ADAPTER),
          unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
