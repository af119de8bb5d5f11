/*
 * Holds a proto3 status message with an int32 duration, a package id, an UpdateStatus and a
 * release id, plus the adapter that sizes, encodes, decodes and redacts it. An absent field keeps
 * its default: 0, an empty string or UPDATE_STATUS_UNKNOWN. Defaults are skipped on write, so only
 * set fields reach the wire. Decode keeps unrecognised tags, and enum numbers UpdateStatus cannot
 * map, in unknownFields, so they survive a decode followed by a re-encode. equals and hashCode
 * cover all four fields and those retained bytes.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class RemoteUpdateStartStatus(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "durationAfterRuntime",
    schemaIndex = 0,
  )
  val duration_after_runtime: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "packageId",
    schemaIndex = 1,
  )
  val package_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.ixtatia.mbmobilesdk.generated.UpdateStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "updateStatus",
    schemaIndex = 2,
  )
  val update_status: UpdateStatus = UpdateStatus.UPDATE_STATUS_UNKNOWN,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "releaseId",
    schemaIndex = 3,
  )
  val release_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemoteUpdateStartStatus, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemoteUpdateStartStatus) return false
    // Unknown bytes are compared first, so messages that differ only in unrecognised tags are
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (duration_after_runtime != other.duration_after_runtime) return false
    if (package_id != other.package_id) return false
    if (update_status != other.update_status) return false
    if (release_id != other.release_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field. Zero means not computed yet, so a hash that
    // really is zero is recomputed each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + duration_after_runtime.hashCode()
      result = result * 37 + package_id.hashCode()
      result = result * 37 + update_status.hashCode()
      result = result * 37 + release_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the two strings go through sanitize; the int and the enum name are printed as they are.
    result += """duration_after_runtime=$duration_after_runtime"""
    result += """package_id=${sanitize(package_id)}"""
    result += """update_status=$update_status"""
    result += """release_id=${sanitize(release_id)}"""
    return result.joinToString(prefix = "RemoteUpdateStartStatus{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    duration_after_runtime: Int = this.duration_after_runtime,
    package_id: String = this.package_id,
    update_status: UpdateStatus = this.update_status,
    release_id: String = this.release_id,
    unknownFields: ByteString = this.unknownFields,
  ): RemoteUpdateStartStatus = RemoteUpdateStartStatus(duration_after_runtime, package_id,
      update_status, release_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RemoteUpdateStartStatus> = object :
        ProtoAdapter<RemoteUpdateStartStatus>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemoteUpdateStartStatus::class, 
      "type.googleapis.com/proto.RemoteUpdateStartStatus", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-events.proto"
    ) {
      override fun encodedSize(`value`: RemoteUpdateStartStatus): Int {
        var size = value.unknownFields.size
        // INT32 uses a plain varint, so a negative duration is sign-extended to ten bytes. For
        // example, -1 costs 11 bytes with its one-byte tag, while 5 costs 2.
        if (value.duration_after_runtime != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(1, value.duration_after_runtime)
        if (value.package_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.package_id)
        // The enum is compared against its default rather than checked for null, because the field
        // is non-nullable.
        if (value.update_status != UpdateStatus.UPDATE_STATUS_UNKNOWN) size +=
            UpdateStatus.ADAPTER.encodedSizeWithTag(3, value.update_status)
        if (value.release_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.release_id)
        return size
      }

      // Fields are written in ascending tag order, and retained unknown bytes are appended after
      // them.
      override fun encode(writer: ProtoWriter, `value`: RemoteUpdateStartStatus) {
        if (value.duration_after_runtime != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
            value.duration_after_runtime)
        if (value.package_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.package_id)
        if (value.update_status != UpdateStatus.UPDATE_STATUS_UNKNOWN)
            UpdateStatus.ADAPTER.encodeWithTag(writer, 3, value.update_status)
        if (value.release_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.release_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter prepends, so the fields are written from tag 4 down to tag 1 after the
      // unknown bytes. The result has the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RemoteUpdateStartStatus) {
        writer.writeBytes(value.unknownFields)
        if (value.release_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.release_id)
        if (value.update_status != UpdateStatus.UPDATE_STATUS_UNKNOWN)
            UpdateStatus.ADAPTER.encodeWithTag(writer, 3, value.update_status)
        if (value.package_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.package_id)
        if (value.duration_after_runtime != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
            value.duration_after_runtime)
      }

      override fun decode(reader: ProtoReader): RemoteUpdateStartStatus {
        var duration_after_runtime: Int = 0
        var package_id: String = ""
        var update_status: UpdateStatus = UpdateStatus.UPDATE_STATUS_UNKNOWN
        var release_id: String = ""
        // forEachTag reads tags until the message ends and returns the bytes collected for
        // unhandled tags. A repeated tag overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> duration_after_runtime = ProtoAdapter.INT32.decode(reader)
            2 -> package_id = ProtoAdapter.STRING.decode(reader)
            // If tag 3 carries a number with no UpdateStatus constant, the adapter throws. The
            // catch stores the raw number as a varint unknown field under tag 3 and leaves
            // update_status at UPDATE_STATUS_UNKNOWN, so the number is written out again on the
            // next encode.
            3 -> try {
              update_status = UpdateStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> release_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemoteUpdateStartStatus(
          duration_after_runtime = duration_after_runtime,
          package_id = package_id,
          update_status = update_status,
          release_id = release_id,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes; duration, ids and status are kept.
      override fun redact(`value`: RemoteUpdateStartStatus): RemoteUpdateStartStatus =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

  }
}
