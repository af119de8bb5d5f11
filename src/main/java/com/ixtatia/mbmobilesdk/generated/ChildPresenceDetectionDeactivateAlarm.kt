/*
 * Holds a message whose single string field, pin, is tag 1. Unrecognised tags are kept as raw
 * bytes so they survive re-encoding. ADAPTER's encodedSize, both encode methods and decode must
 * agree on the tag and on leaving out an empty pin. Equality, hashing and copy all take
 * unknownFields into account along with pin.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * An empty pin is the proto3 default and never appears on the wire, so it cannot be told apart
 * from a pin that was never sent.
 */
class ChildPresenceDetectionDeactivateAlarm(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val pin: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ChildPresenceDetectionDeactivateAlarm, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChildPresenceDetectionDeactivateAlarm) return false
    if (unknownFields != other.unknownFields) return false
    if (pin != other.pin) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 marks it as not yet computed. If
   * the real hash happens to be 0, it is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The unknown-field hash is multiplied by 37 before the pin hash is added, so both parts
      // affect the result.
      result = result * 37 + pin.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """pin=${sanitize(pin)}"""
    return result.joinToString(prefix = "ChildPresenceDetectionDeactivateAlarm{", separator =
        ", ", postfix = "}")
  }

  fun copy(pin: String = this.pin, unknownFields: ByteString = this.unknownFields):
      ChildPresenceDetectionDeactivateAlarm = ChildPresenceDetectionDeactivateAlarm(pin, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChildPresenceDetectionDeactivateAlarm> = object :
        ProtoAdapter<ChildPresenceDetectionDeactivateAlarm>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChildPresenceDetectionDeactivateAlarm::class, 
      "type.googleapis.com/proto.ChildPresenceDetectionDeactivateAlarm", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      override fun encodedSize(value: ChildPresenceDetectionDeactivateAlarm): Int {
        var size = value.unknownFields.size
        // For pin "1234" this adds 6 bytes: 1 key byte, 1 length byte and 4 content bytes.
        // Otherwise encodedSize counts only the unknown bytes, matching what encode writes.
        if (value.pin != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.pin)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ChildPresenceDetectionDeactivateAlarm) {
        if (value.pin != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pin)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the unknown bytes are written first.
      // They then land after the pin, in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ChildPresenceDetectionDeactivateAlarm) {
        writer.writeBytes(value.unknownFields)
        if (value.pin != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pin)
      }

      // The pin starts as "" so a message without tag 1 decodes to the default. If tag 1 appears
      // more than once, the last value wins.
      override fun decode(reader: ProtoReader): ChildPresenceDetectionDeactivateAlarm {
        var pin: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> pin = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChildPresenceDetectionDeactivateAlarm(
          pin = pin,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, so the pin is still present in the redacted copy.
      override fun redact(value: ChildPresenceDetectionDeactivateAlarm): ChildPresenceDetectionDeactivateAlarm = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
