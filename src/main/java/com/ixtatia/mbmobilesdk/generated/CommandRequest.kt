/*
 * Holds one command request as an immutable proto3 message with five fields, and converts it to
 * and from wire bytes through the ADAPTER in its companion. decode rebuilds an instance from tags
 * 1 to 5 and keeps every other tag in unknownFields. The two encode paths write the same bytes,
 * leaving out fields that hold their default value, and encodedSize uses the same rules so the
 * length it reports matches what encode writes. equals, hashCode and copy each cover the five
 * fields plus unknownFields.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every argument defaults to its proto3 identity value, so CommandRequest() equals a message
 * decoded from zero bytes.
 */
class CommandRequest(
    vin: String = "",
    request_id: String = "",
    command_type: Int = 0,
    pin: String = "",
    parameters: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CommandRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1. OMIT_IDENTITY means an empty vin is never written, so an empty vin and a missing one
     * decode the same way.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val vin: String = vin

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestId",
        schemaIndex = 1,
    )
    val request_id: String = request_id

    /**
     * An int32 field: 0 is left out, but a negative command_type is still written and costs one
     * tag byte plus ten varint bytes.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "commandType",
        schemaIndex = 2,
    )
    val command_type: Int = command_type

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val pin: String = pin

    /**
     * A map field: each entry goes on the wire as its own tag-5 record with a string key and a
     * string value, and an empty map writes nothing.
     */
    @field:WireField(
        tag = 5,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
    )
    /**
     * The map is stored through immutableCopyOf, so it can't be changed through this message after
     * construction.
     */
    val parameters: Map<String, String> = immutableCopyOf("parameters", parameters)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers. Any call that still reaches it throws AssertionError, so use
     * copy to derive a changed message.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields are compared first. Two requests with the same five fields but different
     * unrecognised tags are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CommandRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (vin != other.vin) return false
        if (request_id != other.request_id) return false
        if (command_type != other.command_type) return false
        if (pin != other.pin) return false
        if (parameters != other.parameters) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means "not yet computed". A
     * message whose hash really comes to 0 is recomputed on every call. Each step multiplies by 37
     * and adds the next field's hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + vin.hashCode()
            result = result * 37 + request_id.hashCode()
            result = result * 37 + command_type.hashCode()
            result = result * 37 + pin.hashCode()
            result = result * 37 + parameters.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The string fields go through sanitize. parameters appears only when it is non-empty, so a
     * default message prints as CommandRequest{vin=, request_id=, command_type=0, pin=} with
     * sanitize's output in place of the empty strings.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """vin=${sanitize(vin)}"""
        result += """request_id=${sanitize(request_id)}"""
        result += """command_type=${command_type}"""
        result += """pin=${sanitize(pin)}"""
        if (parameters.isNotEmpty()) result += """parameters=${parameters}"""
        return result.joinToString(prefix = "CommandRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(pin = "1234") changes only pin and
     * keeps unknownFields.
     */
    fun copy(
        vin: String = this.vin,
        request_id: String = this.request_id,
        command_type: Int = this.command_type,
        pin: String = this.pin,
        parameters: Map<String, String> = this.parameters,
        unknownFields: ByteString = this.unknownFields,
    ): CommandRequest = CommandRequest(vin = vin, request_id = request_id, command_type = command_type, pin = pin, parameters = parameters, unknownFields = unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CommandRequest> = object : ProtoAdapter<CommandRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            CommandRequest::class,
            "type.googleapis.com/proto.CommandRequest",
            PROTO_3,
            null,
            "vehicle-commands.proto"
        ) {
            // Built on first use. It handles one map entry per tag-5 record in both directions.
            private val parametersAdapter: ProtoAdapter<Map<String, String>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

            // Example: vin "ABC" alone adds 1 tag byte, 1 length byte and 3 data bytes, 5 in
            // total. command_type 3 adds 2 more, giving 7 plus the size of unknownFields.
            override fun encodedSize(`value`: CommandRequest): Int {
                var size = value.unknownFields.size
                if (value.vin != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vin)
                if (value.request_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.request_id)
                if (value.command_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.command_type)
                if (value.pin != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.pin)
                size += parametersAdapter.encodedSizeWithTag(5, value.parameters)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: CommandRequest) {
                if (value.vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vin)
                if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_id)
                if (value.command_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.command_type)
                if (value.pin != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pin)
                // Called without a guard because the map adapter itself writes nothing for an
                // empty map.
                parametersAdapter.encodeWithTag(writer, 5, value.parameters)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end. Writing unknownFields first and
            // then tags 5 down to 1 yields the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: CommandRequest) {
                writer.writeBytes(value.unknownFields)
                parametersAdapter.encodeWithTag(writer, 5, value.parameters)
                if (value.pin != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pin)
                if (value.command_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.command_type)
                if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_id)
                if (value.vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vin)
            }

            override fun decode(reader: ProtoReader): CommandRequest {
                var vin: String = ""
                var request_id: String = ""
                var command_type: Int = 0
                var pin: String = ""
                val parameters = mutableMapOf<String, String>()
                // forEachTag calls the block once per tag, in stream order, and returns the bytes
                // of every field that went to readUnknownField. A field that appears twice
                // overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> vin = ProtoAdapter.STRING.decode(reader)
                        2 -> request_id = ProtoAdapter.STRING.decode(reader)
                        3 -> command_type = ProtoAdapter.INT32.decode(reader)
                        4 -> pin = ProtoAdapter.STRING.decode(reader)
                        // Each tag-5 record decodes to a one-entry map that is merged in. If a key
                        // appears twice, the later value replaces the earlier one.
                        5 -> parameters += parametersAdapter.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CommandRequest(vin = vin, request_id = request_id, command_type = command_type, pin = pin, parameters = parameters, unknownFields = unknownFields)
            }

            // Drops only unknownFields; the five declared fields are kept as they are.
            override fun redact(`value`: CommandRequest): CommandRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the serialization version for this class.
        private const val serialVersionUID: Long = 0L
    }
}
