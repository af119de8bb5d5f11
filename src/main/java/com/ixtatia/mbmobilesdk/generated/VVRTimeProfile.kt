/*
 * Holds one time-based profile as an immutable protobuf message and converts it to and from the
 * binary wire form through the ADAPTER in its companion object. The constructor takes plain
 * values, keeps read-only copies of the two repeated lists, and holds any bytes it does not
 * recognise in unknownFields so they are written back out. ActionList is a nested message carried
 * in the repeated tag 11, and WeeklyProfileScheduleType supplies the enum used at tag 12.
 * encodedSize, both encode overloads and decode all use the same test for whether a field is
 * present, so a change to one field must be made in each of them.
 */
package com.ixtatia.mbmobilesdk.generated

import com.ixtatia.mbmobilesdk.generated.VVRTimeProfile.WeeklyProfileScheduleType.WEEKLY_PROFILE_SCHEDULE_TYPE_NON_RECURRING
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Plain Int and Boolean fields marked OMIT_IDENTITY are left off the wire when they hold 0 or
 * false, so a decoded message cannot tell an explicit zero from an absent one. The nullable hour,
 * minute and active use wrapper adapters instead: null means absent, and any non-null value,
 * including 0 or false, is written. schemaIndex gives each field's place in declaration order,
 * which differs from tag order.
 */
