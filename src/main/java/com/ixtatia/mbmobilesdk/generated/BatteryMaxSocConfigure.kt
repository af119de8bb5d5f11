/*
 * Defines an immutable proto3 message with one int32 field, max_soc, and the adapter that sizes,
 * writes, reads and redacts it. Zero is the identity value and is never written, so max_soc 0 with
 * no unknown bytes encodes to nothing, and an empty buffer decodes to max_soc 0. Tags other than 1
 * are kept in unknownFields and written again after the known field. equals, hashCode and copy
 * cover both max_soc and the unknown bytes.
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
import kotlin.DeprecationLevel
import okio.ByteString

class BatteryMaxSocConfigure(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "maxSoc",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val max_soc: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BatteryMaxSocConfigure, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatteryMaxSocConfigure) return false
    // Retained unknown bytes take part in equality.
    if (unknownFields != other.unknownFields) return false
    if (max_soc != other.max_soc) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 marks it as not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + max_soc.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """max_soc=$max_soc"""
    return result.joinToString(prefix = "BatteryMaxSocConfigure{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new message and leaves this one unchanged.
   */
  fun copy(max_soc: Int = this.max_soc, unknownFields: ByteString = this.unknownFields):
      BatteryMaxSocConfigure = BatteryMaxSocConfigure(
    max_soc,
    unknownFields
  )

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatteryMaxSocConfigure> = object :
        ProtoAdapter<BatteryMaxSocConfigure>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatteryMaxSocConfigure::class, 
      "type.googleapis.com/proto.BatteryMaxSocConfigure", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      override fun encodedSize(value: BatteryMaxSocConfigure): Int {
        var size = value.unknownFields.size
        // For example, 80 takes 2 bytes (the key 8 plus one varint byte) and 200 takes 3, while a
        // negative value is sign-extended to a 10-byte varint, 11 bytes in all.
        if (value.max_soc != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.max_soc)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatteryMaxSocConfigure) {
        if (value.max_soc != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.max_soc)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: BatteryMaxSocConfigure) {
        // Unknown bytes are written first here because the reverse writer puts them at the end of
        // the output.
        writer.writeBytes(value.unknownFields)
        if (value.max_soc != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.max_soc)
      }

      override fun decode(reader: ProtoReader): BatteryMaxSocConfigure {
        // If tag 1 is absent the value stays 0, and if it repeats the last value wins.
        var max_soc: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> max_soc = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatteryMaxSocConfigure(
          max_soc = max_soc,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes and keeps max_soc.
      override fun redact(value: BatteryMaxSocConfigure): BatteryMaxSocConfigure = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
