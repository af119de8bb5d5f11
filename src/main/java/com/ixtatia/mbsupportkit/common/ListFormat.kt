package com.ixtatia.mbsupportkit.common

/**
 * The format of a list block of an FAQ article, as the FAQ service names it ([value]).
 */
enum class ListFormat(val value: String) {
    ORDERED("ordered"),
    UNORDERED("unordered");

    companion object {
        /** The entry named [value] (case ignored), or null for one the app does not know. */
        fun from(value: String?): ListFormat? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
