/*
 * Holds one callback for opening the legal screen; openLegalScreen does nothing until a listener
 * is set.
 */
package com.ixtatia.mbreachmekit.core.utils.listeners

object LegalOpener {
    private var legalScreenListener: (() -> Unit)? = null

    internal fun openLegalScreen() {
        legalScreenListener?.invoke()
    }

    fun setLegalScreenListener(listener: () -> Unit) {
        legalScreenListener = listener
    }
}
