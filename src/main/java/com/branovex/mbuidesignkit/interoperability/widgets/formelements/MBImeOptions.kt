package com.branovex.mbuidesignkit.interoperability.widgets.formelements

/**
 * Action key of a field's keyboard; XML gives it by index of this order.
 */
enum class MBImeOptions {
    Default,
    None,
    Go,
    Search,
    Send,
    Previous,
    Next,
    Done
}
