package com.branovex.mbuidesignkit.interoperability.widgets.formelements

/**
 * Number of digits of a PIN field; XML gives it as inputLength, by this value.
 */
enum class MBPinInputLength(val value: Int) {
    FOUR(4),
    SIX(6)
}
