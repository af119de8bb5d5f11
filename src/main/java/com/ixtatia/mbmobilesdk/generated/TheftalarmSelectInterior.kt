/*
 * Models a protobuf message with no declared fields, so an instance's only state is its
 * unknown-field bytes. The companion ADAPTER reads any incoming fields into those bytes and writes
 * them back out as they are. Equality, hashing and copy are built on the same value. Two instances
 * with no unknown bytes are interchangeable, and an empty payload decodes to one of them.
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
 * This command selects interior monitoring as theft alarm configuration.
 */
public class TheftalarmSelectInterior(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TheftalarmSelectInterior, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Throws on every call, since copy takes the builder's place; the HIDDEN deprecation also hides
   * it from Kotlin callers.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The comparison reduces to the unknown bytes, because the message declares no fields of its
   * own.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TheftalarmSelectInterior) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints the same text for every instance, whatever unknown bytes it holds.
   */
  override fun toString(): String = "TheftalarmSelectInterior{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): TheftalarmSelectInterior =
      TheftalarmSelectInterior(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TheftalarmSelectInterior> = object :
        ProtoAdapter<TheftalarmSelectInterior>(
      FieldEncoding.LENGTH_DELIMITED, 
      TheftalarmSelectInterior::class, 
      "type.googleapis.com/proto.TheftalarmSelectInterior", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      // The encoded length equals the unknown byte count, since nothing else is written.
      override fun encodedSize(`value`: TheftalarmSelectInterior): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TheftalarmSelectInterior) {
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer gets the same single write, because there is no other field whose order
      // matters.
      override fun encode(writer: ReverseProtoWriter, `value`: TheftalarmSelectInterior) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TheftalarmSelectInterior {
        // Because no tag is known, each field read from the wire is stored in the unknown bytes
        // rather than dropped.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TheftalarmSelectInterior(
          unknownFields = unknownFields
        )
      }

      // Redaction empties the unknown bytes, so the result encodes to nothing.
      override fun redact(`value`: TheftalarmSelectInterior): TheftalarmSelectInterior = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
