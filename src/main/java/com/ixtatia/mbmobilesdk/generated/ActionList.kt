/*
 * Carries three optional flags and the Wire adapter that encodes and decodes them. Each flag is
 * wrapped as a protobuf BoolValue, so unset (null) stays distinct from false. The decode loop
 * fills nullable locals by tag and keeps unmatched fields as raw bytes. encodedSize and both
 * encode methods must check the same null conditions, or the computed size will not match what is
 * written. Equality, hashing, toString and copy all treat null as its own state, and redact passes
 * each present flag through the wrapper adapter while discarding unknown bytes.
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
import okio.ByteString

/**
 * All three fields default to null, so an instance built with no arguments encodes to just its
 * unknown bytes, which are empty by default.
 */
class ActionList(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
        schemaIndex = 0
    )
    val charging: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
        schemaIndex = 1
    )
    val precond: Boolean? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
        jsonName = "batteryPrecond",
        schemaIndex = 2
    )
    val battery_precond: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ActionList, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin callers and always throws AssertionError; copy is the way to change
     * fields.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActionList) return false
        if (unknownFields != other.unknownFields) return false
        if (charging != other.charging) return false
        if (precond != other.precond) return false
        if (battery_precond != other.battery_precond) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached like the other messages, with 0 marking an uncomputed hash. A null flag adds 0
        // while false adds Boolean's own hash, so ActionList(charging = false) and ActionList()
        // hash differently and never compare equal.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (charging?.hashCode() ?: 0)
            result = result * 37 + (precond?.hashCode() ?: 0)
            result = result * 37 + (battery_precond?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null flags are left out, so ActionList(charging = true, battery_precond = false) prints
        // ActionList{charging=true, battery_precond=false}.
        if (charging != null) result += """charging=$charging"""
        if (precond != null) result += """precond=$precond"""
        if (battery_precond != null) result += """battery_precond=$battery_precond"""
        return result.joinToString(
            prefix = "ActionList{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        charging: Boolean? = this.charging,
        precond: Boolean? = this.precond,
        battery_precond: Boolean? = this.battery_precond,
        unknownFields: ByteString = this.unknownFields
    ): ActionList = ActionList(charging, precond, battery_precond, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ActionList> = object : ProtoAdapter<ActionList>(
            FieldEncoding.LENGTH_DELIMITED, 
            ActionList::class, 
            "type.googleapis.com/proto.ActionList", 
            Syntax.PROTO_3, 
            null, 
            "vehicle-commands.proto"
        ) {
            override fun encodedSize(value: ActionList): Int {
                var size = value.unknownFields.size
                // Each present flag adds its tag key plus a length-prefixed wrapper message, while
                // a null flag adds nothing, matching the skip in encode.
                if (value.charging != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(1, value.charging)
                if (value.precond != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(2, value.precond)
                if (value.battery_precond != null) size +=
                        ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(3, value.battery_precond)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ActionList) {
                if (value.charging != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 1, value.charging)
                if (value.precond != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 2, value.precond)
                if (value.battery_precond != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 3,
                        value.battery_precond)
                writer.writeBytes(value.unknownFields)
            }

            // After the unknown bytes, fields go in reverse tag order, 3 then 2 then 1, because
            // the reverse writer prepends; the resulting bytes match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ActionList) {
                writer.writeBytes(value.unknownFields)
                if (value.battery_precond != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 3,
                        value.battery_precond)
                if (value.precond != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 2, value.precond)
                if (value.charging != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 1, value.charging)
            }

            override fun decode(reader: ProtoReader): ActionList {
                var charging: Boolean? = null
                var precond: Boolean? = null
                var battery_precond: Boolean? = null
                // Any tag other than 1, 2 or 3 is copied into the returned unknown bytes. A field
                // that never appears leaves its local null, and a repeated tag keeps the last
                // value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> charging = ProtoAdapter.BOOL_VALUE.decode(reader)
                        2 -> precond = ProtoAdapter.BOOL_VALUE.decode(reader)
                        3 -> battery_precond = ProtoAdapter.BOOL_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ActionList(
                    charging = charging,
                    precond = precond,
                    battery_precond = battery_precond,
                    unknownFields = unknownFields
                )
            }

            // The ?.let keeps null flags null without calling the wrapper adapter; unknown bytes
            // are always cleared.
            override fun redact(value: ActionList): ActionList = value.copy(
                charging = value.charging?.let(ProtoAdapter.BOOL_VALUE::redact),
                precond = value.precond?.let(ProtoAdapter.BOOL_VALUE::redact),
                battery_precond = value.battery_precond?.let(ProtoAdapter.BOOL_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed version number used when the message goes through Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
