package com.branovex.mbuidesignkit.interoperability.widgets.formelements

/**
 * Automatic capitalisation of a field; XML gives it by index of this order.
 */
enum class MBCapitalize {
    None,
    Characters,
    Words,
    Sentences
}
