/*
 * Carries a sequence number and an ordered list of Scopes elements as a proto3 message, with an
 * ADAPTER that delegates each list element to Scopes.ADAPTER. Encoding writes the number as tag 1
 * unless it is 0, then one tag-2 record per element, then unknownFields. Decoding appends each
 * tag-2 record to the list in stream order. redact passes each element through Scopes' own
 * redaction and drops unknownFields.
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

/**
 * With the defaults, sequence_number is 0 and the list is empty, and the message encodes to no
 * bytes.
 */
class DataChangeEvent(
    sequence_number: Int = 0,
    scopes: List<Scopes> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DataChangeEvent, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sequenceNumber",
        schemaIndex = 0,
    )
    val sequence_number: Int = sequence_number

    /**
     * A repeated field: each element is a separate length-delimited tag-2 record, and an empty
     * list writes nothing.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.ixtatia.mbmobilesdk.generated.Scopes#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    val scopes: List<Scopes> = immutableCopyOf("scopes", scopes)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DataChangeEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (sequence_number != other.sequence_number) return false
        // Lists compare element by element in order, so the same Scopes in a different order make
        // the events unequal.
        if (scopes != other.scopes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sequence_number.hashCode()
            result = result * 37 + scopes.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """sequence_number=${sequence_number}"""
        // scopes is printed only when the list is non-empty.
        if (scopes.isNotEmpty()) result += """scopes=${scopes}"""
        return result.joinToString(prefix = "DataChangeEvent{", separator = ", ", postfix = "}")
    }

    fun copy(
        sequence_number: Int = this.sequence_number,
        scopes: List<Scopes> = this.scopes,
        unknownFields: ByteString = this.unknownFields,
    ): DataChangeEvent = DataChangeEvent(sequence_number = sequence_number, scopes = scopes, unknownFields = unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DataChangeEvent> = object : ProtoAdapter<DataChangeEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            DataChangeEvent::class,
            "type.googleapis.com/proto.DataChangeEvent",
            PROTO_3,
            null,
            "vehicle-events.proto"
        ) {
            override fun encodedSize(`value`: DataChangeEvent): Int {
                var size = value.unknownFields.size
                if (value.sequence_number != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.sequence_number)
                // Sums over the elements, each with its own tag-2 key and length prefix. An empty
                // list adds 0.
                size += Scopes.ADAPTER.asRepeated().encodedSizeWithTag(2, value.scopes)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: DataChangeEvent) {
                if (value.sequence_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sequence_number)
                Scopes.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.scopes)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: DataChangeEvent) {
                writer.writeBytes(value.unknownFields)
                // The list is written before tag 1 because the reverse writer prepends, so tag 1
                // still ends up first in the bytes.
                Scopes.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.scopes)
                if (value.sequence_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sequence_number)
            }

            override fun decode(reader: ProtoReader): DataChangeEvent {
                var sequence_number: Int = 0
                val scopes = mutableListOf<Scopes>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> sequence_number = ProtoAdapter.INT32.decode(reader)
                        // Each tag-2 record decodes to exactly one element and is appended, so the
                        // order of the list matches the order on the wire.
                        2 -> scopes.add(Scopes.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DataChangeEvent(sequence_number = sequence_number, scopes = scopes, unknownFields = unknownFields)
            }

            // Redacts every element with Scopes.ADAPTER and keeps sequence_number.
            override fun redact(`value`: DataChangeEvent): DataChangeEvent = value.copy(
                scopes = value.scopes.redactElements(Scopes.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
