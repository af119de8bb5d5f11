/*
 * Wraps one string, tag 1, as a proto3 message with an ADAPTER that writes, sizes and reads it. An
 * empty string is never written, so it encodes to only its unknownFields. Tags other than 1 seen
 * while decoding are kept in unknownFields and written back on encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class DebugMessage(
    message: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DebugMessage, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    /**
     * An empty message and a missing tag 1 decode to the same empty string.
     */
    val message: String = message

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DebugMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + message.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The text goes through sanitize before it is placed between DebugMessage{ and }.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """message=${sanitize(message)}"""
        return result.joinToString(prefix = "DebugMessage{", separator = ", ", postfix = "}")
    }

    fun copy(
        message: String = this.message,
        unknownFields: ByteString = this.unknownFields,
    ): DebugMessage = DebugMessage(message = message, unknownFields = unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DebugMessage> = object : ProtoAdapter<DebugMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            DebugMessage::class,
            "type.googleapis.com/proto.DebugMessage",
            PROTO_3,
            null,
            "vehicle-events.proto"
        ) {
            // Example: "hi" takes 1 tag byte, 1 length byte and 2 data bytes, 4 in total. A string
            // of 128 bytes or more needs a 2-byte length prefix.
            override fun encodedSize(`value`: DebugMessage): Int {
                var size = value.unknownFields.size
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: DebugMessage) {
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
                writer.writeBytes(value.unknownFields)
            }

            // Writes unknownFields before tag 1 because the reverse writer prepends, so the byte
            // order matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: DebugMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
            }

            // A repeated tag 1 leaves the last string read.
            override fun decode(reader: ProtoReader): DebugMessage {
                var message: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> message = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DebugMessage(message = message, unknownFields = unknownFields)
            }

            // Keeps message and clears only unknownFields.
            override fun redact(`value`: DebugMessage): DebugMessage = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
