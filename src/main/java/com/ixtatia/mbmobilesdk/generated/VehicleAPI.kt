/*
 * Defines a second field-less proto3 message whose adapter only carries unknown bytes through
 * sizing, encoding, decoding and redaction. Its equals, hashCode and copy use those bytes alone.
 * The nested CommandState is separate from the one in VVA and numbers its states differently:
 * PROCESSING is 3 here but 1012 there. Values therefore must not be passed between the two enums.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import okio.ByteString

class VehicleAPI(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VehicleAPI, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; build instances through the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VehicleAPI) return false
    // Equality rests entirely on the retained unknown bytes.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "VehicleAPI{}"

  fun copy(unknownFields: ByteString = this.unknownFields): VehicleAPI = VehicleAPI(unknownFields)

  /**
   * The values run contiguously from 0 to 12 in declaration order, so here each ordinal equals its
   * wire value.
   */
  enum class CommandState(
    override val value: Int
  ) : WireEnum {
    UNKNOWN_COMMAND_STATE(0),
    INITIATION(1),
    ENQUEUED(2),
    PROCESSING(3),
    WAITING(4),
    FINISHED(5),
    FAILED(6),
    ACKED_BY_APPTWIN(7),
    PIN_VALID(8),
    WAKEUP_SENT(9),
    WAITING_WAKEUP(10),
    WAITING_SYNC(11),
    COMMAND_SENT(12);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CommandState> = object : EnumAdapter<CommandState>(
        CommandState::class, 
        PROTO_3, 
        CommandState.UNKNOWN_COMMAND_STATE
      ) {
        // Uses the companion mapping so that both lookups agree.
        override fun fromValue(value: Int): CommandState? = CommandState.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): CommandState? = when (value) {
        0 -> UNKNOWN_COMMAND_STATE
        1 -> INITIATION
        2 -> ENQUEUED
        3 -> PROCESSING
        4 -> WAITING
        5 -> FINISHED
        6 -> FAILED
        7 -> ACKED_BY_APPTWIN
        8 -> PIN_VALID
        9 -> WAKEUP_SENT
        10 -> WAITING_WAKEUP
        11 -> WAITING_SYNC
        12 -> COMMAND_SENT
        else -> null
      }
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Declared LENGTH_DELIMITED, so the message is length-prefixed when nested in another message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<VehicleAPI> = object : ProtoAdapter<VehicleAPI>(
      FieldEncoding.LENGTH_DELIMITED, 
      VehicleAPI::class, 
      "type.googleapis.com/proto.VehicleAPI", 
      PROTO_3, 
      null, 
      "acp.proto"
    ) {
      // The encoded size is exactly the unknown byte length.
      override fun encodedSize(value: VehicleAPI): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: VehicleAPI) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: VehicleAPI) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): VehicleAPI {
        // Every tag is stored as an unknown field, since none are declared.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return VehicleAPI(
            unknownFields = unknownFields
        )
      }

      // Redaction strips all unknown bytes, leaving an empty message.
      override fun redact(value: VehicleAPI): VehicleAPI = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
