/*
 * Holds a departure-time charging prediction as an immutable proto3 message from
 * vehicle-events.proto, and converts it to and from protobuf bytes through the companion ADAPTER,
 * which is handed to the Message base class. The two plain scalar fields, one of them marked
 * deprecated, are left off the wire when they are 0. predicted_soc is a nullable wrapped integer,
 * so a missing value stays distinct from 0. Decoding keeps unrecognised tags in unknownFields,
 * which encoding writes back and equals and hashCode take into account, so unknown data survives a
 * round trip.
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

class ChargingPredictionDepartureTime(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deprecatedPredictedSoc",
        schemaIndex = 0
    )
    @Deprecated(message = "deprecated_predicted_soc is deprecated")
    val deprecated_predicted_soc: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "predictedElectricalEnergyRange",
        schemaIndex = 1
    )
    val predicted_electrical_energy_range: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
        jsonName = "predictedSoc",
        schemaIndex = 2
    )
    val predicted_soc: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ChargingPredictionDepartureTime, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws because this message has no builder; the HIDDEN deprecation hides it from Kotlin
   * callers, who use the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChargingPredictionDepartureTime) return false
    // Unknown fields are compared too, so messages with equal known values but different retained
    // unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (deprecated_predicted_soc != other.deprecated_predicted_soc) return false
    if (predicted_electrical_energy_range != other.predicted_electrical_energy_range) return false
    if (predicted_soc != other.predicted_soc) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base-class field, where 0 means not yet computed; a hash that
    // works out to 0 is recomputed on every call, giving the same value each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + deprecated_predicted_soc.hashCode()
      result = result * 37 + predicted_electrical_energy_range.hashCode()
      result = result * 37 + predicted_soc.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """deprecated_predicted_soc=$deprecated_predicted_soc"""
    result += """predicted_electrical_energy_range=$predicted_electrical_energy_range"""
    // The two plain fields always appear, even at 0, while predicted_soc appears only when it is
    // set, e.g. ChargingPredictionDepartureTime{deprecated_predicted_soc=0,
    // predicted_electrical_energy_range=0}.
    if (predicted_soc != null) result += """predicted_soc=$predicted_soc"""
    return result.joinToString(prefix = "ChargingPredictionDepartureTime{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    deprecated_predicted_soc: Int = this.deprecated_predicted_soc,
    predicted_electrical_energy_range: Long = this.predicted_electrical_energy_range,
    predicted_soc: Int? = this.predicted_soc,
    unknownFields: ByteString = this.unknownFields
  ): ChargingPredictionDepartureTime = ChargingPredictionDepartureTime(deprecated_predicted_soc,
      predicted_electrical_energy_range, predicted_soc, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ChargingPredictionDepartureTime> = object :
        ProtoAdapter<ChargingPredictionDepartureTime>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChargingPredictionDepartureTime::class, 
      "type.googleapis.com/proto.ChargingPredictionDepartureTime", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-events.proto"
    ) {
      // Must skip exactly the fields that both encode methods skip, since the size is used as the
      // length prefix. For example, soc 80, range 300 and predicted_soc 80 give 2 + 3 + 4 = 9
      // bytes: a tag byte plus the varint for each scalar, and tag, length and a 2-byte inner
      // message for the wrapper.
      public override fun encodedSize(value: ChargingPredictionDepartureTime): Int {
        var size = value.unknownFields.size
        if (value.deprecated_predicted_soc != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(1, value.deprecated_predicted_soc)
        if (value.predicted_electrical_energy_range != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.predicted_electrical_energy_range)
        if (value.predicted_soc != null) size +=
            ProtoAdapter.INT32_VALUE.encodedSizeWithTag(3, value.predicted_soc)
        return size
      }

      // Writes fields in tag order, skipping zero defaults and a null predicted_soc, then appends
      // the retained unknown bytes.
      public override fun encode(writer: ProtoWriter, value: ChargingPredictionDepartureTime) {
        if (value.deprecated_predicted_soc != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
            value.deprecated_predicted_soc)
        if (value.predicted_electrical_energy_range != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.predicted_electrical_energy_range)
        if (value.predicted_soc != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 3,
            value.predicted_soc)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          value: ChargingPredictionDepartureTime) {
        // The reverse writer fills its buffer from the end, so writing the unknown bytes first and
        // then tags 3, 2, 1 yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.predicted_soc != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 3,
            value.predicted_soc)
        if (value.predicted_electrical_energy_range != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.predicted_electrical_energy_range)
        if (value.deprecated_predicted_soc != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
            value.deprecated_predicted_soc)
      }

      public override fun decode(reader: ProtoReader): ChargingPredictionDepartureTime {
        var deprecated_predicted_soc: Int = 0
        var predicted_electrical_energy_range: Long = 0L
        var predicted_soc: Int? = null
        // Each occurrence overwrites the local variable, so a repeated tag keeps its last value.
        // Tags other than 1 to 3 go into the returned unknownFields, and absent fields keep the
        // defaults set above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> deprecated_predicted_soc = ProtoAdapter.INT32.decode(reader)
            2 -> predicted_electrical_energy_range = ProtoAdapter.INT64.decode(reader)
            3 -> predicted_soc = ProtoAdapter.INT32_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChargingPredictionDepartureTime(
          deprecated_predicted_soc = deprecated_predicted_soc,
          predicted_electrical_energy_range = predicted_electrical_energy_range,
          predicted_soc = predicted_soc,
          unknownFields = unknownFields
        )
      }

      // Passes a set predicted_soc through the wrapper adapter's redact, leaves the other fields
      // as they are and drops all unknown fields.
      public override fun redact(value: ChargingPredictionDepartureTime) =
          value.copy(predicted_soc = value.predicted_soc?.let(ProtoAdapter.INT32_VALUE::redact),
          unknownFields = ByteString.EMPTY)
    }

    // Fixes the class's Java serialization version at 0.
    private const val serialVersionUID: Long = 0L
  }
}
