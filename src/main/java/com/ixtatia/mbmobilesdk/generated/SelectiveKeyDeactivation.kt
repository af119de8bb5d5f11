/*
 * Holds one proto3 string field, pin, as an immutable message and converts it to and from protobuf
 * bytes through the companion ADAPTER. Tag 1 is written only when pin is non-empty, so an empty
 * pin and a missing field both decode to "". Any other tag is kept as raw unknownFields and
 * written back after the known field. equals, hashCode and copy all include unknownFields, so two
 * messages with the same pin but different unknown bytes are unequal.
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

class SelectiveKeyDeactivation(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val pin: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SelectiveKeyDeactivation, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so new values must come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SelectiveKeyDeactivation) return false
        if (unknownFields != other.unknownFields) return false
        if (pin != other.pin) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a
        // message whose hash really is 0 is recomputed on each call and gives the same value each
        // time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Since "".hashCode() is 0, a message with an empty pin hashes to
            // unknownFields.hashCode() * 37.
            result = result * 37 + pin.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // pin is always listed, even when empty, after passing through sanitize.
        result += """pin=${sanitize(pin)}"""
        return result.joinToString(prefix = "SelectiveKeyDeactivation{", separator = ", ", postfix = "}")
    }

    fun copy(pin: String = this.pin, unknownFields: ByteString = this.unknownFields): SelectiveKeyDeactivation =
        SelectiveKeyDeactivation(pin, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SelectiveKeyDeactivation> = object : ProtoAdapter<SelectiveKeyDeactivation>(
            FieldEncoding.LENGTH_DELIMITED, 
            SelectiveKeyDeactivation::class, 
            "type.googleapis.com/proto.SelectiveKeyDeactivation", 
            Syntax.PROTO_3, 
            null, 
            "vehicle-commands.proto"
        ) {
            override fun encodedSize(value: SelectiveKeyDeactivation): Int {
                var size = value.unknownFields.size
                // Must use the same skip test as encode so the size matches the bytes written; for
                // example, pin "1234" adds one tag byte, one length byte and four UTF-8 bytes,
                // giving 6.
                if (value.pin != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.pin)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SelectiveKeyDeactivation) {
                if (value.pin != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pin)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from back to front, so writing unknownFields
            // first puts them last, the same order the forward encode produces.
            override fun encode(writer: ReverseProtoWriter, value: SelectiveKeyDeactivation) {
                writer.writeBytes(value.unknownFields)
                if (value.pin != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pin)
            }

            override fun decode(reader: ProtoReader): SelectiveKeyDeactivation {
                // "" stays in place when tag 1 never appears; if tag 1 occurs more than once, the
                // last value wins.
                var pin: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> pin = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SelectiveKeyDeactivation(
                    pin = pin,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are dropped; pin is kept unchanged.
            override fun redact(value: SelectiveKeyDeactivation): SelectiveKeyDeactivation = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
