package com.ixtatia.mbreachmekit.presentation.zalridex

import com.ixtatia.mbreachmekit.domain.model.LocalAttachment
import com.ixtatia.mbreachmekit.domain.model.Message

/**
 * Navigation interface used by various fragments of [ZalriDex]
 */
interface ZalriDexNavigation {

    /**
     * Opens attachment
     * @param attachment to open.
     */
    fun onOpenAttachment(attachment: LocalAttachment)

    /**
     * Shows message screen.
     * @param message to show.
     */
    fun onShowMessage(message: Message)

    /**
     * Shows when [ZalriDex] SDk should be closed.
     * Target Activity should decide what to do.
     */
    fun onClose()
}
