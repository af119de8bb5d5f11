/*
 * Holds one vehicle's state change as an immutable proto3 message and converts it to and from
 * protobuf wire bytes through the ADAPTER in its companion object. The constructor takes plain
 * values and freezes the attribute map. decode reads tags in any order, keeps unrecognised ones as
 * unknownFields, and passes the results back through that constructor. encodedSize and both encode
 * overloads skip every scalar left at its default, so a default field and an absent field read
 * back the same. equals, hashCode and toString cover the same five fields plus unknownFields, and
 * copy and redact build new instances rather than changing one.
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

/**
 * Represents an update for a single vehicle.
 */
class VEPUpdate(
    vin: String = "",
    full_update: Boolean = false,
    emit_timestamp: Long = 0L,
    emit_timestamp_in_ms: Long = 0L,
    attributes: Map<String, VehicleAttributeStatus> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VEPUpdate, Nothing>(ADAPTER, unknownFields) {
    /**
     * The vehicle identification number.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    /**
     * Tag 2; an empty string is never written and an absent tag decodes to "", so the two cases
     * can't be told apart after a round trip.
     */
    val vin: String = vin

    /**
     * Whether this update is a full update.
     */
    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fullUpdate",
        schemaIndex = 1,
    )
    /**
     * false is not written on the wire, so an update without tag 15 reads back as not full.
     */
    val full_update: Boolean = full_update

    /**
     * The timestamp at which this update was emitted.
     */
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "emitTimestamp",
        schemaIndex = 2,
    )
    /**
     * Tags 10 and 14 are separate fields. Nothing here converts one into the other or checks that
     * they agree, and each falls back to 0 when absent.
     */
    val emit_timestamp: Long = emit_timestamp

    /**
     * The emit timestamp in milliseconds.
     */
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "emitTimestampInMs",
        schemaIndex = 3,
    )
    /**
     * A negative value still goes out as an INT64 varint, which takes ten bytes.
     */
    val emit_timestamp_in_ms: Long = emit_timestamp_in_ms

    /**
     * The vehicle attributes of this update, keyed by name.
     */
    @WireField(
        tag = 11,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus#ADAPTER",
        schemaIndex = 4,
    )
    /**
     * The map goes through Wire's immutableCopyOf, so the mutable map built in decode, or a map a
     * caller keeps changing, does not alter this message afterwards.
     */
    val attributes: Map<String, VehicleAttributeStatus> = immutableCopyOf("attributes", attributes)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and throws on any call; use copy to get a changed instance.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields are compared too, so two updates with equal known fields but different
     * retained unknown bytes are unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VEPUpdate) return false
        if (unknownFields != other.unknownFields) return false
        if (vin != other.vin) return false
        if (full_update != other.full_update) return false
        if (emit_timestamp != other.emit_timestamp) return false
        if (emit_timestamp_in_ms != other.emit_timestamp_in_ms) return false
        if (attributes != other.attributes) return false
        return true
    }

    /**
     * The result is cached in the hashCode field inherited from Message, where 0 means not yet
     * computed. A message whose hash really is 0 is recomputed on every call.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, so the field order changes
            // the result.
            result = result * 37 + vin.hashCode()
            result = result * 37 + full_update.hashCode()
            result = result * 37 + emit_timestamp.hashCode()
            result = result * 37 + emit_timestamp_in_ms.hashCode()
            result = result * 37 + attributes.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // vin goes through sanitize while the scalars print raw. The map is omitted when empty,
        // giving e.g. VEPUpdate{vin=..., full_update=false, emit_timestamp=0,
        // emit_timestamp_in_ms=0}.
        result += """vin=${sanitize(vin)}"""
        result += """full_update=$full_update"""
        result += """emit_timestamp=$emit_timestamp"""
        result += """emit_timestamp_in_ms=$emit_timestamp_in_ms"""
        if (attributes.isNotEmpty()) result += """attributes=$attributes"""
        return result.joinToString(
            prefix = "VEPUpdate{",
            separator = ", ",
            postfix = "}",
        )
    }

    /**
     * Every argument goes back through the primary constructor, so the map is frozen again and
     * unknownFields carry over unless replaced.
     */
    fun copy(
        vin: String = this.vin,
        full_update: Boolean = this.full_update,
        emit_timestamp: Long = this.emit_timestamp,
        emit_timestamp_in_ms: Long = this.emit_timestamp_in_ms,
        attributes: Map<String, VehicleAttributeStatus> = this.attributes,
        unknownFields: ByteString = this.unknownFields,
    ): VEPUpdate = VEPUpdate(
        vin = vin,
        full_update = full_update,
        emit_timestamp = emit_timestamp,
        emit_timestamp_in_ms = emit_timestamp_in_ms,
        attributes = attributes,
        unknownFields = unknownFields
    )

    companion object {
        // Exposed as a static field for Java callers, and passed to the Message superclass by the
        // constructor.
        @JvmField
        val ADAPTER: ProtoAdapter<VEPUpdate> = object : ProtoAdapter<VEPUpdate>(
            FieldEncoding.LENGTH_DELIMITED, 
            VEPUpdate::class, 
            "type.googleapis.com/proto.VEPUpdate", 
            PROTO_3, 
            null, 
            "vehicle-events.proto"
        ) {
            // Built lazily on first use because it depends on VehicleAttributeStatus.ADAPTER. Each
            // map entry goes on the wire as its own tag-11 record holding key and value.
            private val attributesAdapter: ProtoAdapter<Map<String, VehicleAttributeStatus>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, VehicleAttributeStatus.ADAPTER) }

            // Must match encode byte for byte. For example, vin "ABC" adds 1 tag byte + 1 length
            // byte + 3 = 5, full_update true adds 2 (tag 15 still fits in one byte), and default
            // fields add 0.
            override fun encodedSize(`value`: VEPUpdate): Int {
                var size = value.unknownFields.size
                if (value.vin != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vin)
                if (value.full_update != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.full_update)
                if (value.emit_timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.emit_timestamp)
                if (value.emit_timestamp_in_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.emit_timestamp_in_ms)
                // Added without a check because an empty map contributes no entries and so adds 0.
                size += attributesAdapter.encodedSizeWithTag(11, value.attributes)
                return size
            }

            // Fields are written in schema order 2, 15, 10, 14, 11 rather than tag order, followed
            // by the retained unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: VEPUpdate) {
                if (value.vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vin)
                if (value.full_update != false) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.full_update)
                if (value.emit_timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.emit_timestamp)
                if (value.emit_timestamp_in_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.emit_timestamp_in_ms)
                attributesAdapter.encodeWithTag(writer, 11, value.attributes)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer back to front, so these are the forward steps in
            // the opposite order, giving the same byte layout.
            override fun encode(writer: ReverseProtoWriter, `value`: VEPUpdate) {
                writer.writeBytes(value.unknownFields)
                attributesAdapter.encodeWithTag(writer, 11, value.attributes)
                if (value.emit_timestamp_in_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.emit_timestamp_in_ms)
                if (value.emit_timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.emit_timestamp)
                if (value.full_update != false) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.full_update)
                if (value.vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vin)
            }

            // Locals start at proto3 defaults, so any tag missing from the input keeps its
            // default.
            override fun decode(reader: ProtoReader): VEPUpdate {
                var vin: String = ""
                var full_update: Boolean = false
                var emit_timestamp: Long = 0L
                var emit_timestamp_in_ms: Long = 0L
                val attributes = mutableMapOf<String, VehicleAttributeStatus>()
                // Tags not matched below are collected by readUnknownField and returned here, so
                // they survive a later encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a scalar tag repeats, the later value overwrites the earlier one.
                        2 -> vin = ProtoAdapter.STRING.decode(reader)
                        15 -> full_update = ProtoAdapter.BOOL.decode(reader)
                        10 -> emit_timestamp = ProtoAdapter.INT64.decode(reader)
                        14 -> emit_timestamp_in_ms = ProtoAdapter.INT64.decode(reader)
                        // Each tag-11 record decodes to a one-entry map that is merged in. A key
                        // seen twice keeps its later value.
                        11 -> attributes += attributesAdapter.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VEPUpdate(
                    vin = vin,
                    full_update = full_update,
                    emit_timestamp = emit_timestamp,
                    emit_timestamp_in_ms = emit_timestamp_in_ms,
                    attributes = attributes,
                    unknownFields = unknownFields
                )
            }

            // Keeps vin and the scalars as they are, redacts each attribute value through its own
            // adapter, and drops unknownFields.
            override fun redact(`value`: VEPUpdate): VEPUpdate = value.copy(
                attributes = value.attributes.redactElements(VehicleAttributeStatus.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed at 0 for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
