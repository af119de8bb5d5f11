/*
 * Serializes a context through a surrogate that carries the extended payload only as a JSON
 * object, turning the typed extended value into that object on write and rebuilding it from
 * typeName on read. The descriptor comes from the surrogate, so the wire shape is exactly the
 * surrogate's.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

object MyAIContextSerializer : KSerializer<MyAIContext> {

    override val descriptor: SerialDescriptor = MyAIContextSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: MyAIContext) {
        // A typed extended value replaces extendedObject only when typeName is set, and encode
        // throws IllegalArgumentException for a typeName with no registered serializer instead of
        // falling back.
        val jsonExtendedObject: JsonObject? = if (value.extended != null) {
            value.typeName?.let { MyAIContextFactory.encode(value.extended, it) } ?: value.extendedObject
        } else {
            value.extendedObject
        }

        val surrogate = MyAIContextSurrogate(
            identifier = value.identifier,
            name = value.name,
            description = value.description,
            category = value.category,
            isActive = value.isActive,
            isHidden = value.isHidden,
            dataAffinity = value.dataAffinity,
            typeName = value.typeName,
            extendedObject = jsonExtendedObject
        )

        MyAIContextSurrogate.serializer().serialize(encoder, surrogate)
    }

    override fun deserialize(decoder: Decoder): MyAIContext {

        val surrogate = MyAIContextSurrogate.serializer().deserialize(decoder)

        // Rebuilding needs both a payload and a typeName; a type with no registered serializer
        // makes decode return null, so extended stays null while the raw extendedObject is still
        // kept.
        val extendedObject = if (surrogate.extendedObject != null) {
            surrogate.typeName?.let {
                MyAIContextFactory.decode(
                    surrogate.extendedObject,
                    it
                )
            }
        } else {
            null
        }

        return MyAIContext(
            extendedObject = surrogate.extendedObject,
            extended = extendedObject,
            identifier = surrogate.identifier,
            name = surrogate.name,
            description = surrogate.description,
            category = surrogate.category,
            isActive = surrogate.isActive,
            isHidden = surrogate.isHidden,
            dataAffinity = surrogate.dataAffinity,
            typeName = surrogate.typeName,
        )
    }
}
