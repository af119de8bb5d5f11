/*
 * Holds a list of int32 keyline numbers and a nested State enum as a proto3 message, with an
 * ADAPTER that converts it to and from wire bytes. Each list value goes on the wire as its own
 * tag-1 record, and state is tag 2, written only when it is not UNKNOWN. When a tag-2 number
 * matches no State constant, decode stores that number in unknownFields instead of failing, so
 * encoding the message again writes the number back out. State's own adapter is used both to write
 * the field and to turn tag-2 integers back into constants.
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
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * With the defaults, the list is empty and state is UNKNOWN, and the message encodes to no bytes.
 */
class KeylineActivationStateValue(
    active_keylines: List<Int> = emptyList(),
    state: KeylineActivationStateValue.State = KeylineActivationStateValue.State.UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<KeylineActivationStateValue, Nothing>(ADAPTER, unknownFields) {
    /**
     * A repeated int32: duplicates and order are kept exactly as given.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REPEATED,
        jsonName = "activeKeylines",
        schemaIndex = 0,
    )
    /**
     * Stored through immutableCopyOf, so the list can't be changed through this message.
     */
    val active_keylines: List<Int> = immutableCopyOf("active_keylines", active_keylines)

    /**
     * The adapter string names the nested State class, with $ separating it from the outer class.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.ixtatia.mbmobilesdk.generated.KeylineActivationStateValue${'$'}State#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val state: KeylineActivationStateValue.State = state

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is KeylineActivationStateValue) return false
        if (unknownFields != other.unknownFields) return false
        if (active_keylines != other.active_keylines) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + active_keylines.hashCode()
            result = result * 37 + state.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The list is printed only when it is non-empty; state is always printed.
        if (active_keylines.isNotEmpty()) result += """active_keylines=${active_keylines}"""
        result += """state=${state}"""
        return result.joinToString(prefix = "KeylineActivationStateValue{", separator = ", ", postfix = "}")
    }

    fun copy(
        active_keylines: List<Int> = this.active_keylines,
        state: KeylineActivationStateValue.State = this.state,
        unknownFields: ByteString = this.unknownFields,
    ): KeylineActivationStateValue = KeylineActivationStateValue(active_keylines = active_keylines, state = state, unknownFields = unknownFields)

    /**
     * Nested enum for state, with UNKNOWN(0) as its identity value.
     */
    enum class State(
      override val value: Int,
    ) : WireEnum {
      UNKNOWN(0),
      ALL_ACTIVE(1),
      SELECTIVE_DEACTIVATED(2),
      ALL_DEACTIVATED(3),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
          State::class, 
          PROTO_3, 
          UNKNOWN
        ) {
          override fun fromValue(`value`: Int): State? = State.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): State? = when (value) {
          0 -> UNKNOWN
          1 -> ALL_ACTIVE
          2 -> SELECTIVE_DEACTIVATED
          3 -> ALL_DEACTIVATED
          else -> null
        }
      }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<KeylineActivationStateValue> = object : ProtoAdapter<KeylineActivationStateValue>(
            FieldEncoding.LENGTH_DELIMITED,
            KeylineActivationStateValue::class,
            "type.googleapis.com/proto.KeylineActivationStateValue",
            PROTO_3,
            null,
            "vehicle-events.proto"
        ) {
            override fun encodedSize(`value`: KeylineActivationStateValue): Int {
                var size = value.unknownFields.size
                // Sums a tag byte and a varint for each element. Example: [1, 2] gives 4 bytes,
                // and an empty list gives 0.
                size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(1, value.active_keylines)
                // UNKNOWN is skipped on the wire, so an UNKNOWN state and a missing state decode
                // alike.
                if (value.state != KeylineActivationStateValue.State.UNKNOWN) size += KeylineActivationStateValue.State.ADAPTER.encodedSizeWithTag(2, value.state)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: KeylineActivationStateValue) {
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.active_keylines)
                if (value.state != KeylineActivationStateValue.State.UNKNOWN) KeylineActivationStateValue.State.ADAPTER.encodeWithTag(writer, 2, value.state)
                writer.writeBytes(value.unknownFields)
            }

            // state is written before the list because the reverse writer prepends, so the list
            // still ends up first in the bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: KeylineActivationStateValue) {
                writer.writeBytes(value.unknownFields)
                if (value.state != KeylineActivationStateValue.State.UNKNOWN) KeylineActivationStateValue.State.ADAPTER.encodeWithTag(writer, 2, value.state)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.active_keylines)
            }

            override fun decode(reader: ProtoReader): KeylineActivationStateValue {
                val active_keylines = mutableListOf<Int>()
                var state: KeylineActivationStateValue.State = KeylineActivationStateValue.State.UNKNOWN
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 value read is appended as one Int.
                        1 -> active_keylines.add(ProtoAdapter.INT32.decode(reader))
                        // Example: a tag-2 value of 7 throws, state keeps its previous value
                        // (UNKNOWN unless an earlier tag 2 was valid), and the integer 7 is
                        // recorded as an unknown varint under tag 2.
                        2 -> try {
                            state = KeylineActivationStateValue.State.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Stores the number as an unknown field so that a later encode writes
                            // it back through unknownFields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return KeylineActivationStateValue(active_keylines = active_keylines, state = state, unknownFields = unknownFields)
            }

            // Keeps the list and state, and drops unknownFields, including any tag-2 number that
            // matched no State constant.
            override fun redact(`value`: KeylineActivationStateValue): KeylineActivationStateValue = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
