/*
 * Models a two-field proto3 message, a precondition-available flag and an error state, and
 * converts it to and from protobuf bytes through the companion ADAPTER. Instances are immutable:
 * copy builds changed versions, and redact drops only the retained unknown bytes. Fields still at
 * their defaults (false and PRECOND_ERROR_STATE_NO_ERROR) are never written, so decoding an empty
 * buffer gives a default instance. Unrecognized tags, and error-state numbers that have no enum
 * constant, are kept in unknownFields and written back on encode, so a decode-then-encode round
 * trip preserves them.
 */
package com.ixtatia.mbmobilesdk.generated

import com.ixtatia.mbmobilesdk.generated.PrecondErrorState.PRECOND_ERROR_STATE_NO_ERROR
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Passing ADAPTER to Message ties this type to the companion serializer below, and unknownFields
 * carries raw bytes through unchanged.
 */
class PrecondOperabilityState(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "precondAvailable",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val precond_available: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.ixtatia.mbmobilesdk.generated.PrecondErrorState#ADAPTER",
    jsonName = "precondErrorState",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val precond_error_state: PrecondErrorState =
      PRECOND_ERROR_STATE_NO_ERROR,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PrecondOperabilityState, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * This is hidden from Kotlin callers and every call throws AssertionError, so build instances
   * with the constructor or with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrecondOperabilityState) return false
    // Retained unknown bytes take part in equality, so two instances with equal fields but
    // different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (precond_available != other.precond_available) return false
    if (precond_error_state != other.precond_error_state) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
    // happens to come out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + precond_available.hashCode()
      result = result * 37 + precond_error_state.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """precond_available=$precond_available"""
    result += """precond_error_state=$precond_error_state"""
    return result.joinToString(prefix = "PrecondOperabilityState{", separator = ", ", postfix = "}")
  }

  public fun copy(
    precond_available: Boolean = this.precond_available,
    precond_error_state: PrecondErrorState = this.precond_error_state,
    unknownFields: ByteString = this.unknownFields
  ): PrecondOperabilityState = PrecondOperabilityState(precond_available, precond_error_state,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrecondOperabilityState> = object :
        ProtoAdapter<PrecondOperabilityState>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrecondOperabilityState::class, 
      "type.googleapis.com/proto.PrecondOperabilityState", 
      PROTO_3, 
      null, 
      "vehicle-events.proto"
    ) {
      // This must count exactly the bytes that encode writes, because Wire uses it for the length
      // prefix of any enclosing message. For example, precond_available set to true with nothing
      // else takes 2 bytes: a one-byte key for tag 1 and a one-byte value.
      public override fun encodedSize(value: PrecondOperabilityState): Int {
        var size = value.unknownFields.size
        if (value.precond_available != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(1, value.precond_available)
        if (value.precond_error_state != PRECOND_ERROR_STATE_NO_ERROR) size +=
            PrecondErrorState.ADAPTER.encodedSizeWithTag(2, value.precond_error_state)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: PrecondOperabilityState) {
        if (value.precond_available != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.precond_available)
        if (value.precond_error_state != PRECOND_ERROR_STATE_NO_ERROR)
            PrecondErrorState.ADAPTER.encodeWithTag(writer, 2, value.precond_error_state)
        writer.writeBytes(value.unknownFields)
      }

      // Writes from back to front, so unknown fields go first and tag 1 goes last, and the
      // finished bytes read in the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: PrecondOperabilityState) {
        writer.writeBytes(value.unknownFields)
        if (value.precond_error_state != PRECOND_ERROR_STATE_NO_ERROR)
            PrecondErrorState.ADAPTER.encodeWithTag(writer, 2, value.precond_error_state)
        if (value.precond_available != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.precond_available)
      }

      public override fun decode(reader: ProtoReader): PrecondOperabilityState {
        var precond_available: Boolean = false
        var precond_error_state: PrecondErrorState = PRECOND_ERROR_STATE_NO_ERROR
        // forEachTag reads tags until the message ends and returns the bytes collected for unknown
        // fields. If a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> precond_available = ProtoAdapter.BOOL.decode(reader)
            // A number with no PrecondErrorState constant, such as 99, leaves the field at its
            // default. It is stored as a varint unknown field under tag 2, so encoding writes 99
            // back after the known fields.
            2 -> try {
              precond_error_state = PrecondErrorState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PrecondOperabilityState(
          precond_available = precond_available,
          precond_error_state = precond_error_state,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked as redacted, so the only change is dropping the retained unknown
      // bytes.
      public override fun redact(value: PrecondOperabilityState): PrecondOperabilityState =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
