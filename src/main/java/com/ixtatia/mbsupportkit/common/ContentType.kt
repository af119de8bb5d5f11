package com.ixtatia.mbsupportkit.common

/**
 * The kind of a content block of an FAQ article, as the FAQ service names it ([value]).
 */
enum class ContentType(val value: String) {
    PARAGRAPH("paragraph"),
    HEADING("heading"),
    LIST("list");

    companion object {
        /** The entry named [value] (case ignored), or null for one the app does not know. */
        fun from(value: String?): ContentType? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
