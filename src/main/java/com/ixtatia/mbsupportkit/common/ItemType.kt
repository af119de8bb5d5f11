package com.ixtatia.mbsupportkit.common

/**
 * The kind of a piece of text in an FAQ article's block, as the FAQ service names it ([value]).
 */
enum class ItemType(val value: String) {
    TEXT("text"),
    BOLD("bold"),
    UNDERLINE("underline"),
    STRIKETHROUGH("strikethrough"),
    LINK("link");

    companion object {
        /** The entry named [value] (case ignored), or null for one the app does not know. */
        fun from(value: String?): ItemType? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
