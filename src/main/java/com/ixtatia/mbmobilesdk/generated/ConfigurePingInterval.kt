/*
 * Wraps a single int32 ping interval in milliseconds as a proto3 message, with an ADAPTER that
 * writes, sizes and reads it as tag 1. The value 0 is never written, so a message holding 0
 * encodes to just its unknownFields. Other tags read during decode are kept in unknownFields and
 * written back unchanged on encode.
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
 * Both defaults are identity values, so ConfigurePingInterval() round-trips through zero bytes.
 */
class ConfigurePingInterval(
    ping_time_millis: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConfigurePingInterval, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1, int32. jsonName gives the camel-case key used in JSON form.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pingTimeMillis",
        schemaIndex = 0,
    )
    val ping_time_millis: Int = ping_time_millis

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConfigurePingInterval) return false
        if (unknownFields != other.unknownFields) return false
        if (ping_time_millis != other.ping_time_millis) return false
        return true
    }

    /**
     * Example: with an unknownFields hash h and ping_time_millis 500, the result is h * 37 + 500,
     * since an Int's hash is its own value. The result is cached unless it comes to 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + ping_time_millis.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Always prints the field, even when it is 0.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """ping_time_millis=${ping_time_millis}"""
        return result.joinToString(prefix = "ConfigurePingInterval{", separator = ", ", postfix = "}")
    }

    fun copy(
        ping_time_millis: Int = this.ping_time_millis,
        unknownFields: ByteString = this.unknownFields,
    ): ConfigurePingInterval = ConfigurePingInterval(ping_time_millis = ping_time_millis, unknownFields = unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ConfigurePingInterval> = object : ProtoAdapter<ConfigurePingInterval>(
            FieldEncoding.LENGTH_DELIMITED,
            ConfigurePingInterval::class,
            "type.googleapis.com/proto.ConfigurePingInterval",
            PROTO_3,
            null,
            "client.proto"
        ) {
            // Example: 500 needs 2 varint bytes plus 1 tag byte, so 3 bytes. A negative value such
            // as -1 needs 11.
            override fun encodedSize(`value`: ConfigurePingInterval): Int {
                var size = value.unknownFields.size
                if (value.ping_time_millis != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.ping_time_millis)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ConfigurePingInterval) {
                if (value.ping_time_millis != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.ping_time_millis)
                writer.writeBytes(value.unknownFields)
            }

            // Writes in the opposite order to the forward encode because the reverse writer
            // prepends, so both produce identical bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: ConfigurePingInterval) {
                writer.writeBytes(value.unknownFields)
                if (value.ping_time_millis != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.ping_time_millis)
            }

            // If tag 1 appears more than once, the last value read wins.
            override fun decode(reader: ProtoReader): ConfigurePingInterval {
                var ping_time_millis: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> ping_time_millis = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ConfigurePingInterval(ping_time_millis = ping_time_millis, unknownFields = unknownFields)
            }

            // Returns a copy with unknownFields cleared and ping_time_millis kept.
            override fun redact(`value`: ConfigurePingInterval): ConfigurePingInterval = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
