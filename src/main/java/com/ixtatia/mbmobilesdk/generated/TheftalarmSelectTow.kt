/*
 * Models a protobuf message with no declared fields, carrying only unknown-field bytes. The
 * companion ADAPTER copies those bytes in on decode and out on encode. Equals, hashCode and copy
 * all depend on them alone. Redacting removes them, so any redacted instance equals one built with
 * defaults.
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
 * This command selects tow protection as theft alarm configuration.
 */
public class TheftalarmSelectTow(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TheftalarmSelectTow, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; new instances come from the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equal whenever the unknown bytes match; for example, two default instances are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TheftalarmSelectTow) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "TheftalarmSelectTow{}"

  /**
   * Only the unknown bytes can be replaced, as the message has no other state.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): TheftalarmSelectTow =
      TheftalarmSelectTow(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TheftalarmSelectTow> = object :
        ProtoAdapter<TheftalarmSelectTow>(
      FieldEncoding.LENGTH_DELIMITED, 
      TheftalarmSelectTow::class, 
      "type.googleapis.com/proto.TheftalarmSelectTow", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      // Size is just the unknown byte count; an instance holding five unknown bytes sizes to 5.
      override fun encodedSize(`value`: TheftalarmSelectTow): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TheftalarmSelectTow) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TheftalarmSelectTow) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TheftalarmSelectTow {
        // All tags land in the unknown bytes, so fields that this class does not declare survive a
        // decode and re-encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TheftalarmSelectTow(
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes and leaves an empty message.
      override fun redact(`value`: TheftalarmSelectTow): TheftalarmSelectTow = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
