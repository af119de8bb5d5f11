/*
 * TimeProfile is an immutable proto3 message for a timed schedule entry. It holds an optional
 * identifier, hour, minute and active flag as nullable wrapper values, plus repeated days and
 * action lists, an application id, a schedule type and a user profile string. The companion
 * ADAPTER sizes, encodes, decodes and redacts it. equals, hashCode and toString read the same
 * fields plus the retained unknown bytes. Fields left at their proto3 default (0, empty string,
 * NO_SELECTION, empty list) are not written. Unrecognized tags and enum numbers with no constant
 * are kept in unknownFields and written back out on encode.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * identifier, hour, minute and active use the Int32Value and BoolValue wrapper adapters, so null
 * means absent and stays distinct from 0 or false. application_identifier, schedule_type and
 * user_profile are plain OMIT_IDENTITY scalars, so their default is never written and decodes back
 * as the default.
 */
class TimeProfile(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    schemaIndex = 0
  )
  val identifier: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    schemaIndex = 1
  )
  val hour: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    schemaIndex = 2
  )
  val minute: Int? = null,
  days: List<TimeProfileDay> = listOf(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    schemaIndex = 4
  )
  val active: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "applicationIdentifier",
    schemaIndex = 5
  )
  val application_identifier: Int = 0,
  action_list: List<ActionList> = listOf(),
  @field:WireField(
    tag = 8,
    adapter = "com.ixtatia.mbmobilesdk.generated.TimeProfile${'$'}ScheduleType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scheduleType",
    schemaIndex = 7
  )
  val schedule_type: ScheduleType = ScheduleType.NO_SELECTION,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userProfile",
    schemaIndex = 8
  )
  val user_profile: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TimeProfile, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.ixtatia.mbmobilesdk.generated.TimeProfileDay#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3
  )
  // The constructor argument goes through immutableCopyOf under its field name. This property, not
  // the parameter, is what equals, hashCode, toString and the adapter read.
  public val days: List<TimeProfileDay> = immutableCopyOf("days", days)

  @field:WireField(
    tag = 7,
    adapter = "com.ixtatia.mbmobilesdk.generated.ActionList#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "actionList",
    schemaIndex = 6
  )
  public val action_list: List<ActionList> = immutableCopyOf("action_list", action_list)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // Always throws AssertionError and is hidden from Kotlin callers, so instances are built with
  // the constructor or copy.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TimeProfile) return false
    // Retained unknown bytes count toward equality, so two messages with identical known fields
    // but different unrecognized input are unequal.
    if (unknownFields != other.unknownFields) return false
    if (identifier != other.identifier) return false
    if (hour != other.hour) return false
    if (minute != other.minute) return false
    if (days != other.days) return false
    if (active != other.active) return false
    if (application_identifier != other.application_identifier) return false
    if (action_list != other.action_list) return false
    if (schedule_type != other.schedule_type) return false
    if (user_profile != other.user_profile) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash in hashCode, with 0 meaning not yet computed, so a message
    // whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step is result * 37 + field hash, and a null wrapper adds 0. An absent identifier and
      // an identifier of 0 therefore hash alike, although equals tells them apart.
      result = result * 37 + (identifier?.hashCode() ?: 0)
      result = result * 37 + (hour?.hashCode() ?: 0)
      result = result * 37 + (minute?.hashCode() ?: 0)
      result = result * 37 + days.hashCode()
      result = result * 37 + (active?.hashCode() ?: 0)
      result = result * 37 + application_identifier.hashCode()
      result = result * 37 + action_list.hashCode()
      result = result * 37 + schedule_type.hashCode()
      result = result * 37 + user_profile.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Null wrappers and empty lists are left out, while the three plain scalars always appear.
    // Entries follow tag order.
    val result = mutableListOf<String>()
    if (identifier != null) result += """identifier=$identifier"""
    if (hour != null) result += """hour=$hour"""
    if (minute != null) result += """minute=$minute"""
    if (days.isNotEmpty()) result += """days=$days"""
    if (active != null) result += """active=$active"""
    result += """application_identifier=$application_identifier"""
    if (action_list.isNotEmpty()) result += """action_list=$action_list"""
    result += """schedule_type=$schedule_type"""
    result += """user_profile=${sanitize(user_profile)}"""
    return result.joinToString(prefix = "TimeProfile{", separator = ", ", postfix = "}")
  }

  // Any argument not given keeps the current value, including unknownFields, and the result goes
  // back through the constructor, so its list handling applies again.
  public fun copy(
    identifier: Int? = this.identifier,
    hour: Int? = this.hour,
    minute: Int? = this.minute,
    days: List<TimeProfileDay> = this.days,
    active: Boolean? = this.active,
    application_identifier: Int = this.application_identifier,
    action_list: List<ActionList> = this.action_list,
    schedule_type: ScheduleType = this.schedule_type,
    user_profile: String = this.user_profile,
    unknownFields: ByteString = this.unknownFields
  ): TimeProfile = TimeProfile(identifier, hour, minute, days, active, application_identifier, action_list,
      schedule_type, user_profile, unknownFields)

  // Proto3 enum whose value is the wire number. NO_SELECTION (0) is the default that the encoder
  // omits and the decoder starts from.
  public enum class ScheduleType(
    override val `value`: Int,
  ) : WireEnum {
    NO_SELECTION(0),
    RECURRING(1),
    NON_RECURRING(2),
    NON_RECURRING_AUTO_DELETE(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ScheduleType> = object : EnumAdapter<ScheduleType>(
        ScheduleType::class,
        Syntax.PROTO_3,
        NO_SELECTION
      ) {
        override fun fromValue(`value`: Int): ScheduleType? = ScheduleType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): ScheduleType? = when (value) {
        0 -> NO_SELECTION
        1 -> RECURRING
        2 -> NON_RECURRING
        3 -> NON_RECURRING_AUTO_DELETE
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TimeProfile> = object : ProtoAdapter<TimeProfile>(
      FieldEncoding.LENGTH_DELIMITED, 
      TimeProfile::class, 
      "type.googleapis.com/proto.TimeProfile", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      // Must apply exactly the same conditions as both encode methods, because the writer relies
      // on this size for the length prefix. For example, with only hour = 7 set, the tag-2 key
      // takes 1 byte, the wrapper length 1 byte, and the inner tag-1 key and varint 7 take 1 byte
      // each, giving 4 bytes.
      public override fun encodedSize(`value`: TimeProfile): Int {
        var size = value.unknownFields.size
        if (value.identifier != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(1, value.identifier)
        if (value.hour != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(2, value.hour)
        if (value.minute != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(3, value.minute)
        size += TimeProfileDay.ADAPTER.asRepeated().encodedSizeWithTag(4, value.days)
        if (value.active != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(5, value.active)
        if (value.application_identifier != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6,
            value.application_identifier)
        size += ActionList.ADAPTER.asRepeated().encodedSizeWithTag(7, value.action_list)
        if (value.schedule_type != TimeProfile.ScheduleType.NO_SELECTION) size +=
            TimeProfile.ScheduleType.ADAPTER.encodedSizeWithTag(8, value.schedule_type)
        if (value.user_profile != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.user_profile)
        return size
      }

      // Writes in ascending tag order and appends the unknown bytes last, so unrecognized input
      // keeps its place after the known fields.
      public override fun encode(writer: ProtoWriter, `value`: TimeProfile) {
        if (value.identifier != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 1, value.identifier)
        if (value.hour != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 2, value.hour)
        if (value.minute != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 3, value.minute)
        TimeProfileDay.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.days)
        if (value.active != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 5, value.active)
        if (value.application_identifier != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.application_identifier)
        ActionList.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.action_list)
        if (value.schedule_type != TimeProfile.ScheduleType.NO_SELECTION)
            TimeProfile.ScheduleType.ADAPTER.encodeWithTag(writer, 8, value.schedule_type)
        if (value.user_profile != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.user_profile)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer places later writes before earlier ones, so the calls run from the last
      // tag back to the first, with unknownFields first. The resulting bytes match the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: TimeProfile) {
        writer.writeBytes(value.unknownFields)
        if (value.user_profile != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.user_profile)
        if (value.schedule_type != TimeProfile.ScheduleType.NO_SELECTION)
            TimeProfile.ScheduleType.ADAPTER.encodeWithTag(writer, 8, value.schedule_type)
        ActionList.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.action_list)
        if (value.application_identifier != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.application_identifier)
        if (value.active != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 5, value.active)
        TimeProfileDay.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.days)
        if (value.minute != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 3, value.minute)
        if (value.hour != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 2, value.hour)
        if (value.identifier != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 1, value.identifier)
      }

      public override fun decode(reader: ProtoReader): TimeProfile {
        // Locals start at the defaults, so a tag missing from the input leaves its field null, 0,
        // empty or NO_SELECTION. A scalar tag that appears twice keeps its last value.
        var identifier: Int? = null
        var hour: Int? = null
        var minute: Int? = null
        val days = mutableListOf<TimeProfileDay>()
        var active: Boolean? = null
        var application_identifier: Int = 0
        val action_list = mutableListOf<ActionList>()
        var schedule_type: TimeProfile.ScheduleType = TimeProfile.ScheduleType.NO_SELECTION
        var user_profile: String = ""
        // forEachTag returns the bytes gathered by readUnknownField and addUnknownField, which
        // become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> identifier = ProtoAdapter.INT32_VALUE.decode(reader)
            2 -> hour = ProtoAdapter.INT32_VALUE.decode(reader)
            3 -> minute = ProtoAdapter.INT32_VALUE.decode(reader)
            // Unknown enum values are kept as unknown fields.
            4 -> try {
              TimeProfileDay.ADAPTER.tryDecode(reader, days)
            } catch (e: EnumConstantNotFoundException) {
              // The raw number is stored back under tag 4 as a varint, so re-encoding this message
              // still emits it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> active = ProtoAdapter.BOOL_VALUE.decode(reader)
            6 -> application_identifier = ProtoAdapter.INT32.decode(reader)
            // Each occurrence is decoded as one element and appended, so list order follows input
            // order.
            7 -> action_list.add(ActionList.ADAPTER.decode(reader))
            8 -> try {
              // For an unmapped number such as 7, schedule_type keeps its previous value
              // (NO_SELECTION if none came before), and the 7 is saved under tag 8 in
              // unknownFields.
              schedule_type = TimeProfile.ScheduleType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> user_profile = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TimeProfile(
          identifier = identifier,
          hour = hour,
          minute = minute,
          days = days,
          active = active,
          application_identifier = application_identifier,
          action_list = action_list,
          schedule_type = schedule_type,
          user_profile = user_profile,
          unknownFields = unknownFields
        )
      }

      // Wrapper values and each action_list element go through their adapters' redact, and
      // unknownFields are dropped. days, application_identifier, schedule_type and user_profile
      // are carried over unchanged by copy.
      public override fun redact(`value`: TimeProfile): TimeProfile = value.copy(
        identifier = value.identifier?.let(ProtoAdapter.INT32_VALUE::redact),
        hour = value.hour?.let(ProtoAdapter.INT32_VALUE::redact),
        minute = value.minute?.let(ProtoAdapter.INT32_VALUE::redact),
        active = value.active?.let(ProtoAdapter.BOOL_VALUE::redact),
        action_list = value.action_list.redactElements(ActionList.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
