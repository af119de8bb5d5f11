package com.branovex.mbuidesignkit.interoperability.widgets

/**
 * What the View wrappers of the kit take from XML bindings: a click listener and a text.
 */
interface AbstractComposeViewListeners {
    var clickListener: (() -> Unit)?
    var text: String?
}
