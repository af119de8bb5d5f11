/*
 * Defines an immutable proto3 message with one enum field, charge_program, and a companion adapter
 * that sizes, writes, reads and redacts it. Encoding skips the field when it is DEFAULT, because
 * zero is the proto3 identity value, and then appends any unknown bytes kept from decoding.
 * Decoding starts from DEFAULT and keeps unrecognised enum numbers and foreign tags in
 * unknownFields, so encoding the result again writes them back. equals, hashCode and copy all
 * cover both charge_program and the unknown bytes.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.EnumAdapter
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Both parameters have defaults, so BatteryChargeProgramConfigure() is the empty message, which
 * encodes to zero bytes.
 */
class BatteryChargeProgramConfigure(
  @field:WireField(
    tag = 1,
    adapter = "com.ixtatia.mbmobilesdk.generated.BatteryChargeProgramConfigure${'$'}ChargeProgram#ADAPTER",
    jsonName = "chargeProgram",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val charge_program: ChargeProgram = ChargeProgram.DEFAULT,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BatteryChargeProgramConfigure, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so instances come only from the constructor, copy or the adapter.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatteryChargeProgramConfigure) return false
    // Unknown bytes count toward equality, so two messages with the same program but different
    // retained bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (charge_program != other.charge_program) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means not yet computed, so a message whose hash
    // really is 0 recomputes it on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + charge_program.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only charge_program is printed; unknown bytes never appear in the text.
    result += """charge_program=$charge_program"""
    return result.joinToString(prefix = "BatteryChargeProgramConfigure{", separator = ", ",
        postfix = "}")
  }

  fun copy(charge_program: ChargeProgram = this.charge_program, unknownFields: ByteString =
      this.unknownFields): BatteryChargeProgramConfigure = BatteryChargeProgramConfigure(
    charge_program,
    unknownFields
  )

  /**
   * Wire numbers are DEFAULT 0 and INSTANT 1, and DEFAULT is the value that is left off the wire.
   */
  enum class ChargeProgram(
    override val `value`: Int
  ) : WireEnum {
    DEFAULT(0),

    INSTANT(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ChargeProgram> = object : EnumAdapter<ChargeProgram>(
        ChargeProgram::class, 
          Syntax.PROTO_3,
          ChargeProgram.DEFAULT) {
        // A null from fromValue makes EnumAdapter throw EnumConstantNotFoundException, which
        // decode below catches.
        override fun fromValue(`value`: Int): ChargeProgram? = ChargeProgram.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ChargeProgram? = when (value) {
        0 -> DEFAULT
        1 -> INSTANT
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatteryChargeProgramConfigure> = object :
        ProtoAdapter<BatteryChargeProgramConfigure>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatteryChargeProgramConfigure::class, 
      "type.googleapis.com/proto.BatteryChargeProgramConfigure", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      override fun encodedSize(value: BatteryChargeProgramConfigure): Int {
        var size = value.unknownFields.size
        // For example, INSTANT with no unknown bytes takes 2 bytes: the key byte 8 (tag 1, varint)
        // plus the value byte 1.
        if (value.charge_program != ChargeProgram.DEFAULT) size +=
            ChargeProgram.ADAPTER.encodedSizeWithTag(1, value.charge_program)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatteryChargeProgramConfigure) {
        if (value.charge_program != ChargeProgram.DEFAULT) ChargeProgram.ADAPTER.encodeWithTag(
            writer, 1, value.charge_program)
        // Unknown bytes go after the known field.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: BatteryChargeProgramConfigure) {
        // The reverse writer fills from the end, so the unknown bytes are written first in order
        // to land last, which gives the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.charge_program != ChargeProgram.DEFAULT) ChargeProgram.ADAPTER.encodeWithTag(
            writer, 1, value.charge_program)
      }

      override fun decode(reader: ProtoReader): BatteryChargeProgramConfigure {
        // If tag 1 is missing, the result stays DEFAULT, and if tag 1 repeats, the last value
        // wins.
        var charge_program: ChargeProgram = ChargeProgram.DEFAULT
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              charge_program = ChargeProgram.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // For example, the number 5 has no constant, so it is kept as a varint unknown field
              // under tag 1 while charge_program keeps its previous value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return BatteryChargeProgramConfigure(
          charge_program = charge_program,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; charge_program is kept.
      override fun redact(value: BatteryChargeProgramConfigure): BatteryChargeProgramConfigure =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
