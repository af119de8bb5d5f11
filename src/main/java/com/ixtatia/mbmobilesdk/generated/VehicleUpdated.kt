/*
 * Holds one proto3 event message made of a sequence number and a VIN, and turns it to and from
 * protobuf bytes through the shared ADAPTER. Zero and empty values are left out of the encoding,
 * and decoding fills them back in as defaults. Tags that this message does not know are kept as
 * raw bytes in unknownFields, so they survive a decode followed by an encode. Equality and the
 * cached hash both include those bytes, and redaction drops them.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class VehicleUpdated(
    sequence_number: Int = 0,
    vin: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VehicleUpdated, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sequenceNumber",
        schemaIndex = 0,
    )
    val sequence_number: Int = sequence_number

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val vin: String = vin

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws and is hidden from Kotlin callers, so use copy to derive a changed message.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VehicleUpdated) return false
        // Unknown bytes count toward equality, so two messages with the same VIN and number but
        // different extra tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (sequence_number != other.sequence_number) return false
        if (vin != other.vin) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed. A real
        // hash of 0 is recomputed on every call, which still gives the right value.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sequence_number.hashCode()
            result = result * 37 + vin.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """sequence_number=${sequence_number}"""
        result += """vin=${sanitize(vin)}"""
        return result.joinToString(prefix = "VehicleUpdated{", separator = ", ", postfix = "}")
    }

    fun copy(
        sequence_number: Int = this.sequence_number,
        vin: String = this.vin,
        unknownFields: ByteString = this.unknownFields,
    ): VehicleUpdated = VehicleUpdated(sequence_number = sequence_number, vin = vin, unknownFields = unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VehicleUpdated> = object : ProtoAdapter<VehicleUpdated>(
            FieldEncoding.LENGTH_DELIMITED,
            VehicleUpdated::class,
            "type.googleapis.com/proto.VehicleUpdated",
            PROTO_3,
            null,
            "vehicle-events.proto"
        ) {
            override fun encodedSize(`value`: VehicleUpdated): Int {
                var size = value.unknownFields.size
                // These conditions must match encode exactly, or the length prefix an enclosing
                // writer takes from this size will not match the bytes written. With
                // sequence_number 0 and an empty vin, only the unknown bytes are counted.
                if (value.sequence_number != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.sequence_number)
                if (value.vin != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vin)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: VehicleUpdated) {
                if (value.sequence_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sequence_number)
                if (value.vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vin)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds the output from the back, so the steps run in the opposite
            // order. The result still reads tag 1, then tag 2, then the unknown bytes, the same as
            // the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: VehicleUpdated) {
                writer.writeBytes(value.unknownFields)
                if (value.vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vin)
                if (value.sequence_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sequence_number)
            }

            override fun decode(reader: ProtoReader): VehicleUpdated {
                var sequence_number: Int = 0
                var vin: String = ""
                // Missing tags leave the defaults of 0 and an empty string. If a tag repeats, the
                // last value read wins, and any other tag is gathered into the returned unknown
                // bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> sequence_number = ProtoAdapter.INT32.decode(reader)
                        2 -> vin = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VehicleUpdated(sequence_number = sequence_number, vin = vin, unknownFields = unknownFields)
            }

            // Only the unknown bytes are cleared, because no field carries a redacted flag, so the
            // VIN and sequence number stay visible.
            override fun redact(`value`: VehicleUpdated): VehicleUpdated = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
