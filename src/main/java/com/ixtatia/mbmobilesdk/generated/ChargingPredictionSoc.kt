/*
 * Holds a prediction of when charging ends and the resulting electrical range as an immutable
 * proto3 message from vehicle-events.proto, serialised by the companion ADAPTER handed to the
 * Message base class. predicted_end_time is a nullable Instant, written as a protobuf timestamp
 * only when it is set. The int64 range is left off the wire when it is 0. Unrecognised tags read
 * by decode are kept in unknownFields, written back by both encoders and included in equals and
 * hashCode.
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
import java.time.Instant

class ChargingPredictionSoc(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "predictedEndTime",
        schemaIndex = 0
    )
    val predicted_end_time: Instant? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "predictedElectricalEnergyRange",
        schemaIndex = 1
    )
    val predicted_electrical_energy_range: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ChargingPredictionSoc, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; it is hidden from Kotlin, where the constructor and copy take the place of a
   * builder.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChargingPredictionSoc) return false
    // Retained unknown bytes count toward equality, so decoded messages that differ only in
    // unrecognised tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (predicted_end_time != other.predicted_end_time) return false
    if (predicted_electrical_energy_range != other.predicted_electrical_energy_range) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the base class, with 0 meaning not computed yet; a null end time contributes 0 to
    // the hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + predicted_end_time.hashCode()
      result = result * 37 + predicted_electrical_energy_range.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null end time is left out, while the range is always shown, so an empty message prints
    // ChargingPredictionSoc{predicted_electrical_energy_range=0}.
    if (predicted_end_time != null) result += """predicted_end_time=$predicted_end_time"""
    result += """predicted_electrical_energy_range=$predicted_electrical_energy_range"""
    return result.joinToString(prefix = "ChargingPredictionSoc{", separator = ", ", postfix = "}")
  }

  public fun copy(
    predicted_end_time: Instant? = this.predicted_end_time,
    predicted_electrical_energy_range: Long = this.predicted_electrical_energy_range,
    unknownFields: ByteString = this.unknownFields
  ): ChargingPredictionSoc = ChargingPredictionSoc(predicted_end_time,
      predicted_electrical_energy_range, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ChargingPredictionSoc> = object :
        ProtoAdapter<ChargingPredictionSoc>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChargingPredictionSoc::class, 
      "type.googleapis.com/proto.ChargingPredictionSoc", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-events.proto"
    ) {
      // Must mirror the skip rules of both encoders. For example, with no end time, range 300 and
      // no unknown fields, the size is 3: one tag byte plus a 2-byte varint.
      public override fun encodedSize(value: ChargingPredictionSoc): Int {
        var size = value.unknownFields.size
        if (value.predicted_end_time != null) size +=
            ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.predicted_end_time)
        if (value.predicted_electrical_energy_range != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.predicted_electrical_energy_range)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ChargingPredictionSoc) {
        // Tag 1 is written before tag 2, and the unknown bytes after both.
        if (value.predicted_end_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1,
            value.predicted_end_time)
        if (value.predicted_electrical_energy_range != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.predicted_electrical_energy_range)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: ChargingPredictionSoc) {
        // The reverse writer builds its output from the end, so the unknown bytes, tag 2 and then
        // tag 1 are written here to come out in the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.predicted_electrical_energy_range != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.predicted_electrical_energy_range)
        if (value.predicted_end_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1,
            value.predicted_end_time)
      }

      public override fun decode(reader: ProtoReader): ChargingPredictionSoc {
        var predicted_end_time: Instant? = null
        var predicted_electrical_energy_range: Long = 0L
        // A repeated tag keeps its last value, and any tag other than 1 or 2 is copied into the
        // unknownFields returned here; absent fields stay null or 0.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> predicted_end_time = ProtoAdapter.INSTANT.decode(reader)
            2 -> predicted_electrical_energy_range = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChargingPredictionSoc(
          predicted_end_time = predicted_end_time,
          predicted_electrical_energy_range = predicted_electrical_energy_range,
          unknownFields = unknownFields
        )
      }

      // Passes a set end time through the INSTANT adapter's redact, keeps the range unchanged and
      // clears unknown fields.
      public override fun redact(value: ChargingPredictionSoc) =
          value.copy(predicted_end_time = value.predicted_end_time?.let(ProtoAdapter.INSTANT::redact),
          unknownFields = ByteString.EMPTY)
    }

    // Pins the Java serialization version of the class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
