/*
 * Holds a list of charging power restriction codes as a Wire proto3 message, with a hand-written
 * adapter that sizes, encodes, decodes and redacts it. When decoding, each tag-1 value becomes an
 * enum constant. Numbers with no matching constant, and every other tag, are kept as raw
 * unknown-field bytes. The constructor takes an immutable copy of the decoded list. Encoding
 * writes the list and then those unknown bytes, so re-encoding keeps data this code cannot
 * interpret. The hash is computed lazily and cached in the base Message's hashCode slot.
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
import kotlin.DeprecationLevel
import okio.ByteString

class ChargingPowerRestrictions(
  charging_power_restriction: List<ChargingPowerRestriction> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ChargingPowerRestrictions, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.ixtatia.mbmobilesdk.generated.ChargingPowerRestrictions${'$'}ChargingPowerRestriction#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "chargingPowerRestriction",
    schemaIndex = 0
  )
  /**
   * The list is copied, so later changes to the caller's list do not reach this message.
   */
  val charging_power_restriction: List<ChargingPowerRestriction> =
      immutableCopyOf("charging_power_restriction", charging_power_restriction)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, and is hidden from Kotlin callers; use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChargingPowerRestrictions) return false
    // Retained unknown bytes count toward equality, so two messages with the same list but
    // different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (charging_power_restriction != other.charging_power_restriction) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means "not computed yet". A message whose real hash is 0 is therefore
    // recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + charging_power_restriction.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, which gives "ChargingPowerRestrictions{}".
    if (charging_power_restriction.isNotEmpty()) result += """charging_power_restriction=$charging_power_restriction"""
    return result.joinToString(prefix = "ChargingPowerRestrictions{", separator = ", ", postfix =
        "}")
  }

  fun copy(charging_power_restriction: List<ChargingPowerRestriction> =
      this.charging_power_restriction, unknownFields: ByteString = this.unknownFields):
      ChargingPowerRestrictions = ChargingPowerRestrictions(charging_power_restriction,
      unknownFields)

  /**
   * The codes for this message's repeated field, numbered 0 through 11 without gaps.
   */
  enum class ChargingPowerRestriction(
    override val value: Int
  ) : WireEnum {
    CHARGING_POWER_RESTRICTION_NO_RESTRICTION(0),

    CHARGING_POWER_RESTRICTION_ECO_CHARGING_ACTIVE(1),

    CHARGING_POWER_RESTRICTION_REDUCED_DUE_TO_CUSTOMER_SETTING(2),

    CHARGING_POWER_RESTRICTION_REDUCED_DUE_TO_VEHICLE_CHARGING_SYSTEM(3),

    CHARGING_POWER_RESTRICTION_REDUCED_DUE_TO_REMOTE_CONTROL(4),

    CHARGING_POWER_RESTRICTION_REDUCED_DUE_TO_CHARGING_INFRASTRUCTURE(5),

    CHARGING_POWER_RESTRICTION_REDUCED_DUE_TO_CHARGING_STRATEGY(6),

    CHARGING_POWER_RESTRICTION_STATE_OF_CHARGE_TOO_LOW(7),

    CHARGING_POWER_RESTRICTION_STATE_OF_CHARGE_TOO_HIGH(8),

    CHARGING_POWER_RESTRICTION_BATTERY_TEMPERATURE_TOO_LOW(9),

    CHARGING_POWER_RESTRICTION_BATTERY_TEMPERATURE_TOO_HIGH(10),

    CHARGING_POWER_RESTRICTION_SOH_CALIBRATION_ACTIVE(11);

    companion object {
      /**
       * The no-restriction constant (0) is the identity value. Numbers that fromValue cannot map
       * surface as EnumConstantNotFoundException, which decode below catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ChargingPowerRestriction> = object :
          EnumAdapter<ChargingPowerRestriction>(
          ChargingPowerRestriction::class,
          Syntax.PROTO_3, 
          ChargingPowerRestriction.CHARGING_POWER_RESTRICTION_NO_RESTRICTION) {
        override fun fromValue(`value`: Int) = ChargingPowerRestriction.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ChargingPowerRestriction? = when (value) {
        0 -> ChargingPowerRestriction.CHARGING_POWER_RESTRICTION_NO_RESTRICTION
        1 -> ChargingPowerRestriction.CHARGING_POWER_RESTRICTION_ECO_CHARGING_ACTIVE
        2 -> ChargingPowerRestriction.CHARGING_POWER_RESTRICTION_REDUCED_DUE_TO_CUSTOMER_SETTING
        3 -> ChargingPowerRestriction.CHARGING_POWER_RESTRICTION_REDUCED_DUE_TO_VEHICLE_CHARGING_SYSTEM
        4 -> ChargingPowerRestriction.CHARGING_POWER_RESTRICTION_REDUCED_DUE_TO_REMOTE_CONTROL
        5 -> ChargingPowerRestriction.CHARGING_POWER_RESTRICTION_REDUCED_DUE_TO_CHARGING_INFRASTRUCTURE
        6 -> ChargingPowerRestriction.CHARGING_POWER_RESTRICTION_REDUCED_DUE_TO_CHARGING_STRATEGY
        7 -> ChargingPowerRestriction.CHARGING_POWER_RESTRICTION_STATE_OF_CHARGE_TOO_LOW
        8 -> ChargingPowerRestriction.CHARGING_POWER_RESTRICTION_STATE_OF_CHARGE_TOO_HIGH
        9 -> ChargingPowerRestriction.CHARGING_POWER_RESTRICTION_BATTERY_TEMPERATURE_TOO_LOW
        10 -> ChargingPowerRestriction.CHARGING_POWER_RESTRICTION_BATTERY_TEMPERATURE_TOO_HIGH
        11 -> ChargingPowerRestriction.CHARGING_POWER_RESTRICTION_SOH_CALIBRATION_ACTIVE
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChargingPowerRestrictions> = object :
        ProtoAdapter<ChargingPowerRestrictions>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChargingPowerRestrictions::class, 
      "type.googleapis.com/proto.ChargingPowerRestrictions", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-events.proto"
    ) {
      // asRepeated writes each element with its own key, not as a packed block. For example,
      // [ECO_CHARGING_ACTIVE, SOH_CALIBRATION_ACTIVE] takes key 0x08 plus varint 1, then key 0x08
      // plus varint 11, giving 4 bytes in addition to the unknown fields.
      override fun encodedSize(value: ChargingPowerRestrictions): Int {
        var size = value.unknownFields.size
        size += ChargingPowerRestriction.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.charging_power_restriction)
        return size
      }

      // The list is written before the unknown bytes. encodedSize must stay in step with what is
      // written here.
      override fun encode(writer: ProtoWriter, value: ChargingPowerRestrictions) {
        ChargingPowerRestriction.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.charging_power_restriction)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the back. Writing the unknown bytes first places
      // them last, which matches the forward encode byte for byte.
      override fun encode(writer: ReverseProtoWriter, value: ChargingPowerRestrictions) {
        writer.writeBytes(value.unknownFields)
        ChargingPowerRestriction.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.charging_power_restriction)
      }

      override fun decode(reader: ProtoReader): ChargingPowerRestrictions {
        // A fresh list is made on each call, so separate decodes never share state.
        var charging_power_restriction: MutableList<ChargingPowerRestriction> = mutableListOf()
        // forEachTag returns the bytes gathered by readUnknownField and addUnknownField during the
        // loop.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence adds its decoded constant to the list. Any tag other than 1 is
            // kept untouched as an unknown field.
            1 -> try {
              ChargingPowerRestriction.ADAPTER.tryDecode(reader, charging_power_restriction)
            } catch (e: EnumConstantNotFoundException) {
              // A number with no constant, such as 12, goes into unknownFields as a varint under
              // tag 1 instead of the list. Re-encoding then still emits it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor makes the immutable copy, so the mutable list never leaks out.
        return ChargingPowerRestrictions(
          charging_power_restriction = charging_power_restriction,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the restriction list is kept as it is.
      override fun redact(value: ChargingPowerRestrictions): ChargingPowerRestrictions =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
