/*
 * Holds a proto3 message with a sequence number, a ciam_id string and any unrecognised bytes, and
 * converts it to and from the wire format through the companion ADAPTER. Fields at their default
 * value (0 or an empty string) are left out when encoding and come back as defaults on decode, so
 * an absent field and a default field look the same. Equality and hashing include unknownFields,
 * and the hash is computed once and then cached. Builders cannot be used, so copy is how changed
 * instances are made.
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
import kotlin.DeprecationLevel
import okio.ByteString

class UserVehicleAuthChangedUpdate(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "sequenceNumber",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val sequence_number: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "ciamId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val ciam_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UserVehicleAuthChangedUpdate, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Calling this always throws AssertionError, and the HIDDEN level keeps it out of reach of
   * Kotlin callers.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserVehicleAuthChangedUpdate) return false
    // Unknown fields are compared too, so two messages with the same known fields but different
    // preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (sequence_number != other.sequence_number) return false
    if (ciam_id != other.ciam_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode property caches the result, and 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sequence_number.hashCode()
      result = result * 37 + ciam_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """sequence_number=$sequence_number"""
    result += """ciam_id=${sanitize(ciam_id)}"""
    return result.joinToString(prefix = "UserVehicleAuthChangedUpdate{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    sequence_number: Int = this.sequence_number,
    ciam_id: String = this.ciam_id,
    unknownFields: ByteString = this.unknownFields
  ): UserVehicleAuthChangedUpdate = UserVehicleAuthChangedUpdate(sequence_number, ciam_id,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserVehicleAuthChangedUpdate> = object :
        ProtoAdapter<UserVehicleAuthChangedUpdate>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserVehicleAuthChangedUpdate::class, 
      "type.googleapis.com/proto.UserVehicleAuthChangedUpdate", 
      Syntax.PROTO_3, 
      null, 
      "user-events.proto"
    ) {
      override fun encodedSize(value: UserVehicleAuthChangedUpdate): Int {
        var size = value.unknownFields.size
        // Default values add no bytes, which matches encode skipping them.
        if (value.sequence_number != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
            value.sequence_number)
        if (value.ciam_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ciam_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UserVehicleAuthChangedUpdate) {
        if (value.sequence_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
            value.sequence_number)
        if (value.ciam_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ciam_id)
        // Unknown fields are written after the known fields, so they are passed through unchanged.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UserVehicleAuthChangedUpdate) {
        // The reverse writer fills from the end, so the order is inverted here: unknownFields
        // first and tag 1 last, which gives the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.ciam_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ciam_id)
        if (value.sequence_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
            value.sequence_number)
      }

      override fun decode(reader: ProtoReader): UserVehicleAuthChangedUpdate {
        var sequence_number: Int = 0
        var ciam_id: String = ""
        // forEachTag reads until the message ends and returns the bytes kept by readUnknownField
        // for any other tag; a repeated tag 1 or 2 simply overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sequence_number = ProtoAdapter.INT32.decode(reader)
            2 -> ciam_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserVehicleAuthChangedUpdate(
          sequence_number = sequence_number,
          ciam_id = ciam_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped, and both known fields are kept as they are.
      override fun redact(value: UserVehicleAuthChangedUpdate): UserVehicleAuthChangedUpdate =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
