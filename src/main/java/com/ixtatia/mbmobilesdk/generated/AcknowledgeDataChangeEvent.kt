/*
 * Models a protobuf 3 message with one integer, calculation_id, and converts it to and from wire
 * bytes through the ADAPTER in its companion. Instances are immutable, and copy builds a new
 * instance with the changes. Decoding reads tag 1 into calculation_id and keeps the raw bytes of
 * every other tag in unknownFields. The encode paths write those bytes back out, so fields this
 * class does not recognise survive a read-then-write round trip. equals and hashCode both include
 * unknownFields, and hashCode caches its result in the inherited hashCode field.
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

class AcknowledgeDataChangeEvent(
    calculation_id: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcknowledgeDataChangeEvent, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1 uses OMIT_IDENTITY, so a value of 0 is never written. After decoding, an explicit 0
     * and an absent field look the same.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "calculationId",
        schemaIndex = 0,
    )
    val calculation_id: Int = calculation_id

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers, and it always throws AssertionError. To get a changed instance,
     * call copy instead.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AcknowledgeDataChangeEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (calculation_id != other.calculation_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // A stored 0 means the hash has not been computed yet. If the combined hash is itself 0,
        // it is recomputed on every call, which is still correct. For example, with calculation_id
        // 5 the result is unknownFields.hashCode() * 37 + 5.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + calculation_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * unknownFields is left out of the text. calculation_id is printed even when it is 0, giving
     * "AcknowledgeDataChangeEvent{calculation_id=0}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """calculation_id=${calculation_id}"""
        return result.joinToString(prefix = "AcknowledgeDataChangeEvent{", separator = ", ", postfix = "}")
    }

    fun copy(
        calculation_id: Int = this.calculation_id,
        unknownFields: ByteString = this.unknownFields,
    ): AcknowledgeDataChangeEvent = AcknowledgeDataChangeEvent(calculation_id = calculation_id, unknownFields = unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AcknowledgeDataChangeEvent> = object : ProtoAdapter<AcknowledgeDataChangeEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            AcknowledgeDataChangeEvent::class,
            "type.googleapis.com/proto.AcknowledgeDataChangeEvent",
            PROTO_3,
            null,
            "vehicle-events.proto"
        ) {
            // Must return exactly the number of bytes encode writes. calculation_id 5 costs 1 key
            // byte plus 1 varint byte, so 2. The value 300 costs 3. A negative int32 is
            // sign-extended to a 10-byte varint, so it costs 11.
            override fun encodedSize(`value`: AcknowledgeDataChangeEvent): Int {
                var size = value.unknownFields.size
                if (value.calculation_id != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.calculation_id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: AcknowledgeDataChangeEvent) {
                if (value.calculation_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.calculation_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the back. Writing the unknown bytes first
            // here places them last in the final bytes, which matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: AcknowledgeDataChangeEvent) {
                writer.writeBytes(value.unknownFields)
                if (value.calculation_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.calculation_id)
            }

            // If tag 1 appears more than once, the last value wins. Every skipped tag is collected
            // into the ByteString that forEachTag returns.
            override fun decode(reader: ProtoReader): AcknowledgeDataChangeEvent {
                var calculation_id: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> calculation_id = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AcknowledgeDataChangeEvent(calculation_id = calculation_id, unknownFields = unknownFields)
            }

            // Only the unknown bytes are dropped. calculation_id is kept unchanged.
            override fun redact(`value`: AcknowledgeDataChangeEvent): AcknowledgeDataChangeEvent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
