/*
 * Wraps a single sequence_number in a protobuf 3 message. The companion ADAPTER measures, writes
 * and reads it. Reading fills sequence_number from tag 1 and gathers all other tags into
 * unknownFields. The two writers emit the non-zero field and those gathered bytes again, in
 * mirrored order. Objects are immutable: equals, hashCode and toString read fixed fields, and copy
 * is the way to vary one.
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
import okio.ByteString

class AcknowledgeVEPUpdatesByVIN(
    sequence_number: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcknowledgeVEPUpdatesByVIN, Nothing>(ADAPTER, unknownFields) {
    /**
     * With OMIT_IDENTITY, 0 is treated as "not set". It costs no bytes and decodes back to 0.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sequenceNumber",
        schemaIndex = 0,
    )
    val sequence_number: Int = sequence_number

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality depends on both the field and the exact unknown bytes, so re-encoding a message
     * does not change whether it equals another.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AcknowledgeVEPUpdatesByVIN) return false
        if (unknownFields != other.unknownFields) return false
        if (sequence_number != other.sequence_number) return false
        return true
    }

    /**
     * Once computed, the hash is stored and reused. A hash that works out to exactly 0 is simply
     * recomputed on later calls.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sequence_number.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The output looks like "AcknowledgeVEPUpdatesByVIN{sequence_number=4}". unknownFields is not
     * shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """sequence_number=${sequence_number}"""
        return result.joinToString(prefix = "AcknowledgeVEPUpdatesByVIN{", separator = ", ", postfix = "}")
    }

    fun copy(
        sequence_number: Int = this.sequence_number,
        unknownFields: ByteString = this.unknownFields,
    ): AcknowledgeVEPUpdatesByVIN = AcknowledgeVEPUpdatesByVIN(sequence_number = sequence_number, unknownFields = unknownFields)

    companion object {
        // The field is exposed as a static Java field so Java callers can reach it without going
        // through the companion.
        @JvmField
        val ADAPTER: ProtoAdapter<AcknowledgeVEPUpdatesByVIN> = object : ProtoAdapter<AcknowledgeVEPUpdatesByVIN>(
            FieldEncoding.LENGTH_DELIMITED,
            AcknowledgeVEPUpdatesByVIN::class,
            "type.googleapis.com/proto.AcknowledgeVEPUpdatesByVIN",
            PROTO_3,
            null,
            "vehicle-events.proto"
        ) {
            // The result has to match what encode writes. A 0 field contributes nothing, and an
            // empty unknownFields contributes 0, so a default instance measures 0 bytes.
            override fun encodedSize(`value`: AcknowledgeVEPUpdatesByVIN): Int {
                var size = value.unknownFields.size
                if (value.sequence_number != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.sequence_number)
                return size
            }

            // Tag 1 is written only for a non-zero value, and the unknown bytes follow as raw
            // data.
            override fun encode(writer: ProtoWriter, `value`: AcknowledgeVEPUpdatesByVIN) {
                if (value.sequence_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sequence_number)
                writer.writeBytes(value.unknownFields)
            }

            // The order is reversed relative to the forward writer, because this writer prepends.
            // Both produce the same bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: AcknowledgeVEPUpdatesByVIN) {
                writer.writeBytes(value.unknownFields)
                if (value.sequence_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sequence_number)
            }

            // A missing tag 1 leaves the default of 0. An empty input therefore decodes to a
            // default instance with empty unknownFields.
            override fun decode(reader: ProtoReader): AcknowledgeVEPUpdatesByVIN {
                var sequence_number: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> sequence_number = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AcknowledgeVEPUpdatesByVIN(sequence_number = sequence_number, unknownFields = unknownFields)
            }

            // Clears unknownFields. sequence_number passes through unchanged.
            override fun redact(`value`: AcknowledgeVEPUpdatesByVIN): AcknowledgeVEPUpdatesByVIN = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
