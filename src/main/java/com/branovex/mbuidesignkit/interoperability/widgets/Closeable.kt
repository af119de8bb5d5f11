package com.branovex.mbuidesignkit.interoperability.widgets

/**
 * A view of the kit that can show a close icon, and what a tap on it calls.
 */
interface Closeable {
    var closeClickedListener: MBAbstractCloseableView.CloseClickedListener?
    var showCloseIcon: Boolean
    var onCloseClick: () -> Unit
}
