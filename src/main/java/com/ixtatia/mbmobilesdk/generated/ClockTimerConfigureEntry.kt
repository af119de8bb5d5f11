/*
 * Defines a proto3 message for one clock timer entry and the adapter that turns it into wire bytes
 * and back. The entry holds an action, start and end hour and minute values, an id and a list of
 * weekdays, and it has two nested enums. Callers build instances through the constructor or copy,
 * and ADAPTER handles sizing, encoding, decoding and redaction. A singular field holding its
 * default value (DELETE or 0) is left off the wire and comes back as that default on decode, so an
 * absent field and a default field cannot be told apart. Unrecognized tags and unknown enum
 * numbers are kept as raw bytes in unknownFields and written back on encode.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * The hour, minute and id fields are plain Long values with no range check, so any value,
 * including a negative one, is accepted and encoded. Each default matches the value the adapter
 * omits from the wire.
 */
public class ClockTimerConfigureEntry(
  @field:WireField(
    tag = 1,
    adapter = "com.ixtatia.mbmobilesdk.generated.ClockTimerConfigureEntry${'$'}Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val action: ClockTimerConfigureEntry.Action = ClockTimerConfigureEntry.Action.DELETE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "endTimeHour",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val end_time_hour: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "endTimeMin",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val end_time_min: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "startTimeHour",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val start_time_hour: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "startTimeMin",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val start_time_min: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "timerId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val timer_id: Long = 0L,
  days: List<ClockTimerConfigureEntry.Day> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClockTimerConfigureEntry, Nothing>(ADAPTER, unknownFields) {
  // days carries no identity omission: every element is encoded, including MONDAY, whose wire
  // number is 0.
  @field:WireField(
    tag = 7,
    adapter = "com.ixtatia.mbmobilesdk.generated.ClockTimerConfigureEntry${'$'}Day#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 6,
  )
  // The constructor argument is passed through immutableCopyOf, so the stored list keeps the
  // caller's order and any duplicates.
  public val days: List<ClockTimerConfigureEntry.Day> = immutableCopyOf("days", days)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so changes are made with copy instead. The HIDDEN level keeps this method out
  // of reach of Kotlin callers.
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  // unknownFields is compared too, so two entries with identical known fields but different
  // retained unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClockTimerConfigureEntry) return false
    if (unknownFields != other.unknownFields) return false
    if (action != other.action) return false
    if (end_time_hour != other.end_time_hour) return false
    if (end_time_min != other.end_time_min) return false
    if (start_time_hour != other.start_time_hour) return false
    if (start_time_min != other.start_time_min) return false
    if (timer_id != other.timer_id) return false
    if (days != other.days) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
  // combination that really comes to 0 is recomputed on every call. Each value is folded in as
  // result * 37 + its hash, starting from unknownFields and then following declaration order.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + action.hashCode()
      result = result * 37 + end_time_hour.hashCode()
      result = result * 37 + end_time_min.hashCode()
      result = result * 37 + start_time_hour.hashCode()
      result = result * 37 + start_time_min.hashCode()
      result = result * 37 + timer_id.hashCode()
      result = result * 37 + days.hashCode()
      hashCode = result
    }
    return result
  }

  // Every singular field is listed even at its default, while days appears only when non-empty and
  // unknownFields are never shown, for example ClockTimerConfigureEntry{action=ACTIVATE,
  // end_time_hour=0, ...}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """action=$action"""
    result += """end_time_hour=$end_time_hour"""
    result += """end_time_min=$end_time_min"""
    result += """start_time_hour=$start_time_hour"""
    result += """start_time_min=$start_time_min"""
    result += """timer_id=$timer_id"""
    if (days.isNotEmpty()) result += """days=$days"""
    return result.joinToString(prefix = "ClockTimerConfigureEntry{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(action = Action.ACTIVATE) changes only
  // the action and keeps days and unknownFields as they are.
  public fun copy(
    action: ClockTimerConfigureEntry.Action = this.action,
    end_time_hour: Long = this.end_time_hour,
    end_time_min: Long = this.end_time_min,
    start_time_hour: Long = this.start_time_hour,
    start_time_min: Long = this.start_time_min,
    timer_id: Long = this.timer_id,
    days: List<ClockTimerConfigureEntry.Day> = this.days,
    unknownFields: ByteString = this.unknownFields,
  ): ClockTimerConfigureEntry = ClockTimerConfigureEntry(action, end_time_hour, end_time_min,
      start_time_hour, start_time_min, timer_id, days, unknownFields)

  // DELETE has wire number 0, the proto3 default, so an entry that is never given an action is
  // omitted on encode and reads back as DELETE.
  public enum class Action(
    override val `value`: Int,
  ) : WireEnum {
    DELETE(0),
    DEACTIVATE(1),
    ACTIVATE(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Action> = object :
          EnumAdapter<ClockTimerConfigureEntry.Action>(
          ClockTimerConfigureEntry.Action::class, 
          Syntax.PROTO_3, 
          DELETE
      ) {
        override fun fromValue(`value`: Int): ClockTimerConfigureEntry.Action? =
            ClockTimerConfigureEntry.Action.fromValue(value)
      }

      /**
       * Maps wire numbers 0 to 2 to constants and returns null for anything else. During decode
       * the adapter turns that null into EnumConstantNotFoundException, which decode catches.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ClockTimerConfigureEntry.Action? = when (value) {
        0 -> DELETE
        1 -> DEACTIVATE
        2 -> ACTIVATE
        else -> null
      }
    }
  }

  // Weekdays are numbered 0 to 6, starting from MONDAY.
  public enum class Day(
    override val `value`: Int,
  ) : WireEnum {
    MONDAY(0),
    TUESDAY(1),
    WEDNESDAY(2),
    THURSDAY(3),
    FRIDAY(4),
    SATURDAY(5),
    SUNDAY(6),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Day> = object :
          EnumAdapter<ClockTimerConfigureEntry.Day>(
          ClockTimerConfigureEntry.Day::class, 
          Syntax.PROTO_3, 
          MONDAY
      ) {
        override fun fromValue(`value`: Int): ClockTimerConfigureEntry.Day? =
            ClockTimerConfigureEntry.Day.fromValue(value)
      }

      /**
       * Returns null outside 0..6. A value such as 7 therefore ends up as an unknown tag-7 varint
       * instead of an element of days.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ClockTimerConfigureEntry.Day? = when (value) {
        0 -> MONDAY
        1 -> TUESDAY
        2 -> WEDNESDAY
        3 -> THURSDAY
        4 -> FRIDAY
        5 -> SATURDAY
        6 -> SUNDAY
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClockTimerConfigureEntry> = object :
        ProtoAdapter<ClockTimerConfigureEntry>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClockTimerConfigureEntry::class, 
      "type.googleapis.com/proto.ClockTimerConfigureEntry", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      // The size must agree exactly with what encode writes. It adds the retained unknown bytes,
      // then the tag and varint length for each non-default field. For example, timer_id = 5 costs
      // 2 bytes (one tag byte and one value byte), while a negative Long such as -1 costs 11,
      // because INT64 writes negatives as 10-byte varints.
      public override fun encodedSize(`value`: ClockTimerConfigureEntry): Int {
        var size = value.unknownFields.size
        if (value.action != ClockTimerConfigureEntry.Action.DELETE) size +=
            ClockTimerConfigureEntry.Action.ADAPTER.encodedSizeWithTag(1, value.action)
        if (value.end_time_hour != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.end_time_hour)
        if (value.end_time_min != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.end_time_min)
        if (value.start_time_hour != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
            value.start_time_hour)
        if (value.start_time_min != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5,
            value.start_time_min)
        if (value.timer_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.timer_id)
        // Days are sized without a default check, and an empty list adds 0 bytes.
        size += ClockTimerConfigureEntry.Day.ADAPTER.asRepeated().encodedSizeWithTag(7,
            value.days)
        return size
      }

      // Writes fields in ascending tag order, each guarded by the same default check as
      // encodedSize, and appends unknownFields last.
      public override fun encode(writer: ProtoWriter, `value`: ClockTimerConfigureEntry) {
        if (value.action != ClockTimerConfigureEntry.Action.DELETE)
            ClockTimerConfigureEntry.Action.ADAPTER.encodeWithTag(writer, 1, value.action)
        if (value.end_time_hour != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.end_time_hour)
        if (value.end_time_min != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.end_time_min)
        if (value.start_time_hour != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.start_time_hour)
        if (value.start_time_min != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.start_time_min)
        if (value.timer_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.timer_id)
        ClockTimerConfigureEntry.Day.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.days)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in descending order with
      // unknownFields first. The finished bytes then read in the same order as those from the
      // forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ClockTimerConfigureEntry) {
        writer.writeBytes(value.unknownFields)
        ClockTimerConfigureEntry.Day.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.days)
        if (value.timer_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.timer_id)
        if (value.start_time_min != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.start_time_min)
        if (value.start_time_hour != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.start_time_hour)
        if (value.end_time_min != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.end_time_min)
        if (value.end_time_hour != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.end_time_hour)
        if (value.action != ClockTimerConfigureEntry.Action.DELETE)
            ClockTimerConfigureEntry.Action.ADAPTER.encodeWithTag(writer, 1, value.action)
      }

      // Locals start at the defaults, so any tag missing from the input leaves its default. If a
      // singular tag appears more than once, each occurrence overwrites the last, so the final one
      // wins.
      public override fun decode(reader: ProtoReader): ClockTimerConfigureEntry {
        var action: ClockTimerConfigureEntry.Action = ClockTimerConfigureEntry.Action.DELETE
        var end_time_hour: Long = 0L
        var end_time_min: Long = 0L
        var start_time_hour: Long = 0L
        var start_time_min: Long = 0L
        var timer_id: Long = 0L
        val days = mutableListOf<ClockTimerConfigureEntry.Day>()
        // forEachTag calls the block for each tag until the message ends. It returns the bytes
        // gathered by addUnknownField and readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unknown action number, say 9, leaves action at its earlier value and is stored as
            // an unknown tag-1 varint. Encoding the message again writes it back after the known
            // fields.
            1 -> try {
              action = ClockTimerConfigureEntry.Action.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            2 -> end_time_hour = ProtoAdapter.INT64.decode(reader)
            3 -> end_time_min = ProtoAdapter.INT64.decode(reader)
            4 -> start_time_hour = ProtoAdapter.INT64.decode(reader)
            5 -> start_time_min = ProtoAdapter.INT64.decode(reader)
            6 -> timer_id = ProtoAdapter.INT64.decode(reader)
            // tryDecode appends recognized days to the list. An unrecognized number goes to
            // unknownFields instead, so days can be shorter than what was on the wire.
            7 -> try {
              ClockTimerConfigureEntry.Day.ADAPTER.tryDecode(reader, days)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ClockTimerConfigureEntry(
          action = action,
          end_time_hour = end_time_hour,
          end_time_min = end_time_min,
          start_time_hour = start_time_hour,
          start_time_min = start_time_min,
          timer_id = timer_id,
          days = days,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so redact only drops the retained unknown bytes and
      // keeps every known value.
      public override fun redact(`value`: ClockTimerConfigureEntry): ClockTimerConfigureEntry =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
