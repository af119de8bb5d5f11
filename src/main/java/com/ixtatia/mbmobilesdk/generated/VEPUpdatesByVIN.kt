/*
 * Groups updates for several vehicles into one message, keyed by string, with a sequence number,
 * and converts it to and from protobuf wire bytes through the companion ADAPTER. Each map value is
 * a whole VEPUpdate, so size, encoding, decoding and redaction hand every entry to
 * VEPUpdate.ADAPTER. A zero sequence number is not written. decode fills defaults, merges map
 * entries and keeps unrecognised tags as unknownFields. Instances are immutable, and copy and
 * redact return new ones.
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
 * Message that represents updates for multiple vehicles, keyed by VIN.
 */
class VEPUpdatesByVIN(
    sequence_number: Int = 0,
    updates: Map<String, VEPUpdate> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VEPUpdatesByVIN, Nothing>(ADAPTER, unknownFields) {
    /**
     * The sequence number of this update.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sequenceNumber",
        schemaIndex = 0,
    )
    /**
     * 0 is not sent and reads back as 0. Nothing here checks ordering or gaps between numbers.
     */
    val sequence_number: Int = sequence_number

    /**
     * The updates for multiple vehicles with their respective VIN as key.
     */
    @WireField(
        tag = 1,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.ixtatia.mbmobilesdk.generated.VEPUpdate#ADAPTER",
        schemaIndex = 1,
    )
    /**
     * Frozen through immutableCopyOf like VEPUpdate.attributes. Nothing here checks that a key
     * equals the vin inside its value.
     */
    val updates: Map<String, VEPUpdate> = immutableCopyOf("updates", updates)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields count toward equality, and updates compares nested VEPUpdate values with their
     * own equals.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VEPUpdatesByVIN) return false
        if (unknownFields != other.unknownFields) return false
        if (sequence_number != other.sequence_number) return false
        if (updates != other.updates) return false
        return true
    }

    /**
     * Cached the same way as in VEPUpdate, with 0 meaning not computed. The map's hash pulls in
     * each nested update's hash.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sequence_number.hashCode()
            result = result * 37 + updates.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """sequence_number=$sequence_number"""
        // Nested updates print through VEPUpdate.toString. The map is left out entirely when
        // empty.
        if (updates.isNotEmpty()) result += """updates=$updates"""
        return result.joinToString(
            prefix = "VEPUpdatesByVIN{",
            separator = ", ",
            postfix = "}",
        )
    }

    fun copy(
        sequence_number: Int = this.sequence_number,
        updates: Map<String, VEPUpdate> = this.updates,
        unknownFields: ByteString = this.unknownFields,
    ): VEPUpdatesByVIN = VEPUpdatesByVIN(
        sequence_number = sequence_number,
        updates = updates,
        unknownFields = unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VEPUpdatesByVIN> = object : ProtoAdapter<VEPUpdatesByVIN>(
            FieldEncoding.LENGTH_DELIMITED, 
            VEPUpdatesByVIN::class, 
            "type.googleapis.com/proto.VEPUpdatesByVIN", 
            PROTO_3, 
            null, 
            "vehicle-events.proto"
        ) {
            // Lazy because it depends on VEPUpdate.ADAPTER. Each entry is written as its own tag-1
            // record.
            private val updatesAdapter: ProtoAdapter<Map<String, VEPUpdate>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, VEPUpdate.ADAPTER) }

            override fun encodedSize(`value`: VEPUpdatesByVIN): Int {
                var size = value.unknownFields.size
                if (value.sequence_number != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.sequence_number)
                // Each entry's size includes its key plus the full encoded size of the nested
                // VEPUpdate. An empty map adds 0.
                size += updatesAdapter.encodedSizeWithTag(1, value.updates)
                return size
            }

            // The sequence number is written before the map even though the map has the lower tag;
            // decode accepts either order.
            override fun encode(writer: ProtoWriter, `value`: VEPUpdatesByVIN) {
                if (value.sequence_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.sequence_number)
                updatesAdapter.encodeWithTag(writer, 1, value.updates)
                writer.writeBytes(value.unknownFields)
            }

            // Same byte layout as the forward encode, built back to front.
            override fun encode(writer: ReverseProtoWriter, `value`: VEPUpdatesByVIN) {
                writer.writeBytes(value.unknownFields)
                updatesAdapter.encodeWithTag(writer, 1, value.updates)
                if (value.sequence_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.sequence_number)
            }

            override fun decode(reader: ProtoReader): VEPUpdatesByVIN {
                var sequence_number: Int = 0
                val updates = mutableMapOf<String, VEPUpdate>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> sequence_number = ProtoAdapter.INT32.decode(reader)
                        // Entries from each tag-1 record are merged in; a key seen twice keeps its
                        // later update.
                        1 -> updates += updatesAdapter.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VEPUpdatesByVIN(
                    sequence_number = sequence_number,
                    updates = updates,
                    unknownFields = unknownFields
                )
            }

            // Each nested update goes through VEPUpdate.ADAPTER.redact, which redacts its
            // attributes and drops its unknownFields. The outer unknownFields are dropped here
            // too, and sequence_number is kept.
            override fun redact(`value`: VEPUpdatesByVIN): VEPUpdatesByVIN = value.copy(
                updates = value.updates.redactElements(VEPUpdate.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
