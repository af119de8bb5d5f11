/*
 * Represents a protobuf 3 message that pairs a string vin with a map from 64-bit keys to
 * AppTwinCommandStatus values, and serialises it through the companion ADAPTER. The map travels
 * under tag 2 and is encoded and decoded one entry at a time by a map adapter that is built lazily
 * from INT64 and AppTwinCommandStatus.ADAPTER. Decoding merges the entries into a mutable map,
 * which the constructor then stores as an immutable copy. AppTwinCommandStatusUpdatesByVIN uses
 * this class as the value type of its own map. Redaction clears this message's unknown bytes and
 * applies AppTwinCommandStatus redaction to every map value.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AppTwinCommandStatusUpdatesByPID(
    vin: String = "",
    updates_by_pid: Map<Long, AppTwinCommandStatus> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppTwinCommandStatusUpdatesByPID, Nothing>(ADAPTER, unknownFields) {
    /**
     * An empty vin is the proto3 default and is never written to the wire.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val vin: String = vin

    /**
     * Each map entry is sent as its own tag 2 record, with an INT64 key and an
     * AppTwinCommandStatus value. In JSON the map is named updatesByPid.
     */
    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#INT64",
        adapter = "com.ixtatia.mbmobilesdk.generated.AppTwinCommandStatus#ADAPTER",
        jsonName = "updatesByPid",
        schemaIndex = 1,
    )
    /**
     * Stores an immutable copy, so neither decode's mutable map nor a map passed to copy is held
     * directly.
     */
    val updates_by_pid: Map<Long, AppTwinCommandStatus> = immutableCopyOf("updates_by_pid", updates_by_pid)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The maps are compared by content, which includes the equals of every AppTwinCommandStatus
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppTwinCommandStatusUpdatesByPID) return false
        if (unknownFields != other.unknownFields) return false
        if (vin != other.vin) return false
        if (updates_by_pid != other.updates_by_pid) return false
        return true
    }

    /**
     * The hash combines unknownFields, then vin, then the map, each time multiplying by 37. The
     * result is cached in the inherited field.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + vin.hashCode()
            result = result * 37 + updates_by_pid.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * vin is always printed and is passed through sanitize first. The map is printed only when it
     * has entries, so an empty instance prints "AppTwinCommandStatusUpdatesByPID{vin=}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """vin=${sanitize(vin)}"""
        if (updates_by_pid.isNotEmpty()) result += """updates_by_pid=${updates_by_pid}"""
        return result.joinToString(prefix = "AppTwinCommandStatusUpdatesByPID{", separator = ", ", postfix = "}")
    }

    fun copy(
        vin: String = this.vin,
        updates_by_pid: Map<Long, AppTwinCommandStatus> = this.updates_by_pid,
        unknownFields: ByteString = this.unknownFields,
    ): AppTwinCommandStatusUpdatesByPID = AppTwinCommandStatusUpdatesByPID(vin = vin, updates_by_pid = updates_by_pid, unknownFields = unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppTwinCommandStatusUpdatesByPID> = object : ProtoAdapter<AppTwinCommandStatusUpdatesByPID>(
            FieldEncoding.LENGTH_DELIMITED,
            AppTwinCommandStatusUpdatesByPID::class,
            "type.googleapis.com/proto.AppTwinCommandStatusUpdatesByPID",
            PROTO_3,
            null,
            "vehicle-commands.proto"
        ) {
            // The adapter is created lazily, on first use. AppTwinCommandStatus.ADAPTER is
            // therefore looked up only when something is measured, encoded or decoded, not while
            // this companion is being initialised.
            private val updates_by_pidAdapter: ProtoAdapter<Map<Long, AppTwinCommandStatus>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, AppTwinCommandStatus.ADAPTER) }

            // vin adds its key byte, its length varint and its UTF-8 bytes. For "ABC" that is 1 +
            // 1 + 3 = 5. The map needs no guard because an empty map contributes 0.
            override fun encodedSize(`value`: AppTwinCommandStatusUpdatesByPID): Int {
                var size = value.unknownFields.size
                if (value.vin != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vin)
                size += updates_by_pidAdapter.encodedSizeWithTag(2, value.updates_by_pid)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: AppTwinCommandStatusUpdatesByPID) {
                if (value.vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vin)
                updates_by_pidAdapter.encodeWithTag(writer, 2, value.updates_by_pid)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the fields go in the opposite order to the forward
            // encode: unknown bytes first, then tag 2, then tag 1.
            override fun encode(writer: ReverseProtoWriter, `value`: AppTwinCommandStatusUpdatesByPID) {
                writer.writeBytes(value.unknownFields)
                updates_by_pidAdapter.encodeWithTag(writer, 2, value.updates_by_pid)
                if (value.vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vin)
            }

            // Each tag 2 record decodes to one entry and is merged with +=. If a key repeats, the
            // later entry replaces the earlier one. A repeated tag 1 keeps the last vin.
            override fun decode(reader: ProtoReader): AppTwinCommandStatusUpdatesByPID {
                var vin: String = ""
                val updates_by_pid = mutableMapOf<Long, AppTwinCommandStatus>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> vin = ProtoAdapter.STRING.decode(reader)
                        2 -> updates_by_pid += updates_by_pidAdapter.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AppTwinCommandStatusUpdatesByPID(vin = vin, updates_by_pid = updates_by_pid, unknownFields = unknownFields)
            }

            // Each map value is redacted with AppTwinCommandStatus.ADAPTER and the unknown bytes
            // are dropped. vin is kept.
            override fun redact(`value`: AppTwinCommandStatusUpdatesByPID): AppTwinCommandStatusUpdatesByPID = value.copy(
                updates_by_pid = value.updates_by_pid.redactElements(AppTwinCommandStatus.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
