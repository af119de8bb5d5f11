/*
 * Holds what a remote control entry needs to render: its type, icon, caption, line limit, status,
 * expiry flag and optional command handler. Equality and hash use only type, icon, caption and
 * status, so states that differ just in line limit, expiry flag or handler count as equal. The
 * nested builder assembles instances from the required fields plus an optional handler.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice

import androidx.annotation.StringRes
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.CommandFlowHandler
import com.ixtatia.ris.enterprise.shared.utils.addHash

data class RemoteControlViewState(
    val type: RemoteControl,
    val iconState: IconState,
    @StringRes val caption: Int,
    val captionMaxLines: Int = MAX_LINE_TWO,
    val status: RemoteControlStatus,
    val expiringSoon: Boolean,
    val commandFlowHandler: CommandFlowHandler? = null,
) {
    companion object {
        private const val MAX_LINE_TWO = 2
    }

    override fun hashCode(): Int {
        // Only the fields compared in equals take part in the hash
        var result = 0
        result = result.addHash(type)
        result = result.addHash(iconState)
        result = result.addHash(caption)
        result = result.addHash(status)
        return result
    }

    @Suppress("ReturnCount")
    override fun equals(other: Any?): Boolean {
        // Requires the exact same runtime class, so null or any other type is unequal before the
        // cast below.
        if (this.javaClass != other?.javaClass) {
            return false
        }

        other as RemoteControlViewState

        if (this.type != other.type) {
            return false
        }
        // The shown IconState variants do not override equals, so two distinct instances with the
        // same resource id compare as different here.
        if (this.iconState != other.iconState) {
            return false
        }
        if (this.caption != other.caption) {
            return false
        }
        if (this.status != other.status) {
            return false
        }
        return true
    }

    class Builder(
        private val type: RemoteControl,
        private val iconState: IconState,
        @StringRes private val caption: Int,
        private val status: RemoteControlStatus,
        private val expire: Boolean,
    ) {
        private var commandFlowHandler: CommandFlowHandler? = null
        /**
         * No builder method changes this, so every built state gets the two-line default.
         */
        private var captionMaxLines: Int = MAX_LINE_TWO

        fun withCommandHandler(commandFlowHandler: CommandFlowHandler) = apply {
            this.commandFlowHandler = commandFlowHandler
        }

        fun build() = RemoteControlViewState(type, iconState, caption, captionMaxLines, status, expire, commandFlowHandler)
    }
}
