/*
 * Represents a protobuf request message that declares no fields of its own, so everything it
 * carries is kept as unknown fields. The companion ADAPTER sizes, encodes, decodes and redacts it.
 * Because unknown bytes are preserved, a request decoded from a newer schema re-encodes with its
 * extra fields intact.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * The request message for getting all pending commands.
 */
class AppTwinPendingCommandsRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppTwinPendingCommandsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers and always throws AssertionError; use copy to derive a modified
   * instance instead.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * With no declared fields, equality rests only on the unknown bytes, so two freshly constructed
   * requests are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppTwinPendingCommandsRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no content even when unknown fields are present.
   */
  override fun toString(): String = "AppTwinPendingCommandsRequest{}"

  fun copy(unknownFields: ByteString = this.unknownFields): AppTwinPendingCommandsRequest =
      AppTwinPendingCommandsRequest(unknownFields)

  companion object {
    // The adapter is registered under its type URL with proto3 syntax and LENGTH_DELIMITED
    // encoding, so it is embedded in other messages as a length-prefixed value.
    @JvmField
    val ADAPTER: ProtoAdapter<AppTwinPendingCommandsRequest> = object :
        ProtoAdapter<AppTwinPendingCommandsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppTwinPendingCommandsRequest::class, 
      "type.googleapis.com/proto.AppTwinPendingCommandsRequest", 
      PROTO_3, 
      null, 
      "vehicleapi.proto"
    ) {
      // The size is just the preserved unknown bytes; an empty request encodes to 0 bytes.
      override fun encodedSize(`value`: AppTwinPendingCommandsRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AppTwinPendingCommandsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // There is only one chunk to write, so writing back to front produces the same output as the
      // forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: AppTwinPendingCommandsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AppTwinPendingCommandsRequest {
        // Every tag read is unrecognized here, so each one is collected into the unknown-field
        // ByteString.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return AppTwinPendingCommandsRequest(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves an empty request, because they are the message's only
      // content.
      override fun redact(`value`: AppTwinPendingCommandsRequest): AppTwinPendingCommandsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
