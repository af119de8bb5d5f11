/*
 * Defines a protobuf message with no declared fields, whose content is only the unknown bytes kept
 * from decoding. The companion ADAPTER writes those bytes back out unchanged, and it reads every
 * incoming tag as unknown. Equality, hashing and copy all depend only on those bytes.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class HvBatteryStartConditioning(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HvBatteryStartConditioning, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HvBatteryStartConditioning) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike messages with fields, this computes the hash every time instead of caching it in the
   * base class.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is always empty, so the result is always HvBatteryStartConditioning{}, even when
    // unknown bytes are present.
    return result.joinToString(prefix = "HvBatteryStartConditioning{", separator = ", ", postfix = "}")
  }

  fun copy(unknownFields: ByteString = this.unknownFields): HvBatteryStartConditioning =
      HvBatteryStartConditioning(unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<HvBatteryStartConditioning> = object :
        ProtoAdapter<HvBatteryStartConditioning>(
      FieldEncoding.LENGTH_DELIMITED, 
      HvBatteryStartConditioning::class, 
      "type.googleapis.com/proto.HvBatteryStartConditioning", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      override fun encodedSize(value: HvBatteryStartConditioning): Int {
        // With no fields, the encoded size equals the length of the kept unknown bytes, and it is
        // 0 for an empty message.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: HvBatteryStartConditioning) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: HvBatteryStartConditioning) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HvBatteryStartConditioning {
        // Every tag goes to readUnknownField, so any input the reader can parse becomes a message
        // whose unknownFields hold all of its fields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return HvBatteryStartConditioning(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves an empty message that encodes to zero bytes.
      override fun redact(value: HvBatteryStartConditioning): HvBatteryStartConditioning = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
