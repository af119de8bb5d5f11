/*
 * Models a list of temperature points as immutable proto3 messages and converts them to and from
 * bytes. The outer message holds only a repeated field at tag 1 whose elements are
 * TemperaturePoint messages. Its ADAPTER hands each element to TemperaturePoint.ADAPTER, so both
 * adapters must agree on the inner layout. Each point has four scalar fields that stay off the
 * wire while they hold their zero value, so a decoded point cannot tell an omitted field from one
 * set to zero, false or empty. Tags neither class knows are kept as unknownFields, written back on
 * encode and cleared by redact.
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
 * Instances are immutable. unknownFields carries the raw bytes of tags this class does not read,
 * and the base Message serialises the whole value through ADAPTER.
 */
class TemperaturePointsValue(
    temperature_points: List<TemperaturePointsValue.TemperaturePoint> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TemperaturePointsValue, Nothing>(ADAPTER, unknownFields) {
    /**
     * Repeated message field at tag 1. Each element is written as its own length-delimited record,
     * and an empty list writes nothing, so an empty list and an absent field look the same on the
     * wire.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.ixtatia.mbmobilesdk.generated.TemperaturePointsValue${'$'}TemperaturePoint#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "temperaturePoints",
        schemaIndex = 0,
    )
    /**
     * The constructor argument passes through immutableCopyOf, labelled with the field name,
     * before it is stored.
     */
    val temperature_points: List<TemperaturePointsValue.TemperaturePoint> = immutableCopyOf("temperature_points", temperature_points)

    /**
     * Builders are hidden from Kotlin. A call reaching this method by any other route throws
     * AssertionError instead of returning.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared before the list, so two values with equal points but different
     * unknown bytes are unequal. The list check relies on TemperaturePoint.equals for each element
     * in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TemperaturePointsValue) return false
        if (unknownFields != other.unknownFields) return false
        if (temperature_points != other.temperature_points) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed.
     * Example: if unknownFields hashes to 1 and the list to 2, the result is 1 * 37 + 2 = 39 and
     * is stored. A fold that happens to give exactly 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + temperature_points.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The list is left out when it is empty, so an empty value prints as TemperaturePointsValue{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (temperature_points.isNotEmpty()) result += """temperature_points=${temperature_points}"""
        return result.joinToString(prefix = "TemperaturePointsValue{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy() with no arguments yields an equal,
     * separate instance. redact relies on this to swap in cleaned parts only.
     */
    fun copy(
        temperature_points: List<TemperaturePointsValue.TemperaturePoint> = this.temperature_points,
        unknownFields: ByteString = this.unknownFields,
    ): TemperaturePointsValue = TemperaturePointsValue(temperature_points = temperature_points, unknownFields = unknownFields)

    /**
     * One element of the list: a zone string, a temperature, an active flag and a display string.
     * Each has a zero default, and that default is also what an omitted field decodes to.
     */
    class TemperaturePoint(
        zone: String = "",
        temperature: Double = 0.0,
        active: Boolean = false,
        temperature_display_value: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TemperaturePoint, Nothing>(ADAPTER, unknownFields) {
        // Tag 1, a length-delimited UTF-8 string. Under OMIT_IDENTITY an empty zone is never
        // written and decodes back as empty.
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val zone: String = zone

        // Tag 2, a fixed 64-bit double. Any value other than 0.0 always costs 9 bytes: one key
        // byte and eight data bytes.
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val temperature: Double = temperature

        // Tag 3, a varint bool. Only true is written, as two bytes.
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
        )
        val active: Boolean = active

        // Tag 4, a string kept beside the numeric temperature. Nothing in this class derives one
        // from the other.
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "temperatureDisplayValue",
            schemaIndex = 3,
        )
        val temperature_display_value: String = temperature_display_value

        // Hidden from Kotlin. This builder hook only ever throws AssertionError.
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")

        // Compares field by field after the reference and type checks. unknownFields takes part,
        // as in the outer class.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TemperaturePoint) return false
            if (unknownFields != other.unknownFields) return false
            if (zone != other.zone) return false
            if (temperature != other.temperature) return false
            if (active != other.active) return false
            if (temperature_display_value != other.temperature_display_value) return false
            return true
        }

        // Same cached fold with multiplier 37 as the outer class: unknownFields first, then the
        // four fields in tag order. Reordering these lines changes every hash value but not
        // equality.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + zone.hashCode()
                result = result * 37 + temperature.hashCode()
                result = result * 37 + active.hashCode()
                result = result * 37 + temperature_display_value.hashCode()
                hashCode = result
            }
            return result
        }

        // Prints all four fields even when they hold defaults. Strings go through sanitize so
        // embedded separators don't blur the field boundaries.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """zone=${sanitize(zone)}"""
            result += """temperature=${temperature}"""
            result += """active=${active}"""
            result += """temperature_display_value=${sanitize(temperature_display_value)}"""
            return result.joinToString(prefix = "TemperaturePoint{", separator = ", ", postfix = "}")
        }

        // Builds a new point from the given values. The outer redact reaches this method through
        // ADAPTER.redact for each element.
        fun copy(
            zone: String = this.zone,
            temperature: Double = this.temperature,
            active: Boolean = this.active,
            temperature_display_value: String = this.temperature_display_value,
            unknownFields: ByteString = this.unknownFields,
        ): TemperaturePoint = TemperaturePoint(zone = zone, temperature = temperature, active = active, temperature_display_value = temperature_display_value, unknownFields = unknownFields)

        companion object {
            // LENGTH_DELIMITED because a point always travels embedded as a nested message.
            // PROTO_3 is why the scalar defaults are implied rather than sent.
            @JvmField
            val ADAPTER: ProtoAdapter<TemperaturePoint> = object : ProtoAdapter<TemperaturePoint>(
                FieldEncoding.LENGTH_DELIMITED,
                TemperaturePoint::class,
                "type.googleapis.com/proto.TemperaturePointsValue.TemperaturePoint",
                PROTO_3,
                null,
                "vehicle-events.proto"
            ) {
                // Must match encode byte for byte, since the enclosing record's length prefix is
                // sized from it. Example: zone "A" and temperature 21.5, with the other fields at
                // their defaults, gives 3 bytes (key, length, one character) plus 9 bytes = 12
                // bytes.
                override fun encodedSize(`value`: TemperaturePoint): Int {
                    var size = value.unknownFields.size
                    if (value.zone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.zone)
                    if (value.temperature != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.temperature)
                    if (value.active != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.active)
                    if (value.temperature_display_value != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.temperature_display_value)
                    return size
                }

                // The forward writer emits fields in tag order, and the kept unknown bytes last.
                override fun encode(writer: ProtoWriter, `value`: TemperaturePoint) {
                    if (value.zone != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.zone)
                    if (value.temperature != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.temperature)
                    if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.active)
                    if (value.temperature_display_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.temperature_display_value)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end, so the steps run backwards:
                // unknown bytes first and tag 1 last. The result has the same byte order as the
                // forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: TemperaturePoint) {
                    writer.writeBytes(value.unknownFields)
                    if (value.temperature_display_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.temperature_display_value)
                    if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.active)
                    if (value.temperature != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.temperature)
                    if (value.zone != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.zone)
                }

                // Every field starts at its default, so tags missing from the input leave
                // defaults. A tag seen twice keeps the last value read.
                override fun decode(reader: ProtoReader): TemperaturePoint {
                    var zone: String = ""
                    var temperature: Double = 0.0
                    var active: Boolean = false
                    var temperature_display_value: String = ""
                    // forEachTag loops until the message ends. It returns the bytes that
                    // readUnknownField gathered for tags other than 1 to 4.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> zone = ProtoAdapter.STRING.decode(reader)
                            2 -> temperature = ProtoAdapter.DOUBLE.decode(reader)
                            3 -> active = ProtoAdapter.BOOL.decode(reader)
                            4 -> temperature_display_value = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TemperaturePoint(zone = zone, temperature = temperature, active = active, temperature_display_value = temperature_display_value, unknownFields = unknownFields)
                }

                // Keeps all four fields and drops only unknownFields, since none of them is marked
                // for redaction.
                override fun redact(`value`: TemperaturePoint): TemperaturePoint = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * Adapter for the whole list. It holds no field logic of its own and hands each element to
         * the nested adapter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TemperaturePointsValue> = object : ProtoAdapter<TemperaturePointsValue>(
            FieldEncoding.LENGTH_DELIMITED,
            TemperaturePointsValue::class,
            "type.googleapis.com/proto.TemperaturePointsValue",
            PROTO_3,
            null,
            "vehicle-events.proto"
        ) {
            // asRepeated sizes each element as key plus length prefix plus body. Example: two
            // 12-byte points give 2 * (1 + 1 + 12) = 28 bytes, plus any unknown bytes.
            override fun encodedSize(`value`: TemperaturePointsValue): Int {
                var size = value.unknownFields.size
                size += TemperaturePointsValue.TemperaturePoint.ADAPTER.asRepeated().encodedSizeWithTag(1, value.temperature_points)
                return size
            }

            // Writes one tag-1 record per point in list order, then the unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: TemperaturePointsValue) {
                TemperaturePointsValue.TemperaturePoint.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.temperature_points)
                writer.writeBytes(value.unknownFields)
            }

            // Mirror of the forward encode for the reverse writer. Unknown bytes are written first
            // so that they end up last in the output.
            override fun encode(writer: ReverseProtoWriter, `value`: TemperaturePointsValue) {
                writer.writeBytes(value.unknownFields)
                TemperaturePointsValue.TemperaturePoint.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.temperature_points)
            }

            override fun decode(reader: ProtoReader): TemperaturePointsValue {
                // Mutable collector. The constructor passes it through immutableCopyOf before
                // storing it.
                val temperature_points = mutableListOf<TemperaturePointsValue.TemperaturePoint>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record decodes one point and appends it, so input order is
                        // kept and repeated identical points are all retained.
                        1 -> temperature_points.add(TemperaturePointsValue.TemperaturePoint.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TemperaturePointsValue(temperature_points = temperature_points, unknownFields = unknownFields)
            }

            // Redacts each point through the nested adapter and clears this level's unknown bytes,
            // so no unknown data is kept at either depth.
            override fun redact(`value`: TemperaturePointsValue): TemperaturePointsValue = value.copy(
                temperature_points = value.temperature_points.redactElements(TemperaturePointsValue.TemperaturePoint.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
