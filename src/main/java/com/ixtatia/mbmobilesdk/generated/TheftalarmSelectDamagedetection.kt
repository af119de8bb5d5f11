/*
 * Models a protobuf message with no declared fields, so an instance holds only the bytes of fields
 * it did not recognise. Equality, hashing, copy and the companion ADAPTER all work on that one
 * value. Decoding keeps every tag as unknown bytes, and encoding writes those bytes back
 * unchanged. Redacting drops them, so a redacted instance encodes to zero bytes and equals a
 * default-built one.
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

/**
 * This command selects damage detection as theft alarm configuration.
 */
public class TheftalarmSelectDamagedetection(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TheftalarmSelectDamagedetection, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, because this class offers copy instead of a builder; the HIDDEN level stops
   * Kotlin code from calling it at all.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Only the unknown bytes decide equality, so any two instances built with the default empty
   * ByteString compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TheftalarmSelectDamagedetection) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Hashes the same single value that equals compares, which keeps the two consistent.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The unknown bytes are left out, so instances that differ only in them print the same text.
   */
  override fun toString(): String = "TheftalarmSelectDamagedetection{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): TheftalarmSelectDamagedetection =
      TheftalarmSelectDamagedetection(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TheftalarmSelectDamagedetection> = object :
        ProtoAdapter<TheftalarmSelectDamagedetection>(
      FieldEncoding.LENGTH_DELIMITED, 
      TheftalarmSelectDamagedetection::class, 
      "type.googleapis.com/proto.TheftalarmSelectDamagedetection", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      // With no known fields, the size is just the stored unknown byte count; for example, a
      // default instance sizes to 0.
      override fun encodedSize(`value`: TheftalarmSelectDamagedetection): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TheftalarmSelectDamagedetection) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TheftalarmSelectDamagedetection) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TheftalarmSelectDamagedetection {
        // Every tag, whatever its number, goes to readUnknownField, so all incoming fields are
        // kept and later re-emitted by encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TheftalarmSelectDamagedetection(
          unknownFields = unknownFields
        )
      }

      // Clears the unknown bytes, which leaves a value equal to a freshly constructed default
      // instance.
      override fun redact(`value`: TheftalarmSelectDamagedetection): TheftalarmSelectDamagedetection =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
