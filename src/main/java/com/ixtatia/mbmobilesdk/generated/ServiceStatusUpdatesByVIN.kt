/*
 * Holds one protobuf message that pairs an int32 sequence number with a map from string keys to
 * ServiceStatusUpdate values, and converts it to and from the wire format with the Wire library.
 * Instances are immutable and change only through copy, which reruns the constructor. The
 * companion ADAPTER does all sizing, encoding, decoding and redaction. It reaches
 * ServiceStatusUpdate.ADAPTER through a map adapter that is built on first use. Bytes of
 * unrecognised tags stay in unknownFields, are written back on encode, and count in equals and
 * hashCode.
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

class ServiceStatusUpdatesByVIN(
    sequence_number: Int = 0,
    updates: Map<String, ServiceStatusUpdate> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ServiceStatusUpdatesByVIN, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sequenceNumber",
        schemaIndex = 0,
    )
    /**
     * This is a proto3 scalar whose identity value is zero. The adapter never writes 0, so a
     * decoded 0 means either an explicit 0 or an absent field.
     */
    val sequence_number: Int = sequence_number

    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.ixtatia.mbmobilesdk.generated.ServiceStatusUpdate#ADAPTER",
        schemaIndex = 1,
    )
    /**
     * Stored through immutableCopyOf under the field name. The empty default encodes to no bytes
     * at all.
     */
    val updates: Map<String, ServiceStatusUpdate> = immutableCopyOf("updates", updates)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ServiceStatusUpdatesByVIN) return false
        // Unknown bytes take part in equality, so two messages with equal known fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (sequence_number != other.sequence_number) return false
        if (updates != other.updates) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The inherited hashCode field caches the result, and 0 means not yet computed. A message
        // whose real hash is 0 is recomputed on every call; the fields never change, so the value
        // stays the same.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sequence_number.hashCode()
            result = result * 37 + updates.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """sequence_number=${sequence_number}"""
        // sequence_number is always printed, even at 0, while an empty map is left out, so a
        // default message prints as ServiceStatusUpdatesByVIN{sequence_number=0}.
        if (updates.isNotEmpty()) result += """updates=${updates}"""
        return result.joinToString(prefix = "ServiceStatusUpdatesByVIN{", separator = ", ", postfix = "}")
    }

    fun copy(
        sequence_number: Int = this.sequence_number,
        updates: Map<String, ServiceStatusUpdate> = this.updates,
        unknownFields: ByteString = this.unknownFields,
    ): ServiceStatusUpdatesByVIN = ServiceStatusUpdatesByVIN(sequence_number = sequence_number, updates = updates, unknownFields = unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ServiceStatusUpdatesByVIN> = object : ProtoAdapter<ServiceStatusUpdatesByVIN>(
            FieldEncoding.LENGTH_DELIMITED,
            ServiceStatusUpdatesByVIN::class,
            "type.googleapis.com/proto.ServiceStatusUpdatesByVIN",
            PROTO_3,
            null,
            "service-activation.proto"
        ) {
            // Built on first use rather than when the companion initialises, so
            // ServiceStatusUpdate.ADAPTER is read only when a map is actually sized, encoded or
            // decoded.
            private val updatesAdapter: ProtoAdapter<Map<String, ServiceStatusUpdate>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ServiceStatusUpdate.ADAPTER) }

            override fun encodedSize(`value`: ServiceStatusUpdatesByVIN): Int {
                var size = value.unknownFields.size
                // Example: sequence_number 5 adds 2 bytes, one for the tag-1 varint key and one
                // for the value. A negative int32 takes a 10-byte varint, so it adds 11 bytes.
                if (value.sequence_number != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.sequence_number)
                // The map adapter sizes each entry as its own tag-2 record holding key and value,
                // so an empty map adds nothing.
                size += updatesAdapter.encodedSizeWithTag(2, value.updates)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ServiceStatusUpdatesByVIN) {
                if (value.sequence_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sequence_number)
                updatesAdapter.encodeWithTag(writer, 2, value.updates)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the writes run in the opposite
            // order to the forward encode to give the same bytes: tag 1, then the tag-2 entries,
            // then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: ServiceStatusUpdatesByVIN) {
                writer.writeBytes(value.unknownFields)
                updatesAdapter.encodeWithTag(writer, 2, value.updates)
                if (value.sequence_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sequence_number)
            }

            override fun decode(reader: ProtoReader): ServiceStatusUpdatesByVIN {
                var sequence_number: Int = 0
                val updates = mutableMapOf<String, ServiceStatusUpdate>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> sequence_number = ProtoAdapter.INT32.decode(reader)
                        // Each tag-2 record decodes to entries that are merged into the map. If a
                        // key repeats, the later record replaces the earlier value.
                        2 -> updates += updatesAdapter.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ServiceStatusUpdatesByVIN(sequence_number = sequence_number, updates = updates, unknownFields = unknownFields)
            }

            // Redaction keeps sequence_number, passes every map value through
            // ServiceStatusUpdate.ADAPTER's redaction, and drops all unknown bytes.
            override fun redact(`value`: ServiceStatusUpdatesByVIN): ServiceStatusUpdatesByVIN = value.copy(
                updates = value.updates.redactElements(ServiceStatusUpdate.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
