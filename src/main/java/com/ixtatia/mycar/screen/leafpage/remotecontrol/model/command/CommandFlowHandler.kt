/*
 * Contract for starting a remote command's flow, given the fragment manager and an optional
 * one-shot navigation event holder.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command

import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent

interface CommandFlowHandler {
    /**
     * Start the command execution flow.
     *
     */
    fun startFlow(
        fragmentManager: FragmentManager,
        navigationCommand: SingleLiveEvent<Command>?
    )

    companion object {
        // A constant tag exposed to implementations.
        const val TAG = "CommandFlowHandler"
    }
}
