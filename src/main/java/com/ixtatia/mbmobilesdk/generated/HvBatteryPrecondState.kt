/*
 * Defines a protobuf message that carries two optional enum states, one under tag 1 and one under
 * tag 2, along with any bytes the decoder did not recognise. The companion ADAPTER turns the
 * message into bytes and back, and it uses each nested enum's own ADAPTER for the two fields. Each
 * enum's fromValue maps the wire numbers 0 to 8 to constants. Unknown tags and out-of-range enum
 * numbers are kept in unknownFields, so a decode followed by an encode keeps them. Equality and
 * the cached hash both include those kept bytes.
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
import okio.ByteString

/**
 * The message is immutable. A field is null when its tag was absent or held a number its enum does
 * not define, so null does not mean the same as the zero constant.
 */
class HvBatteryPrecondState(
  @field:WireField(
    tag = 1,
    adapter = "com.ixtatia.mbmobilesdk.generated.HvBatteryPrecondState${'$'}HvBatteryPrecondStatesCharging#ADAPTER",
    schemaIndex = 0,
  )
  val charging: HvBatteryPrecondStatesCharging? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.ixtatia.mbmobilesdk.generated.HvBatteryPrecondState${'$'}HvBatteryPrecondStatesDischarging#ADAPTER",
    schemaIndex = 1,
  )
  val discharging: HvBatteryPrecondStatesDischarging? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HvBatteryPrecondState, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This is hidden from Kotlin callers and always throws, so new values must come from the
   * constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Messages that differ only in their kept unknown bytes count as unequal, even when both enum
   * fields match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HvBatteryPrecondState) return false
    if (unknownFields != other.unknownFields) return false
    if (charging != other.charging) return false
    if (discharging != other.discharging) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class keeps the hash in a field where 0 means "not yet computed", so a hash that
    // really works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (charging?.hashCode() ?: 0)
      result = result * 37 + (discharging?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with only charging = INACTIVE prints as
    // HvBatteryPrecondState{charging=INACTIVE}.
    if (charging != null) result += """charging=$charging"""
    if (discharging != null) result += """discharging=$discharging"""
    return result.joinToString(prefix = "HvBatteryPrecondState{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, unknown bytes included.
   */
  fun copy(
    charging: HvBatteryPrecondStatesCharging? = this.charging,
    discharging: HvBatteryPrecondStatesDischarging? = this.discharging,
    unknownFields: ByteString = this.unknownFields,
  ): HvBatteryPrecondState = HvBatteryPrecondState(charging, discharging, unknownFields)

  enum class HvBatteryPrecondStatesCharging(
    override val `value`: Int,
  ) : WireEnum {
    INACTIVE(0),
    CHARGING_HEATING_ACTIVE(1),
    CHARGING_HEATING_SUCCESSFUL(2),
    CHARGING_HEATING_NOT_SUFFICIENT(3),
    CHARGING_HEATING_RECOMMENDATION(4),
    CHARGING_COOLING_ACTIVE(5),
    CHARGING_COOLING_SUCCESSFUL(6),
    CHARGING_COOLING_NOT_SUFFICIENT(7),
    CHARGING_COOLING_RECOMMENDATION(8),
    ;

    companion object {
      /**
       * The enum number is read and written as a varint under proto3 rules, and INACTIVE is passed
       * as the adapter's identity constant.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<HvBatteryPrecondStatesCharging> = object :
          EnumAdapter<HvBatteryPrecondStatesCharging>(
          HvBatteryPrecondStatesCharging::class,
          Syntax.PROTO_3,
          INACTIVE
      ) {
        // This hands off to fromValue below, so a number outside 0 to 8 gives null, and decode
        // then raises EnumConstantNotFoundException.
        override fun fromValue(`value`: Int): HvBatteryPrecondStatesCharging? = HvBatteryPrecondStatesCharging.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): HvBatteryPrecondStatesCharging? = when (value) {
        0 -> INACTIVE
        1 -> CHARGING_HEATING_ACTIVE
        2 -> CHARGING_HEATING_SUCCESSFUL
        3 -> CHARGING_HEATING_NOT_SUFFICIENT
        4 -> CHARGING_HEATING_RECOMMENDATION
        5 -> CHARGING_COOLING_ACTIVE
        6 -> CHARGING_COOLING_SUCCESSFUL
        7 -> CHARGING_COOLING_NOT_SUFFICIENT
        8 -> CHARGING_COOLING_RECOMMENDATION
        else -> null
      }
    }
  }

  enum class HvBatteryPrecondStatesDischarging(
    override val `value`: Int,
  ) : WireEnum {
    DISCHARGING_INACTIVE(0),
    DISCHARGING_HEATING_ACTIVE(1),
    DISCHARGING_HEATING_SUCCESSFUL(2),
    DISCHARGING_HEATING_NOT_SUFFICIENT(3),
    DISCHARGING_HEATING_RECOMMENDATION(4),
    DISCHARGING_COOLING_ACTIVE(5),
    DISCHARGING_COOLING_SUCCESSFUL(6),
    DISCHARGING_COOLING_NOT_SUFFICIENT(7),
    DISCHARGING_COOLING_RECOMMENDATION(8),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<HvBatteryPrecondStatesDischarging> = object :
          EnumAdapter<HvBatteryPrecondStatesDischarging>(
          HvBatteryPrecondStatesDischarging::class,
          Syntax.PROTO_3,
          DISCHARGING_INACTIVE
      ) {
        override fun fromValue(`value`: Int): HvBatteryPrecondStatesDischarging? = HvBatteryPrecondStatesDischarging.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): HvBatteryPrecondStatesDischarging? = when (value) {
        0 -> DISCHARGING_INACTIVE
        1 -> DISCHARGING_HEATING_ACTIVE
        2 -> DISCHARGING_HEATING_SUCCESSFUL
        3 -> DISCHARGING_HEATING_NOT_SUFFICIENT
        4 -> DISCHARGING_HEATING_RECOMMENDATION
        5 -> DISCHARGING_COOLING_ACTIVE
        6 -> DISCHARGING_COOLING_SUCCESSFUL
        7 -> DISCHARGING_COOLING_NOT_SUFFICIENT
        8 -> DISCHARGING_COOLING_RECOMMENDATION
        else -> null
      }
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<HvBatteryPrecondState> = object : ProtoAdapter<HvBatteryPrecondState>(
      FieldEncoding.LENGTH_DELIMITED, 
      HvBatteryPrecondState::class, 
      "type.googleapis.com/proto.HvBatteryPrecondState", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-events.proto"
    ) {
      override fun encodedSize(value: HvBatteryPrecondState): Int {
        // The size starts from the kept unknown bytes, and each field adds its tag plus varint
        // size. A null field adds nothing.
        var size = value.unknownFields.size
        size += HvBatteryPrecondStatesCharging.ADAPTER.encodedSizeWithTag(1, value.charging)
        size += HvBatteryPrecondStatesDischarging.ADAPTER.encodedSizeWithTag(2, value.discharging)
        return size
      }

      override fun encode(writer: ProtoWriter, value: HvBatteryPrecondState) {
        HvBatteryPrecondStatesCharging.ADAPTER.encodeWithTag(writer, 1, value.charging)
        HvBatteryPrecondStatesDischarging.ADAPTER.encodeWithTag(writer, 2, value.discharging)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from the end, so the steps run in the opposite order
      // from the forward encode and produce the same byte order: tag 1, then tag 2, then unknown
      // fields.
      override fun encode(writer: ReverseProtoWriter, value: HvBatteryPrecondState) {
        writer.writeBytes(value.unknownFields)
        HvBatteryPrecondStatesDischarging.ADAPTER.encodeWithTag(writer, 2, value.discharging)
        HvBatteryPrecondStatesCharging.ADAPTER.encodeWithTag(writer, 1, value.charging)
      }

      override fun decode(reader: ProtoReader): HvBatteryPrecondState {
        var charging: HvBatteryPrecondStatesCharging? = null
        var discharging: HvBatteryPrecondStatesDischarging? = null
        // forEachTag collects the bytes of every tag the reader passes to readUnknownField or
        // addUnknownField and returns them once the message ends. If a tag repeats, the later
        // value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              charging = HvBatteryPrecondStatesCharging.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // A number such as 9 on tag 1 leaves charging null but is stored again as a varint
              // under tag 1, so re-encoding still writes it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              discharging = HvBatteryPrecondStatesDischarging.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return HvBatteryPrecondState(
          charging = charging,
          discharging = discharging,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and both enum values are kept as they are.
      override fun redact(value: HvBatteryPrecondState): HvBatteryPrecondState = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
