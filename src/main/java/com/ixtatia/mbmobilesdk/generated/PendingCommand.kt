/*
 * Defines an immutable proto3 message that holds a vin, a process_id, a request_id and an
 * ACP.CommandType, along with the ProtoAdapter that converts it to and from wire bytes. A field is
 * written only when it differs from its default (empty string, 0L or UNKNOWNCOMMANDTYPE), so a
 * default value and an absent field decode the same way. Bytes for tags the decoder does not
 * recognise are kept in unknownFields and written back unchanged on encode. equals, hashCode and
 * copy all include unknownFields.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Only vin is declared as a property in the constructor; the other parameters are copied into the
 * annotated properties below, and unknownFields goes to Message, which keeps the raw bytes of
 * unrecognised tags.
 */
class PendingCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val vin: String = "",
  process_id: Long = 0L,
  request_id: String = "",
  type: ACP.CommandType = ACP.CommandType.UNKNOWNCOMMANDTYPE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PendingCommand, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "processId",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val process_id: Long =
    process_id

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "requestId",
    label = OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val request_id: String =
    request_id

  @WireField(
    tag = 4,
    adapter = "com.ixtatia.mbmobilesdk.generated.ACP\$CommandType#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 3,
  )
  /**
   * If decoding meets a number that has no CommandType constant, this stays at its previous value
   * (UNKNOWNCOMMANDTYPE by default) and the number is stored in unknownFields instead.
   */
  val type: ACP.CommandType =
    type

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is hidden from Kotlin, so new instances come from the constructor or from
   * copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PendingCommand) return false
    // unknownFields takes part in equality, so two messages with the same four fields but
    // different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (vin != other.vin) return false
    if (process_id != other.process_id) return false
    if (request_id != other.request_id) return false
    if (type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed, so a
    // message whose real hash is 0 recomputes it on every call; the cache relies on every property
    // being val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + vin.hashCode()
      result = result * 37 + process_id.hashCode()
      result = result * 37 + request_id.hashCode()
      result = result * 37 + type.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields go through sanitize before joining, while the number and the enum are printed
    // as they are.
    result += """vin=${sanitize(vin)}"""
    result += """process_id=$process_id"""
    result += """request_id=${sanitize(request_id)}"""
    result += """type=$type"""
    return result.joinToString(prefix = "PendingCommand{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so callers override only what changes; redact
   * relies on this to clear just unknownFields.
   */
  fun copy(
    vin: String = this.vin,
    process_id: Long = this.process_id,
    request_id: String = this.request_id,
    type: ACP.CommandType = this.type,
    unknownFields: ByteString = this.unknownFields,
  ): PendingCommand = PendingCommand(vin, process_id, request_id, type, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER as a static field for Java, and the class passes it to Message so
    // that instance encoding goes through this object.
    @JvmField
    val ADAPTER: ProtoAdapter<PendingCommand> = object : ProtoAdapter<PendingCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      PendingCommand::class, 
      "type.googleapis.com/proto.PendingCommand", 
      Syntax.PROTO_3, 
      null, 
      "vehicleapi.proto"
    ) {
      // This must match exactly what encode writes, using the same skip rules plus the raw
      // unknownFields length. For example, vin "ABC" alone costs 1 tag byte + 1 length byte + 3
      // bytes = 5, and unknownFields.size is added on top.
      override fun encodedSize(value: PendingCommand): Int {
        var size = value.unknownFields.size
        if (value.vin != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vin)
        if (value.process_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.process_id)
        if (value.request_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.request_id)
        if (value.type != ACP.CommandType.UNKNOWNCOMMANDTYPE) size += ACP.CommandType.ADAPTER.encodedSizeWithTag(4, value.type)
        return size
      }

      // Known fields are written in ascending tag order and unknownFields is appended afterwards,
      // so unknown tags always follow the known ones in the output.
      override fun encode(writer: ProtoWriter, value: PendingCommand) {
        if (value.vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vin)
        if (value.process_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.process_id)
        if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.request_id)
        if (value.type != ACP.CommandType.UNKNOWNCOMMANDTYPE) ACP.CommandType.ADAPTER.encodeWithTag(writer, 4, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the forward
      // encode, yet the resulting bytes come out in the same order: tags 1 to 4, then
      // unknownFields.
      override fun encode(writer: ReverseProtoWriter, value: PendingCommand) {
        writer.writeBytes(value.unknownFields)
        if (value.type != ACP.CommandType.UNKNOWNCOMMANDTYPE) ACP.CommandType.ADAPTER.encodeWithTag(writer, 4, value.type)
        if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.request_id)
        if (value.process_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.process_id)
        if (value.vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vin)
      }

      override fun decode(reader: ProtoReader): PendingCommand {
        // Locals start at the proto3 defaults, so any tag missing from the input leaves its
        // default; if a tag appears more than once, the last value read wins.
        var vin: String = ""
        var process_id: Long = 0L
        var request_id: String = ""
        var type: ACP.CommandType = ACP.CommandType.UNKNOWNCOMMANDTYPE
        // forEachTag visits every tag in the input and returns the bytes collected through
        // readUnknownField and addUnknownField, which become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> vin = ProtoAdapter.STRING.decode(reader)
            2 -> process_id = ProtoAdapter.INT64.decode(reader)
            3 -> request_id = ProtoAdapter.STRING.decode(reader)
            4 -> try {
              type = ACP.CommandType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no matching constant is stored again as a varint under tag 4
              // instead of failing the decode, so re-encoding the message still emits it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PendingCommand(
          vin = vin,
          process_id = process_id,
          request_id = request_id,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; none of the fields here is marked for redaction, so vin and
      // request_id are returned unchanged.
      override fun redact(value: PendingCommand): PendingCommand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
