/*
 * Models a protobuf message that carries a list of charging-program parameter records, and turns
 * it into protobuf bytes and back. The outer ADAPTER writes and reads each record as a
 * length-delimited field 1. It hands the record body to the nested record's ADAPTER, which writes
 * only the fields that differ from their proto3 defaults. Tags that neither adapter knows are
 * collected into unknownFields while decoding and written back while encoding, so they survive a
 * decode-encode round trip. Both classes are immutable, and changes go through copy, which builds
 * a new instance.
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
 * unknownFields holds the raw bytes of unrecognised tags and defaults to empty. A message built in
 * code therefore equals a decoded one only if the decoded bytes carried no unknown tags.
 */
class ChargeProgramsValue(
    charge_program_parameters: List<ChargeProgramsValue.ChargeProgramParameters> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChargeProgramsValue, Nothing>(ADAPTER, unknownFields) {
    /**
     * Field 1 is repeated, so the list keeps the order of the tag-1 entries on the wire, and
     * duplicates stay as separate elements.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargeProgramsValue${'$'}ChargeProgramParameters#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "chargeProgramParameters",
        schemaIndex = 0,
    )
    val charge_program_parameters: List<ChargeProgramsValue.ChargeProgramParameters> = immutableCopyOf("charge_program_parameters", charge_program_parameters)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Calling this always throws AssertionError. The HIDDEN level keeps it out of reach of Kotlin
     * callers, and copy is the way to derive a changed message.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChargeProgramsValue) return false
        // unknownFields is part of equality, so two messages with equal lists still differ if one
        // was decoded from bytes with an extra tag.
        if (unknownFields != other.unknownFields) return false
        if (charge_program_parameters != other.charge_program_parameters) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a
     * message whose real hash is 0 is recomputed on every call. Each step multiplies by 37 and
     * adds the next part: an unknownFields hash h and a list hash L give h*37 + L.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + charge_program_parameters.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a default message prints as ChargeProgramsValue{}.
        if (charge_program_parameters.isNotEmpty()) result += """charge_program_parameters=${charge_program_parameters}"""
        return result.joinToString(prefix = "ChargeProgramsValue{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep the current values, unknownFields included, so a copy of a decoded
     * message still carries its unrecognised tags.
     */
    fun copy(
        charge_program_parameters: List<ChargeProgramsValue.ChargeProgramParameters> = this.charge_program_parameters,
        unknownFields: ByteString = this.unknownFields,
    ): ChargeProgramsValue = ChargeProgramsValue(charge_program_parameters = charge_program_parameters, unknownFields = unknownFields)

    /**
     * One record of charging settings. Every field has proto3 implicit presence, so a value equal
     * to its default (DEFAULT_CHARGE_PROGRAM, 0 or false) cannot be told apart from a field that
     * was never sent.
     */
    class ChargeProgramParameters(
        charge_program: ChargeProgram = ChargeProgram.DEFAULT_CHARGE_PROGRAM,
        max_soc: Int = 0,
        auto_unlock: Boolean = false,
        location_based_charging: Boolean = false,
        weekly_profile: Boolean = false,
        clockTimer: Boolean = false,
        max_charging_current: Int = 0,
        eco_charging: Boolean = false,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ChargeProgramParameters, Nothing>(ADAPTER, unknownFields) {
        // OMIT_IDENTITY means the adapter skips the field when it equals its default. Only the tag
        // numbers 1 to 8 tie these properties to the bytes, so renaming a property leaves the wire
        // format alone, but changing a tag makes existing bytes decode into the wrong field.
        @field:WireField(
            tag = 1,
            adapter = "com.ixtatia.mbmobilesdk.generated.ChargeProgram#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "chargeProgram",
            schemaIndex = 0,
        )
        val charge_program: ChargeProgram = charge_program

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "maxSoc",
            schemaIndex = 1,
        )
        // Encoded as a protobuf varint when non-zero. For example, 80 takes one key byte plus one
        // value byte, while any negative value is sign-extended to ten value bytes. No range is
        // checked here.
        val max_soc: Int = max_soc

        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "autoUnlock",
            schemaIndex = 2,
        )
        val auto_unlock: Boolean = auto_unlock

        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "locationBasedCharging",
            schemaIndex = 3,
        )
        val location_based_charging: Boolean = location_based_charging

        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "weeklyProfile",
            schemaIndex = 4,
        )
        val weekly_profile: Boolean = weekly_profile

        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "clockTimer",
            schemaIndex = 5,
        )
        val clockTimer: Boolean = clockTimer

        @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "maxChargingCurrent",
            schemaIndex = 6,
        )
        // Like max_soc, this accepts any Int with no range check and is written as a varint only
        // when non-zero.
        val max_charging_current: Int = max_charging_current

        @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "ecoCharging",
            schemaIndex = 7,
        )
        val eco_charging: Boolean = eco_charging

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ChargeProgramParameters) return false
            // unknownFields is compared first, then each of the eight fields in tag order; a
            // mismatch in any one makes the records unequal.
            if (unknownFields != other.unknownFields) return false
            if (charge_program != other.charge_program) return false
            if (max_soc != other.max_soc) return false
            if (auto_unlock != other.auto_unlock) return false
            if (location_based_charging != other.location_based_charging) return false
            if (weekly_profile != other.weekly_profile) return false
            if (clockTimer != other.clockTimer) return false
            if (max_charging_current != other.max_charging_current) return false
            if (eco_charging != other.eco_charging) return false
            return true
        }

        // Folds every field, in tag order, into the cached hash with the same multiply-by-37
        // scheme as the outer class. Adding a field means updating this method, equals, toString,
        // copy and all four adapter methods together.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + charge_program.hashCode()
                result = result * 37 + max_soc.hashCode()
                result = result * 37 + auto_unlock.hashCode()
                result = result * 37 + location_based_charging.hashCode()
                result = result * 37 + weekly_profile.hashCode()
                result = result * 37 + clockTimer.hashCode()
                result = result * 37 + max_charging_current.hashCode()
                result = result * 37 + eco_charging.hashCode()
                hashCode = result
            }
            return result
        }

        // Unlike the outer class, every field is printed even at its default, so an all-default
        // record still shows all eight name=value pairs.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """charge_program=${charge_program}"""
            result += """max_soc=${max_soc}"""
            result += """auto_unlock=${auto_unlock}"""
            result += """location_based_charging=${location_based_charging}"""
            result += """weekly_profile=${weekly_profile}"""
            result += """clockTimer=${clockTimer}"""
            result += """max_charging_current=${max_charging_current}"""
            result += """eco_charging=${eco_charging}"""
            return result.joinToString(prefix = "ChargeProgramParameters{", separator = ", ", postfix = "}")
        }

        // Each omitted argument keeps the current value, and the result is a new record; this one
        // is left unchanged.
        fun copy(
            charge_program: ChargeProgram = this.charge_program,
            max_soc: Int = this.max_soc,
            auto_unlock: Boolean = this.auto_unlock,
            location_based_charging: Boolean = this.location_based_charging,
            weekly_profile: Boolean = this.weekly_profile,
            clockTimer: Boolean = this.clockTimer,
            max_charging_current: Int = this.max_charging_current,
            eco_charging: Boolean = this.eco_charging,
            unknownFields: ByteString = this.unknownFields,
        ): ChargeProgramParameters = ChargeProgramParameters(charge_program = charge_program, max_soc = max_soc, auto_unlock = auto_unlock, location_based_charging = location_based_charging, weekly_profile = weekly_profile, clockTimer = clockTimer, max_charging_current = max_charging_current, eco_charging = eco_charging, unknownFields = unknownFields)

        companion object {
            // JvmField exposes the adapter as a static field. The outer adapter and the outer
            // WireField annotation both reach the nested record through it.
            @JvmField
            val ADAPTER: ProtoAdapter<ChargeProgramParameters> = object : ProtoAdapter<ChargeProgramParameters>(
                FieldEncoding.LENGTH_DELIMITED,
                ChargeProgramParameters::class,
                "type.googleapis.com/proto.ChargeProgramsValue.ChargeProgramParameters",
                PROTO_3,
                null,
                "vehicle-events.proto"
            ) {
                // Must count exactly the bytes that encode writes, including the skipped defaults,
                // because the outer adapter uses this number as each element's length prefix.
                // Example: with max_soc = 80, auto_unlock = true, everything else default and
                // empty unknownFields, the result is 2 + 2 = 4 bytes.
                override fun encodedSize(`value`: ChargeProgramParameters): Int {
                    var size = value.unknownFields.size
                    // The check compares against DEFAULT_CHARGE_PROGRAM, the same default that the
                    // constructor and decode use, so all three must stay in step.
                    if (value.charge_program != ChargeProgram.DEFAULT_CHARGE_PROGRAM) size += ChargeProgram.ADAPTER.encodedSizeWithTag(1, value.charge_program)
                    if (value.max_soc != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.max_soc)
                    if (value.auto_unlock != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.auto_unlock)
                    if (value.location_based_charging != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.location_based_charging)
                    if (value.weekly_profile != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.weekly_profile)
                    if (value.clockTimer != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.clockTimer)
                    if (value.max_charging_current != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.max_charging_current)
                    if (value.eco_charging != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.eco_charging)
                    return size
                }

                // Writes the fields in ascending tag order and then appends unknownFields, so
                // unrecognised tags always come after the known ones in the output, wherever they
                // sat in the input.
                override fun encode(writer: ProtoWriter, `value`: ChargeProgramParameters) {
                    if (value.charge_program != ChargeProgram.DEFAULT_CHARGE_PROGRAM) ChargeProgram.ADAPTER.encodeWithTag(writer, 1, value.charge_program)
                    if (value.max_soc != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max_soc)
                    if (value.auto_unlock != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.auto_unlock)
                    if (value.location_based_charging != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.location_based_charging)
                    if (value.weekly_profile != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.weekly_profile)
                    if (value.clockTimer != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.clockTimer)
                    if (value.max_charging_current != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.max_charging_current)
                    if (value.eco_charging != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.eco_charging)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so these steps run opposite to
                // the forward encode. unknownFields goes first and tag 1 last, which yields the
                // same byte order as the forward writer.
                override fun encode(writer: ReverseProtoWriter, `value`: ChargeProgramParameters) {
                    writer.writeBytes(value.unknownFields)
                    if (value.eco_charging != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.eco_charging)
                    if (value.max_charging_current != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.max_charging_current)
                    if (value.clockTimer != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.clockTimer)
                    if (value.weekly_profile != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.weekly_profile)
                    if (value.location_based_charging != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.location_based_charging)
                    if (value.auto_unlock != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.auto_unlock)
                    if (value.max_soc != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max_soc)
                    if (value.charge_program != ChargeProgram.DEFAULT_CHARGE_PROGRAM) ChargeProgram.ADAPTER.encodeWithTag(writer, 1, value.charge_program)
                }

                // Locals start at the same defaults as the constructor, so a tag absent from the
                // input keeps its default. If a tag appears more than once, the later value
                // overwrites the earlier one.
                override fun decode(reader: ProtoReader): ChargeProgramParameters {
                    var charge_program: ChargeProgram = ChargeProgram.DEFAULT_CHARGE_PROGRAM
                    var max_soc: Int = 0
                    var auto_unlock: Boolean = false
                    var location_based_charging: Boolean = false
                    var weekly_profile: Boolean = false
                    var clockTimer: Boolean = false
                    var max_charging_current: Int = 0
                    var eco_charging: Boolean = false
                    // forEachTag runs the tag loop and returns the bytes gathered by
                    // readUnknownField and addUnknownField, which become the record's
                    // unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> try {
                                charge_program = ChargeProgram.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // A number with no matching ChargeProgram constant is kept as a
                                // varint unknown field under tag 1, while charge_program stays
                                // DEFAULT_CHARGE_PROGRAM. Encoding the record again writes the
                                // original number back from unknownFields.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            2 -> max_soc = ProtoAdapter.INT32.decode(reader)
                            3 -> auto_unlock = ProtoAdapter.BOOL.decode(reader)
                            4 -> location_based_charging = ProtoAdapter.BOOL.decode(reader)
                            5 -> weekly_profile = ProtoAdapter.BOOL.decode(reader)
                            6 -> clockTimer = ProtoAdapter.BOOL.decode(reader)
                            7 -> max_charging_current = ProtoAdapter.INT32.decode(reader)
                            8 -> eco_charging = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ChargeProgramParameters(charge_program = charge_program, max_soc = max_soc, auto_unlock = auto_unlock, location_based_charging = location_based_charging, weekly_profile = weekly_profile, clockTimer = clockTimer, max_charging_current = max_charging_current, eco_charging = eco_charging, unknownFields = unknownFields)
                }

                // Only unknownFields is cleared. None of the eight fields is marked redacted, so
                // their values pass through unchanged.
                override fun redact(`value`: ChargeProgramParameters): ChargeProgramParameters = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            // Version constant for Java serialization of the record.
            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChargeProgramsValue> = object : ProtoAdapter<ChargeProgramsValue>(
            FieldEncoding.LENGTH_DELIMITED,
            ChargeProgramsValue::class,
            "type.googleapis.com/proto.ChargeProgramsValue",
            PROTO_3,
            null,
            "vehicle-events.proto"
        ) {
            // Adds unknownFields plus, for each element, one key byte, the element's length varint
            // and the element body from the nested encodedSize; an empty list adds nothing.
            // Example: one element of 4 bytes gives 1 + 1 + 4 = 6.
            override fun encodedSize(`value`: ChargeProgramsValue): Int {
                var size = value.unknownFields.size
                size += ChargeProgramsValue.ChargeProgramParameters.ADAPTER.asRepeated().encodedSizeWithTag(1, value.charge_program_parameters)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ChargeProgramsValue) {
                // Every element is written, even an all-default one. Such an element encodes as a
                // key byte plus a zero length (2 bytes) and decodes back to an all-default record,
                // so the list length survives a round trip.
                ChargeProgramsValue.ChargeProgramParameters.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.charge_program_parameters)
                writer.writeBytes(value.unknownFields)
            }

            // unknownFields goes first here because this writer builds the bytes back to front, so
            // they still end up after the list.
            override fun encode(writer: ReverseProtoWriter, `value`: ChargeProgramsValue) {
                writer.writeBytes(value.unknownFields)
                ChargeProgramsValue.ChargeProgramParameters.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.charge_program_parameters)
            }

            override fun decode(reader: ProtoReader): ChargeProgramsValue {
                val charge_program_parameters = mutableListOf<ChargeProgramsValue.ChargeProgramParameters>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 entry is decoded by the nested adapter and appended, so
                        // element order follows the input. The mutable list then passes through
                        // immutableCopyOf in the constructor.
                        1 -> charge_program_parameters.add(ChargeProgramsValue.ChargeProgramParameters.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ChargeProgramsValue(charge_program_parameters = charge_program_parameters, unknownFields = unknownFields)
            }

            // Redaction recurses: each element goes through the nested redact, which clears its
            // unknownFields, and the outer unknownFields is cleared too.
            override fun redact(`value`: ChargeProgramsValue): ChargeProgramsValue = value.copy(
                charge_program_parameters = value.charge_program_parameters.redactElements(ChargeProgramsValue.ChargeProgramParameters.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Version constant for Java serialization of the outer message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
