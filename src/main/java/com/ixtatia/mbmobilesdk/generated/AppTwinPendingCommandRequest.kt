/*
 * Defines a protobuf 3 message with no declared fields, so its content is whatever unknownFields
 * holds. Decoding routes every tag to readUnknownField. Both encode paths write only those
 * preserved bytes, so a default instance encodes to zero bytes. Equality and hashing depend only
 * on unknownFields, while toString ignores it.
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

/**
 * The only constructor argument is the raw bytes of any fields present on the wire.
 */
class AppTwinPendingCommandRequest(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppTwinPendingCommandRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two instances are equal exactly when their preserved unknown bytes match, so all empty
     * instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppTwinPendingCommandRequest) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The cached hash is just unknownFields.hashCode().
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Always returns "AppTwinPendingCommandRequest{}", because the list stays empty.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "AppTwinPendingCommandRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        unknownFields: ByteString = this.unknownFields,
    ): AppTwinPendingCommandRequest = AppTwinPendingCommandRequest(unknownFields = unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppTwinPendingCommandRequest> = object : ProtoAdapter<AppTwinPendingCommandRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            AppTwinPendingCommandRequest::class,
            "type.googleapis.com/proto.AppTwinPendingCommandRequest",
            PROTO_3,
            null,
            "vehicle-events.proto"
        ) {
            // The size is simply the length of the unknown bytes, which is 0 for a default
            // instance.
            override fun encodedSize(`value`: AppTwinPendingCommandRequest): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: AppTwinPendingCommandRequest) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: AppTwinPendingCommandRequest) {
                writer.writeBytes(value.unknownFields)
            }

            // The when has only an else branch, so every tag encountered is kept as unknown bytes.
            override fun decode(reader: ProtoReader): AppTwinPendingCommandRequest {
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AppTwinPendingCommandRequest(unknownFields = unknownFields)
            }

            // Redaction empties unknownFields, which leaves an instance equal to the default one.
            override fun redact(`value`: AppTwinPendingCommandRequest): AppTwinPendingCommandRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serialization version used when the message is serialised with Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
