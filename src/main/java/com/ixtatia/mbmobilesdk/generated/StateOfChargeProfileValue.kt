/*
 * Holds a list of StateOfCharge entries as a protobuf message and converts it to and from the wire
 * format with the Wire library. Each nested entry pairs an int64 timestamp with an int32 charge
 * value. The outer ADAPTER hands each element to the nested ADAPTER through asRepeated, so one
 * list element maps to one length-prefixed tag-1 record. Both types are immutable and keep
 * unrecognised tags in unknownFields for re-encoding. They change only through copy.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class StateOfChargeProfileValue(
    states_of_charge: List<StateOfChargeProfileValue.StateOfCharge> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<StateOfChargeProfileValue, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.ixtatia.mbmobilesdk.generated.StateOfChargeProfileValue${'$'}StateOfCharge#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "statesOfCharge",
        schemaIndex = 0,
    )
    /**
     * The list keeps the given order, which is also the encode order. An empty list is the default
     * and writes no bytes.
     */
    val states_of_charge: List<StateOfChargeProfileValue.StateOfCharge> = immutableCopyOf("states_of_charge", states_of_charge)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError, so create instances with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StateOfChargeProfileValue) return false
        // Two profiles are equal only if their unknown bytes match and their lists match element
        // by element.
        if (unknownFields != other.unknownFields) return false
        if (states_of_charge != other.states_of_charge) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // A result of 0 doubles as the not-yet-computed marker for the hash cached in the
        // inherited field.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + states_of_charge.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Elements print through StateOfCharge.toString, and each shows both of its fields even
        // when they are 0.
        if (states_of_charge.isNotEmpty()) result += """states_of_charge=${states_of_charge}"""
        return result.joinToString(prefix = "StateOfChargeProfileValue{", separator = ", ", postfix = "}")
    }

    fun copy(
        states_of_charge: List<StateOfChargeProfileValue.StateOfCharge> = this.states_of_charge,
        unknownFields: ByteString = this.unknownFields,
    ): StateOfChargeProfileValue = StateOfChargeProfileValue(states_of_charge = states_of_charge, unknownFields = unknownFields)

    /**
     * One entry of the list. Both fields accept any value of their type and are stored as given.
     */
    class StateOfCharge(
        timestamp_in_s: Long = 0L,
        state_of_charge: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<StateOfCharge, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "timestampInS",
            schemaIndex = 0,
        )
        // int64 field 1. 0 is never written and a missing tag decodes to 0, so the two cannot be
        // told apart.
        val timestamp_in_s: Long = timestamp_in_s

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "stateOfCharge",
            schemaIndex = 1,
        )
        // int32 field 2 follows the same zero-omission rule. A negative value would cost a 10-byte
        // varint plus its tag.
        val state_of_charge: Int = state_of_charge

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is StateOfCharge) return false
            // The unknown bytes are compared first, before either scalar field.
            if (unknownFields != other.unknownFields) return false
            if (timestamp_in_s != other.timestamp_in_s) return false
            if (state_of_charge != other.state_of_charge) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Long.hashCode folds the high and low 32 bits together, so a timestamp beyond the
                // int range still affects the hash.
                result = result * 37 + timestamp_in_s.hashCode()
                result = result * 37 + state_of_charge.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Both fields always print, so a default entry shows StateOfCharge{timestamp_in_s=0,
            // state_of_charge=0}.
            result += """timestamp_in_s=${timestamp_in_s}"""
            result += """state_of_charge=${state_of_charge}"""
            return result.joinToString(prefix = "StateOfCharge{", separator = ", ", postfix = "}")
        }

        fun copy(
            timestamp_in_s: Long = this.timestamp_in_s,
            state_of_charge: Int = this.state_of_charge,
            unknownFields: ByteString = this.unknownFields,
        ): StateOfCharge = StateOfCharge(timestamp_in_s = timestamp_in_s, state_of_charge = state_of_charge, unknownFields = unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<StateOfCharge> = object : ProtoAdapter<StateOfCharge>(
                FieldEncoding.LENGTH_DELIMITED,
                StateOfCharge::class,
                "type.googleapis.com/proto.StateOfChargeProfileValue.StateOfCharge",
                PROTO_3,
                null,
                "vehicle-events.proto"
            ) {
                override fun encodedSize(`value`: StateOfCharge): Int {
                    var size = value.unknownFields.size
                    // Example: timestamp_in_s 300 needs a 2-byte varint plus a 1-byte tag, which
                    // is 3 bytes. state_of_charge 80 fits in one varint byte, adding 2 more, so
                    // the entry is 5 bytes with no unknown fields.
                    if (value.timestamp_in_s != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp_in_s)
                    if (value.state_of_charge != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.state_of_charge)
                    return size
                }

                // Writes tag 1 before tag 2 and the preserved unknown bytes last, in the same
                // order that encodedSize counts them.
                override fun encode(writer: ProtoWriter, `value`: StateOfCharge) {
                    if (value.timestamp_in_s != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp_in_s)
                    if (value.state_of_charge != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.state_of_charge)
                    writer.writeBytes(value.unknownFields)
                }

                // Runs in the reverse order of the forward encode because ReverseProtoWriter
                // prepends each write, so both produce the same bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: StateOfCharge) {
                    writer.writeBytes(value.unknownFields)
                    if (value.state_of_charge != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.state_of_charge)
                    if (value.timestamp_in_s != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp_in_s)
                }

                override fun decode(reader: ProtoReader): StateOfCharge {
                    var timestamp_in_s: Long = 0L
                    // The defaults of 0 stand for tags absent from the input. A repeated tag keeps
                    // its last value.
                    var state_of_charge: Int = 0
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> timestamp_in_s = ProtoAdapter.INT64.decode(reader)
                            2 -> state_of_charge = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return StateOfCharge(timestamp_in_s = timestamp_in_s, state_of_charge = state_of_charge, unknownFields = unknownFields)
                }

                // Neither field is redacted, so only the unknown bytes are removed.
                override fun redact(`value`: StateOfCharge): StateOfCharge = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StateOfChargeProfileValue> = object : ProtoAdapter<StateOfChargeProfileValue>(
            FieldEncoding.LENGTH_DELIMITED,
            StateOfChargeProfileValue::class,
            "type.googleapis.com/proto.StateOfChargeProfileValue",
            PROTO_3,
            null,
            "vehicle-events.proto"
        ) {
            override fun encodedSize(`value`: StateOfChargeProfileValue): Int {
                var size = value.unknownFields.size
                // Each element costs its own size plus a tag byte and a length prefix. Example:
                // two entries of 5 bytes each take 7 bytes apiece, 14 in all.
                size += StateOfChargeProfileValue.StateOfCharge.ADAPTER.asRepeated().encodedSizeWithTag(1, value.states_of_charge)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: StateOfChargeProfileValue) {
                StateOfChargeProfileValue.StateOfCharge.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.states_of_charge)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: StateOfChargeProfileValue) {
                // The unknown bytes are prepended first so that they end up after the list in the
                // final output.
                writer.writeBytes(value.unknownFields)
                StateOfChargeProfileValue.StateOfCharge.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.states_of_charge)
            }

            override fun decode(reader: ProtoReader): StateOfChargeProfileValue {
                val states_of_charge = mutableListOf<StateOfChargeProfileValue.StateOfCharge>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Appends one element per tag-1 record in the order read. The records need
                        // not be contiguous, and any other tags between them land in
                        // unknownFields.
                        1 -> states_of_charge.add(StateOfChargeProfileValue.StateOfCharge.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StateOfChargeProfileValue(states_of_charge = states_of_charge, unknownFields = unknownFields)
            }

            // Every element is redacted through the nested ADAPTER, which strips its unknown
            // bytes, and the outer unknown bytes are dropped too.
            override fun redact(`value`: StateOfChargeProfileValue): StateOfChargeProfileValue = value.copy(
                states_of_charge = value.states_of_charge.redactElements(StateOfChargeProfileValue.StateOfCharge.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
