/*
 * Holds a list of PendingCommand values as repeated field tag 1 of a proto3 response, along with
 * any unrecognized fields. The constructor stores an immutable copy of the list. equals and
 * hashCode cover both the list and the unknown bytes. The companion ADAPTER converts between wire
 * bytes and instances: decode appends each tag-1 record in arrival order, and both encoders emit
 * the list before the unknown bytes.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import kotlin.DeprecationLevel
import okio.ByteString

class AppTwinPendingCommandsResponse(
  pending_commands: List<PendingCommand> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppTwinPendingCommandsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.ixtatia.mbmobilesdk.generated.PendingCommand#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "pendingCommands",
    schemaIndex = 0,
  )
  /**
   * The list is stored as an immutable copy, so changing the caller's list afterwards does not
   * alter the message.
   */
  val pending_commands: List<PendingCommand> = immutableCopyOf("pending_commands", pending_commands)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppTwinPendingCommandsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality is order-sensitive, so the same commands in a different order are unequal.
    if (pending_commands != other.pending_commands) return false
    return true
  }

  /**
   * A cached value of 0 means "not yet computed", so a message whose real hash is 0 recomputes it
   * on every call.
   */
  override fun hashCode(): Int {
    // The hash code is cached in the message once computed
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + pending_commands.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is omitted entirely, so an empty response prints as
    // AppTwinPendingCommandsResponse{}.
    if (pending_commands.isNotEmpty()) result += """pending_commands=$pending_commands"""
    return result.joinToString(prefix = "AppTwinPendingCommandsResponse{", separator = ", ", postfix
        = "}")
  }

  fun copy(pending_commands: List<PendingCommand> = this.pending_commands, unknownFields: ByteString =
      this.unknownFields): AppTwinPendingCommandsResponse =
      AppTwinPendingCommandsResponse(pending_commands, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AppTwinPendingCommandsResponse> = object :
        ProtoAdapter<AppTwinPendingCommandsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppTwinPendingCommandsResponse::class, 
      "type.googleapis.com/proto.AppTwinPendingCommandsResponse", 
      PROTO_3, 
      null, 
      "vehicleapi.proto"
    ) {
      override fun encodedSize(`value`: AppTwinPendingCommandsResponse): Int {
        var size = value.unknownFields.size
        // Adds the size of every list element written under tag 1; an empty list adds nothing.
        size += PendingCommand.ADAPTER.asRepeated().encodedSizeWithTag(1, value.pending_commands)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AppTwinPendingCommandsResponse) {
        PendingCommand.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pending_commands)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing the unknown bytes first
      // therefore places them after the list in the output, matching the forward encoder's order.
      override fun encode(writer: ReverseProtoWriter, `value`: AppTwinPendingCommandsResponse) {
        writer.writeBytes(value.unknownFields)
        PendingCommand.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pending_commands)
      }

      override fun decode(reader: ProtoReader): AppTwinPendingCommandsResponse {
        // Each tag-1 occurrence on the wire adds one element, in the order read.
        val pending_commands = mutableListOf<PendingCommand>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Any other tag is preserved as an unknown field rather than discarded.
            1 -> pending_commands.add(PendingCommand.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AppTwinPendingCommandsResponse(
          pending_commands = pending_commands,
          unknownFields = unknownFields
        )
      }

      // Each command is redacted by its own adapter, and the unknown bytes are dropped.
      override fun redact(`value`: AppTwinPendingCommandsResponse): AppTwinPendingCommandsResponse =
          value.copy(
        pending_commands = value.pending_commands.redactElements(PendingCommand.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
