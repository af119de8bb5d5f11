/*
 * Holds a proto3 message with two enum fields and converts it to and from protobuf bytes through
 * the shared ADAPTER in the companion. Fields equal to their enum default are never written, and
 * decoding restores that default for any field that is absent. Bytes for tags the adapter does not
 * know, and enum numbers it cannot map, are kept in unknownFields and written back out on encode.
 * Instances are immutable; the copy method returns a changed instance, and hashCode is computed
 * once and then cached.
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
import okio.ByteString

@Suppress("unused")
public class ChargingScheduleRequested(
  @field:WireField(
    tag = 1,
    adapter = "com.ixtatia.mbmobilesdk.generated.ScheduleIdStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scheduleIdStatus",
    schemaIndex = 0,
  )
  public val schedule_id_status: ScheduleIdStatus = ScheduleIdStatus.SCHEDULE_ID_STATUS_INITIAL,
  @field:WireField(
    tag = 2,
    adapter =
        "com.ixtatia.mbmobilesdk.generated.ChargingScheduleUseCaseId#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "useCaseId",
    schemaIndex = 1,
  )
  public val use_case_id: ChargingScheduleUseCaseId =
      ChargingScheduleUseCaseId.CHARGING_SCHEDULE_USE_CASE_ID_SMART_CHARGING,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChargingScheduleRequested, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers, so Kotlin code derives changed
   * messages with copy instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChargingScheduleRequested) return false
    // Retained unknown bytes count toward equality, so two messages with the same enum values but
    // different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    return schedule_id_status == other.schedule_id_status &&
        use_case_id == other.use_case_id
  }

  override fun hashCode(): Int {
    // The cached value lives in the inherited hashCode field, and 0 means it has not been computed
    // yet. The result is ((unknownFields hash × 37) + status hash) × 37 + use-case hash; if that
    // works out to 0, it is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + schedule_id_status.hashCode()
      result = result * 37 + use_case_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // unknownFields are left out of the text, so two unequal messages can print the same.
    result += """schedule_id_status=$schedule_id_status"""
    result += """use_case_id=$use_case_id"""
    return result.joinToString(prefix = "ChargingScheduleRequested{", separator = ", ", postfix = "}")
  }

  public fun copy(
    schedule_id_status: ScheduleIdStatus = this.schedule_id_status,
    use_case_id: ChargingScheduleUseCaseId = this.use_case_id,
    unknownFields: ByteString = this.unknownFields,
  ): ChargingScheduleRequested = ChargingScheduleRequested(schedule_id_status, use_case_id,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ChargingScheduleRequested> = object :
        ProtoAdapter<ChargingScheduleRequested>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChargingScheduleRequested::class, 
      "type.googleapis.com/proto.ChargingScheduleRequested", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-events.proto"
    ) {
      // Must skip exactly the fields that encode skips, since callers use this size for length
      // prefixes; a default-valued field adds zero bytes.
      override fun encodedSize(`value`: ChargingScheduleRequested): Int {
        var size = value.unknownFields.size
        if (value.schedule_id_status != ScheduleIdStatus.SCHEDULE_ID_STATUS_INITIAL) size +=
            ScheduleIdStatus.ADAPTER.encodedSizeWithTag(1, value.schedule_id_status)
        if (value.use_case_id !=
            ChargingScheduleUseCaseId.CHARGING_SCHEDULE_USE_CASE_ID_SMART_CHARGING) size +=
            ChargingScheduleUseCaseId.ADAPTER.encodedSizeWithTag(2, value.use_case_id)
        return size
      }

      // Writes tag 1, then tag 2, then the retained unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: ChargingScheduleRequested) {
        if (value.schedule_id_status != ScheduleIdStatus.SCHEDULE_ID_STATUS_INITIAL)
            ScheduleIdStatus.ADAPTER.encodeWithTag(writer, 1, value.schedule_id_status)
        if (value.use_case_id !=
            ChargingScheduleUseCaseId.CHARGING_SCHEDULE_USE_CASE_ID_SMART_CHARGING)
            ChargingScheduleUseCaseId.ADAPTER.encodeWithTag(writer, 2, value.use_case_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer back to front, so the steps run in the opposite order
      // to the forward encode and produce the same byte sequence.
      override fun encode(writer: ReverseProtoWriter, `value`: ChargingScheduleRequested) {
        writer.writeBytes(value.unknownFields)
        if (value.use_case_id !=
            ChargingScheduleUseCaseId.CHARGING_SCHEDULE_USE_CASE_ID_SMART_CHARGING)
            ChargingScheduleUseCaseId.ADAPTER.encodeWithTag(writer, 2, value.use_case_id)
        if (value.schedule_id_status != ScheduleIdStatus.SCHEDULE_ID_STATUS_INITIAL)
            ScheduleIdStatus.ADAPTER.encodeWithTag(writer, 1, value.schedule_id_status)
      }

      override fun decode(reader: ProtoReader): ChargingScheduleRequested {
        var schedule_id_status: ScheduleIdStatus = ScheduleIdStatus.SCHEDULE_ID_STATUS_INITIAL
        var use_case_id: ChargingScheduleUseCaseId =
            ChargingScheduleUseCaseId.CHARGING_SCHEDULE_USE_CASE_ID_SMART_CHARGING
        // Runs the block once for each tag on the wire and returns the bytes collected as unknown;
        // if a known tag appears twice, the later value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant leaves the field at its default and is
            // stored as an unknown varint under the same tag, so re-encoding still emits it. For
            // example, an unmapped number on tag 1 keeps SCHEDULE_ID_STATUS_INITIAL and keeps the
            // number in unknownFields.
            1 -> try {
              schedule_id_status = ScheduleIdStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              use_case_id = ChargingScheduleUseCaseId.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ChargingScheduleRequested(
          schedule_id_status = schedule_id_status,
          use_case_id = use_case_id,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknownFields; both enum values are kept as they are.
      override fun redact(`value`: ChargingScheduleRequested): ChargingScheduleRequested =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
