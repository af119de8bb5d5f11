/*
 * Holds a proto3 error record made of a code, a text message and a map of structured attribute
 * values, and converts it to and from protobuf bytes through the companion ADAPTER. The
 * constructor keeps code and message as given, stores attributes through
 * immutableCopyOfMapWithStructValues, and passes unknownFields to the Message base so bytes with
 * unrecognised tags survive a decode followed by an encode. ADAPTER's decode builds instances, its
 * two encode paths write them, and redact clears unknown bytes; equals, hashCode and toString all
 * cover the stored parts.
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
import com.squareup.wire.internal.immutableCopyOfMapWithStructValues
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class VehicleAPIError(
	@field:WireField(
			tag = 1,
			adapter = "com.squareup.wire.ProtoAdapter#STRING",
			label = WireField.Label.OMIT_IDENTITY,
			schemaIndex = 0
	)
	val code: String = "",
	@field:WireField(
			tag = 2,
			adapter = "com.squareup.wire.ProtoAdapter#STRING",
			label = WireField.Label.OMIT_IDENTITY,
			schemaIndex = 1
	)
	val message: String = "",
	attributes: Map<String, Any?> = mapOf(),
	unknownFields: ByteString = ByteString.EMPTY
) : Message<VehicleAPIError, Nothing>(ADAPTER, unknownFields) {

	/**
	 * Tag 3, a map from string keys to struct values; the caller's map is stored only after
	 * passing through immutableCopyOfMapWithStructValues.
	 */
	@field:WireField(
			tag = 3,
			keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
			adapter = "com.squareup.wire.ProtoAdapter#STRUCT_VALUE",
			schemaIndex = 2
	)
	val attributes: Map<String, Any?> = immutableCopyOfMapWithStructValues("attributes", attributes)

	@Deprecated(
			message = "Shouldn't be used in Kotlin",
			level = DeprecationLevel.HIDDEN
	)
	/**
	 * Always throws, so Kotlin callers derive changed instances with copy instead.
	 */
	override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is VehicleAPIError) return false
		// Unknown bytes count toward equality, so two errors with the same code, message and
		// attributes still differ if only one carried unrecognised fields.
		if (unknownFields != other.unknownFields) return false
		if (code != other.code) return false
		if (message != other.message) return false
		if (attributes != other.attributes) return false
		return true
	}

	override fun hashCode(): Int {
		// The base class caches the hash, and 0 means not yet computed, so a hash that really
		// comes out 0 is rebuilt on each call; fields fold in as result*37 plus the next hash.
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + code.hashCode()
			result = result * 37 + message.hashCode()
			result = result * 37 + attributes.hashCode()
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		result += """code=${sanitize(code)}"""
		result += """message=${sanitize(message)}"""
		// Code and message are always listed, while attributes appear only when the map has
		// entries.
		if (attributes.isNotEmpty()) result += """attributes=$attributes"""
		return result.joinToString(prefix = "VehicleAPIError{", separator = ", ", postfix = "}")
	}

	fun copy(
		code: String = this.code,
		message: String = this.message,
		attributes: Map<String, Any?> = this.attributes,
		unknownFields: ByteString = this.unknownFields
	): VehicleAPIError = VehicleAPIError(code, message, attributes, unknownFields)

	companion object {
		private const val serialVersionUID: Long = 0L

		@JvmField
		val ADAPTER: ProtoAdapter<VehicleAPIError> = object : ProtoAdapter<VehicleAPIError>(
				FieldEncoding.LENGTH_DELIMITED, 
				VehicleAPIError::class, 
				"type.googleapis.com/proto.VehicleAPIError", 
				Syntax.PROTO_3, 
				null, 
				"vehicleapi.proto"
		) {
			// Created on first use and then reused for every size, encode and decode of tag 3.
			private val attributesAdapter: ProtoAdapter<Map<String, Any?>> by lazy {
				newMapAdapter(STRING,
						STRUCT_VALUE) 
			}
			
			override fun encodedSize(value: VehicleAPIError): Int {
				var size = value.unknownFields.size
				// Proto3 leaves out a string equal to its empty default, so an empty code or
				// message adds no bytes; the size must match exactly what encode writes.
				if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
				if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
				size += attributesAdapter.encodedSizeWithTag(3, value.attributes)
				return size
			}

			override fun encode(writer: ProtoWriter, value: VehicleAPIError) {
				if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
				if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
				attributesAdapter.encodeWithTag(writer, 3, value.attributes)
				// Unknown bytes go last, after every known field.
				writer.writeBytes(value.unknownFields)
			}

			override fun encode(writer: ReverseProtoWriter, value: VehicleAPIError) {
				// The reverse writer fills its buffer from the end, so fields are written here in
				// the mirror order of the forward encode, giving the same layout: code, message,
				// attributes, unknown bytes.
				writer.writeBytes(value.unknownFields)
				attributesAdapter.encodeWithTag(writer, 3, value.attributes)
				if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
				if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
			}

			override fun decode(reader: ProtoReader): VehicleAPIError {
				var code: String = ""
				var message: String = ""
				val attributes = mutableMapOf<String, Any?>()
				// forEachTag returns the raw bytes of every field that readUnknownField skipped,
				// which become the new message's unknownFields.
				val unknownFields = reader.forEachTag(
						tagHandler = { tag ->
						when (tag) {
								// A repeated tag 1 or 2 overwrites, so the last value wins; each
								// tag 3 record carries map entries that putAll merges, a later
								// duplicate key replacing an earlier one.
								1 -> code = ProtoAdapter.STRING.decode(reader)
								2 -> message = ProtoAdapter.STRING.decode(reader)
								3 -> attributes.putAll(attributesAdapter.decode(reader))
								else -> reader.readUnknownField(tag)
							}
						
					}
				)
				return VehicleAPIError(
					code = code,
					message = message,
					attributes = attributes,
					unknownFields = unknownFields
				)
			}

			// Drops all unknown bytes and redacts the attribute values, keeping code and message
			// unchanged.
			override fun redact(value: VehicleAPIError): VehicleAPIError = value.copy(
				attributes = value.attributes.redactElements(
						STRUCT_VALUE),
				unknownFields = ByteString.EMPTY
			)
		}
	}
}
