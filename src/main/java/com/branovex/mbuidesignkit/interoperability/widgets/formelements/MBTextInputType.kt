package com.branovex.mbuidesignkit.interoperability.widgets.formelements

/**
 * Keyboard of a field; XML gives it by index of this order.
 */
enum class MBTextInputType {
    Text,
    Ascii,
    Number,
    Phone,
    Uri,
    Email,
    Password,
    NumberPassword,
    Decimal
}
