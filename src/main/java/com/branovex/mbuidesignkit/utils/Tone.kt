package com.branovex.mbuidesignkit.utils

/**
 * Tone of a status fill: subtle (DEFAULT) or full (BOLD); XML gives it by index of this order.
 */
enum class Tone {
    DEFAULT,
    BOLD
}
