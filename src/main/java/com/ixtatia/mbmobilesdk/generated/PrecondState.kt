/*
 * Models a three-field proto3 message: an activation flag, a repeated list of precondition state
 * types and an immediate-support flag, with the PrecondStateType enum nested inside. The companion
 * ADAPTER sizes, encodes, decodes and redacts the message, and it reads the list through the
 * enum's own ADAPTER, which maps wire numbers back to constants through fromValue. Boolean fields
 * are skipped on the wire when false, and an empty list adds no bytes. Wire numbers without a
 * matching constant, and unrecognized tags, survive in unknownFields for re-encoding.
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
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import kotlin.DeprecationLevel
import kotlin.jvm.JvmStatic
import okio.ByteString

class PrecondState(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "activationState",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val activation_state: Boolean = false,
  precond_state_types: List<PrecondStateType> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "precondImmediateSupport",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val precond_immediate_support: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PrecondState, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.ixtatia.mbmobilesdk.generated.PrecondState${'$'}PrecondStateType#ADAPTER",
    jsonName = "precondStateTypes",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * The constructor argument is passed through Wire's immutableCopyOf, so this property is
   * read-only even when the caller hands in a mutable list, such as the one decode fills.
   */
  val precond_state_types: List<PrecondStateType> =
      immutableCopyOf("precond_state_types", precond_state_types)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * This is hidden from Kotlin and always throws AssertionError, so make changed versions through
   * copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrecondState) return false
    if (unknownFields != other.unknownFields) return false
    if (activation_state != other.activation_state) return false
    // Lists compare element by element, and alias constants such as OULK are distinct from their
    // long-named twins. As a result, [OULK] and [PRECOND_STATE_TYPE_ON_UNLOCK] are unequal even
    // though both encode as 0.
    if (precond_state_types != other.precond_state_types) return false
    if (precond_immediate_support != other.precond_immediate_support) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + activation_state.hashCode()
      result = result * 37 + precond_state_types.hashCode()
      result = result * 37 + precond_immediate_support.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """activation_state=$activation_state"""
    // Only the list is left out when it is empty; the two booleans always print, even when false.
    if (precond_state_types.isNotEmpty()) result +=
        """precond_state_types=$precond_state_types"""
    result += """precond_immediate_support=$precond_immediate_support"""
    return result.joinToString(prefix = "PrecondState{", separator = ", ", postfix = "}")
  }

  public fun copy(
    activation_state: Boolean = this.activation_state,
    precond_state_types: List<PrecondStateType> = this.precond_state_types,
    precond_immediate_support: Boolean = this.precond_immediate_support,
    unknownFields: ByteString = this.unknownFields
  ): PrecondState = PrecondState(activation_state, precond_state_types,
      precond_immediate_support, unknownFields)

  public enum class PrecondStateType(
    override val `value`: Int
  ) : WireEnum {
    // Each short name repeats the number of the long name just above it, so two constants share
    // every wire number from 0 to 3.
    PRECOND_STATE_TYPE_ON_UNLOCK(0),
    OULK(0),
    PRECOND_STATE_TYPE_AT_DEPARTURE_TIME(1),
    DEPT(1),
    PRECOND_STATE_TYPE_IMMEDIATE(2),
    IMDT(2),
    PRECOND_STATE_TYPE_CHILD_PRESENCE_DETECTION(3),
    CHPD(3);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PrecondStateType> = object :
          EnumAdapter<PrecondStateType>(PrecondStateType::class, PROTO_3,
          PRECOND_STATE_TYPE_ON_UNLOCK) {
        override fun fromValue(`value`: Int): PrecondStateType? = PrecondStateType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): PrecondStateType? = when (value) {
        0 -> PRECOND_STATE_TYPE_ON_UNLOCK
        1 -> PRECOND_STATE_TYPE_AT_DEPARTURE_TIME
        2 -> PRECOND_STATE_TYPE_IMMEDIATE
        3 -> PRECOND_STATE_TYPE_CHILD_PRESENCE_DETECTION
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrecondState> = object : ProtoAdapter<PrecondState>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrecondState::class, 
      "type.googleapis.com/proto.PrecondState", 
      PROTO_3, 
      null, 
      "vehicle-events.proto"
    ) {
      // For example, with both flags true, an empty list and no unknown fields, the size is 4
      // bytes: two per flag, made of a one-byte key and a one-byte value.
      public override fun encodedSize(value: PrecondState): Int {
        var size = value.unknownFields.size
        if (value.activation_state != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(1, value.activation_state)
        size += PrecondState.PrecondStateType.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.precond_state_types)
        if (value.precond_immediate_support != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(3, value.precond_immediate_support)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: PrecondState) {
        if (value.activation_state != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.activation_state)
        PrecondState.PrecondStateType.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.precond_state_types)
        if (value.precond_immediate_support != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.precond_immediate_support)
        writer.writeBytes(value.unknownFields)
      }

      // Writes from back to front: unknown fields first, then tag 3, tag 2 and tag 1, so the
      // result matches the byte order of the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: PrecondState) {
        writer.writeBytes(value.unknownFields)
        if (value.precond_immediate_support != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.precond_immediate_support)
        PrecondState.PrecondStateType.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.precond_state_types)
        if (value.activation_state != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.activation_state)
      }

      public override fun decode(reader: ProtoReader): PrecondState {
        var activation_state: Boolean = false
        val precond_state_types = mutableListOf<PrecondStateType>()
        var precond_immediate_support: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> activation_state = ProtoAdapter.BOOL.decode(reader)
            // tryDecode appends to precond_state_types instead of replacing it, so repeated
            // occurrences of tag 2 accumulate in input order. A number with no constant, such as
            // 9, is kept out of the list and stored as a varint unknown field under tag 2 for
            // re-encoding.
            2 -> try {
              PrecondState.PrecondStateType.ADAPTER.tryDecode(reader, precond_state_types)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> precond_immediate_support = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PrecondState(
          activation_state = activation_state,
          precond_state_types = precond_state_types,
          precond_immediate_support = precond_immediate_support,
          unknownFields = unknownFields
        )
      }

      // Only the retained unknown bytes are dropped; the flags and the list stay as they are.
      public override fun redact(value: PrecondState): PrecondState = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
