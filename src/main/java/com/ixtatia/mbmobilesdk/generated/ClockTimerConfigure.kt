/*
 * Holds a protobuf message made of a repeated list of ClockTimerConfigureEntry values under tag 1,
 * plus the raw bytes of any fields this schema does not know. The companion ADAPTER turns it into
 * bytes and back. Decoding appends one entry per tag-1 field in stream order and passes every
 * other tag into unknownFields, and both encoders write the entries and those unknown bytes back
 * out. Instances are built only through the constructor or copy, because newBuilder is hidden from
 * Kotlin and always throws.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * ClockTimer configure protobuf : list of ClockTimerConfigureEntry
 */
class ClockTimerConfigure(
  clock_timer_configure_entry: List<ClockTimerConfigureEntry> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClockTimerConfigure, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.ixtatia.mbmobilesdk.generated.ClockTimerConfigureEntry#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "clockTimerConfigureEntry",
    schemaIndex = 0
  )
  val clock_timer_configure_entry: List<ClockTimerConfigureEntry> =
      immutableCopyOf("clock_timer_configure_entry", clock_timer_configure_entry)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Deprecated at HIDDEN level so Kotlin code cannot call it; any call that reaches it throws
   * AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClockTimerConfigure) return false
    // Unknown fields count toward equality, so two messages with the same entries but different
    // unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (clock_timer_configure_entry != other.clock_timer_configure_entry) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class's hashCode slot, with 0 meaning not yet computed; the
    // result is unknownFields.hashCode() * 37 + list hash, and a value that really comes out as 0
    // is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + clock_timer_configure_entry.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as ClockTimerConfigure{}.
    if (clock_timer_configure_entry.isNotEmpty()) result += """clock_timer_configure_entry=$clock_timer_configure_entry"""
    return result.joinToString(prefix = "ClockTimerConfigure{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's current value.
   */
  fun copy(clock_timer_configure_entry: List<ClockTimerConfigureEntry> =
      this.clock_timer_configure_entry, unknownFields: ByteString = this.unknownFields): ClockTimerConfigure
      = ClockTimerConfigure(clock_timer_configure_entry, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ClockTimerConfigure> = object : ProtoAdapter<ClockTimerConfigure>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClockTimerConfigure::class, 
      "type.googleapis.com/proto.ClockTimerConfigure", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      override fun encodedSize(`value`: ClockTimerConfigure): Int {
        // The unknown bytes count at their stored length, and an empty list adds nothing to the
        // size.
        var size = value.unknownFields.size
        size += ClockTimerConfigureEntry.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.clock_timer_configure_entry)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ClockTimerConfigure) {
        ClockTimerConfigureEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.clock_timer_configure_entry)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ClockTimerConfigure) {
        // The reverse writer fills its output from the end backward, so writing the unknown bytes
        // first places them after the entries, the same byte order the forward encoder produces.
        writer.writeBytes(value.unknownFields)
        ClockTimerConfigureEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.clock_timer_configure_entry)
      }

      override fun decode(reader: ProtoReader): ClockTimerConfigure {
        val clock_timer_configure_entry = mutableListOf<ClockTimerConfigureEntry>()
        // forEachTag reads until the message ends and returns the collected unknown fields; a
        // repeated tag 1 adds another entry each time, so duplicates and their order are kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> clock_timer_configure_entry.add(ClockTimerConfigureEntry.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ClockTimerConfigure(
          clock_timer_configure_entry = clock_timer_configure_entry,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with every entry redacted by the entry adapter and all unknown fields
      // dropped.
      override fun redact(`value`: ClockTimerConfigure): ClockTimerConfigure = value.copy(
        clock_timer_configure_entry =
            value.clock_timer_configure_entry.redactElements(ClockTimerConfigureEntry.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
