/*
 * Models a protobuf message with no declared fields, so its only data is the set of unknown fields
 * a decoder met. The companion ADAPTER collects those bytes in decode, writes them back unchanged
 * in both encode overloads and counts them in encodedSize, so extra fields survive a decode and
 * re-encode round trip. Equality, hashing and copy all work on unknownFields alone.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.DeprecationLevel
import okio.ByteString

public class HvBatteryStopConditioning(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HvBatteryStopConditioning, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * The HIDDEN level keeps this method out of Kotlin code, and any other call always throws
   * AssertionError, so make instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Instances are equal only when their retained unknown bytes match, so two instances that both
   * hold ByteString.EMPTY compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HvBatteryStopConditioning) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "HvBatteryStopConditioning{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): HvBatteryStopConditioning =
      HvBatteryStopConditioning(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HvBatteryStopConditioning> = object :
        ProtoAdapter<HvBatteryStopConditioning>(
      FieldEncoding.LENGTH_DELIMITED,
      HvBatteryStopConditioning::class, 
      "type.googleapis.com/proto.HvBatteryStopConditioning", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      // With no declared fields the size is only the unknown byte count, so a default instance
      // encodes to zero bytes.
      public override fun encodedSize(value: HvBatteryStopConditioning): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: HvBatteryStopConditioning): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: HvBatteryStopConditioning): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): HvBatteryStopConditioning {
        // forEachTag passes each tag to readUnknownField, which keeps it as an unknown field, and
        // then returns all the collected bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return HvBatteryStopConditioning(unknownFields)
      }

      // Redaction drops every unknown field, so the result equals HvBatteryStopConditioning().
      public override fun redact(value: HvBatteryStopConditioning): HvBatteryStopConditioning =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
