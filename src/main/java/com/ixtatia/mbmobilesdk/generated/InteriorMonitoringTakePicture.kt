/*
 * Holds a protobuf message that declares no fields, so each instance carries only the unknown
 * fields it was decoded with. ADAPTER reads those bytes in decode, writes them back untouched in
 * both encode overloads and reports their length in encodedSize. equals, hashCode and copy depend
 * only on unknownFields, so two messages that came from identical bytes behave as the same value.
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

public class InteriorMonitoringTakePicture(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InteriorMonitoringTakePicture, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Kotlin code cannot call this because of the HIDDEN level, and any other caller always gets an
   * AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Only the unknown bytes are compared. An instance from InteriorMonitoringTakePicture() equals
   * one decoded from an empty payload.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InteriorMonitoringTakePicture) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "InteriorMonitoringTakePicture{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): InteriorMonitoringTakePicture =
      InteriorMonitoringTakePicture(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InteriorMonitoringTakePicture> = object :
        ProtoAdapter<InteriorMonitoringTakePicture>(
      FieldEncoding.LENGTH_DELIMITED,
      InteriorMonitoringTakePicture::class, 
      "type.googleapis.com/proto.InteriorMonitoringTakePicture", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      // There are no declared fields to add, so the encoded size is the unknown byte count, which
      // is zero for an empty instance.
      public override fun encodedSize(value: InteriorMonitoringTakePicture): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: InteriorMonitoringTakePicture): Unit {
        writer.writeBytes(value.unknownFields)
      }

      // This overload writes the same bytes as the ProtoWriter overload, and the two must stay in
      // step so that either writer yields identical output.
      public override fun encode(writer: ReverseProtoWriter,
          value: InteriorMonitoringTakePicture): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): InteriorMonitoringTakePicture {
        // readUnknownField keeps every tag it sees, because none is declared, and the bytes
        // gathered by forEachTag become the new message.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return InteriorMonitoringTakePicture(unknownFields)
      }

      public override
          // Clearing unknownFields leaves an empty message, since there is nothing else to redact.
          fun redact(value: InteriorMonitoringTakePicture): InteriorMonitoringTakePicture =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
