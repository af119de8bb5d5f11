package com.ixtatia.mycar.screen.hometab

import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.CommandFlowHandler
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent

/**
 * Starts the horn or flash command flow that a deeplinked command asks for.
 */
class RemoteControlDeeplinkHandler(
    private val hornCommandFlowHandler: CommandFlowHandler,
    private val flashCommandFlowHandler: CommandFlowHandler
) {
    fun handleDeeplink(
        command: Command,
        fragmentManager: FragmentManager,
        navigationCommand: SingleLiveEvent<Command>
    ) {
        // Only Flash and Horn start a flow; any other command is ignored.
        when (command) {
            // The flow gets the fragment manager and the navigation event to drive its own
            // screens.
            Command.RemoteControl.Flash -> flashCommandFlowHandler.startFlow(fragmentManager, navigationCommand)
            Command.RemoteControl.Horn -> hornCommandFlowHandler.startFlow(fragmentManager, navigationCommand)
            else -> {}
        }
    }
}