class VVRTimeProfile(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val identifier: Int = 0,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
        schemaIndex = 1
    )
    val hour: Int? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
        schemaIndex = 2
    )
    val minute: Int? = null,
    days: List<TimeProfileDay> = emptyList(),
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
        schemaIndex = 4
    )
    val active: Boolean? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "applicationIdentifier",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val application_identifier: Int = 0,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isLearnedTime",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val is_learned_time: Boolean = false,
    action_list: List<ActionList> = emptyList(),
    @field:WireField(
        tag = 12,
        adapter = "com.ixtatia.mbmobilesdk.generated.VVRTimeProfile${'$'}WeeklyProfileScheduleType#ADAPTER",
        jsonName = "scheduleType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8
    )
    val schedule_type: WeeklyProfileScheduleType = WeeklyProfileScheduleType.WEEKLY_PROFILE_SCHEDULE_TYPE_NON_RECURRING,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VVRTimeProfile, Nothing>(ADAPTER, unknownFields) {
    // days is declared in the body rather than as a constructor property so that the stored value
    // is the read-only copy, not the list the caller passed.
    @field:WireField(
        tag = 4,
        adapter = "com.ixtatia.mbmobilesdk.generated.TimeProfileDay#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3
    )
    // Taking a copy means later changes to a mutable list passed in, such as the one decode
    // builds, do not reach this message.
    val days: List<TimeProfileDay> = immutableCopyOf("days", days)

    @field:WireField(
        tag = 11,
        adapter = "com.ixtatia.mbmobilesdk.generated.VVRTimeProfile${'$'}ActionList#ADAPTER",
        jsonName = "actionList",
        label = WireField.Label.REPEATED,
        schemaIndex = 7
    )
    // Same read-only copy as days; each element is a whole ActionList message written under tag
    // 11.
    val action_list: List<ActionList> = immutableCopyOf("action_list", action_list)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Builders are not offered here, and this override is hidden from Kotlin callers and throws
    // AssertionError if reached; a changed message is made with copy instead.
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two messages are equal only if every field and also the kept unknownFields bytes match, so a
    // message decoded from input with extra tags differs from one built with the same known
    // values.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VVRTimeProfile) return false
        if (unknownFields != other.unknownFields) return false
        if (identifier != other.identifier) return false
        if (hour != other.hour) return false
        if (minute != other.minute) return false
        if (days != other.days) return false
        if (active != other.active) return false
        if (application_identifier != other.application_identifier) return false
        if (is_learned_time != other.is_learned_time) return false
        if (action_list != other.action_list) return false
        if (schedule_type != other.schedule_type) return false
        return true
    }

    // The hash is computed once and cached in the base class's hashCode slot, with 0 meaning not
    // yet computed. Each step multiplies the running value by 37 and adds the next field's hash,
    // with null wrappers counting as 0. A message whose hash happens to come out as 0 is
    // recomputed on every call. The cache holds only because every field is an immutable val.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + identifier.hashCode()
            result = result * 37 + (hour?.hashCode() ?: 0)
            result = result * 37 + (minute?.hashCode() ?: 0)
            result = result * 37 + days.hashCode()
            result = result * 37 + (active?.hashCode() ?: 0)
            result = result * 37 + application_identifier.hashCode()
            result = result * 37 + is_learned_time.hashCode()
            result = result * 37 + action_list.hashCode()
            result = result * 37 + schedule_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Always lists identifier, application_identifier, is_learned_time and schedule_type, but
    // leaves out null wrappers and empty lists; unknownFields never appear. Example:
    // VVRTimeProfile(identifier = 3, hour = 7) prints VVRTimeProfile{identifier=3, hour=7,
    // application_identifier=0, is_learned_time=false,
    // schedule_type=WEEKLY_PROFILE_SCHEDULE_TYPE_NON_RECURRING}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """identifier=$identifier"""
        if (hour != null) result += """hour=$hour"""
        if (minute != null) result += """minute=$minute"""
        if (days.isNotEmpty()) result += """days=$days"""
        if (active != null) result += """active=$active"""
        result += """application_identifier=$application_identifier"""
        result += """is_learned_time=$is_learned_time"""
        if (action_list.isNotEmpty()) result += """action_list=$action_list"""
        result += """schedule_type=$schedule_type"""
        return result.joinToString(prefix = "VVRTimeProfile{", separator = ", ", postfix = "}")
    }

    // Builds a new message through the constructor, so the lists are copied to read-only form
    // again; any argument not named keeps this instance's value, unknownFields included.
    fun copy(
        identifier: Int = this.identifier,
        hour: Int? = this.hour,
        minute: Int? = this.minute,
        days: List<TimeProfileDay> = this.days,
        active: Boolean? = this.active,
        application_identifier: Int = this.application_identifier,
        is_learned_time: Boolean = this.is_learned_time,
        action_list: List<ActionList> = this.action_list,
        schedule_type: WeeklyProfileScheduleType = this.schedule_type,
        unknownFields: ByteString = this.unknownFields,
    ): VVRTimeProfile = VVRTimeProfile(identifier, hour, minute, days, active, application_identifier,
            is_learned_time, action_list, schedule_type, unknownFields)

    // Three flags sent as one element of the repeated tag 11. Each flag uses OMIT_IDENTITY, so
    // false flags are not written, and an all-false element with no unknown bytes has an empty
    // body.
    class ActionList(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val charging: Boolean = false,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        val precond: Boolean = false,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            jsonName = "batteryPrecond",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
        )
        val battery_precond: Boolean = false,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ActionList, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // As in the outer class, unknownFields take part in equality.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ActionList) return false
            if (unknownFields != other.unknownFields) return false
            if (charging != other.charging) return false
            if (precond != other.precond) return false
            if (battery_precond != other.battery_precond) return false
            return true
        }

        // Cached in the same way as the outer hashCode: 0 means not yet computed, and each flag is
        // folded in with the factor 37.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + charging.hashCode()
                result = result * 37 + precond.hashCode()
                result = result * 37 + battery_precond.hashCode()
                super.hashCode = result
            }
            return result
        }

        // There are no nullable or list fields here, so all three flags are always printed.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """charging=$charging"""
            result += """precond=$precond"""
            result += """battery_precond=$battery_precond"""
            return result.joinToString(prefix = "ActionList{", separator = ", ", postfix = "}")
        }

        // Goes through the constructor, and each omitted argument keeps this instance's value.
        fun copy(
            charging: Boolean = this.charging,
            precond: Boolean = this.precond,
            battery_precond: Boolean = this.battery_precond,
            unknownFields: ByteString = this.unknownFields,
        ): ActionList = ActionList(charging, precond, battery_precond, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ActionList> = object :
                ProtoAdapter<ActionList>(
                FieldEncoding.LENGTH_DELIMITED, 
                ActionList::class, 
                "type.googleapis.com/proto.VVRTimeProfile.ActionList", 
                PROTO_3, 
                null, 
                "vehicle-events.proto"
            ) {
                // Must agree exactly with encode, because this size becomes the length prefix when
                // an element is written under tag 11. Each true flag costs one key byte plus one
                // value byte, so charging = true and battery_precond = true with no unknown bytes
                // give 4.
                override fun encodedSize(value: ActionList): Int {
                    var size = value.unknownFields.size
                    if (value.charging != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
                            value.charging)
                    if (value.precond != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
                            value.precond)
                    if (value.battery_precond != false) size +=
                            ProtoAdapter.BOOL.encodedSizeWithTag(3, value.battery_precond)
                    return size
                }

                // Writes the flags in tag order 1, 2, 3 and appends unknownFields last, so bytes
                // that were read in and kept as unknown go back out after the known fields.
                override fun encode(writer: ProtoWriter, value: ActionList) {
                    if (value.charging != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                            value.charging)
                    if (value.precond != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
                            value.precond)
                    if (value.battery_precond != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                            value.battery_precond)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its output from the end backwards, so the calls run
                // opposite to the forward encode: unknownFields first, then tags 3, 2 and 1. This
                // gives the same byte layout.
                override fun encode(writer: ReverseProtoWriter, value: ActionList) {
                    writer.writeBytes(value.unknownFields)
                    if (value.battery_precond != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                            value.battery_precond)
                    if (value.precond != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
                            value.precond)
                    if (value.charging != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                            value.charging)
                }

                // Each flag starts at false, the value an absent tag stands for. If a tag repeats,
                // the later value overwrites the earlier one, so the last one wins.
                override fun decode(reader: ProtoReader): ActionList {
                    var charging: Boolean = false
                    var precond: Boolean = false
                    var battery_precond: Boolean = false
                    // forEachTag runs the block once per field and returns the bytes of every
                    // field handed to readUnknownField; these become the element's unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> charging = ProtoAdapter.BOOL.decode(reader)
                            2 -> precond = ProtoAdapter.BOOL.decode(reader)
                            3 -> battery_precond = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ActionList(
                        charging = charging,
                        precond = precond,
                        battery_precond = battery_precond,
                        unknownFields = unknownFields
                    )
                }

                // Redaction here only drops the unknown bytes; the three flags are kept.
                override fun redact(value: ActionList): ActionList = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    // Each number from 0 to 2 has two constants: a long upper-case name and a camel-case alias
    // with the same value. Both can be used in Kotlin, and both encode to the same number.
    enum class WeeklyProfileScheduleType(
        override val value: Int,
    ) : WireEnum {
        WEEKLY_PROFILE_SCHEDULE_TYPE_NON_RECURRING(0),
        nonRecurring(0),
        WEEKLY_PROFILE_SCHEDULE_TYPE_RECURRING(1),
        recurring(1),
        WEEKLY_PROFILE_SCHEDULE_TYPE_NON_RECURRING_AUTO_DELETE(2),
        nonRecurringAutoDelete(2),
        ;

        companion object {
            /**
             * The third argument is the identity value, which matches the schedule_type default
             * that the outer encode skips.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<WeeklyProfileScheduleType> = object :
                EnumAdapter<WeeklyProfileScheduleType>(
                WeeklyProfileScheduleType::class, 
                PROTO_3, 
                WEEKLY_PROFILE_SCHEDULE_TYPE_NON_RECURRING
            ) {
                // Decoding maps a wire number through fromValue below. A null result makes
                // EnumAdapter throw EnumConstantNotFoundException, which the outer decode catches
                // at tag 12.
                override fun fromValue(value: Int): WeeklyProfileScheduleType? =
                        WeeklyProfileScheduleType.fromValue(value)
            }

            /**
             * Returns only the long upper-case constants, so a decoded schedule_type is never one
             * of the camel-case aliases. Numbers outside 0 to 2 give null; for example,
             * fromValue(1) returns WEEKLY_PROFILE_SCHEDULE_TYPE_RECURRING and fromValue(3) returns
             * null.
             */
            @JvmStatic
            fun fromValue(value: Int): WeeklyProfileScheduleType? = when (value) {
                0 -> WEEKLY_PROFILE_SCHEDULE_TYPE_NON_RECURRING
                1 -> WEEKLY_PROFILE_SCHEDULE_TYPE_RECURRING
                2 -> WEEKLY_PROFILE_SCHEDULE_TYPE_NON_RECURRING_AUTO_DELETE
                else -> null
            }
        }
    }

    companion object {
        /**
         * This is the instance passed to the Message base class, so serialising a VVRTimeProfile
         * runs through the methods below.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<VVRTimeProfile> = object : ProtoAdapter<VVRTimeProfile>(
            FieldEncoding.LENGTH_DELIMITED, 
            VVRTimeProfile::class, 
            "type.googleapis.com/proto.VVRTimeProfile", 
            PROTO_3, 
            null, 
            "vehicle-events.proto"
        ) {
            // Sums the same fields encode writes, under the same conditions, so the length prefix
            // for a nested VVRTimeProfile matches its body. Example: with identifier = 5 and hour
            // = 0 and nothing else set, identifier adds 2 bytes (key and one-byte varint), and
            // hour is counted because it is non-null even though it is 0.
            override fun encodedSize(value: VVRTimeProfile): Int {
                var size = value.unknownFields.size
                if (value.identifier != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
                        value.identifier)
                if (value.hour != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(7,
                        value.hour)
                if (value.minute != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(8,
                        value.minute)
                // The list size is added without a check, because an empty list contributes 0.
                size += TimeProfileDay.ADAPTER.asRepeated().encodedSizeWithTag(4, value.days)
                if (value.active != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(9,
                        value.active)
                if (value.application_identifier != 0) size +=
                        ProtoAdapter.INT32.encodedSizeWithTag(6, value.application_identifier)
                if (value.is_learned_time != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_learned_time)
                size += ActionList.ADAPTER.asRepeated().encodedSizeWithTag(11, value.action_list)
                // Only a schedule_type other than the identity constant is counted. The alias
                // nonRecurring is a different constant from
                // WEEKLY_PROFILE_SCHEDULE_TYPE_NON_RECURRING, so it passes this test and its 0 is
                // sized and written under tag 12.
                if (value.schedule_type != WEEKLY_PROFILE_SCHEDULE_TYPE_NON_RECURRING) size +=
                        WeeklyProfileScheduleType.ADAPTER.encodedSizeWithTag(12,
                        value.schedule_type)
                return size
            }

            // Writes fields in declaration order (1, 7, 8, 4, 9, 6, 10, 11, 12) rather than tag
            // order, then the kept unknown bytes. decode accepts tags in any order, so the result
            // still round-trips.
            override fun encode(writer: ProtoWriter, value: VVRTimeProfile) {
                if (value.identifier != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
                        value.identifier)
                if (value.hour != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 7, value.hour)
                if (value.minute != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 8,
                        value.minute)
                // Each list element becomes its own tag-4 entry, and an empty list writes nothing.
                TimeProfileDay.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.days)
                if (value.active != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 9,
                        value.active)
                if (value.application_identifier != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
                        value.application_identifier)
                if (value.is_learned_time != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10,
                        value.is_learned_time)
                ActionList.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.action_list)
                // Uses the same identity test as encodedSize, so the size and the written bytes
                // stay in step.
                if (value.schedule_type != WEEKLY_PROFILE_SCHEDULE_TYPE_NON_RECURRING)
                        WeeklyProfileScheduleType.ADAPTER.encodeWithTag(writer, 12,
                        value.schedule_type)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode for a writer that fills its buffer from the end. Every
            // step runs in reverse so the finished bytes match the forward layout; unknownFields
            // come first here because they end up last.
            override fun encode(writer: ReverseProtoWriter, value: VVRTimeProfile) {
                writer.writeBytes(value.unknownFields)
                if (value.schedule_type != WEEKLY_PROFILE_SCHEDULE_TYPE_NON_RECURRING)
                        WeeklyProfileScheduleType.ADAPTER.encodeWithTag(writer, 12,
                        value.schedule_type)
                ActionList.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.action_list)
                if (value.is_learned_time != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10,
                        value.is_learned_time)
                if (value.application_identifier != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
                        value.application_identifier)
                if (value.active != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 9,
                        value.active)
                TimeProfileDay.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.days)
                if (value.minute != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 8,
                        value.minute)
                if (value.hour != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 7, value.hour)
                if (value.identifier != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
                        value.identifier)
            }

            // Each field starts at the value its absence stands for: 0, false, null for wrappers,
            // an empty list, or the identity schedule type. For a scalar tag seen more than once
            // the last value wins, while list tags append in the order they are read.
            override fun decode(reader: ProtoReader): VVRTimeProfile {
                var identifier: Int = 0
                var hour: Int? = null
                var minute: Int? = null
                val days = mutableListOf<TimeProfileDay>()
                var active: Boolean? = null
                var application_identifier: Int = 0
                var is_learned_time: Boolean = false
                val action_list = mutableListOf<ActionList>()
                var schedule_type: WeeklyProfileScheduleType = WEEKLY_PROFILE_SCHEDULE_TYPE_NON_RECURRING
                // Fields sent to readUnknownField or addUnknownField are collected, and the block
                // returns them as the unknownFields bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> identifier = ProtoAdapter.INT32.decode(reader)
                        7 -> hour = ProtoAdapter.INT32_VALUE.decode(reader)
                        8 -> minute = ProtoAdapter.INT32_VALUE.decode(reader)
                        // tryDecode adds what it reads to days. A number the TimeProfileDay
                        // adapter rejects is kept as a varint unknown field under tag 4 instead of
                        // being dropped, so encode writes it back out.
                        4 -> try {
                             TimeProfileDay.ADAPTER.tryDecode(reader, days)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        9 -> active = ProtoAdapter.BOOL_VALUE.decode(reader)
                        6 -> application_identifier = ProtoAdapter.INT32.decode(reader)
                        10 -> is_learned_time = ProtoAdapter.BOOL.decode(reader)
                        11 -> action_list.add(ActionList.ADAPTER.decode(reader))
                        // An unrecognised schedule number, for example 5, leaves schedule_type at
                        // WEEKLY_PROFILE_SCHEDULE_TYPE_NON_RECURRING and keeps 5 as a varint under
                        // tag 12 in unknownFields. On encode, the default value is skipped and the
                        // unknown bytes restore the 5.
                        12 -> try {
                             schedule_type =
                                    WeeklyProfileScheduleType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        else -> reader.readUnknownField(tag)
                    }
                }
                // Passing the mutable lists through the constructor turns them into read-only
                // copies.
                return VVRTimeProfile(
                    identifier = identifier,
                    hour = hour,
                    minute = minute,
                    days = days,
                    active = active,
                    application_identifier = application_identifier,
                    is_learned_time = is_learned_time,
                    action_list = action_list,
                    schedule_type = schedule_type,
                    unknownFields = unknownFields
                )
            }

            // Keeps identifier, days, application_identifier, is_learned_time and schedule_type as
            // they are. Each non-null wrapper goes through its adapter's redact, while nulls stay
            // null. Every ActionList element is redacted with its own adapter, which drops only
            // that element's unknown bytes, and the outer unknownFields are cleared.
            override fun redact(value: VVRTimeProfile): VVRTimeProfile = value.copy(
                hour = value.hour?.let(ProtoAdapter.INT32_VALUE::redact),
                minute = value.minute?.let(ProtoAdapter.INT32_VALUE::redact),
                active = value.active?.let(ProtoAdapter.BOOL_VALUE::redact),
                action_list = value.action_list.redactElements(ActionList.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
