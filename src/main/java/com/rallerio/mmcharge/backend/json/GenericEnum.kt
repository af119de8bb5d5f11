/*
 * Keeps an enum field's JSON value even when no constant matches it, so decoding does not fail on
 * new or odd values. TypeAdapterFactory matches a string against each constant's rawValues and
 * writes back either the first raw value or the kept raw string.
 */
package com.rallerio.mmcharge.backend.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.ParameterizedType

/**
 * A JSON enum value as it came: a known constant, absent, a string that no constant stands for, or
 * no string at all.
 */
sealed class GenericEnum<out T> {
    data class Some<out T>(val value: T) : GenericEnum<T>()
    object Missing : GenericEnum<Nothing>()
    data class Unmapped(val rawValue: String) : GenericEnum<Nothing>()
    object Unparseable : GenericEnum<Nothing>()

    /**
     * Reads and writes GenericEnum fields by the raw values of their JsonEnumRepresentation enum.
     */
    class TypeAdapterFactory : com.google.gson.TypeAdapterFactory {
        /**
         * Returns null, leaving the type to other factories, unless it is a GenericEnum whose type
         * argument is an enum Class. An enum that does not implement JsonEnumRepresentation gives
         * an empty list, so every string read for it becomes Unmapped.
         */
        override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
            if (!GenericEnum::class.java.isAssignableFrom(type.rawType)) return null
            val enumType = ((type.type as? ParameterizedType)?.actualTypeArguments?.firstOrNull() as? Class<*>)
                ?: return null
            val constants = enumType.enumConstants?.filterIsInstance<JsonEnumRepresentation>() ?: return null
            @Suppress("UNCHECKED_CAST")
            return object : TypeAdapter<GenericEnum<*>>() {
                /**
                 * With EMSP2PoolType, "PRIVATE" gives Some(Private), "SHARED" gives
                 * Unmapped("SHARED"), null gives Missing, and a number or object gives
                 * Unparseable. When a string matches several constants, the first one in
                 * declaration order wins.
                 */
                override fun read(reader: JsonReader): GenericEnum<*> = when (reader.peek()) {
                    JsonToken.NULL -> Missing.also { reader.nextNull() }
                    JsonToken.STRING -> reader.nextString().let { raw ->
                        constants.firstOrNull { raw in it.rawValues }?.let { Some(it) } ?: Unmapped(raw)
                    }
                    else -> Unparseable.also { reader.skipValue() }
                }

                /**
                 * Missing and Unparseable are both written as null, so after a round trip an
                 * Unparseable value reads back as Missing.
                 */
                override fun write(writer: JsonWriter, value: GenericEnum<*>?) {
                    when (value) {
                        is Some -> writer.value((value.value as JsonEnumRepresentation).rawValues.first())
                        is Unmapped -> writer.value(value.rawValue)
                        else -> writer.nullValue()
                    }
                }
            } as TypeAdapter<R>
        }
    }
}
