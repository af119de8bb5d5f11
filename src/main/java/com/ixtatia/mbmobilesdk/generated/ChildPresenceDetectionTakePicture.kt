/*
 * Holds a message with no declared fields, so all of its content is whatever unrecognised bytes
 * were read. ADAPTER decodes every tag into unknownFields and writes those bytes back unchanged.
 * Equality, hashing and copy therefore depend on those bytes alone.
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

class ChildPresenceDetectionTakePicture(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ChildPresenceDetectionTakePicture, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChildPresenceDetectionTakePicture) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash comes straight from the unknown bytes on every call, with no caching.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The list is always empty, so the result is always "ChildPresenceDetectionTakePicture{}",
   * whatever unknown bytes are held.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "ChildPresenceDetectionTakePicture{", separator = ", ",
        postfix = "}")
  }

  fun copy(unknownFields: ByteString = this.unknownFields): ChildPresenceDetectionTakePicture =
      ChildPresenceDetectionTakePicture(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChildPresenceDetectionTakePicture> = object :
        ProtoAdapter<ChildPresenceDetectionTakePicture>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChildPresenceDetectionTakePicture::class, 
      "type.googleapis.com/proto.ChildPresenceDetectionTakePicture", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      // The size is just the byte count of the unknown fields; an empty message encodes to 0
      // bytes.
      override fun encodedSize(value: ChildPresenceDetectionTakePicture): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ChildPresenceDetectionTakePicture) {
        writer.writeBytes(value.unknownFields)
      }

      // With no declared fields, the reverse writer needs no ordering and emits the same bytes as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ChildPresenceDetectionTakePicture) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag, whatever its number, goes to readUnknownField, so no input is rejected for its
      // content.
      override fun decode(reader: ProtoReader): ChildPresenceDetectionTakePicture {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ChildPresenceDetectionTakePicture(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves a message equal to a freshly built empty one.
      override fun redact(value: ChildPresenceDetectionTakePicture): ChildPresenceDetectionTakePicture = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
