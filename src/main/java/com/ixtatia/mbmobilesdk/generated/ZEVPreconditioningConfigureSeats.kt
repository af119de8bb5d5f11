/*
 * Holds a seat selection for preconditioning as four optional flags (front-left, front-right,
 * rear-left, rear-right) plus a user profile string, and converts it to and from protobuf bytes
 * through the companion ADAPTER. A null flag means the field is absent on the wire, while an empty
 * user_profile is the proto3 default and is likewise left out. decode builds an instance from a
 * ProtoReader, and encodedSize plus the two encode overloads write it back. Bytes under
 * unrecognized tags survive the round trip in unknownFields. Instances are immutable: copy gives
 * changed versions, and hashCode is cached after the first call.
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
 * This is a wrapper around the following .proto message
 * {@code
 *
 * message ZEVPreconditioningConfigureSeats {
 *   google.protobuf.BoolValue front_left = 5;
 *
 *   google.protobuf.BoolValue front_right = 6;
 *
 *   google.protobuf.BoolValue rear_left = 7;
 *
 *   google.protobuf.BoolValue rear_right = 8;
 *
 *   string user_profile = 9;
 * }
 *
 *
 * }
 */
public class ZEVPreconditioningConfigureSeats(
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
      jsonName = "frontLeft",
      schemaIndex = 0
  )
  public val front_left: Boolean? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
      jsonName = "frontRight",
      schemaIndex = 1
  )
  public val front_right: Boolean? = null,
  @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
      jsonName = "rearLeft",
      schemaIndex = 2
  )
  public val rear_left: Boolean? = null,
  @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
      jsonName = "rearRight",
      schemaIndex = 3
  )
  public val rear_right: Boolean? = null,
  @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "userProfile",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4
  )
  public val user_profile: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZEVPreconditioningConfigureSeats, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers and always throws AssertionError, so values are changed with copy
   * rather than through a builder.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every parameter defaults to this instance's current value, so naming one argument, such as
   * copy(rear_left = true), changes only that field and keeps unknownFields.
   */
  public fun copy(
    front_left: Boolean? = this.front_left,
    front_right: Boolean? = this.front_right,
    rear_left: Boolean? = this.rear_left,
    rear_right: Boolean? = this.rear_right,
    user_profile: String = this.user_profile,
    unknownFields: ByteString = this.unknownFields
  ): ZEVPreconditioningConfigureSeats = ZEVPreconditioningConfigureSeats(front_left, front_right,
      rear_left, rear_right, user_profile, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZEVPreconditioningConfigureSeats) return false
    // unknownFields is compared first, so two messages with the same known fields but different
    // unrecognized bytes are not equal; for the Boolean? flags, null is distinct from false.
    if (unknownFields != other.unknownFields) return false
    if (front_left != other.front_left) return false
    if (front_right != other.front_right) return false
    if (rear_left != other.rear_left) return false
    if (rear_right != other.rear_right) return false
    if (user_profile != other.user_profile) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // result that happens to be 0 is recomputed on every call. Each step multiplies by 37 before
    // adding the next field, so swapping the values of two flags normally changes the hash, and a
    // null flag adds 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (front_left?.hashCode() ?: 0)
      result = result * 37 + (front_right?.hashCode() ?: 0)
      result = result * 37 + (rear_left?.hashCode() ?: 0)
      result = result * 37 + (rear_right?.hashCode() ?: 0)
      result = result * 37 + user_profile.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null flags are left out, but user_profile is always printed after sanitize, so a message
    // with only front_left = true prints front_left=true followed by the user_profile entry.
    if (front_left != null) result += """front_left=$front_left"""
    if (front_right != null) result += """front_right=$front_right"""
    if (rear_left != null) result += """rear_left=$rear_left"""
    if (rear_right != null) result += """rear_right=$rear_right"""
    result += """user_profile=${sanitize(user_profile)}"""
    return result.joinToString(prefix = "ZEVPreconditioningConfigureSeats{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZEVPreconditioningConfigureSeats> = object :
        ProtoAdapter<ZEVPreconditioningConfigureSeats>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZEVPreconditioningConfigureSeats::class, 
      "type.googleapis.com/proto.ZEVPreconditioningConfigureSeats", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      // Must agree byte for byte with encode, because writers use it for the length prefix when
      // this message is nested. Example: front_left = true adds 4 bytes (one key byte for tag 5,
      // one length byte, and a two-byte BoolValue body), and user_profile "abc" adds 5 (key,
      // length and three characters).
      public override fun encodedSize(value: ZEVPreconditioningConfigureSeats): Int {
        var size = value.unknownFields.size
        if (value.front_left != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(5,
            value.front_left)
        if (value.front_right != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(6,
            value.front_right)
        if (value.rear_left != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(7,
            value.rear_left)
        if (value.rear_right != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(8,
            value.rear_right)
        // An empty string is the proto3 default, so it costs nothing here and is skipped in both
        // encode overloads.
        if (value.user_profile != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.user_profile)
        return size
      }

      // Writes the fields in ascending tag order and appends the unrecognized bytes last, so a
      // decoded message re-encodes with its unknown fields kept.
      public override fun encode(writer: ProtoWriter, value: ZEVPreconditioningConfigureSeats) {
        if (value.front_left != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 5,
            value.front_left)
        if (value.front_right != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 6,
            value.front_right)
        if (value.rear_left != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 7,
            value.rear_left)
        if (value.rear_right != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 8,
            value.rear_right)
        if (value.user_profile != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.user_profile)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse, with
      // unknownFields first and tag 5 last, giving the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          value: ZEVPreconditioningConfigureSeats) {
        writer.writeBytes(value.unknownFields)
        if (value.user_profile != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.user_profile)
        if (value.rear_right != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 8,
            value.rear_right)
        if (value.rear_left != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 7,
            value.rear_left)
        if (value.front_right != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 6,
            value.front_right)
        if (value.front_left != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 5,
            value.front_left)
      }

      // Starts from the absent or default values, so fields missing from the input stay null or
      // empty. A tag seen more than once keeps its last value, and any other tag is read into the
      // unknownFields that forEachTag returns.
      public override fun decode(reader: ProtoReader): ZEVPreconditioningConfigureSeats {
        var front_left: Boolean? = null
        var front_right: Boolean? = null
        var rear_left: Boolean? = null
        var rear_right: Boolean? = null
        var user_profile: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            5 -> front_left = ProtoAdapter.BOOL_VALUE.decode(reader)
            6 -> front_right = ProtoAdapter.BOOL_VALUE.decode(reader)
            7 -> rear_left = ProtoAdapter.BOOL_VALUE.decode(reader)
            8 -> rear_right = ProtoAdapter.BOOL_VALUE.decode(reader)
            9 -> user_profile = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZEVPreconditioningConfigureSeats(
          front_left = front_left,
          front_right = front_right,
          rear_left = rear_left,
          rear_right = rear_right,
          user_profile = user_profile,
          unknownFields = unknownFields
        )
      }

      // Passes each present flag through BOOL_VALUE.redact, leaves user_profile as it is, and
      // drops unknownFields.
      public override fun redact(value: ZEVPreconditioningConfigureSeats):
          ZEVPreconditioningConfigureSeats = value.copy(
        front_left = value.front_left?.let(ProtoAdapter.BOOL_VALUE::redact),
        front_right = value.front_right?.let(ProtoAdapter.BOOL_VALUE::redact),
        rear_left = value.rear_left?.let(ProtoAdapter.BOOL_VALUE::redact),
        rear_right = value.rear_right?.let(ProtoAdapter.BOOL_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
