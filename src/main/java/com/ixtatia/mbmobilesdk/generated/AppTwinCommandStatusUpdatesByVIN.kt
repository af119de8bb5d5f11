/*
 * Groups command-status updates under a sequence_number and a map from string keys to
 * AppTwinCommandStatusUpdatesByPID, giving a two-level structure whose inner level is itself keyed
 * by 64-bit numbers. The companion ADAPTER writes sequence_number as tag 1 when it is non-zero and
 * each outer map entry as a tag 2 record. Those records delegate value encoding to
 * AppTwinCommandStatusUpdatesByPID.ADAPTER, which in turn delegates to
 * AppTwinCommandStatus.ADAPTER. Decoding rebuilds both levels, and unrecognised tags at this level
 * go into unknownFields. redact walks down the same chain, clearing unknown bytes at this level
 * and applying the inner message's redact to each value.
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

class AppTwinCommandStatusUpdatesByVIN(
    sequence_number: Int = 0,
    updates_by_vin: Map<String, AppTwinCommandStatusUpdatesByPID> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppTwinCommandStatusUpdatesByVIN, Nothing>(ADAPTER, unknownFields) {
    /**
     * A sequence_number of 0 is omitted on encode and restored as 0 by decode.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sequenceNumber",
        schemaIndex = 0,
    )
    val sequence_number: Int = sequence_number

    /**
     * The outer map's keys are strings and its values are whole AppTwinCommandStatusUpdatesByPID
     * messages, each carried inside one tag 2 entry.
     */
    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.ixtatia.mbmobilesdk.generated.AppTwinCommandStatusUpdatesByPID#ADAPTER",
        jsonName = "updatesByVin",
        schemaIndex = 1,
    )
    /**
     * Stored as an immutable copy of the argument, so the mutable map built in decode cannot
     * change the instance later.
     */
    val updates_by_vin: Map<String, AppTwinCommandStatusUpdatesByPID> = immutableCopyOf("updates_by_vin", updates_by_vin)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Map equality is by content. It recurses into each AppTwinCommandStatusUpdatesByPID's equals,
     * which also compares that message's own unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppTwinCommandStatusUpdatesByVIN) return false
        if (unknownFields != other.unknownFields) return false
        if (sequence_number != other.sequence_number) return false
        if (updates_by_vin != other.updates_by_vin) return false
        return true
    }

    /**
     * The hash is computed once from unknownFields, sequence_number and the map, then cached.
     * Hashing the map calls hashCode on every nested message, each of which caches its own value.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sequence_number.hashCode()
            result = result * 37 + updates_by_vin.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * sequence_number is always shown. The map is shown only when it is non-empty, and each value
     * is printed through its own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """sequence_number=${sequence_number}"""
        if (updates_by_vin.isNotEmpty()) result += """updates_by_vin=${updates_by_vin}"""
        return result.joinToString(prefix = "AppTwinCommandStatusUpdatesByVIN{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments that are not given keep their current values. A new map passed here is copied
     * again by the constructor.
     */
    fun copy(
        sequence_number: Int = this.sequence_number,
        updates_by_vin: Map<String, AppTwinCommandStatusUpdatesByPID> = this.updates_by_vin,
        unknownFields: ByteString = this.unknownFields,
    ): AppTwinCommandStatusUpdatesByVIN = AppTwinCommandStatusUpdatesByVIN(sequence_number = sequence_number, updates_by_vin = updates_by_vin, unknownFields = unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppTwinCommandStatusUpdatesByVIN> = object : ProtoAdapter<AppTwinCommandStatusUpdatesByVIN>(
            FieldEncoding.LENGTH_DELIMITED,
            AppTwinCommandStatusUpdatesByVIN::class,
            "type.googleapis.com/proto.AppTwinCommandStatusUpdatesByVIN",
            PROTO_3,
            null,
            "vehicle-commands.proto"
        ) {
            // Created lazily, so the nested message's ADAPTER is touched only at first encode or
            // decode. The adapter turns each key/value pair into a small entry message, with the
            // key under tag 1 and the value under tag 2.
            private val updates_by_vinAdapter: ProtoAdapter<Map<String, AppTwinCommandStatusUpdatesByPID>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, AppTwinCommandStatusUpdatesByPID.ADAPTER) }

            // The total is the unknown bytes, plus tag 1 when sequence_number is non-zero, plus
            // one tag 2 record per map entry. An empty map adds 0.
            override fun encodedSize(`value`: AppTwinCommandStatusUpdatesByVIN): Int {
                var size = value.unknownFields.size
                if (value.sequence_number != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.sequence_number)
                size += updates_by_vinAdapter.encodedSizeWithTag(2, value.updates_by_vin)
                return size
            }

            // sequence_number is written first, then the map entries, then the preserved unknown
            // bytes. The result must match encodedSize exactly.
            override fun encode(writer: ProtoWriter, `value`: AppTwinCommandStatusUpdatesByVIN) {
                if (value.sequence_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sequence_number)
                updates_by_vinAdapter.encodeWithTag(writer, 2, value.updates_by_vin)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the steps run in the opposite order. The final bytes
            // come out in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: AppTwinCommandStatusUpdatesByVIN) {
                writer.writeBytes(value.unknownFields)
                updates_by_vinAdapter.encodeWithTag(writer, 2, value.updates_by_vin)
                if (value.sequence_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sequence_number)
            }

            // Starts from defaults, 0 and an empty map, so absent tags leave default values. Each
            // tag 2 occurrence adds one entry, and a repeated key keeps the last value decoded.
            override fun decode(reader: ProtoReader): AppTwinCommandStatusUpdatesByVIN {
                var sequence_number: Int = 0
                val updates_by_vin = mutableMapOf<String, AppTwinCommandStatusUpdatesByPID>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> sequence_number = ProtoAdapter.INT32.decode(reader)
                        2 -> updates_by_vin += updates_by_vinAdapter.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AppTwinCommandStatusUpdatesByVIN(sequence_number = sequence_number, updates_by_vin = updates_by_vin, unknownFields = unknownFields)
            }

            // Redacts every nested AppTwinCommandStatusUpdatesByPID value and drops this level's
            // unknown bytes. sequence_number and the map keys are kept.
            override fun redact(`value`: AppTwinCommandStatusUpdatesByVIN): AppTwinCommandStatusUpdatesByVIN = value.copy(
                updates_by_vin = value.updates_by_vin.redactElements(AppTwinCommandStatusUpdatesByPID.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
