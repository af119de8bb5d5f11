/*
 * Holds a proto3 vehicle status record, a VIN string plus a map from string keys to
 * VehicleAttributeStatus messages, and converts it to and from protobuf bytes through the
 * companion ADAPTER. The constructor keeps vin, stores attributes via immutableCopyOf, and hands
 * unrecognised bytes to the Message base so they are written back out on encode. Decoding nests
 * into VehicleAttributeStatus.ADAPTER for each map value, and redact delegates to that same
 * adapter for the values.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class VehicleStatus(
	@field:WireField(
			tag = 1,
			adapter = "com.squareup.wire.ProtoAdapter#STRING",
			label = WireField.Label.OMIT_IDENTITY,
			schemaIndex = 0
	)
	val vin: String = "",
	attributes: Map<String, VehicleAttributeStatus> = mapOf(),
	unknownFields: ByteString = ByteString.EMPTY
) : Message<VehicleStatus, Nothing>(ADAPTER, unknownFields) {

	/**
	 * Tag 2; each value is a nested message handled by VehicleAttributeStatus.ADAPTER, and the
	 * stored map comes from immutableCopyOf over the caller's map.
	 */
	@field:WireField(
			tag = 2,
			keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
			adapter = "com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus#ADAPTER",
			schemaIndex = 1
	)
	val attributes: Map<String, VehicleAttributeStatus> = immutableCopyOf("attributes", attributes)

	@Deprecated(
			message = "Shouldn't be used in Kotlin",
			level = DeprecationLevel.HIDDEN
	)
	/**
	 * Always throws; use copy to change fields.
	 */
	override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is VehicleStatus) return false
		// Unrecognised bytes take part in equality, so equal vin and attributes are not enough.
		if (unknownFields != other.unknownFields) return false
		if (vin != other.vin) return false
		if (attributes != other.attributes) return false
		return true
	}

	override fun hashCode(): Int {
		// A cached 0 means not yet computed; a real hash of 0 is recomputed every call.
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + vin.hashCode()
			result = result * 37 + attributes.hashCode()
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		result += """vin=${sanitize(vin)}"""
		// vin is always shown, attributes only when the map is non-empty.
		if (attributes.isNotEmpty()) result += """attributes=$attributes"""
		return result.joinToString(prefix = "VehicleStatus{", separator = ", ", postfix = "}")
	}

	fun copy(
		vin: String = this.vin,
		attributes: Map<String, VehicleAttributeStatus> = this.attributes,
		unknownFields: ByteString = this.unknownFields
	): VehicleStatus = VehicleStatus(vin, attributes, unknownFields)

	companion object {
		private const val serialVersionUID: Long = 0L

		@JvmField
		val ADAPTER: ProtoAdapter<VehicleStatus> = object : ProtoAdapter<VehicleStatus>(
				FieldEncoding.LENGTH_DELIMITED, 
				VehicleStatus::class, 
				"type.googleapis.com/proto.VehicleStatus", 
				Syntax.PROTO_3, 
				null, 
				"vehicle-events.proto"
		) {
			// Built lazily on first use, pairing STRING keys with the nested message adapter.
			private val attributesAdapter: ProtoAdapter<Map<String, VehicleAttributeStatus>> by lazy {
				newMapAdapter(STRING,
						VehicleAttributeStatus.ADAPTER) 
			}
			
			override fun encodedSize(value: VehicleStatus): Int {
				var size = value.unknownFields.size
				// An empty vin is the proto3 default and is left out of both size and output.
				if (value.vin != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vin)
				size += attributesAdapter.encodedSizeWithTag(2, value.attributes)
				return size
			}

			override fun encode(writer: ProtoWriter, value: VehicleStatus) {
				if (value.vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vin)
				attributesAdapter.encodeWithTag(writer, 2, value.attributes)
				// Unknown bytes are appended after the known fields.
				writer.writeBytes(value.unknownFields)
			}

			override fun encode(writer: ReverseProtoWriter, value: VehicleStatus) {
				// Mirror order of the forward encode, because the reverse writer builds output
				// from the end.
				writer.writeBytes(value.unknownFields)
				attributesAdapter.encodeWithTag(writer, 2, value.attributes)
				if (value.vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vin)
			}

			override fun decode(reader: ProtoReader): VehicleStatus {
				var vin: String = ""
				val attributes = mutableMapOf<String, VehicleAttributeStatus>()
				val unknownFields = reader.forEachTag(
						tagHandler = { tag ->
						when (tag) {
								1 -> vin = ProtoAdapter.STRING.decode(reader)
								// Several tag 2 records are merged, later entries replacing
								// earlier ones with the same key; a repeated tag 1 keeps the last
								// vin.
								2 -> attributes.putAll(attributesAdapter.decode(reader))
								else -> reader.readUnknownField(tag)
							}
						
					}
				)
				return VehicleStatus(
					vin = vin,
					attributes = attributes,
					unknownFields = unknownFields
				)
			}

			// Clears unknown bytes and redacts each attribute value with its own adapter, leaving
			// vin as it is.
			override fun redact(value: VehicleStatus): VehicleStatus = value.copy(
				attributes = value.attributes.redactElements(
						VehicleAttributeStatus.ADAPTER),
				unknownFields = ByteString.EMPTY
			)
		}
	}
}
