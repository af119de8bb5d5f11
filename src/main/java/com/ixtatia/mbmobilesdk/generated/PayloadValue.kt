/*
 * Holds one string, string_value in field 1, plus unknown fields kept across a decode and
 * re-encode. ADAPTER sizes, writes and reads field 1 under proto3 rules: the empty string is the
 * default, it is never written, and an absent field decodes back to "". equals and hashCode take
 * in both the string and unknownFields. toString shows only the string, and redact keeps the
 * string but clears the unknown fields.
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

class PayloadValue(
    string_value: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PayloadValue, Nothing>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY ties this field to the rule in the adapter below: an empty string takes no
     * bytes and cannot be told apart from an absent field.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "stringValue",
        schemaIndex = 0,
    )
    val string_value: String = string_value

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PayloadValue) return false
        if (unknownFields != other.unknownFields) return false
        if (string_value != other.string_value) return false
        return true
    }

    /**
     * The hash is cached in the inherited field, with 0 meaning not computed. For example, if
     * unknownFields hashes to 1 and string_value is "a" (hash 97), the result is 1*37+97 = 134.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + string_value.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes the string before it is placed between the braces, so its content
        // cannot pass for separators.
        result += """string_value=${sanitize(string_value)}"""
        return result.joinToString(prefix = "PayloadValue{", separator = ", ", postfix = "}")
    }

    fun copy(
        string_value: String = this.string_value,
        unknownFields: ByteString = this.unknownFields,
    ): PayloadValue = PayloadValue(string_value = string_value, unknownFields = unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PayloadValue> = object : ProtoAdapter<PayloadValue>(
            FieldEncoding.LENGTH_DELIMITED,
            PayloadValue::class,
            "type.googleapis.com/proto.PayloadValue",
            PROTO_3,
            null,
            "client.proto"
        ) {
            override fun encodedSize(`value`: PayloadValue): Int {
                var size = value.unknownFields.size
                // The empty string adds nothing. For "hi", the size is one key byte (tag 1,
                // length-delimited, key value 10), one length byte and two UTF-8 bytes, which
                // makes 4, plus any unknown-field bytes.
                if (value.string_value != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.string_value)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: PayloadValue) {
                if (value.string_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.string_value)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end, so the steps run in the reverse
            // order of the forward encode. Writing unknown fields first here still puts them after
            // field 1 in the output.
            override fun encode(writer: ReverseProtoWriter, `value`: PayloadValue) {
                writer.writeBytes(value.unknownFields)
                if (value.string_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.string_value)
            }

            override fun decode(reader: ProtoReader): PayloadValue {
                // Starts at the proto3 default, so a message without tag 1 gives "". If tag 1
                // appears more than once, the last value read wins.
                var string_value: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> string_value = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PayloadValue(string_value = string_value, unknownFields = unknownFields)
            }

            // string_value is kept as is; only the unknown fields are dropped.
            override fun redact(`value`: PayloadValue): PayloadValue = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
