/*
 * Holds a list of speed alert configurations as a protobuf message and converts it to and from the
 * wire format with the Wire library. The outer message has one repeated field of nested
 * SpeedAlertConfiguration messages, each holding an int64 end timestamp and two int32 thresholds.
 * The outer ADAPTER hands every element to the nested ADAPTER through asRepeated, so sizing,
 * encoding, decoding and redaction run once per list element. Both types are immutable and keep
 * unrecognised tags in unknownFields. They change only through copy, which reruns the constructor.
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

class SpeedAlertConfigurationValue(
    speed_alert_configurations: List<SpeedAlertConfigurationValue.SpeedAlertConfiguration> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpeedAlertConfigurationValue, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.ixtatia.mbmobilesdk.generated.SpeedAlertConfigurationValue${'$'}SpeedAlertConfiguration#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "speedAlertConfigurations",
        schemaIndex = 0,
    )
    /**
     * Stored through immutableCopyOf under the field name. List order is the order in which
     * elements are encoded and decoded.
     */
    val speed_alert_configurations: List<SpeedAlertConfigurationValue.SpeedAlertConfiguration> = immutableCopyOf("speed_alert_configurations", speed_alert_configurations)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError and is hidden from Kotlin, so create instances with the
     * constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpeedAlertConfigurationValue) return false
        // Compares the unknown bytes first, then compares the list element by element through each
        // SpeedAlertConfiguration's equals.
        if (unknownFields != other.unknownFields) return false
        if (speed_alert_configurations != other.speed_alert_configurations) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Cached in the inherited hashCode field, where 0 means not computed, so a true hash of 0
        // is simply recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + speed_alert_configurations.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list prints as SpeedAlertConfigurationValue{} with nothing between the braces.
        if (speed_alert_configurations.isNotEmpty()) result += """speed_alert_configurations=${speed_alert_configurations}"""
        return result.joinToString(prefix = "SpeedAlertConfigurationValue{", separator = ", ", postfix = "}")
    }

    /**
     * A new list passed here goes through the constructor again, so immutableCopyOf handles it
     * like any constructor input.
     */
    fun copy(
        speed_alert_configurations: List<SpeedAlertConfigurationValue.SpeedAlertConfiguration> = this.speed_alert_configurations,
        unknownFields: ByteString = this.unknownFields,
    ): SpeedAlertConfigurationValue = SpeedAlertConfigurationValue(speed_alert_configurations = speed_alert_configurations, unknownFields = unknownFields)

    /**
     * One alert entry. All three fields are plain proto3 scalars with no range check, so negative
     * or zero values are kept as given.
     */
    class SpeedAlertConfiguration(
        end_timestamp_in_s: Long = 0L,
        threshold_in_kph: Int = 0,
        threshold_display_value: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<SpeedAlertConfiguration, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "endTimestampInS",
            schemaIndex = 0,
        )
        // int64 field 1. Its identity value 0 is never put on the wire, so an absent field and 0
        // decode alike.
        val end_timestamp_in_s: Long = end_timestamp_in_s

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "thresholdInKph",
            schemaIndex = 1,
        )
        // int32 fields 2 and 3 follow the same rule: 0 is omitted on encode, and 0 is also what a
        // missing tag decodes to.
        val threshold_in_kph: Int = threshold_in_kph

        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "thresholdDisplayValue",
            schemaIndex = 2,
        )
        val threshold_display_value: Int = threshold_display_value

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SpeedAlertConfiguration) return false
            // Equality needs identical unknown bytes as well as identical values in all three
            // scalar fields.
            if (unknownFields != other.unknownFields) return false
            if (end_timestamp_in_s != other.end_timestamp_in_s) return false
            if (threshold_in_kph != other.threshold_in_kph) return false
            if (threshold_display_value != other.threshold_display_value) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Each field folds in as result * 37 plus the field's hash, in declaration order,
                // so swapping the two threshold values generally changes the hash.
                result = result * 37 + end_timestamp_in_s.hashCode()
                result = result * 37 + threshold_in_kph.hashCode()
                result = result * 37 + threshold_display_value.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // All three fields print even when they are 0, unlike the outer list, which is left
            // out when empty.
            result += """end_timestamp_in_s=${end_timestamp_in_s}"""
            result += """threshold_in_kph=${threshold_in_kph}"""
            result += """threshold_display_value=${threshold_display_value}"""
            return result.joinToString(prefix = "SpeedAlertConfiguration{", separator = ", ", postfix = "}")
        }

        fun copy(
            end_timestamp_in_s: Long = this.end_timestamp_in_s,
            threshold_in_kph: Int = this.threshold_in_kph,
            threshold_display_value: Int = this.threshold_display_value,
            unknownFields: ByteString = this.unknownFields,
        ): SpeedAlertConfiguration = SpeedAlertConfiguration(end_timestamp_in_s = end_timestamp_in_s, threshold_in_kph = threshold_in_kph, threshold_display_value = threshold_display_value, unknownFields = unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<SpeedAlertConfiguration> = object : ProtoAdapter<SpeedAlertConfiguration>(
                FieldEncoding.LENGTH_DELIMITED,
                SpeedAlertConfiguration::class,
                "type.googleapis.com/proto.SpeedAlertConfigurationValue.SpeedAlertConfiguration",
                PROTO_3,
                null,
                "vehicle-events.proto"
            ) {
                override fun encodedSize(`value`: SpeedAlertConfiguration): Int {
                    var size = value.unknownFields.size
                    if (value.end_timestamp_in_s != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.end_timestamp_in_s)
                    // Example: threshold_in_kph 130 needs a 2-byte varint because it is at least
                    // 128, so together with the 1-byte tag it adds 3 bytes. A field at 0 adds
                    // nothing.
                    if (value.threshold_in_kph != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.threshold_in_kph)
                    if (value.threshold_display_value != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.threshold_display_value)
                    return size
                }

                // Forward encoding writes tags 1, 2 and 3 in ascending order and appends the
                // unknown bytes last.
                override fun encode(writer: ProtoWriter, `value`: SpeedAlertConfiguration) {
                    if (value.end_timestamp_in_s != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.end_timestamp_in_s)
                    if (value.threshold_in_kph != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.threshold_in_kph)
                    if (value.threshold_display_value != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.threshold_display_value)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer prepends each write, so the calls run in the opposite order
                // and end with the same byte layout as the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: SpeedAlertConfiguration) {
                    writer.writeBytes(value.unknownFields)
                    if (value.threshold_display_value != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.threshold_display_value)
                    if (value.threshold_in_kph != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.threshold_in_kph)
                    if (value.end_timestamp_in_s != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.end_timestamp_in_s)
                }

                override fun decode(reader: ProtoReader): SpeedAlertConfiguration {
                    // Each local starts at 0, so a tag missing from the input yields the proto3
                    // default. If a tag appears twice, the later value overwrites the earlier one.
                    var end_timestamp_in_s: Long = 0L
                    var threshold_in_kph: Int = 0
                    var threshold_display_value: Int = 0
                    // forEachTag reads to the end of this message and returns the bytes of every
                    // tag the when hands to readUnknownField.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> end_timestamp_in_s = ProtoAdapter.INT64.decode(reader)
                            2 -> threshold_in_kph = ProtoAdapter.INT32.decode(reader)
                            3 -> threshold_display_value = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SpeedAlertConfiguration(end_timestamp_in_s = end_timestamp_in_s, threshold_in_kph = threshold_in_kph, threshold_display_value = threshold_display_value, unknownFields = unknownFields)
                }

                // No field here is marked redacted, so redaction only drops the unknown bytes and
                // keeps all three numbers.
                override fun redact(`value`: SpeedAlertConfiguration): SpeedAlertConfiguration = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpeedAlertConfigurationValue> = object : ProtoAdapter<SpeedAlertConfigurationValue>(
            FieldEncoding.LENGTH_DELIMITED,
            SpeedAlertConfigurationValue::class,
            "type.googleapis.com/proto.SpeedAlertConfigurationValue",
            PROTO_3,
            null,
            "vehicle-events.proto"
        ) {
            override fun encodedSize(`value`: SpeedAlertConfigurationValue): Int {
                var size = value.unknownFields.size
                // Elements are not packed: each one is written as its own tag-1 record with a
                // length prefix. Example: one entry with threshold_in_kph 130 and the other fields
                // at 0 is 3 bytes; a tag byte and a length byte bring it to 5. An empty list adds
                // 0.
                size += SpeedAlertConfigurationValue.SpeedAlertConfiguration.ADAPTER.asRepeated().encodedSizeWithTag(1, value.speed_alert_configurations)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: SpeedAlertConfigurationValue) {
                SpeedAlertConfigurationValue.SpeedAlertConfiguration.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.speed_alert_configurations)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: SpeedAlertConfigurationValue) {
                writer.writeBytes(value.unknownFields)
                // The unknown bytes are written first here because the reverse writer prepends, so
                // they still end up after the list.
                SpeedAlertConfigurationValue.SpeedAlertConfiguration.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.speed_alert_configurations)
            }

            override fun decode(reader: ProtoReader): SpeedAlertConfigurationValue {
                val speed_alert_configurations = mutableListOf<SpeedAlertConfigurationValue.SpeedAlertConfiguration>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record decodes to one element appended in arrival order.
                        // Duplicates are kept, and the list order matches the input.
                        1 -> speed_alert_configurations.add(SpeedAlertConfigurationValue.SpeedAlertConfiguration.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SpeedAlertConfigurationValue(speed_alert_configurations = speed_alert_configurations, unknownFields = unknownFields)
            }

            // Redacts every element through the nested ADAPTER and drops the outer unknown bytes.
            // Since nothing inside is redacted, each element changes only by losing its own
            // unknown bytes.
            override fun redact(`value`: SpeedAlertConfigurationValue): SpeedAlertConfigurationValue = value.copy(
                speed_alert_configurations = value.speed_alert_configurations.redactElements(SpeedAlertConfigurationValue.SpeedAlertConfiguration.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
