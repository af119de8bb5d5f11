/*
 * Holds one int32 sequence number as a proto3 message and provides the Wire adapter that converts
 * it to protobuf bytes and back. Decoding reads each tag into a local, keeps unrecognised fields
 * as raw bytes, and builds an immutable instance. Encoding writes the number only when it is
 * non-zero, then writes the saved unknown bytes. Equality, hashing and copy all include those
 * unknown bytes, so two values with the same number but different unknown fields are unequal;
 * redact is the one path that drops them.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * An absent field and an explicit 0 decode to the same value, because proto3 leaves the default
 * off the wire.
 */
class AcknowledgeVehicleUpdated(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sequenceNumber",
        schemaIndex = 0
    )
    val sequence_number: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AcknowledgeVehicleUpdated, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin and always throws; use copy to make a changed instance.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AcknowledgeVehicleUpdated) return false
        if (unknownFields != other.unknownFields) return false
        if (sequence_number != other.sequence_number) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited field, where 0 means not yet computed, so a hash
        // that happens to come out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sequence_number.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """sequence_number=$sequence_number"""
        return result.joinToString(
            prefix = "AcknowledgeVehicleUpdated{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        sequence_number: Int = this.sequence_number,
        unknownFields: ByteString = this.unknownFields
    ): AcknowledgeVehicleUpdated = AcknowledgeVehicleUpdated(sequence_number, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AcknowledgeVehicleUpdated> = object :
            ProtoAdapter<AcknowledgeVehicleUpdated>(
            FieldEncoding.LENGTH_DELIMITED, 
            AcknowledgeVehicleUpdated::class, 
            "type.googleapis.com/proto.AcknowledgeVehicleUpdated", 
            Syntax.PROTO_3, 
            null, 
            "vehicle-events.proto"
        ) {
            override fun encodedSize(value: AcknowledgeVehicleUpdated): Int {
                var size = value.unknownFields.size
                // Example: sequence_number 5 costs one key byte for tag 1 plus one varint byte, so
                // size grows by 2; a negative value takes ten varint bytes because int32 is
                // sign-extended.
                if (value.sequence_number != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.sequence_number)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AcknowledgeVehicleUpdated) {
                if (value.sequence_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sequence_number)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run opposite to the
            // forward encode and give the same byte order: field 1 first, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: AcknowledgeVehicleUpdated) {
                writer.writeBytes(value.unknownFields)
                if (value.sequence_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sequence_number)
            }

            override fun decode(reader: ProtoReader): AcknowledgeVehicleUpdated {
                var sequence_number: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value read wins.
                        1 -> sequence_number = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AcknowledgeVehicleUpdated(
                    sequence_number = sequence_number,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; the sequence number is kept unchanged.
            override fun redact(value: AcknowledgeVehicleUpdated): AcknowledgeVehicleUpdated = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
