package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CommandRequest(
    vin: String = "",
    request_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CommandRequest, Nothing>(ADAPTER, unknownFields) {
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

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CommandRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (vin != other.vin) return false
        if (request_id != other.request_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + vin.hashCode()
            result = result * 37 + request_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """vin=${sanitize(vin)}"""
        result += """request_id=${sanitize(request_id)}"""
        return result.joinToString(prefix = "CommandRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        vin: String = this.vin,
        request_id: String = this.request_id,
        unknownFields: ByteString = this.unknownFields,
    ): CommandRequest = CommandRequest(vin = vin, request_id = request_id, unknownFields = unknownFields)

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
            override fun encodedSize(`value`: CommandRequest): Int {
                var size = value.unknownFields.size
                if (value.vin != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vin)
                if (value.request_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.request_id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: CommandRequest) {
                if (value.vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vin)
                if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: CommandRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_id)
                if (value.vin != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vin)
            }

            override fun decode(reader: ProtoReader): CommandRequest {
                var vin: String = ""
                var request_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> vin = ProtoAdapter.STRING.decode(reader)
                        2 -> request_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CommandRequest(vin = vin, request_id = request_id, unknownFields = unknownFields)
            }

            override fun redact(`value`: CommandRequest): CommandRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
