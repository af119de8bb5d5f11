/*
 * Models a protobuf message holding a list of charging-break clock timer entries, each with an id,
 * an activation state and start and end hours and minutes, and converts it to protobuf bytes and
 * back. The outer ADAPTER writes and reads every entry as a length-delimited field 1 and hands the
 * entry body to the nested entry adapter. That adapter skips fields equal to their proto3 defaults
 * and maps the activation state through the ActivationState enum adapter. Unrecognised tags and
 * unrecognised enum numbers are kept in unknownFields and written back on encoding. Instances are
 * immutable and are changed through copy.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * unknownFields defaults to empty and takes part in equality and hashing, alongside the entry
 * list.
 */
class ChargingBreakClockTimerValue(
    clock_timer: List<ChargingBreakClockTimerValue.ChargingBreakClockTimerEntry> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChargingBreakClockTimerValue, Nothing>(ADAPTER, unknownFields) {
    /**
     * Entries keep their wire order, and duplicates are kept; nothing in this class requires
     * timer_id values to be unique.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargingBreakClockTimerValue${'$'}ChargingBreakClockTimerEntry#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "clockTimer",
        schemaIndex = 0,
    )
    val clock_timer: List<ChargingBreakClockTimerValue.ChargingBreakClockTimerEntry> = immutableCopyOf("clock_timer", clock_timer)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError. The HIDDEN level hides it from Kotlin, and copy is the way to
     * get a changed instance.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChargingBreakClockTimerValue) return false
        // unknownFields is compared as well, so equal entry lists alone do not make two messages
        // equal.
        if (unknownFields != other.unknownFields) return false
        if (clock_timer != other.clock_timer) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. With an
     * unknownFields hash h and a list hash L the cached result is h*37 + L.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + clock_timer.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is omitted, so a default instance prints as
        // ChargingBreakClockTimerValue{}.
        if (clock_timer.isNotEmpty()) result += """clock_timer=${clock_timer}"""
        return result.joinToString(prefix = "ChargingBreakClockTimerValue{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep the current values, unknownFields included, and a new instance is
     * returned.
     */
    fun copy(
        clock_timer: List<ChargingBreakClockTimerValue.ChargingBreakClockTimerEntry> = this.clock_timer,
        unknownFields: ByteString = this.unknownFields,
    ): ChargingBreakClockTimerValue = ChargingBreakClockTimerValue(clock_timer = clock_timer, unknownFields = unknownFields)

    /**
     * One clock timer entry. Every field has implicit proto3 presence, so a timer_id of 0, or a
     * start of hour 0 and minute 0, cannot be told apart on the wire from an absent field;
     * decoding either gives 0.
     */
    class ChargingBreakClockTimerEntry(
        timer_id: Int = 0,
        activation_state: ChargingBreakClockTimerValue.ActivationState = ChargingBreakClockTimerValue.ActivationState.ACTIVATION_STATE_UNKNOWN,
        start_time_hour: Int = 0,
        start_time_min: Int = 0,
        end_time_hour: Int = 0,
        end_time_min: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ChargingBreakClockTimerEntry, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "timerId",
            schemaIndex = 0,
        )
        // Any Int is kept, with no sign or uniqueness check. A negative id is encoded as a
        // ten-byte varint value.
        val timer_id: Int = timer_id

        @field:WireField(
            tag = 2,
            adapter = "com.ixtatia.mbmobilesdk.generated.ChargingBreakClockTimerValue${'$'}ActivationState#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "activationState",
            schemaIndex = 1,
        )
        // The default ACTIVATION_STATE_UNKNOWN is enum value 0, which is why encode skips it and
        // decode starts from it.
        val activation_state: ChargingBreakClockTimerValue.ActivationState = activation_state

        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "startTimeHour",
            schemaIndex = 2,
        )
        // This class does no range check on the hour and minute fields, so a value such as 25 or
        // -1 is stored and encoded as given.
        val start_time_hour: Int = start_time_hour

        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "startTimeMin",
            schemaIndex = 3,
        )
        val start_time_min: Int = start_time_min

        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "endTimeHour",
            schemaIndex = 4,
        )
        val end_time_hour: Int = end_time_hour

        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "endTimeMin",
            schemaIndex = 5,
        )
        val end_time_min: Int = end_time_min

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ChargingBreakClockTimerEntry) return false
            if (unknownFields != other.unknownFields) return false
            if (timer_id != other.timer_id) return false
            if (activation_state != other.activation_state) return false
            if (start_time_hour != other.start_time_hour) return false
            if (start_time_min != other.start_time_min) return false
            if (end_time_hour != other.end_time_hour) return false
            if (end_time_min != other.end_time_min) return false
            return true
        }

        // Folds all six fields, in tag order, into the cached hash. Adding a field means updating
        // equals, hashCode, toString, copy and the four adapter methods together.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + timer_id.hashCode()
                result = result * 37 + activation_state.hashCode()
                result = result * 37 + start_time_hour.hashCode()
                result = result * 37 + start_time_min.hashCode()
                result = result * 37 + end_time_hour.hashCode()
                result = result * 37 + end_time_min.hashCode()
                hashCode = result
            }
            return result
        }

        // Every field is printed even at its default, so an all-default entry still shows
        // activation_state=ACTIVATION_STATE_UNKNOWN.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """timer_id=${timer_id}"""
            result += """activation_state=${activation_state}"""
            result += """start_time_hour=${start_time_hour}"""
            result += """start_time_min=${start_time_min}"""
            result += """end_time_hour=${end_time_hour}"""
            result += """end_time_min=${end_time_min}"""
            return result.joinToString(prefix = "ChargingBreakClockTimerEntry{", separator = ", ", postfix = "}")
        }

        fun copy(
            timer_id: Int = this.timer_id,
            activation_state: ChargingBreakClockTimerValue.ActivationState = this.activation_state,
            start_time_hour: Int = this.start_time_hour,
            start_time_min: Int = this.start_time_min,
            end_time_hour: Int = this.end_time_hour,
            end_time_min: Int = this.end_time_min,
            unknownFields: ByteString = this.unknownFields,
        ): ChargingBreakClockTimerEntry = ChargingBreakClockTimerEntry(timer_id = timer_id, activation_state = activation_state, start_time_hour = start_time_hour, start_time_min = start_time_min, end_time_hour = end_time_hour, end_time_min = end_time_min, unknownFields = unknownFields)

        companion object {
            // JvmField exposes the adapter as a static field. The outer adapter and its WireField
            // annotation reach entries through it.
            @JvmField
            val ADAPTER: ProtoAdapter<ChargingBreakClockTimerEntry> = object : ProtoAdapter<ChargingBreakClockTimerEntry>(
                FieldEncoding.LENGTH_DELIMITED,
                ChargingBreakClockTimerEntry::class,
                "type.googleapis.com/proto.ChargingBreakClockTimerValue.ChargingBreakClockTimerEntry",
                PROTO_3,
                null,
                "vehicle-events.proto"
            ) {
                // Must match encode byte for byte, because the outer adapter uses this number as
                // each entry's length prefix. Example: timer_id 1, ACTIVATED, start 22:30, end
                // 6:00 and empty unknownFields give five fields of 2 bytes each, with end_time_min
                // 0 skipped, for 10 bytes.
                override fun encodedSize(`value`: ChargingBreakClockTimerEntry): Int {
                    var size = value.unknownFields.size
                    if (value.timer_id != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.timer_id)
                    if (value.activation_state != ChargingBreakClockTimerValue.ActivationState.ACTIVATION_STATE_UNKNOWN) size += ChargingBreakClockTimerValue.ActivationState.ADAPTER.encodedSizeWithTag(2, value.activation_state)
                    if (value.start_time_hour != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.start_time_hour)
                    if (value.start_time_min != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.start_time_min)
                    if (value.end_time_hour != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.end_time_hour)
                    if (value.end_time_min != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.end_time_min)
                    return size
                }

                // Writes the fields in ascending tag order and then appends unknownFields, so any
                // preserved unknown values come after the known fields.
                override fun encode(writer: ProtoWriter, `value`: ChargingBreakClockTimerEntry) {
                    if (value.timer_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.timer_id)
                    if (value.activation_state != ChargingBreakClockTimerValue.ActivationState.ACTIVATION_STATE_UNKNOWN) ChargingBreakClockTimerValue.ActivationState.ADAPTER.encodeWithTag(writer, 2, value.activation_state)
                    if (value.start_time_hour != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.start_time_hour)
                    if (value.start_time_min != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.start_time_min)
                    if (value.end_time_hour != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.end_time_hour)
                    if (value.end_time_min != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.end_time_min)
                    writer.writeBytes(value.unknownFields)
                }

                // The back-to-front writer needs the reverse order: unknownFields first and tag 1
                // last, giving the same final byte order as the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: ChargingBreakClockTimerEntry) {
                    writer.writeBytes(value.unknownFields)
                    if (value.end_time_min != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.end_time_min)
                    if (value.end_time_hour != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.end_time_hour)
                    if (value.start_time_min != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.start_time_min)
                    if (value.start_time_hour != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.start_time_hour)
                    if (value.activation_state != ChargingBreakClockTimerValue.ActivationState.ACTIVATION_STATE_UNKNOWN) ChargingBreakClockTimerValue.ActivationState.ADAPTER.encodeWithTag(writer, 2, value.activation_state)
                    if (value.timer_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.timer_id)
                }

                // Locals start at the constructor defaults, so missing tags keep their defaults,
                // and a repeated tag keeps its last value.
                override fun decode(reader: ProtoReader): ChargingBreakClockTimerEntry {
                    var timer_id: Int = 0
                    var activation_state: ChargingBreakClockTimerValue.ActivationState = ChargingBreakClockTimerValue.ActivationState.ACTIVATION_STATE_UNKNOWN
                    var start_time_hour: Int = 0
                    var start_time_min: Int = 0
                    var end_time_hour: Int = 0
                    var end_time_min: Int = 0
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> timer_id = ProtoAdapter.INT32.decode(reader)
                            2 -> try {
                                activation_state = ChargingBreakClockTimerValue.ActivationState.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Example: a state number 7 has no constant, so fromValue returns
                                // null and the enum adapter throws. The 7 is then kept as a varint
                                // unknown field under tag 2 while activation_state stays
                                // ACTIVATION_STATE_UNKNOWN, and re-encoding writes tag 2 = 7
                                // again, after the known fields.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            3 -> start_time_hour = ProtoAdapter.INT32.decode(reader)
                            4 -> start_time_min = ProtoAdapter.INT32.decode(reader)
                            5 -> end_time_hour = ProtoAdapter.INT32.decode(reader)
                            6 -> end_time_min = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ChargingBreakClockTimerEntry(timer_id = timer_id, activation_state = activation_state, start_time_hour = start_time_hour, start_time_min = start_time_min, end_time_hour = end_time_hour, end_time_min = end_time_min, unknownFields = unknownFields)
                }

                // Only unknownFields is cleared, since no field here is marked redacted.
                override fun redact(`value`: ChargingBreakClockTimerEntry): ChargingBreakClockTimerEntry = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Each constant's value is the number written on the wire. Constants may be renamed, but the
     * numbers 0 to 3 must stay as they are for existing bytes to decode.
     */
    enum class ActivationState(
      override val value: Int,
    ) : WireEnum {
      ACTIVATION_STATE_UNKNOWN(0),
      ACTIVATED(1),
      DEACTIVATED(2),
      DELETE(3),
      ;

      companion object {
        /**
         * The EnumAdapter gets ACTIVATION_STATE_UNKNOWN as its proto3 identity value. Decoding
         * calls fromValue, and a null result makes the adapter throw
         * EnumConstantNotFoundException, which the entry decode catches.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ActivationState> = object : EnumAdapter<ActivationState>(
          ActivationState::class, 
          PROTO_3, 
          ACTIVATION_STATE_UNKNOWN
        ) {
          override fun fromValue(`value`: Int): ActivationState? = ActivationState.fromValue(value)
        }

        /**
         * Maps the four known numbers 0 to 3 to their constants and returns null for every other
         * Int, negatives included.
         */
        @JvmStatic
        fun fromValue(`value`: Int): ActivationState? = when (value) {
          0 -> ACTIVATION_STATE_UNKNOWN
          1 -> ACTIVATED
          2 -> DEACTIVATED
          3 -> DELETE
          else -> null
        }
      }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChargingBreakClockTimerValue> = object : ProtoAdapter<ChargingBreakClockTimerValue>(
            FieldEncoding.LENGTH_DELIMITED,
            ChargingBreakClockTimerValue::class,
            "type.googleapis.com/proto.ChargingBreakClockTimerValue",
            PROTO_3,
            null,
            "vehicle-events.proto"
        ) {
            // Adds unknownFields plus, per entry, one key byte, the entry's length varint and the
            // entry body. Example: a single 10-byte entry gives 1 + 1 + 10 = 12.
            override fun encodedSize(`value`: ChargingBreakClockTimerValue): Int {
                var size = value.unknownFields.size
                size += ChargingBreakClockTimerValue.ChargingBreakClockTimerEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.clock_timer)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ChargingBreakClockTimerValue) {
                // Every entry is written, even an all-default one, which takes 2 bytes (key plus
                // zero length), so the entry count survives a round trip.
                ChargingBreakClockTimerValue.ChargingBreakClockTimerEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.clock_timer)
                writer.writeBytes(value.unknownFields)
            }

            // unknownFields is written first because this writer builds bytes from the end, so
            // they still land after the list.
            override fun encode(writer: ReverseProtoWriter, `value`: ChargingBreakClockTimerValue) {
                writer.writeBytes(value.unknownFields)
                ChargingBreakClockTimerValue.ChargingBreakClockTimerEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.clock_timer)
            }

            override fun decode(reader: ProtoReader): ChargingBreakClockTimerValue {
                val clock_timer = mutableListOf<ChargingBreakClockTimerValue.ChargingBreakClockTimerEntry>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 entry is decoded and appended in input order, and the
                        // constructor then stores the list through immutableCopyOf.
                        1 -> clock_timer.add(ChargingBreakClockTimerValue.ChargingBreakClockTimerEntry.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ChargingBreakClockTimerValue(clock_timer = clock_timer, unknownFields = unknownFields)
            }

            // Redaction recurses: each entry's unknownFields is cleared through the nested redact,
            // and the outer unknownFields is cleared too.
            override fun redact(`value`: ChargingBreakClockTimerValue): ChargingBreakClockTimerValue = value.copy(
                clock_timer = value.clock_timer.redactElements(ChargingBreakClockTimerValue.ChargingBreakClockTimerEntry.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Version constant for Java serialization of the outer message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
