/*
 * Models one protobuf message that pairs a Scope with resource identifiers, and converts it to and
 * from wire bytes through the companion ADAPTER. ciam_id and vin form the resource oneof. The
 * constructor rejects instances where both of them are set. decode rebuilds a Scopes through that
 * same constructor, so the oneof check also runs on parsed bytes. Fields that hold their proto3
 * default are left out of the encoding. Unrecognised tags are kept in unknownFields and written
 * back when the message is encoded again.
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
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import kotlin.DeprecationLevel

class Scopes(
  @field:WireField(
    tag = 1,
    adapter = "com.ixtatia.mbmobilesdk.generated.Scope#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val scope: Scope = Scope.USER,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "ciamId",
    oneofName = "resource",
    schemaIndex = 1
  )
  val ciam_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    oneofName = "resource",
    schemaIndex = 2
  )
  val vin: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "resourceCiamId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val resource_ciam_id: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "resourceVin",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val resource_vin: String = "",
  additional_resources: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Scopes, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "additionalResources",
    schemaIndex = 5
  )
  /**
   * The map is declared in the body rather than in the constructor so that the incoming map,
   * including the mutable map built in decode, goes through immutableCopyOf before it is stored.
   */
  val additional_resources: Map<String, String> = immutableCopyOf("additional_resources",
      additional_resources)

  init {
    // At most one oneof member may be non-null, so Scopes(ciam_id = "a", vin = "b") throws
    // IllegalArgumentException. Leaving both null is allowed.
    require(countNonNull(ciam_id, vin) <= 1) {
      "At most one of ciam_id, vin may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Scopes) return false
    if (unknownFields != other.unknownFields) return false
    if (scope != other.scope) return false
    if (ciam_id != other.ciam_id) return false
    if (vin != other.vin) return false
    if (resource_ciam_id != other.resource_ciam_id) return false
    if (resource_vin != other.resource_vin) return false
    if (additional_resources != other.additional_resources) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base field, where 0 means not yet computed, so a message
    // whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scope.hashCode()
      result = result * 37 + (ciam_id?.hashCode() ?: 0)
      result = result * 37 + (vin?.hashCode() ?: 0)
      result = result * 37 + resource_ciam_id.hashCode()
      result = result * 37 + resource_vin.hashCode()
      result = result * 37 + additional_resources.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """scope=$scope"""
    // Oneof members and an empty map are printed only when set, while scope and both resource
    // strings are always printed. String values pass through sanitize.
    if (ciam_id != null) result += """ciam_id=${sanitize(ciam_id)}"""
    if (vin != null) result += """vin=${sanitize(vin)}"""
    result += """resource_ciam_id=${sanitize(resource_ciam_id)}"""
    result += """resource_vin=${sanitize(resource_vin)}"""
    if (additional_resources.isNotEmpty()) result += """additional_resources=$additional_resources"""
    return result.joinToString(prefix = "Scopes{", separator = ", ", postfix = "}")
  }

  fun copy(
    scope: Scope = this.scope,
    ciam_id: String? = this.ciam_id,
    vin: String? = this.vin,
    resource_ciam_id: String = this.resource_ciam_id,
    resource_vin: String = this.resource_vin,
    additional_resources: Map<String, String> = this.additional_resources,
    unknownFields: ByteString = this.unknownFields
  ): Scopes = Scopes(scope, ciam_id, vin, resource_ciam_id, resource_vin, additional_resources,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Scopes> = object : ProtoAdapter<Scopes>(
      FieldEncoding.LENGTH_DELIMITED, 
      Scopes::class, 
      "type.googleapis.com/proto.Scopes", 
      Syntax.PROTO_3, 
      null, 
      "data-change-events.proto"
    ) {
      private val additionalResourcesAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)}

      override fun encodedSize(value: Scopes): Int {
        var size = value.unknownFields.size
        // Proto3 defaults (USER and empty strings) add no bytes, which matches encode skipping
        // them. The oneof strings are passed even when null because encodedSizeWithTag counts a
        // null as 0 bytes. Example: scope ONBOARD_FENCES costs 2 bytes (one key byte and one
        // varint byte), and resource_vin "ABC" costs 5 (key, length and three bytes).
        if (value.scope != Scope.USER) size += Scope.ADAPTER.encodedSizeWithTag(1, value.scope)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ciam_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.vin)
        if (value.resource_ciam_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.resource_ciam_id)
        if (value.resource_vin != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.resource_vin)
        size += additionalResourcesAdapter.encodedSizeWithTag(4, value.additional_resources)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Scopes) {
        // This must write exactly the bytes that encodedSize counted. Null oneof members are
        // skipped inside encodeWithTag, and unknownFields go last so that unrecognised data
        // survives a decode followed by a re-encode.
        if (value.scope != Scope.USER) Scope.ADAPTER.encodeWithTag(writer, 1, value.scope)
        if (value.resource_ciam_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.resource_ciam_id)
        if (value.resource_vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.resource_vin)
        additionalResourcesAdapter.encodeWithTag(writer, 4, value.additional_resources)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ciam_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vin)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Scopes) {
        // ReverseProtoWriter fills its buffer from the end, so fields are written here in the
        // exact opposite order of the forward encode to produce the same byte order.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vin)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ciam_id)
        additionalResourcesAdapter.encodeWithTag(writer, 4, value.additional_resources)
        if (value.resource_vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.resource_vin)
        if (value.resource_ciam_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.resource_ciam_id)
        if (value.scope != Scope.USER) Scope.ADAPTER.encodeWithTag(writer, 1, value.scope)
      }

      override fun decode(reader: ProtoReader): Scopes {
        var scope: Scope = Scope.USER
        var ciam_id: String? = null
        var vin: String? = null
        var resource_ciam_id: String = ""
        var resource_vin: String = ""
        val additional_resources = mutableMapOf<String, String>()
        // forEachTag runs the lambda once per field until the message ends and returns the bytes
        // collected by addUnknownField and readUnknownField. A scalar tag seen twice keeps its
        // last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              scope = Scope.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If both tag 2 and tag 3 are present, both variables are set, and the constructor's
            // oneof check then makes decode throw.
            2 -> ciam_id = ProtoAdapter.STRING.decode(reader)
            3 -> vin = ProtoAdapter.STRING.decode(reader)
            5 -> resource_ciam_id = ProtoAdapter.STRING.decode(reader)
            6 -> resource_vin = ProtoAdapter.STRING.decode(reader)
            // Each tag 4 record is merged into the map with putAll, so a repeated key keeps the
            // later value.
            4 -> additional_resources.putAll(additionalResourcesAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Scopes(
          scope = scope,
          ciam_id = ciam_id,
          vin = vin,
          resource_ciam_id = resource_ciam_id,
          resource_vin = resource_vin,
          additional_resources = additional_resources,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared. No field here is marked redacted, so all known values are
      // kept.
      override fun redact(value: Scopes): Scopes = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
