/*
 * Serializes MyAIAction by copying its fields into MyAIActionSurrogate and delegating to that
 * class's generated serializer, so the output has the surrogate's shape. Writing re-encodes the
 * typed extended value through MyAIActionFactory. Reading decodes extendedObject into extended and
 * also keeps the raw object.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Serializes MyAIAction through MyAIActionSurrogate, converting the typed extended payload to and from JSON.
internal object MyAIActionSerializer : KSerializer<MyAIAction> {
    /**
     * Reusing the surrogate's descriptor keeps the declared schema matched to what serialize and
     * deserialize actually write and read.
     */
    override val descriptor: SerialDescriptor = MyAIActionSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: MyAIAction) {
        // A fresh encoding of extended wins. The stored extendedObject is used only when extended
        // or typeName is null. An unmapped typeName makes encode throw instead of falling back.
        val extendedObject = if (value.extended != null && value.typeName != null) {
            MyAIActionFactory.encode(value.extended, value.typeName)
        } else {
            null
        } ?: value.extendedObject

        MyAIActionSurrogate.serializer().serialize(
            encoder,
            MyAIActionSurrogate(
                identifier = value.identifier,
                name = value.name,
                description = value.description,
                dataAffinity = value.dataAffinity,
                typeName = value.typeName,
                category = value.category,
                extendedObject = extendedObject,
            ),
        )
    }

    override fun deserialize(decoder: Decoder): MyAIAction {
        val surrogate = MyAIActionSurrogate.serializer().deserialize(decoder)
        // If either value is null, or the factory has no serializer for the type, extended stays
        // null and only the raw object is carried.
        val extended = if (surrogate.extendedObject != null && surrogate.typeName != null) {
            MyAIActionFactory.decode(surrogate.extendedObject, surrogate.typeName)
        } else {
            null
        }

        // extendedObject is kept unchanged, so a later serialize can fall back to it when extended
        // is null.
        return MyAIAction(
            identifier = surrogate.identifier,
            name = surrogate.name,
            description = surrogate.description,
            dataAffinity = surrogate.dataAffinity,
            typeName = surrogate.typeName,
            category = surrogate.category,
            extendedObject = surrogate.extendedObject,
            extended = extended,
        )
    }
}
