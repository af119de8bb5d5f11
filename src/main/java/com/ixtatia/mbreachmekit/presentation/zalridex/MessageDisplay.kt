package com.ixtatia.mbreachmekit.presentation.zalridex

import com.ixtatia.mbreachmekit.core.utils.enums.TypeMessage

/**
 * Host activities must implement this, because ZalriDexFragment casts its context to it.
 */
interface MessageDisplay {
    /**
     * Displays message based on [TypeMessage]
     * @param message message to display.
     * @param typeMessage type of shown message.
     */
    fun displayMessage(message: String, typeMessage: TypeMessage)
}
