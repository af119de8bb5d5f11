/*
 * Holds one clock-timer entry (an action, start and end hour and minute, and a timer id) as an
 * immutable proto3 message and converts it to and from protobuf bytes. The companion ADAPTER
 * drives every path: encodedSize, both encode methods and decode all skip or default any field
 * equal to its zero value, so such a field never appears on the wire and decodes back to that same
 * value. Unrecognized tags and unknown Action numbers are kept in unknownFields, so they survive a
 * decode followed by an encode. The nested Action enum maps wire integers to constants and
 * supplies the adapter used for tag 1.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Every property defaults to its proto3 zero value (DELETE or 0L), which is also the value the
 * adapter leaves out when encoding; unknownFields carries the bytes of tags this class does not
 * model.
 */
public class ChargingBreakClocktimerConfigureEntry(
  action: Action = Action.DELETE,
  end_time_hour: Long = 0L,
  end_time_min: Long = 0L,
  start_time_hour: Long = 0L,
  start_time_min: Long = 0L,
  timer_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChargingBreakClocktimerConfigureEntry, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means the field is not written when it equals its identity value, here
   * Action.DELETE.
   */
  @WireField(
    tag = 1,
    adapter = "com.ixtatia.mbmobilesdk.generated.ChargingBreakClocktimerConfigureEntry${'$'}Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val action: Action = action

  /**
   * Hours and minutes are stored as plain Long values and nothing here checks their range, so an
   * hour of 25 encodes and decodes unchanged.
   */
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "endTimeHour",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val end_time_hour: Long = end_time_hour

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "endTimeMin",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val end_time_min: Long = end_time_min

  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "startTimeHour",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val start_time_hour: Long = start_time_hour

  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "startTimeMin",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val start_time_min: Long = start_time_min

  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "timerId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val timer_id: Long = timer_id

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers build instances with the constructor or copy; any call to newBuilder throws
   * AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in the comparison, so two entries with identical fields but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChargingBreakClocktimerConfigureEntry) return false
    if (unknownFields != other.unknownFields) return false
    if (action != other.action) return false
    if (end_time_hour != other.end_time_hour) return false
    if (end_time_min != other.end_time_min) return false
    if (start_time_hour != other.start_time_hour) return false
    if (start_time_min != other.start_time_min) return false
    if (timer_id != other.timer_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed; a
   * combined hash that is itself 0 is therefore recomputed on every call. Each step multiplies by
   * 37 and adds the next field's hash.
   */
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
      hashCode = result
    }
    return result
  }

  /**
   * Lists all six fields, defaults included, but not unknownFields.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """action=$action"""
    result += """end_time_hour=$end_time_hour"""
    result += """end_time_min=$end_time_min"""
    result += """start_time_hour=$start_time_hour"""
    result += """start_time_min=$start_time_min"""
    result += """timer_id=$timer_id"""
    return result.joinToString(prefix = "ChargingBreakClocktimerConfigureEntry{", separator = ", ",
        postfix = "}")
  }

  /**
   * Returns a new instance; any argument left out keeps this entry's value, unknownFields
   * included.
   */
  public fun copy(
    action: Action = this.action,
    end_time_hour: Long = this.end_time_hour,
    end_time_min: Long = this.end_time_min,
    start_time_hour: Long = this.start_time_hour,
    start_time_min: Long = this.start_time_min,
    timer_id: Long = this.timer_id,
    unknownFields: ByteString = this.unknownFields,
  ): ChargingBreakClocktimerConfigureEntry = ChargingBreakClocktimerConfigureEntry(
    action = action,
    end_time_hour = end_time_hour,
    end_time_min = end_time_min,
    start_time_hour = start_time_hour,
    start_time_min = start_time_min,
    timer_id = timer_id,
    unknownFields = unknownFields
  )

  /**
   * Each constant's value is its wire integer; DELETE(0) is the proto3 default, so an entry with
   * no action on the wire reads as DELETE.
   */
  public enum class Action(
    override val `value`: Int,
  ) : WireEnum {
    DELETE(0),
    INACTIVE(1),
    ACTIVE(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Action> = object : EnumAdapter<Action>(
        Action::class,
        Syntax.PROTO_3,
        DELETE
      ) {
        // Delegates to fromValue; a null result makes the enum adapter's decode throw
        // EnumConstantNotFoundException, which the message decoder catches.
        override fun fromValue(`value`: Int):
            com.ixtatia.mbmobilesdk.generated.ChargingBreakClocktimerConfigureEntry.Action? =
            Action.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int):
          com.ixtatia.mbmobilesdk.generated.ChargingBreakClocktimerConfigureEntry.Action? = when (value) {
          0 -> DELETE
          1 -> INACTIVE
          2 -> ACTIVE
          else -> null
      }
    }
  }

  public companion object {
    /**
     * The encoding is LENGTH_DELIMITED, so the message is written as a length-prefixed byte block
     * when embedded; the type URL and file name identify the schema.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ChargingBreakClocktimerConfigureEntry> = object :
        ProtoAdapter<ChargingBreakClocktimerConfigureEntry>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChargingBreakClocktimerConfigureEntry::class, 
      "type.googleapis.com/proto.ChargingBreakClocktimerConfigureEntry", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      // Must match the bytes encode writes: it starts with the length of unknownFields and adds
      // tag plus varint size for each non-default field. Example: only timer_id = 5 set and no
      // unknown fields gives 1 tag byte + 1 value byte = 2.
      override fun encodedSize(value: ChargingBreakClocktimerConfigureEntry): Int {
        var size = value.unknownFields.size
        if (value.action != Action.DELETE) size += Action.ADAPTER.encodedSizeWithTag(1,
            value.action)
        if (value.end_time_hour != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.end_time_hour)
        if (value.end_time_min != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.end_time_min)
        if (value.start_time_hour != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
            value.start_time_hour)
        if (value.start_time_min != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5,
            value.start_time_min)
        if (value.timer_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.timer_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ChargingBreakClocktimerConfigureEntry) {
        // Fields go out in ascending tag order, with the preserved unknown bytes appended last.
        if (value.action != Action.DELETE) Action.ADAPTER.encodeWithTag(writer, 1, value.action)
        if (value.end_time_hour != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.end_time_hour)
        if (value.end_time_min != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.end_time_min)
        if (value.start_time_hour != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.start_time_hour)
        if (value.start_time_min != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.start_time_min)
        if (value.timer_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.timer_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse
      // (unknownFields first, then tag 6 down to tag 1) to yield the same byte order as the
      // forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: ChargingBreakClocktimerConfigureEntry) {
        writer.writeBytes(value.unknownFields)
        if (value.timer_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.timer_id)
        if (value.start_time_min != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.start_time_min)
        if (value.start_time_hour != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.start_time_hour)
        if (value.end_time_min != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.end_time_min)
        if (value.end_time_hour != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.end_time_hour)
        if (value.action != Action.DELETE) Action.ADAPTER.encodeWithTag(writer, 1, value.action)
      }

      // Each local starts at its default, so an absent tag leaves that default; a tag that appears
      // twice is overwritten, and the last value wins.
      override fun decode(reader: ProtoReader): ChargingBreakClocktimerConfigureEntry {
        var action: Action = Action.DELETE
        var end_time_hour: Long = 0L
        var end_time_min: Long = 0L
        var start_time_hour: Long = 0L
        var start_time_min: Long = 0L
        var timer_id: Long = 0L
        // forEachTag returns the bytes collected for unknown tags, whether read through
        // readUnknownField or added explicitly below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              action = Action.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> end_time_hour = ProtoAdapter.INT64.decode(reader)
            3 -> end_time_min = ProtoAdapter.INT64.decode(reader)
            4 -> start_time_hour = ProtoAdapter.INT64.decode(reader)
            5 -> start_time_min = ProtoAdapter.INT64.decode(reader)
            6 -> timer_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChargingBreakClocktimerConfigureEntry(
          action = action,
          end_time_hour = end_time_hour,
          end_time_min = end_time_min,
          start_time_hour = start_time_hour,
          start_time_min = start_time_min,
          timer_id = timer_id,
          unknownFields = unknownFields
        )
      }

      // Keeps all six fields and only drops unknownFields.
      override fun redact(value: ChargingBreakClocktimerConfigureEntry):
          ChargingBreakClocktimerConfigureEntry = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
