/*
 * Carries a preconditioning start request, made of an int32 departure_time and a
 * ZEVPreconditioningType, and converts it to and from protobuf bytes through the companion
 * ADAPTER. Both fields follow proto3 defaults: a departure_time of 0 or the
 * unknown_zev_preconditioning_command_type constant is not written, and decoding input without
 * them yields those same values. An enum number the ZEVPreconditioningType adapter does not
 * recognize is kept in unknownFields rather than failing the decode, so it survives re-encoding.
 * Instances are immutable, and copy produces changed versions.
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
import okio.ByteString

/**
 * This is a wrapper around the following .proto message
 * {@code
 *
 * message ZEVPreconditioningStart {
 *   int32 departure_time = 1;
 *
 *   ZEVPreconditioningType type = 2;
 * }
 *
 *
 * }
 */
public class ZEVPreconditioningStart(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      jsonName = "departureTime",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
  )
  public val departure_time: Int = 0,
  @field:WireField(
      tag = 2,
      adapter = "com.ixtatia.mbmobilesdk.generated.ZEVPreconditioningType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
  )
  public val type: ZEVPreconditioningType =
      ZEVPreconditioningType.unknown_zev_preconditioning_command_type,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZEVPreconditioningStart, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers and always throws AssertionError; copy is the way to get a changed
   * instance.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Arguments left out keep the current values, so copy(departure_time = 600) keeps type and
   * unknownFields.
   */
  public fun copy(departure_time: Int = this.departure_time, type: ZEVPreconditioningType =
      this.type, unknownFields: ByteString = this.unknownFields): ZEVPreconditioningStart =
      ZEVPreconditioningStart(departure_time, type, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZEVPreconditioningStart) return false
    // unknownFields takes part in equality, so an unrecognized enum number kept from decoding
    // makes two otherwise equal requests differ.
    if (unknownFields != other.unknownFields) return false
    if (departure_time != other.departure_time) return false
    if (type != other.type) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the inherited hashCode field with 0 meaning not computed, so a hash that comes out
    // as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + departure_time.hashCode()
      result = result * 37 + type.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are printed even at their defaults, so an empty request still shows
    // departure_time=0 and the default type.
    result += """departure_time=$departure_time"""
    result += """type=$type"""
    return result.joinToString(prefix = "ZEVPreconditioningStart{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZEVPreconditioningStart> = object :
        ProtoAdapter<ZEVPreconditioningStart>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZEVPreconditioningStart::class, 
      "type.googleapis.com/proto.ZEVPreconditioningStart", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      // Has to match encode exactly. Example: departure_time 300 adds 3 bytes (one key byte for
      // tag 1 plus a two-byte varint), while a negative value is written as a ten-byte varint and
      // adds 11.
      public override fun encodedSize(value: ZEVPreconditioningStart): Int {
        var size = value.unknownFields.size
        if (value.departure_time != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(1, value.departure_time)
        if (value.type != ZEVPreconditioningType.unknown_zev_preconditioning_command_type) size +=
            ZEVPreconditioningType.ADAPTER.encodedSizeWithTag(2, value.type)
        return size
      }

      // Forward order: tag 1, then tag 2, then the unrecognized bytes.
      public override fun encode(writer: ProtoWriter, value: ZEVPreconditioningStart) {
        if (value.departure_time != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
            value.departure_time)
        if (value.type != ZEVPreconditioningType.unknown_zev_preconditioning_command_type)
            ZEVPreconditioningType.ADAPTER.encodeWithTag(writer, 2, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so unknownFields goes first and tag 1 last
      // to match the forward byte order.
      public override fun encode(writer: ReverseProtoWriter, value: ZEVPreconditioningStart) {
        writer.writeBytes(value.unknownFields)
        if (value.type != ZEVPreconditioningType.unknown_zev_preconditioning_command_type)
            ZEVPreconditioningType.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.departure_time != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
            value.departure_time)
      }

      public override fun decode(reader: ProtoReader): ZEVPreconditioningStart {
        var departure_time: Int = 0
        var type: ZEVPreconditioningType = ZEVPreconditioningType.unknown_zev_preconditioning_command_type
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> departure_time = ProtoAdapter.INT32.decode(reader)
            // An enum number with no matching constant raises EnumConstantNotFoundException. The
            // number is then stored as a varint unknown field under tag 2 and type stays at its
            // default, so re-encoding writes the number back among the unknown fields.
            2 -> try {
              type = ZEVPreconditioningType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ZEVPreconditioningStart(
          departure_time = departure_time,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; departure_time and type are kept as they are.
      public override fun redact(value: ZEVPreconditioningStart): ZEVPreconditioningStart =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
