/*
 * Holds a single integer id as a protobuf 3 message and moves it between the object and wire bytes
 * through the companion ADAPTER. decode builds an instance from a ProtoReader. The ProtoWriter and
 * ReverseProtoWriter encode paths turn an instance back into bytes. encodedSize must agree byte
 * for byte with what both encode paths write. Unknown tags are kept as raw bytes in unknownFields
 * and re-emitted after id on output.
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

class AcknowledgeServiceStatusUpdatesByVIN(
    id: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcknowledgeServiceStatusUpdatesByVIN, Nothing>(ADAPTER, unknownFields) {
    /**
     * An id of 0 is the proto3 default. It is skipped on encode and comes back as 0 when tag 1 is
     * missing.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Int = id

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The unknown bytes are compared before id. Two messages with the same id but different
     * unrecognised fields are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AcknowledgeServiceStatusUpdatesByVIN) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        return true
    }

    /**
     * The hash is combined as unknownFields.hashCode() * 37 + id and stored in the inherited
     * cache. This is safe because neither input can change after construction.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${id}"""
        return result.joinToString(prefix = "AcknowledgeServiceStatusUpdatesByVIN{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a new instance, and any argument left out keeps the current value. For example,
     * copy(id = 9) keeps the unknown bytes.
     */
    fun copy(
        id: Int = this.id,
        unknownFields: ByteString = this.unknownFields,
    ): AcknowledgeServiceStatusUpdatesByVIN = AcknowledgeServiceStatusUpdatesByVIN(id = id, unknownFields = unknownFields)

    companion object {
        // The adapter is set up with length-delimited framing, a "type.googleapis.com/proto.…"
        // type URL used when the message is packed into an Any, proto3 syntax, no identity value,
        // and the name of the source .proto file.
        @JvmField
        val ADAPTER: ProtoAdapter<AcknowledgeServiceStatusUpdatesByVIN> = object : ProtoAdapter<AcknowledgeServiceStatusUpdatesByVIN>(
            FieldEncoding.LENGTH_DELIMITED,
            AcknowledgeServiceStatusUpdatesByVIN::class,
            "type.googleapis.com/proto.AcknowledgeServiceStatusUpdatesByVIN",
            PROTO_3,
            null,
            "vehicle-events.proto"
        ) {
            // Unknown bytes are counted at their raw length. The id adds tag plus varint only when
            // it is non-zero, so id 1 adds 2 bytes and id 0 adds nothing.
            override fun encodedSize(`value`: AcknowledgeServiceStatusUpdatesByVIN): Int {
                var size = value.unknownFields.size
                if (value.id != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: AcknowledgeServiceStatusUpdatesByVIN) {
                if (value.id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // The order is the mirror image of the forward encode, because the reverse writer
            // prepends.
            override fun encode(writer: ReverseProtoWriter, `value`: AcknowledgeServiceStatusUpdatesByVIN) {
                writer.writeBytes(value.unknownFields)
                if (value.id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
            }

            // id starts at 0 so that a missing tag 1 yields the default. Any other tag goes
            // through readUnknownField and is not lost.
            override fun decode(reader: ProtoReader): AcknowledgeServiceStatusUpdatesByVIN {
                var id: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AcknowledgeServiceStatusUpdatesByVIN(id = id, unknownFields = unknownFields)
            }

            override fun redact(`value`: AcknowledgeServiceStatusUpdatesByVIN): AcknowledgeServiceStatusUpdatesByVIN = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serialization version for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
