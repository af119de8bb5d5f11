package com.ixtatia.mycar.screen.shared.components

/**
 * The sign put before the text of a section row.
 */
enum class SectionItemPrefix(val value: String) {
    BULLET_POINT("\u2022"),
    CHECKMARK("\u2713"),
}
