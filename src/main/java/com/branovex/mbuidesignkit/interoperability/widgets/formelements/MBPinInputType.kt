package com.branovex.mbuidesignkit.interoperability.widgets.formelements

/**
 * Keyboard of a PIN field; XML gives it by index of this order.
 */
enum class MBPinInputType {
    NUMBER,
    NUMBER_PASSWORD
}
