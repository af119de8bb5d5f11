/*
 * Carries an ordered list of weekly settings, each entry pairing a day with a
 * minutes-since-midnight value, and converts it to and from protobuf bytes. The outer ADAPTER
 * writes every entry as its own tag-1 submessage by handing the list to the nested WeeklySetting
 * ADAPTER through asRepeated. On decode, it appends each tag-1 submessage in the order read. Both
 * classes keep unrecognised tags in unknownFields, count them in equality and hashing, and drop
 * them on redaction. Neither class checks the ranges of the values it holds.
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

class WeeklySettingsHeadUnitValue(
    weekly_settings: List<WeeklySettingsHeadUnitValue.WeeklySetting> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<WeeklySettingsHeadUnitValue, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.ixtatia.mbmobilesdk.generated.WeeklySettingsHeadUnitValue${'$'}WeeklySetting#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "weeklySettings",
        schemaIndex = 0,
    )
    /**
     * The list is copied into an unmodifiable one at construction, so later changes to the
     * caller's list, such as the one built in decode, do not reach the message.
     */
    val weekly_settings: List<WeeklySettingsHeadUnitValue.WeeklySetting> = immutableCopyOf("weekly_settings", weekly_settings)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WeeklySettingsHeadUnitValue) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares entries pairwise in order, so the same settings in a different
        // order are not equal.
        if (weekly_settings != other.weekly_settings) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The list hash combines each entry's own cached hash. A result of 0 is treated as not
            // yet cached and is recomputed.
            result = result * 37 + weekly_settings.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out entirely, giving "WeeklySettingsHeadUnitValue{}". The nested
        // entries always print both of their numbers, even when they are 0.
        if (weekly_settings.isNotEmpty()) result += """weekly_settings=${weekly_settings}"""
        return result.joinToString(prefix = "WeeklySettingsHeadUnitValue{", separator = ", ", postfix = "}")
    }

    fun copy(
        weekly_settings: List<WeeklySettingsHeadUnitValue.WeeklySetting> = this.weekly_settings,
        unknownFields: ByteString = this.unknownFields,
    ): WeeklySettingsHeadUnitValue = WeeklySettingsHeadUnitValue(weekly_settings = weekly_settings, unknownFields = unknownFields)

    /**
     * A single entry in the list, which is encoded as a length-delimited submessage under tag 1 of
     * the outer message.
     */
    class WeeklySetting(
        day: Int = 0,
        minutes_since_midnight: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<WeeklySetting, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        // Any Int is stored as it is, with no check that it names a valid day.
        val day: Int = day

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "minutesSinceMidnight",
            schemaIndex = 1,
        )
        // No range is enforced, so a value such as 1500 or -5 is kept unchanged.
        val minutes_since_midnight: Int = minutes_since_midnight

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is WeeklySetting) return false
            if (unknownFields != other.unknownFields) return false
            if (day != other.day) return false
            if (minutes_since_midnight != other.minutes_since_midnight) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + day.hashCode()
                result = result * 37 + minutes_since_midnight.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """day=${day}"""
            result += """minutes_since_midnight=${minutes_since_midnight}"""
            return result.joinToString(prefix = "WeeklySetting{", separator = ", ", postfix = "}")
        }

        fun copy(
            day: Int = this.day,
            minutes_since_midnight: Int = this.minutes_since_midnight,
            unknownFields: ByteString = this.unknownFields,
        ): WeeklySetting = WeeklySetting(day = day, minutes_since_midnight = minutes_since_midnight, unknownFields = unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<WeeklySetting> = object : ProtoAdapter<WeeklySetting>(
                FieldEncoding.LENGTH_DELIMITED,
                WeeklySetting::class,
                "type.googleapis.com/proto.WeeklySettingsHeadUnitValue.WeeklySetting",
                PROTO_3,
                null,
                "vehicle-events.proto"
            ) {
                // Worked example: with day=3 and minutes_since_midnight=0, only tag 1 is counted,
                // which is a one-byte key plus a one-byte varint, giving 2. A negative int32 is
                // sign-extended to a 10-byte varint, so day=-1 costs 11 bytes.
                override fun encodedSize(`value`: WeeklySetting): Int {
                    var size = value.unknownFields.size
                    if (value.day != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.day)
                    if (value.minutes_since_midnight != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.minutes_since_midnight)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: WeeklySetting) {
                    if (value.day != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.day)
                    if (value.minutes_since_midnight != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minutes_since_midnight)
                    writer.writeBytes(value.unknownFields)
                }

                // The fields are written back to front, so the finished bytes match the forward
                // order of tag 1, then tag 2, then the unknown bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: WeeklySetting) {
                    writer.writeBytes(value.unknownFields)
                    if (value.minutes_since_midnight != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minutes_since_midnight)
                    if (value.day != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.day)
                }

                override fun decode(reader: ProtoReader): WeeklySetting {
                    var day: Int = 0
                    var minutes_since_midnight: Int = 0
                    // A missing tag leaves its value at 0, so an absent field and an explicit 0
                    // decode alike.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> day = ProtoAdapter.INT32.decode(reader)
                            2 -> minutes_since_midnight = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return WeeklySetting(day = day, minutes_since_midnight = minutes_since_midnight, unknownFields = unknownFields)
                }

                override fun redact(`value`: WeeklySetting): WeeklySetting = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WeeklySettingsHeadUnitValue> = object : ProtoAdapter<WeeklySettingsHeadUnitValue>(
            FieldEncoding.LENGTH_DELIMITED,
            WeeklySettingsHeadUnitValue::class,
            "type.googleapis.com/proto.WeeklySettingsHeadUnitValue",
            PROTO_3,
            null,
            "vehicle-events.proto"
        ) {
            override fun encodedSize(`value`: WeeklySettingsHeadUnitValue): Int {
                var size = value.unknownFields.size
                // Each entry adds its tag, its length prefix and its body, and an empty list adds
                // nothing. One entry with day=3 and minutes 0 adds 1 + 1 + 2 = 4 bytes.
                size += WeeklySettingsHeadUnitValue.WeeklySetting.ADAPTER.asRepeated().encodedSizeWithTag(1, value.weekly_settings)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: WeeklySettingsHeadUnitValue) {
                // Entries are written in list order, and the unknown bytes follow after the last
                // entry.
                WeeklySettingsHeadUnitValue.WeeklySetting.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.weekly_settings)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: WeeklySettingsHeadUnitValue) {
                writer.writeBytes(value.unknownFields)
                // The unknown bytes go first here because the reverse writer fills from the end,
                // which places them after the entries in the output.
                WeeklySettingsHeadUnitValue.WeeklySetting.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.weekly_settings)
            }

            override fun decode(reader: ProtoReader): WeeklySettingsHeadUnitValue {
                val weekly_settings = mutableListOf<WeeklySettingsHeadUnitValue.WeeklySetting>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence adds one entry, even when unknown tags appear
                        // between them, and the order read is kept.
                        1 -> weekly_settings.add(WeeklySettingsHeadUnitValue.WeeklySetting.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WeeklySettingsHeadUnitValue(weekly_settings = weekly_settings, unknownFields = unknownFields)
            }

            // Each entry is passed through the nested redact, which strips its own unknown bytes
            // while its day and minutes stay unchanged.
            override fun redact(`value`: WeeklySettingsHeadUnitValue): WeeklySettingsHeadUnitValue = value.copy(
                weekly_settings = value.weekly_settings.redactElements(WeeklySettingsHeadUnitValue.WeeklySetting.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
