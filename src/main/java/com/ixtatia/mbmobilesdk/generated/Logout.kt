/*
 * Models a message with no fields of its own, which carries only the unknown fields kept from a
 * decode so they can be written back out unchanged. The companion ADAPTER reads every tag as
 * unknown, sizes and writes only those saved bytes, and redact drops them. equals, hashCode and
 * copy also look at unknownFields alone. An instance with no unknown fields therefore encodes to
 * zero bytes.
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
import okio.ByteString

class Logout(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Logout, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers and always throws AssertionError; build a changed instance with
     * copy instead.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Logout) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a
        // message whose hash really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The list is never filled, so this always returns "Logout{}", whatever unknown fields are
        // held.
        return result.joinToString(prefix = "Logout{", separator = ", ", postfix = "}")
    }

    fun copy(
        unknownFields: ByteString = this.unknownFields,
    ): Logout = Logout(unknownFields = unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Logout> = object : ProtoAdapter<Logout>(
            FieldEncoding.LENGTH_DELIMITED,
            Logout::class,
            "type.googleapis.com/proto.Logout",
            PROTO_3,
            null,
            "client.proto"
        ) {
            override fun encodedSize(`value`: Logout): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: Logout) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: Logout) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Logout {
                // forEachTag passes each field tag to the lambda and returns the bytes gathered by
                // readUnknownField; with no known tags, every field read ends up there.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Logout(unknownFields = unknownFields)
            }

            // Only unknown fields are cleared, so the result equals a default Logout.
            override fun redact(`value`: Logout): Logout = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
