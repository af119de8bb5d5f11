/*
 * Models a proto3 message that holds a list of charge inlet entries and converts it to and from
 * the protobuf wire format using Wire ProtoAdapter objects. Each entry has a 64-bit id and two
 * enum states. Messages are immutable: the constructor stores the list through immutableCopyOf,
 * and changes go through copy, which builds a new instance. The outer ADAPTER writes each entry as
 * field 1 by handing it to ChargeInletsEntry.ADAPTER, which in turn passes both enum fields to
 * their own EnumAdapters. Fields at their default (0 or the UNKNOWN constant) are left out of the
 * output, and unrecognised tags or enum numbers are kept as unknown bytes so that re-encoding
 * carries them through.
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
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Top-level message. unknownFields holds the bytes of any fields that decoding did not map to a
 * property, and both encode paths write those bytes back out.
 */
class ChargeInlets(
    entries: List<ChargeInletsEntry> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ChargeInlets, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.ixtatia.mbmobilesdk.generated.ChargeInlets${'$'}ChargeInletsEntry#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Stored through immutableCopyOf so the entries cannot be changed after construction, which
     * hashCode relies on because it caches its result.
     */
    val entries: List<ChargeInletsEntry> = immutableCopyOf("entries", entries)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Throws AssertionError on every call and is hidden from Kotlin callers; build values with the
     * constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal only when the preserved unknown bytes match and the entries lists match element by
     * element through ChargeInletsEntry.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChargeInlets) return false
        if (unknownFields != other.unknownFields) return false
        if (entries != other.entries) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode field inherited from Message caches the result, and 0 means it has not been
        // computed yet. A message whose real hash is 0 is therefore recomputed on each call.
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
        // An empty list is left out, so a message with no entries prints as ChargeInlets{}.
        if (entries.isNotEmpty()) result += """entries=$entries"""
        return result.joinToString(prefix = "ChargeInlets{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument that is left out keeps the current value; the result is a new message that
     * passes through the constructor again.
     */
    fun copy(
        entries: List<ChargeInletsEntry> = this.entries,
        unknownFields: ByteString = this.unknownFields
    ): ChargeInlets = ChargeInlets(entries, unknownFields)

    /**
     * One inlet record. Under proto3 a missing field decodes to id 0 and to the UNKNOWN constant
     * for each state.
     */
    class ChargeInletsEntry(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val id: Long = 0L,
        @field:WireField(
            tag = 2,
            adapter = "com.ixtatia.mbmobilesdk.generated.ChargeInlets${'$'}ChargeInletsEntry${'$'}ChargeInletsCouplerState#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "couplerState",
            schemaIndex = 1
        )
        val coupler_state: ChargeInletsCouplerState =
            ChargeInletsCouplerState.CHARGE_INLETS_COUPLER_STATE_UNKNOWN,
        @field:WireField(
            tag = 3,
            adapter = "com.ixtatia.mbmobilesdk.generated.ChargeInlets${'$'}ChargeInletsEntry${'$'}ChargeInletsLockState#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "lockState",
            schemaIndex = 2
        )
        val lock_state: ChargeInletsLockState =
            ChargeInletsLockState.CHARGE_INLETS_LOCK_STATE_UNKNOWN,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ChargeInletsEntry, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Also compares unknown bytes, so two entries with the same three fields but different
        // unrecognised data are not equal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ChargeInletsEntry) return false
            if (unknownFields != other.unknownFields) return false
            if (id != other.id) return false
            if (coupler_state != other.coupler_state) return false
            if (lock_state != other.lock_state) return false
            return true
        }

        // Folds the fields in a fixed order (unknownFields, id, coupler_state, lock_state),
        // multiplying by 37 before each is added; the result is cached like the outer message's.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + id.hashCode()
                result = result * 37 + coupler_state.hashCode()
                result = result * 37 + lock_state.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Unlike the outer toString, all three fields are printed even when they hold default
            // values.
            result += """id=$id"""
            result += """coupler_state=$coupler_state"""
            result += """lock_state=$lock_state"""
            return result.joinToString(prefix = "ChargeInletsEntry{", separator = ", ", postfix =
            "}")
        }

        fun copy(
            id: Long = this.id,
            coupler_state: ChargeInletsCouplerState = this.coupler_state,
            lock_state: ChargeInletsLockState = this.lock_state,
            unknownFields: ByteString = this.unknownFields
        ): ChargeInletsEntry = ChargeInletsEntry(id, coupler_state, lock_state, unknownFields)

        // The wire carries the number in parentheses, not the name. No constant uses 4, so a
        // decoded 4 is handled as an unknown value.
        enum class ChargeInletsCouplerState(
            override val `value`: Int
        ) : WireEnum {
            CHARGE_INLETS_COUPLER_STATE_UNKNOWN(0),
            CHARGE_INLETS_COUPLER_STATE_PLUGGED(1),
            CHARGE_INLETS_COUPLER_STATE_VEHICLE_PLUGGED(2),
            CHARGE_INLETS_COUPLER_STATE_VEHICLE_NOT_PLUGGED(3),
            CHARGE_INLETS_COUPLER_STATE_DEFECT(5);

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<ChargeInletsCouplerState> = object :
                    EnumAdapter<ChargeInletsCouplerState>(
                        ChargeInletsCouplerState::class,
                        Syntax.PROTO_3,
                        CHARGE_INLETS_COUPLER_STATE_UNKNOWN
                    ) {
                    // EnumAdapter calls this to map a wire number to a constant. A null result
                    // makes decoding throw EnumConstantNotFoundException, which the entry decoder
                    // catches.
                    override fun fromValue(`value`: Int): ChargeInletsCouplerState? =
                        ChargeInletsCouplerState.fromValue(value)
                }

                @JvmStatic
                fun fromValue(`value`: Int): ChargeInletsCouplerState? = when (value) {
                    0 -> CHARGE_INLETS_COUPLER_STATE_UNKNOWN
                    1 -> CHARGE_INLETS_COUPLER_STATE_PLUGGED
                    2 -> CHARGE_INLETS_COUPLER_STATE_VEHICLE_PLUGGED
                    3 -> CHARGE_INLETS_COUPLER_STATE_VEHICLE_NOT_PLUGGED
                    5 -> CHARGE_INLETS_COUPLER_STATE_DEFECT
                    else -> null
                }
            }
        }

        // Lock states run from 0 to 4 with no gaps; 0 is the default and the entry encoder skips
        // it.
        enum class ChargeInletsLockState(
            override val `value`: Int
        ) : WireEnum {
            CHARGE_INLETS_LOCK_STATE_UNKNOWN(0),
            CHARGE_INLETS_LOCK_STATE_UNLOCKED(1),
            CHARGE_INLETS_LOCK_STATE_LOCKED(2),
            CHARGE_INLETS_LOCK_STATE_LOCK_STATE_NOT_CLEAR(3),
            CHARGE_INLETS_LOCK_STATE_NOT_AVAILABLE(4);

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<ChargeInletsLockState> = object :
                    EnumAdapter<ChargeInletsLockState>(
                        ChargeInletsLockState::class,
                        Syntax.PROTO_3,
                        CHARGE_INLETS_LOCK_STATE_UNKNOWN
                    ) {
                    override fun fromValue(`value`: Int): ChargeInletsLockState? =
                        ChargeInletsLockState.fromValue(value)
                }

                @JvmStatic
                fun fromValue(`value`: Int): ChargeInletsLockState? = when (value) {
                    0 -> CHARGE_INLETS_LOCK_STATE_UNKNOWN
                    1 -> CHARGE_INLETS_LOCK_STATE_UNLOCKED
                    2 -> CHARGE_INLETS_LOCK_STATE_LOCKED
                    3 -> CHARGE_INLETS_LOCK_STATE_LOCK_STATE_NOT_CLEAR
                    4 -> CHARGE_INLETS_LOCK_STATE_NOT_AVAILABLE
                    else -> null
                }
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ChargeInletsEntry> = object : ProtoAdapter<ChargeInletsEntry>(
                FieldEncoding.LENGTH_DELIMITED,
                ChargeInletsEntry::class,
                "type.googleapis.com/proto.ChargeInlets.ChargeInletsEntry",
                Syntax.PROTO_3,
                null,
                "vehicle-events.proto"
            ) {
                override fun encodedSize(value: ChargeInletsEntry): Int {
                    // Starts from the preserved unknown bytes and adds tag plus value size only
                    // for non-default fields. Example: id 0, coupler PLUGGED and lock UNKNOWN give
                    // unknownFields.size + 2, which is one tag byte plus one varint byte for the
                    // value 1.
                    var size = value.unknownFields.size
                    if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                    if (value.coupler_state !=
                            ChargeInletsCouplerState.CHARGE_INLETS_COUPLER_STATE_UNKNOWN) size +=
                            ChargeInletsCouplerState.ADAPTER.encodedSizeWithTag(2,
                                value.coupler_state)
                    if (value.lock_state !=
                            ChargeInletsLockState.CHARGE_INLETS_LOCK_STATE_UNKNOWN) size +=
                            ChargeInletsLockState.ADAPTER.encodedSizeWithTag(3, value.lock_state)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: ChargeInletsEntry) {
                    // Forward order writes fields 1, 2 and 3, then the unknown bytes last.
                    if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                    if (value.coupler_state !=
                            ChargeInletsCouplerState.CHARGE_INLETS_COUPLER_STATE_UNKNOWN)
                        ChargeInletsCouplerState.ADAPTER.encodeWithTag(writer, 2,
                            value.coupler_state)
                    if (value.lock_state !=
                            ChargeInletsLockState.CHARGE_INLETS_LOCK_STATE_UNKNOWN)
                        ChargeInletsLockState.ADAPTER.encodeWithTag(writer, 3, value.lock_state)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: ChargeInletsEntry) {
                    // ReverseProtoWriter fills its output from the end backwards, so the steps run
                    // in reverse order (unknown bytes, 3, 2, 1) to produce the same byte order as
                    // the forward encode.
                    writer.writeBytes(value.unknownFields)
                    if (value.lock_state !=
                            ChargeInletsLockState.CHARGE_INLETS_LOCK_STATE_UNKNOWN) ChargeInletsLockState.ADAPTER.encodeWithTag(writer, 3, value.lock_state)
                    if (value.coupler_state !=
                            ChargeInletsCouplerState.CHARGE_INLETS_COUPLER_STATE_UNKNOWN)
                        ChargeInletsCouplerState.ADAPTER.encodeWithTag(writer, 2,
                            value.coupler_state)
                    if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                }

                override fun decode(reader: ProtoReader): ChargeInletsEntry {
                    // Locals start at the defaults so that an absent field decodes as 0 or
                    // UNKNOWN; if a tag appears more than once, the last value read wins.
                    var id: Long = 0L
                    var coupler_state: ChargeInletsCouplerState =
                        ChargeInletsCouplerState.CHARGE_INLETS_COUPLER_STATE_UNKNOWN
                    var lock_state: ChargeInletsLockState =
                        ChargeInletsLockState.CHARGE_INLETS_LOCK_STATE_UNKNOWN
                    // forEachTag reads tags until the message ends and returns the bytes collected
                    // by readUnknownField and addUnknownField.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> id = ProtoAdapter.INT64.decode(reader)
                            2 -> try {
                                coupler_state = ChargeInletsCouplerState.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // An enum number with no matching constant does not fail the
                                // decode. It is kept as an unknown varint under the same tag, and
                                // coupler_state stays UNKNOWN. Example: 4 under tag 2 ends up in
                                // unknownFields and is written back out on encode.
                                reader.addUnknownField(tag, FieldEncoding.VARINT,
                                    e.value.toLong())
                            }
                            // Handled the same way as tag 2: an undefined lock number, such as 7,
                            // is kept in unknownFields and lock_state stays UNKNOWN.
                            3 -> try {
                                lock_state = ChargeInletsLockState.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT,
                                    e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ChargeInletsEntry(
                        id = id,
                        coupler_state = coupler_state,
                        lock_state = lock_state,
                        unknownFields = unknownFields
                    )
                }

                // Redaction only drops unknown bytes; id and both states are kept as they are.
                override fun redact(value: ChargeInletsEntry): ChargeInletsEntry = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChargeInlets> = object : ProtoAdapter<ChargeInlets>(
            FieldEncoding.LENGTH_DELIMITED,
            ChargeInlets::class,
            "type.googleapis.com/proto.ChargeInlets",
            Syntax.PROTO_3,
            null,
            "vehicle-events.proto"
        ) {
            // Size is the unknown bytes plus, for each entry, its tag, its length prefix and its
            // encoded size; an empty list adds 0.
            override fun encodedSize(value: ChargeInlets): Int {
                var size = value.unknownFields.size
                size += ChargeInletsEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.entries)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ChargeInlets) {
                // Every entry is written, including one whose fields are all defaults, which
                // appears as a field 1 record with length 0.
                ChargeInletsEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ChargeInlets) {
                // Reverse order of the forward encode, so both writers produce identical bytes.
                writer.writeBytes(value.unknownFields)
                ChargeInletsEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries)
            }

            override fun decode(reader: ProtoReader): ChargeInlets {
                // Each occurrence of tag 1 decodes one entry and appends it, so the wire order is
                // kept and duplicate entries are kept as well.
                var entries: MutableList<ChargeInletsEntry> = mutableListOf()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> entries.add(ChargeInletsEntry.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable list passes through the constructor's immutableCopyOf, so later
                // changes to it do not reach the message.
                return ChargeInlets(
                    entries = entries,
                    unknownFields = unknownFields
                )
            }

            // Redacts every entry through the entry adapter, which strips that entry's unknown
            // bytes, then also drops the top-level unknown bytes.
            override fun redact(value: ChargeInlets): ChargeInlets = value.copy(
                entries = value.entries.redactElements(ChargeInletsEntry.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
