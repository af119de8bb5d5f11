/*
 * Models a proto3 message that holds a list of charge flap entries, each with an int64 id and a
 * position-state enum, and converts it to and from protobuf bytes with the Wire library. Each
 * type's companion ADAPTER computes the encoded size, writes with either a forward or a reverse
 * writer, decodes, and redacts. The outer adapter hands every list element to the entry adapter,
 * and that adapter hands the state to the enum adapter. Bytes for tags the reader does not
 * recognise are kept in unknownFields and written out again, so a decode followed by an encode
 * keeps them.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.DeprecationLevel
import okio.ByteString

class ChargeFlaps(
    entries: List<ChargeFlapsEntry> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChargeFlaps, Nothing>(ADAPTER, unknownFields)
{
    @field:WireField(
        tag = 1,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargeFlaps${'$'}ChargeFlapsEntry#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Tag 1 is repeated: every element is written as its own tag-1, length-delimited record by
     * ChargeFlapsEntry.ADAPTER, and an empty list writes nothing.
     */
    val entries: List<ChargeFlapsEntry> = immutableCopyOf("entries", entries)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so any change to a message has to go through copy instead.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares the preserved unknown bytes as well as entries, so two messages with the same
     * entries but different unrecognised fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChargeFlaps) return false
        if (unknownFields != other.unknownFields) return false
        if (entries != other.entries) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose real hash is 0 recomputes it on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + entries.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so an empty message prints as ChargeFlaps{}.
        if (entries.isNotEmpty()) result += """entries=$entries"""
        return result.joinToString(prefix = "ChargeFlaps{", separator = ", ", postfix = "}")
    }

    /**
     * Keeps this message's unknownFields unless a replacement is passed.
     */
    fun copy(entries: List<ChargeFlapsEntry> = this.entries, unknownFields: ByteString =
    this.unknownFields) = ChargeFlaps(entries, unknownFields)

    /**
     * One flap reading. Under proto3, an id of 0 and the DEFAULT state are never written, so a
     * decoder cannot tell them apart from absent fields.
     */
    class ChargeFlapsEntry(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val id: Long = 0L,
        @field:WireField(
            tag = 2,
            adapter = "com.ixtatia.mbmobilesdk.generated.ChargeFlaps${'$'}ChargeFlapsEntry${'$'}ChargeFlapsPositionState#ADAPTER",
            jsonName = "positionState",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val position_state: ChargeFlapsPositionState =
        ChargeFlapsPositionState.CHARGE_FLAPS_POSITION_STATE_DEFAULT,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ChargeFlapsEntry, Nothing>(ADAPTER, unknownFields)
    {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ChargeFlapsEntry) return false
            // Unknown bytes take part in equality here, the same way they do in the outer message.
            if (unknownFields != other.unknownFields) return false
            if (id != other.id) return false
            if (position_state != other.position_state) return false
            return true
        }

        // Uses the same lazy cache as the outer class, with result = (unknownFields hash * 37 + id
        // hash) * 37 + state hash.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + id.hashCode()
                result = result * 37 + position_state.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Both fields are always printed, even at their defaults, unlike the outer message's
            // empty list.
            result += """id=$id"""
            result += """position_state=$position_state"""
            return result.joinToString(prefix = "ChargeFlapsEntry{", separator = ", ", postfix = "}")
        }

        fun copy(
            id: Long = this.id,
            position_state: ChargeFlapsPositionState = this.position_state,
            unknownFields: ByteString = this.unknownFields,
        ) = ChargeFlapsEntry(id, position_state, unknownFields)

        enum class ChargeFlapsPositionState(
            override val `value`: Int,
        ) : WireEnum
        {
            CHARGE_FLAPS_POSITION_STATE_DEFAULT(0),

            CHARGE_FLAPS_POSITION_STATE_OPEN(1),

            CHARGE_FLAPS_POSITION_STATE_CLOSED(2),

            CHARGE_FLAPS_POSITION_STATE_FLAP_PRESSED(3),

            CHARGE_FLAPS_POSITION_STATE_UNKNOWN(4),
            ;

            companion object {
                /**
                 * The third argument marks DEFAULT as the proto3 identity value.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<ChargeFlapsPositionState> = object :
                EnumAdapter<ChargeFlapsPositionState>(
                    ChargeFlapsPositionState::class,
                    Syntax.PROTO_3,
                    CHARGE_FLAPS_POSITION_STATE_DEFAULT
                )
                {
                    // Delegates to the companion lookup, so both paths share one mapping.
                    override fun fromValue(`value`: Int): ChargeFlapsPositionState?
                        = ChargeFlapsPositionState.fromValue(value)
                }

                @JvmStatic
                fun fromValue(`value`: Int): ChargeFlapsPositionState? = when (value) {
                    0 -> CHARGE_FLAPS_POSITION_STATE_DEFAULT
                    1 -> CHARGE_FLAPS_POSITION_STATE_OPEN
                    2 -> CHARGE_FLAPS_POSITION_STATE_CLOSED
                    3 -> CHARGE_FLAPS_POSITION_STATE_FLAP_PRESSED
                    4 -> CHARGE_FLAPS_POSITION_STATE_UNKNOWN
                    else -> null
                }
            }
        }

        companion object {
            /**
             * Adapter for a single entry. The outer adapter calls it once per list element, and
             * the entry is framed as a length-delimited record.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ChargeFlapsEntry> = object :
            ProtoAdapter<ChargeFlapsEntry>(
                FieldEncoding.LENGTH_DELIMITED,
                ChargeFlapsEntry::class,
                "type.googleapis.com/proto.ChargeFlaps.ChargeFlapsEntry",
                PROTO_3,
                null,
                "vehicle-events.proto"
            )
            {
                // Must skip exactly the same defaults as both encode methods, or the reserved
                // length would not match the bytes written. For example, id=5 with state OPEN
                // costs 2 bytes for the id (one key byte and one varint byte) plus 2 bytes for the
                // state, 4 in total. A negative id costs a 10-byte varint.
                override fun encodedSize(value: ChargeFlapsEntry): Int {
                    var size = value.unknownFields.size
                    if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                    if (value.position_state !=
                    ChargeFlapsPositionState.CHARGE_FLAPS_POSITION_STATE_DEFAULT)
                    size +=
                        ChargeFlapsPositionState.ADAPTER.encodedSizeWithTag(2, value.position_state)
                    return size
                }

                // Writes in tag order, id and then state, and appends the unknown bytes last.
                override fun encode(writer: ProtoWriter, value: ChargeFlapsEntry) {
                    if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                    if (value.position_state !=
                    ChargeFlapsPositionState.CHARGE_FLAPS_POSITION_STATE_DEFAULT)
                    ChargeFlapsPositionState.ADAPTER.encodeWithTag(writer, 2, value.position_state)
                    writer.writeBytes(value.unknownFields)
                }

                // A reverse writer prepends each item, so the calls run in the opposite order.
                // This makes the final bytes match the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: ChargeFlapsEntry) {
                    writer.writeBytes(value.unknownFields)
                    if (value.position_state !=
                    ChargeFlapsPositionState.CHARGE_FLAPS_POSITION_STATE_DEFAULT)
                    ChargeFlapsPositionState.ADAPTER.encodeWithTag(writer, 2, value.position_state)
                    if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                }

                // Starts from the defaults, so fields missing from the input stay 0 and DEFAULT.
                // If a tag repeats, the last value read wins.
                override fun decode(reader: ProtoReader): ChargeFlapsEntry {
                    var id: Long = 0L
                    var position_state: ChargeFlapsPositionState =
                    ChargeFlapsPositionState.CHARGE_FLAPS_POSITION_STATE_DEFAULT
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> id = ProtoAdapter.INT64.decode(reader)
                            // An unrecognised number, say 7, leaves position_state unchanged. It
                            // is stored as a varint unknown field instead, so re-encoding still
                            // emits tag 2 with the value 7.
                            2 -> try {
                                position_state = ChargeFlapsPositionState.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT,
                                e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ChargeFlapsEntry(
                        id = id,
                        position_state = position_state,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are cleared; id and position_state stay as they are.
                override fun redact(value: ChargeFlapsEntry): ChargeFlapsEntry =
                value.copy(unknownFields = ByteString.EMPTY)
            }
        }
    }

    /**
     * Top-level adapter, registered under the type URL proto.ChargeFlaps.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChargeFlaps> = object : ProtoAdapter<ChargeFlaps>(
            FieldEncoding.LENGTH_DELIMITED,
            ChargeFlaps::class,
            "type.googleapis.com/proto.ChargeFlaps",
            PROTO_3,
            null,
            "vehicle-events.proto"
        )
        {
            // The repeated adapter sums one key, one length prefix and one body per element. For
            // example, a single entry with id=5 gives a 2-byte body, 1 key byte and 1 length byte,
            // 4 bytes in all. An empty list adds 0.
            override fun encodedSize(value: ChargeFlaps): Int {
                var size = value.unknownFields.size
                size +=
                    ChargeFlapsEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.entries)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ChargeFlaps) {
                ChargeFlapsEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries)
                // Unknown bytes follow the entries, matching the order the reverse encode
                // produces.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ChargeFlaps) {
                // Written first because the reverse writer places it last in the output.
                writer.writeBytes(value.unknownFields)
                ChargeFlapsEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries)
            }

            // Each tag-1 record appends one decoded entry in arrival order, even when unknown tags
            // are interleaved between the entries.
            override fun decode(reader: ProtoReader): ChargeFlaps {
                val entries = mutableListOf<ChargeFlapsEntry>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> entries.add(ChargeFlapsEntry.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ChargeFlaps(
                    entries = entries,
                    unknownFields = unknownFields
                )
            }

            // Each entry is redacted through the entry adapter, which drops its unknown bytes, and
            // then the outer unknown bytes are cleared too.
            override fun redact(value: ChargeFlaps): ChargeFlaps = value.copy(
                entries = value.entries.redactElements(ChargeFlapsEntry.ADAPTER), unknownFields =
                ByteString.EMPTY
            )
        }
    }
}
