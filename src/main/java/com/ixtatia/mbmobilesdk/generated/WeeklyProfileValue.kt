/*
 * Holds one protobuf message of scalar counters, a flag and a repeated list of VVRTimeProfile
 * entries, and defines how it is sized, written, read and redacted through the Wire ProtoAdapter
 * in its companion. Decoding walks the wire tags into local variables and builds an instance
 * through the constructor. Encoding reads the properties back out, skipping proto3 default values.
 * Unrecognised tags are kept as raw bytes in unknownFields, so a decode followed by an encode
 * carries them through, and equals, hashCode and redact all take that byte string into account.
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
import com.squareup.wire.internal.redactElements
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Each scalar is marked OMIT_IDENTITY, so false or 0 is never written to the wire, and reading it
 * back yields the same default. Tags run 1 to 6 and then 8; a tag 7 on the wire falls to the
 * unknown-field branch in decode.
 */
class WeeklyProfileValue(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "singleTimeProfileEntriesActivatable",
        schemaIndex = 0
    )
    val single_time_profile_entries_activatable: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "maxNumberOfWeeklyTimeProfileSlots",
        schemaIndex = 1
    )
    val max_number_of_weekly_time_profile_slots: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "maxNumberOfTimeProfiles",
        schemaIndex = 2
    )
    val max_number_of_time_profiles: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "currentNumberOfTimeProfileSlots",
        schemaIndex = 3
    )
    val current_number_of_time_profile_slots: Int = 0,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "currentNumberOfTimeProfiles",
        schemaIndex = 4
    )
    val current_number_of_time_profiles: Int = 0,
    time_profiles: List<VVRTimeProfile> = emptyList(),
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "maxNumberOfTimeProfilesUser",
        schemaIndex = 6
    )
    val max_number_of_time_profiles_user: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WeeklyProfileValue, Nothing>(ADAPTER, unknownFields) {
    // The time_profiles constructor parameter is not itself a property; this property is built
    // from it through immutableCopyOf, and its annotation names tag 6 as REPEATED with
    // VVRTimeProfile's adapter.
    @field:WireField(
        tag = 6,
        adapter = "com.ixtatia.mbmobilesdk.generated.VVRTimeProfile#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "timeProfiles",
        schemaIndex = 5
    )
    val time_profiles: List<VVRTimeProfile> = immutableCopyOf("time_profiles", time_profiles)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Builders are switched off for Kotlin use: the method is hidden from Kotlin callers and
    // always throws, so instances come from the constructor or copy.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WeeklyProfileValue) return false
        // Unknown bytes are part of equality, so two messages that match in every named field but
        // carry different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (single_time_profile_entries_activatable != other.single_time_profile_entries_activatable) return false
        if (max_number_of_weekly_time_profile_slots != other.max_number_of_weekly_time_profile_slots) return false
        if (max_number_of_time_profiles != other.max_number_of_time_profiles) return false
        if (current_number_of_time_profile_slots != other.current_number_of_time_profile_slots) return false
        if (current_number_of_time_profiles != other.current_number_of_time_profiles) return false
        // List equality is element by element and in order, so the same profiles in another order
        // do not compare equal.
        if (time_profiles != other.time_profiles) return false
        if (max_number_of_time_profiles_user != other.max_number_of_time_profiles_user) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, with 0 meaning not yet computed; a message
        // whose hash really works out to 0 is recomputed on every call, which gives the same
        // answer each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next field, so field
            // order matters; the fields are folded in the same order that equals checks them.
            result = result * 37 + single_time_profile_entries_activatable.hashCode()
            result = result * 37 + max_number_of_weekly_time_profile_slots.hashCode()
            result = result * 37 + max_number_of_time_profiles.hashCode()
            result = result * 37 + current_number_of_time_profile_slots.hashCode()
            result = result * 37 + current_number_of_time_profiles.hashCode()
            result = result * 37 + time_profiles.hashCode()
            result = result * 37 + max_number_of_time_profiles_user.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """single_time_profile_entries_activatable=$single_time_profile_entries_activatable"""
        result += """max_number_of_weekly_time_profile_slots=$max_number_of_weekly_time_profile_slots"""
        result += """max_number_of_time_profiles=$max_number_of_time_profiles"""
        result += """current_number_of_time_profile_slots=$current_number_of_time_profile_slots"""
        result += """current_number_of_time_profiles=$current_number_of_time_profiles"""
        // Scalars are always printed, even at their default, while the list is left out when it is
        // empty.
        if (time_profiles.isNotEmpty()) result += """time_profiles=$time_profiles"""
        result += """max_number_of_time_profiles_user=$max_number_of_time_profiles_user"""
        return result.joinToString(prefix = "WeeklyProfileValue{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so copy(max_number_of_time_profiles = 4)
    // changes only that field and keeps the list and unknownFields as they are.
    fun copy(
        single_time_profile_entries_activatable: Boolean = this.single_time_profile_entries_activatable,
        max_number_of_weekly_time_profile_slots: Int = this.max_number_of_weekly_time_profile_slots,
        max_number_of_time_profiles: Int = this.max_number_of_time_profiles,
        current_number_of_time_profile_slots: Int = this.current_number_of_time_profile_slots,
        current_number_of_time_profiles: Int = this.current_number_of_time_profiles,
        time_profiles: List<VVRTimeProfile> = this.time_profiles,
        max_number_of_time_profiles_user: Int = this.max_number_of_time_profiles_user,
        unknownFields: ByteString = this.unknownFields
    ): WeeklyProfileValue = WeeklyProfileValue(
        single_time_profile_entries_activatable,
        max_number_of_weekly_time_profile_slots,
        max_number_of_time_profiles,
        current_number_of_time_profile_slots,
        current_number_of_time_profiles,
        time_profiles,
        max_number_of_time_profiles_user,
        unknownFields
    )

    companion object {
        // JvmField exposes ADAPTER as a plain static field for Java callers, and it is the object
        // the WireField adapter strings refer to. The arguments give the message's wire encoding,
        // its type URL, proto3 syntax and the .proto source file name.
        @JvmField
        val ADAPTER: ProtoAdapter<WeeklyProfileValue> = object : ProtoAdapter<WeeklyProfileValue>(
      FieldEncoding.LENGTH_DELIMITED, 
      WeeklyProfileValue::class, 
      "type.googleapis.com/proto.WeeklyProfileValue", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-events.proto"
    ) {
            override fun encodedSize(value: WeeklyProfileValue): Int {
                // The size starts from the raw unknown bytes and then adds each present field as
                // key plus payload. For example, max_number_of_weekly_time_profile_slots = 5 adds
                // 2 bytes (a one-byte key for tag 2 and a one-byte varint), while -1 adds 11,
                // because a negative int32 is written as a ten-byte varint.
                var size = value.unknownFields.size
                if (value.single_time_profile_entries_activatable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.single_time_profile_entries_activatable)
                if (value.max_number_of_weekly_time_profile_slots != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.max_number_of_weekly_time_profile_slots)
                if (value.max_number_of_time_profiles != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.max_number_of_time_profiles)
                if (value.current_number_of_time_profile_slots != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.current_number_of_time_profile_slots)
                if (value.current_number_of_time_profiles != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.current_number_of_time_profiles)
                // The repeated adapter is called with no emptiness check; each element gets its
                // own tag-6 key and length prefix, and an empty list adds nothing.
                size += VVRTimeProfile.ADAPTER.asRepeated().encodedSizeWithTag(6, value.time_profiles)
                if (value.max_number_of_time_profiles_user != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.max_number_of_time_profiles_user)
                return size
            }

            // Each guard must match the one in encodedSize, or the length reported for a nested
            // message would differ from the bytes actually written.
            override fun encode(writer: ProtoWriter, value: WeeklyProfileValue) {
                if (value.single_time_profile_entries_activatable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.single_time_profile_entries_activatable)
                if (value.max_number_of_weekly_time_profile_slots != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max_number_of_weekly_time_profile_slots)
                if (value.max_number_of_time_profiles != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.max_number_of_time_profiles)
                if (value.current_number_of_time_profile_slots != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.current_number_of_time_profile_slots)
                if (value.current_number_of_time_profiles != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.current_number_of_time_profiles)
                VVRTimeProfile.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.time_profiles)
                if (value.max_number_of_time_profiles_user != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.max_number_of_time_profiles_user)
                // Unknown bytes go last, after the known fields written in ascending tag order.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end backwards, so fields are emitted here
            // in descending tag order with unknownFields first; the finished bytes then match the
            // forward encode exactly. Adding a field means placing it in mirrored positions in
            // both methods.
            override fun encode(writer: ReverseProtoWriter, value: WeeklyProfileValue) {
                writer.writeBytes(value.unknownFields)
                if (value.max_number_of_time_profiles_user != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.max_number_of_time_profiles_user)
                VVRTimeProfile.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.time_profiles)
                if (value.current_number_of_time_profiles != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.current_number_of_time_profiles)
                if (value.current_number_of_time_profile_slots != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.current_number_of_time_profile_slots)
                if (value.max_number_of_time_profiles != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.max_number_of_time_profiles)
                if (value.max_number_of_weekly_time_profile_slots != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max_number_of_weekly_time_profile_slots)
                if (value.single_time_profile_entries_activatable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.single_time_profile_entries_activatable)
            }

            override fun decode(reader: ProtoReader): WeeklyProfileValue {
                var single_time_profile_entries_activatable: Boolean = false
                var max_number_of_weekly_time_profile_slots: Int = 0
                var max_number_of_time_profiles: Int = 0
                var current_number_of_time_profile_slots: Int = 0
                var current_number_of_time_profiles: Int = 0
                val time_profiles = mutableListOf<VVRTimeProfile>()
                var max_number_of_time_profiles_user: Int = 0
                // forEachTag reads until the message ends, runs the block once per tag and returns
                // the bytes of every field passed to readUnknownField. Absent fields keep the
                // defaults set above.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A scalar tag that appears more than once is overwritten, so the last
                        // value read wins.
                        1 -> single_time_profile_entries_activatable = ProtoAdapter.BOOL.decode(reader)
                        2 -> max_number_of_weekly_time_profile_slots = ProtoAdapter.INT32.decode(reader)
                        3 -> max_number_of_time_profiles = ProtoAdapter.INT32.decode(reader)
                        4 -> current_number_of_time_profile_slots = ProtoAdapter.INT32.decode(reader)
                        5 -> current_number_of_time_profiles = ProtoAdapter.INT32.decode(reader)
                        // Each tag-6 occurrence appends one decoded profile, so the wire order of
                        // the profiles is preserved in the list.
                        6 -> time_profiles.add(VVRTimeProfile.ADAPTER.decode(reader))
                        8 -> max_number_of_time_profiles_user = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable list built above is handed to the constructor, which turns it into
                // the time_profiles property through immutableCopyOf.
                return WeeklyProfileValue(
                    single_time_profile_entries_activatable = single_time_profile_entries_activatable,
                    max_number_of_weekly_time_profile_slots = max_number_of_weekly_time_profile_slots,
                    max_number_of_time_profiles = max_number_of_time_profiles,
                    current_number_of_time_profile_slots = current_number_of_time_profile_slots,
                    current_number_of_time_profiles = current_number_of_time_profiles,
                    time_profiles = time_profiles,
                    max_number_of_time_profiles_user = max_number_of_time_profiles_user,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops all unknown bytes and passes each time profile through
            // VVRTimeProfile's own redaction. The scalar fields carry no redaction marking, so
            // they are kept as they are.
            override fun redact(value: WeeklyProfileValue): WeeklyProfileValue = value.copy(
                time_profiles = value.time_profiles.redactElements(VVRTimeProfile.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // The serialization version identifier is fixed at zero.
        private const val serialVersionUID: Long = 0L
    }
}
