/*
 * Immutable message carrying ciam_id, vin and a map from int32 keys to ServiceStatus, converted to
 * and from protobuf bytes by the companion ADAPTER. Field tags do not follow the declaration
 * order: ciam_id is 7, vin is 5 and updates is 6. The forward encoder writes them in the order 7,
 * 5, 6, and the reverse encoder writes them backwards so the output is the same. Empty strings are
 * skipped on encode and come back as "". Unknown tags survive a decode and encode round trip
 * through unknownFields, which also take part in equals and hashCode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

class ServiceStatusUpdate(
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "ciamId",
        schemaIndex = 0,
    )
    val ciam_id: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val vin: String = "",
    updates: Map<Int, ServiceStatus> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ServiceStatusUpdate, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 6,
        keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
        adapter = "com.ixtatia.mbmobilesdk.generated.ServiceStatus#ADAPTER",
        schemaIndex = 2,
    )
    /**
     * immutableCopyOf stores a read-only copy, so later changes to the caller's map do not show
     * here; "updates" names the field in any error it raises.
     */
    val updates: Map<Int, ServiceStatus> = immutableCopyOf("updates", updates)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ServiceStatusUpdate) return false
        if (unknownFields != other.unknownFields) return false
        if (ciam_id != other.ciam_id) return false
        if (vin != other.vin) return false
        if (updates != other.updates) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field, with 0 as the not-yet-computed marker, as in the
        // other messages.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + ciam_id.hashCode()
            result = result * 37 + vin.hashCode()
            result = result * 37 + updates.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """ciam_id=${sanitize(ciam_id)}"""
        result += """vin=${sanitize(vin)}"""
        // The map is left out of the text when empty, while both strings always appear.
        if (updates.isNotEmpty()) result += """updates=$updates"""
        return result.joinToString(prefix = "ServiceStatusUpdate{", separator = ", ", postfix = "}")
    }

    fun copy(
        ciam_id: String = this.ciam_id,
        vin: String = this.vin,
        updates: Map<Int, ServiceStatus> = this.updates,
        unknownFields: ByteString = this.unknownFields,
    ): ServiceStatusUpdate = ServiceStatusUpdate(ciam_id, vin, updates, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ServiceStatusUpdate> = object : ProtoAdapter<ServiceStatusUpdate>(
            FieldEncoding.LENGTH_DELIMITED, 
            ServiceStatusUpdate::class, 
            "type.googleapis.com/proto.ServiceStatusUpdate", 
            Syntax.PROTO_3, 
            null, 
            "service-activation.proto"
        ) {
            // Built lazily on first use; each map entry is encoded as its own nested key/value
            // record under tag 6.
            private val updatesAdapter: ProtoAdapter<Map<Int, ServiceStatus>> by lazy {
              ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ServiceStatus.ADAPTER)
            }

            override fun encodedSize(value: ServiceStatusUpdate): Int {
                var size = value.unknownFields.size
                if (value.ciam_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.ciam_id)
                if (value.vin != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.vin)
                // No empty check is needed: an empty map adds 0 bytes. For example, {1:
                // SERVICE_STATUS_ACTIVE} gives a 4-byte entry body (two bytes for the key, two for
                // the value) plus a tag byte and a length byte, so 6 bytes.
                size += updatesAdapter.encodedSizeWithTag(6, value.updates)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ServiceStatusUpdate) {
                if (value.ciam_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ciam_id)
                if (value.vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.vin)
                updatesAdapter.encodeWithTag(writer, 6, value.updates)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writing puts the fields in back-to-front order, so the final bytes read
            // ciam_id, vin, updates, then unknownFields, matching the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ServiceStatusUpdate) {
                writer.writeBytes(value.unknownFields)
                updatesAdapter.encodeWithTag(writer, 6, value.updates)
                if (value.vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.vin)
                if (value.ciam_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ciam_id)
            }

            override fun decode(reader: ProtoReader): ServiceStatusUpdate {
                var ciam_id: String = ""
                var vin: String = ""
                // Each tag 6 record carries one entry, and putAll merges them, so if a key
                // repeats, the later status replaces the earlier one.
                val updates = mutableMapOf<Int, ServiceStatus>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        7 -> ciam_id = ProtoAdapter.STRING.decode(reader)
                        5 -> vin = ProtoAdapter.STRING.decode(reader)
                        6 -> updates.putAll(updatesAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ServiceStatusUpdate(
                    ciam_id = ciam_id,
                    vin = vin,
                    updates = updates,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are dropped; ciam_id, vin and updates are kept unchanged.
            override fun redact(value: ServiceStatusUpdate): ServiceStatusUpdate = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
