package com.branovex.mbuidesignkit.utils

/**
 * Status of a component; XML gives it as the attribute statusType, by index of this order.
 */
enum class StatusType {
    DEFAULT,
    SUCCESS,
    WARNING,
    CRITICAL,
    ACCENT
}
