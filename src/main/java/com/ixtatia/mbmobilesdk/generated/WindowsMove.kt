/*
 * WindowsMove is an immutable protobuf message carrying a string pin and seven optional integer
 * window values, paired with the companion ADAPTER that turns it into and out of proto3 bytes.
 * Encoding runs through encodedSize and one of the two encode methods, which must agree on which
 * fields are written, while decode rebuilds an instance from a ProtoReader and keeps tags it does
 * not know in unknownFields. equals, hashCode, toString and copy all cover the same eight fields
 * plus unknownFields, and redact produces a copy with the integer values passed through the
 * library redaction.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * pin is a plain proto3 string whose empty value is never written, while each Int? uses the Int32
 * wrapper type, so null means absent and a set 0 is still sent. Tag numbers 1 to 8 fix the wire
 * layout and must not be changed.
 */
public class WindowsMove(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val pin: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    jsonName = "frontLeft",
    schemaIndex = 1
  )
  public val front_left: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    jsonName = "frontRight",
    schemaIndex = 2
  )
  public val front_right: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    jsonName = "rearBlind",
    schemaIndex = 3
  )
  public val rear_blind: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    jsonName = "rearLeft",
    schemaIndex = 4
  )
  public val rear_left: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    jsonName = "rearLeftBlind",
    schemaIndex = 5
  )
  public val rear_left_blind: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    jsonName = "rearRight",
    schemaIndex = 6
  )
  public val rear_right: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    jsonName = "rearRightBlind",
    schemaIndex = 7
  )
  public val rear_right_blind: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WindowsMove, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // This always throws AssertionError and is hidden from Kotlin callers, so a changed message has
  // to be built with copy or the constructor.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields take part in equality, so two messages with the same known values but different
  // preserved unknown bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WindowsMove) return false
    if (unknownFields != other.unknownFields) return false
    if (pin != other.pin) return false
    if (front_left != other.front_left) return false
    if (front_right != other.front_right) return false
    if (rear_blind != other.rear_blind) return false
    if (rear_left != other.rear_left) return false
    if (rear_left_blind != other.rear_left_blind) return false
    if (rear_right != other.rear_right) return false
    if (rear_right_blind != other.rear_right_blind) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning "not yet computed"; a
  // message whose hash really works out to 0 is recomputed on each call, and the result stays
  // correct.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + pin.hashCode()
      // A null field adds 0, so null and a set value whose hash is 0 contribute the same amount,
      // which only affects hashing and not equals.
      result = result * 37 + (front_left?.hashCode() ?: 0)
      result = result * 37 + (front_right?.hashCode() ?: 0)
      result = result * 37 + (rear_blind?.hashCode() ?: 0)
      result = result * 37 + (rear_left?.hashCode() ?: 0)
      result = result * 37 + (rear_left_blind?.hashCode() ?: 0)
      result = result * 37 + (rear_right?.hashCode() ?: 0)
      result = result * 37 + (rear_right_blind?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // pin is always listed, passed through sanitize, while null integer fields are left out. For
  // example, a message with only front_left = 50 set lists pin and then front_left=50, with
  // nothing for the other six fields.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """pin=${sanitize(pin)}"""
    if (front_left != null) result += """front_left=$front_left"""
    if (front_right != null) result += """front_right=$front_right"""
    if (rear_blind != null) result += """rear_blind=$rear_blind"""
    if (rear_left != null) result += """rear_left=$rear_left"""
    if (rear_left_blind != null) result += """rear_left_blind=$rear_left_blind"""
    if (rear_right != null) result += """rear_right=$rear_right"""
    if (rear_right_blind != null) result += """rear_right_blind=$rear_right_blind"""
    return result.joinToString(prefix = "WindowsMove{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, including unknownFields, so copy(front_left =
  // 10) keeps the pin and any preserved unknown bytes.
  public fun copy(
    pin: String = this.pin,
    front_left: Int? = this.front_left,
    front_right: Int? = this.front_right,
    rear_blind: Int? = this.rear_blind,
    rear_left: Int? = this.rear_left,
    rear_left_blind: Int? = this.rear_left_blind,
    rear_right: Int? = this.rear_right,
    rear_right_blind: Int? = this.rear_right_blind,
    unknownFields: ByteString = this.unknownFields
  ): WindowsMove = WindowsMove(pin, front_left, front_right, rear_blind, rear_left, rear_left_blind,
      rear_right, rear_right_blind, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WindowsMove> = object : ProtoAdapter<WindowsMove>(
      FieldEncoding.LENGTH_DELIMITED, 
      WindowsMove::class, 
      "type.googleapis.com/proto.WindowsMove", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      // The conditions here must match both encode methods, or the computed length would disagree
      // with the bytes written. For example, front_left = 50 adds 4 bytes: a one-byte outer tag, a
      // one-byte length, and a two-byte inner wrapper holding the value.
      public override fun encodedSize(`value`: WindowsMove): Int {
        var size = value.unknownFields.size
        // Comparing with "" mirrors the OMIT_IDENTITY label, so an empty pin costs nothing on the
        // wire and decodes back to "".
        if (value.pin != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.pin)
        if (value.front_left != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(2, value.front_left)
        if (value.front_right != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(3, value.front_right)
        if (value.rear_blind != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(4, value.rear_blind)
        if (value.rear_left != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(5, value.rear_left)
        if (value.rear_left_blind != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(6, value.rear_left_blind)
        if (value.rear_right != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(7, value.rear_right)
        if (value.rear_right_blind != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(8, value.rear_right_blind)
        return size
      }

      // Fields are written in ascending tag order, and any unknown bytes that were kept go at the
      // end.
      public override fun encode(writer: ProtoWriter, `value`: WindowsMove) {
        if (value.pin != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pin)
        if (value.front_left != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 2, value.front_left)
        if (value.front_right != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 3, value.front_right)
        if (value.rear_blind != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 4, value.rear_blind)
        if (value.rear_left != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 5, value.rear_left)
        if (value.rear_left_blind != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 6, value.rear_left_blind)
        if (value.rear_right != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 7, value.rear_right)
        if (value.rear_right_blind != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 8, value.rear_right_blind)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the back, so the calls run in the opposite order:
      // unknown bytes first, then tags 8 down to 1. The finished bytes come out in the same order
      // as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: WindowsMove) {
        writer.writeBytes(value.unknownFields)
        if (value.rear_right_blind != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 8, value.rear_right_blind)
        if (value.rear_right != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 7, value.rear_right)
        if (value.rear_left_blind != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 6, value.rear_left_blind)
        if (value.rear_left != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 5, value.rear_left)
        if (value.rear_blind != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 4, value.rear_blind)
        if (value.front_right != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 3, value.front_right)
        if (value.front_left != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 2, value.front_left)
        if (value.pin != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pin)
      }

      // Each local starts at its field's default, so a tag that is missing from the input leaves
      // pin as "" and the integers as null. If a tag appears more than once, the last value read
      // overwrites the earlier ones.
      public override fun decode(reader: ProtoReader): WindowsMove {
        var pin: String = ""
        var front_left: Int? = null
        var front_right: Int? = null
        var rear_blind: Int? = null
        var rear_left: Int? = null
        var rear_left_blind: Int? = null
        var rear_right: Int? = null
        var rear_right_blind: Int? = null
        // forEachTag returns the bytes collected by readUnknownField, so tags this class does not
        // know survive a decode followed by an encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> pin = ProtoAdapter.STRING.decode(reader)
            2 -> front_left = ProtoAdapter.INT32_VALUE.decode(reader)
            3 -> front_right = ProtoAdapter.INT32_VALUE.decode(reader)
            4 -> rear_blind = ProtoAdapter.INT32_VALUE.decode(reader)
            5 -> rear_left = ProtoAdapter.INT32_VALUE.decode(reader)
            6 -> rear_left_blind = ProtoAdapter.INT32_VALUE.decode(reader)
            7 -> rear_right = ProtoAdapter.INT32_VALUE.decode(reader)
            8 -> rear_right_blind = ProtoAdapter.INT32_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WindowsMove(
          pin = pin,
          front_left = front_left,
          front_right = front_right,
          rear_blind = rear_blind,
          rear_left = rear_left,
          rear_left_blind = rear_left_blind,
          rear_right = rear_right,
          rear_right_blind = rear_right_blind,
          unknownFields = unknownFields
        )
      }

      // pin is copied unchanged, each non-null integer goes through the Int32 wrapper's redact
      // while null stays null, and all unknown bytes are dropped.
      public override fun redact(`value`: WindowsMove): WindowsMove = value.copy(
        front_left = value.front_left?.let(ProtoAdapter.INT32_VALUE::redact),
        front_right = value.front_right?.let(ProtoAdapter.INT32_VALUE::redact),
        rear_blind = value.rear_blind?.let(ProtoAdapter.INT32_VALUE::redact),
        rear_left = value.rear_left?.let(ProtoAdapter.INT32_VALUE::redact),
        rear_left_blind = value.rear_left_blind?.let(ProtoAdapter.INT32_VALUE::redact),
        rear_right = value.rear_right?.let(ProtoAdapter.INT32_VALUE::redact),
        rear_right_blind = value.rear_right_blind?.let(ProtoAdapter.INT32_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // This is a fixed version number for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
