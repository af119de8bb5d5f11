/*
 * Holds eight optional boolean flags as an immutable protobuf message and converts it to and from
 * the proto3 wire format through the Wire library. Each flag is a nullable Boolean, and null means
 * the field is absent: it is not encoded and toString leaves it out. ADAPTER in the companion is
 * the one codec for this type. Its size, encode and decode methods all use tags 1 to 8. Bytes
 * under any other tag are kept in unknownFields, so they survive a decode followed by an encode.
 * equals, hashCode and copy all take unknownFields into account along with the flags.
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
 * Each WireField tag here must match the tag used for the same property in ADAPTER. jsonName gives
 * the camel-case JSON key where it differs from the property name, and schemaIndex follows the
 * declaration order.
 */
class AmgStageModeError(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "rearSpoiler",
        schemaIndex = 0
    )
    val rear_spoiler: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "bowWave",
        schemaIndex = 1
    )
    val bow_wave: Boolean? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 2
    )
    val diffuser: Boolean? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 3
    )
    val light: Boolean? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 4
    )
    val mirror: Boolean? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 5
    )
    val sound: Boolean? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "airControlSystem",
        schemaIndex = 6
    )
    val air_control_system: Boolean? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 7
    )
    val venturi: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AmgStageModeError, Nothing>(ADAPTER, unknownFields) {
    // Hidden from Kotlin and always throws, so changed instances are made only through copy.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // unknownFields are compared before the flags, so two messages with equal flags but different
    // unrecognized bytes are unequal. Each flag is compared with ==, so null equals only null and
    // never false.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AmgStageModeError) return false
        if (unknownFields != other.unknownFields) return false
        if (rear_spoiler != other.rear_spoiler) return false
        if (bow_wave != other.bow_wave) return false
        if (diffuser != other.diffuser) return false
        if (light != other.light) return false
        if (mirror != other.mirror) return false
        if (sound != other.sound) return false
        if (air_control_system != other.air_control_system) return false
        if (venturi != other.venturi) return false
        return true
    }

    // The result is cached in the Message base field hashCode, with 0 meaning not yet computed.
    // Each step multiplies by 37 and adds the field's hash, with null counted as 0. For example,
    // rear_spoiler = true adds Boolean's 1231, which is then multiplied by 37 seven more times.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (rear_spoiler?.hashCode() ?: 0)
            result = result * 37 + (bow_wave?.hashCode() ?: 0)
            result = result * 37 + (diffuser?.hashCode() ?: 0)
            result = result * 37 + (light?.hashCode() ?: 0)
            result = result * 37 + (mirror?.hashCode() ?: 0)
            result = result * 37 + (sound?.hashCode() ?: 0)
            result = result * 37 + (air_control_system?.hashCode() ?: 0)
            result = result * 37 + (venturi?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Only non-null flags are listed, in declaration order. A message with only light = false
    // prints AmgStageModeError{light=false}, and an empty one prints AmgStageModeError{}.
    // unknownFields are never shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (rear_spoiler != null) result += "rear_spoiler=$rear_spoiler"
        if (bow_wave != null) result += "bow_wave=$bow_wave"
        if (diffuser != null) result += "diffuser=$diffuser"
        if (light != null) result += "light=$light"
        if (mirror != null) result += "mirror=$mirror"
        if (sound != null) result += "sound=$sound"
        if (air_control_system != null) result += "air_control_system=$air_control_system"
        if (venturi != null) result += "venturi=$venturi"
        return result.joinToString(prefix = "AmgStageModeError{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the receiver's current value, so naming one argument changes
    // only that field. The result is a new instance.
    fun copy(
        rear_spoiler: Boolean? = this.rear_spoiler,
        bow_wave: Boolean? = this.bow_wave,
        diffuser: Boolean? = this.diffuser,
        light: Boolean? = this.light,
        mirror: Boolean? = this.mirror,
        sound: Boolean? = this.sound,
        air_control_system: Boolean? = this.air_control_system,
        venturi: Boolean? = this.venturi,
        unknownFields: ByteString = this.unknownFields
    ): AmgStageModeError = AmgStageModeError(rear_spoiler, bow_wave, diffuser, light, mirror, sound,
            air_control_system, venturi, unknownFields)

    // ADAPTER declares length-delimited encoding, proto3 syntax, the type URL used when the
    // message is packed into an Any, and the source file vehicle-events.proto.
    companion object {
        @JvmField
        val ADAPTER : ProtoAdapter<AmgStageModeError> = object : ProtoAdapter<AmgStageModeError>(
            FieldEncoding.LENGTH_DELIMITED, 
            AmgStageModeError::class, 
            "type.googleapis.com/proto.AmgStageModeError", 
            Syntax.PROTO_3, 
            null, 
            "vehicle-events.proto"
        ) {
            // Sums the unknown bytes and each flag's tagged size. encodedSizeWithTag gives 0 only
            // for null, so false is still counted: a message with only sound = false takes 2
            // bytes, one for the tag-6 key and one for the varint.
            override fun encodedSize(value: AmgStageModeError): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.rear_spoiler)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.bow_wave)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.diffuser)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.light)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.mirror)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.sound)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.air_control_system)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.venturi)
                return size
            }

            // Writes the flags in ascending tag order and then the unknown bytes. The bytes
            // written here must add up to what encodedSize reports, because that size becomes the
            // length prefix when this message is nested.
            override fun encode(writer: ProtoWriter, value: AmgStageModeError) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.rear_spoiler)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.bow_wave)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.diffuser)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.light)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.mirror)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.sound)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.air_control_system)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.venturi)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run backwards:
            // unknown bytes first, then tags 8 down to 1. The bytes come out in the same order as
            // the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AmgStageModeError) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.venturi)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.air_control_system)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.sound)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.mirror)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.light)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.diffuser)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.bow_wave)
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.rear_spoiler)
            }

            // Every flag starts as null, so a tag missing from the input stays null rather than
            // becoming false. If a tag appears twice, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): AmgStageModeError {
                var rear_spoiler: Boolean? = null
                var bow_wave: Boolean? = null
                var diffuser: Boolean? = null
                var light: Boolean? = null
                var mirror: Boolean? = null
                var sound: Boolean? = null
                var air_control_system: Boolean? = null
                var venturi: Boolean? = null
                // forEachTag visits each field key and returns the bytes that readUnknownField
                // collected for tags outside 1 to 8, such as a tag 9 field.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> rear_spoiler = ProtoAdapter.BOOL.decode(reader)
                    2 -> bow_wave = ProtoAdapter.BOOL.decode(reader)
                    3 -> diffuser = ProtoAdapter.BOOL.decode(reader)
                    4 -> light = ProtoAdapter.BOOL.decode(reader)
                    5 -> mirror = ProtoAdapter.BOOL.decode(reader)
                    6 -> sound = ProtoAdapter.BOOL.decode(reader)
                    7 -> air_control_system = ProtoAdapter.BOOL.decode(reader)
                    8 -> venturi = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return AmgStageModeError(
                    rear_spoiler = rear_spoiler,
                    bow_wave = bow_wave,
                    diffuser = diffuser,
                    light = light,
                    mirror = mirror,
                    sound = sound,
                    air_control_system = air_control_system,
                    venturi = venturi,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are dropped. All eight flags are kept, because none of them is
            // marked redacted.
            override fun redact(value: AmgStageModeError): AmgStageModeError = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
