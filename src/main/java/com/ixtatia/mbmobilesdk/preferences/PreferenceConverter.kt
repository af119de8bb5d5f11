package com.ixtatia.mbmobilesdk.preferences

/** How SharedPreferences.custom keeps a value of its own type: under [key], as text, with [defaultValue] when absent or unreadable. */
interface PreferenceConverter<T> {
    val key: String
    val defaultValue: T
    fun fromString(value: String): T?
    fun toString(value: T): String
}
