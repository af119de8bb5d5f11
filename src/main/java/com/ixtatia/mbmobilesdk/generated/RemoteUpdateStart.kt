/*
 * Holds a proto3 message with two string fields, a package id and a release package id, plus the
 * companion ADAPTER that sizes, encodes, decodes and redacts it. The Message base class receives
 * ADAPTER, and construction, copy and decode all return new immutable instances. Empty strings are
 * the defaults and are never written, so a message with both fields empty and no unknown bytes
 * encodes to zero bytes. Bytes for tags it does not recognise are kept in unknownFields and
 * written out again on encode.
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

class RemoteUpdateStart(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val pkgId: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val releasePkgId: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemoteUpdateStart, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so Kotlin callers make changed values with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemoteUpdateStart) return false
    // Retained unknown bytes count toward equality, so two messages with the same ids but
    // different unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (pkgId != other.pkgId) return false
    if (releasePkgId != other.releasePkgId) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, and zero means not yet computed, so a hash that
    // really is zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + pkgId.hashCode()
      result = result * 37 + releasePkgId.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """pkgId=${sanitize(pkgId)}"""
    result += """releasePkgId=${sanitize(releasePkgId)}"""
    return result.joinToString(prefix = "RemoteUpdateStart{", separator = ", ", postfix = "}")
  }

  fun copy(
    pkgId: String = this.pkgId,
    releasePkgId: String = this.releasePkgId,
    unknownFields: ByteString = this.unknownFields,
  ): RemoteUpdateStart = RemoteUpdateStart(pkgId, releasePkgId, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RemoteUpdateStart> = object :
        ProtoAdapter<RemoteUpdateStart>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemoteUpdateStart::class, 
      "type.googleapis.com/proto.RemoteUpdateStart", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-commands.proto"
    ) {
      override fun encodedSize(`value`: RemoteUpdateStart): Int {
        var size = value.unknownFields.size
        // Each present field adds its tag, length prefix and UTF-8 bytes; an empty string adds
        // nothing, matching what encode writes.
        if (value.pkgId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.pkgId)
        if (value.releasePkgId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.releasePkgId)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RemoteUpdateStart) {
        if (value.pkgId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pkgId)
        if (value.releasePkgId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.releasePkgId)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so unknown bytes go first, then tag 2,
      // then tag 1, giving the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RemoteUpdateStart) {
        writer.writeBytes(value.unknownFields)
        if (value.releasePkgId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.releasePkgId)
        if (value.pkgId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pkgId)
      }

      override fun decode(reader: ProtoReader): RemoteUpdateStart {
        var pkgId: String = ""
        var releasePkgId: String = ""
        // forEachTag walks every tag and returns the bytes of tags sent to readUnknownField. If a
        // tag repeats, the last value wins, and a missing tag leaves the empty default.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> pkgId = ProtoAdapter.STRING.decode(reader)
            2 -> releasePkgId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemoteUpdateStart(
          pkgId = pkgId,
          releasePkgId = releasePkgId,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes and keeps both ids unchanged.
      override fun redact(`value`: RemoteUpdateStart): RemoteUpdateStart = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

  }
}
