/*
 * Converts a preference value to JSON and back with one Gson instance that every converter shares;
 * text that Gson cannot parse into type reads as null instead of throwing.
 */
package com.ixtatia.mbappfamily.preferences

import com.google.gson.Gson
import com.ixtatia.mbmobilesdk.preferences.PreferenceConverter

/** Keeps a value of [type] as JSON under [key]. */
class JsonPreferencesConverter<T>(
    override val key: String,
    override val defaultValue: T,
    private val type: Class<T>
) : PreferenceConverter<T> {

    override fun fromString(value: String): T? =
        runCatching { gson.fromJson(value, type) }.getOrNull()

    override fun toString(value: T): String = gson.toJson(value)

    private companion object {
        val gson = Gson()
    }
}
