package com.branovex.mbuidesignkit.components.cards

/**
 * Status of an info line; XML gives it as infoStatus, by index of this order.
 */
enum class InfoLineType {
    DEFAULT,
    SUCCESS,
    MEDIUM,
    WARNING
}
