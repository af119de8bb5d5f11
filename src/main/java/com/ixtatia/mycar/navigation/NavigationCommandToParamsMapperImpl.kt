/*
 * Turns a leaf page navigation command into navigation params. Only the vehicle battery command
 * yields params: the battery destination string paired with dialog params built from the command's
 * sub-leaf-page. A null command gives null, and any other command is logged as an error and also
 * gives null.
 */
package com.ixtatia.mycar.navigation

import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class NavigationCommandToParamsMapperImpl : NavigationCommandToParamsMapper {
    override fun map(command: Command.Navigation.LeafPage?): NavigationParams? {
        return when (command) {
            is Command.Navigation.LeafPage.VehicleBattery -> {
                NavigationParams(
                    NavigationDestination.VEHICLE_BATTERY.destinationString,
                    DialogParams.create(command.asSubLeafPage)
                )
            }
            // A null command and an unmapped command both return null, so callers cannot tell them
            // apart; only the error log differs.
            null -> {
                null
            }
            else -> {
                MyStarLogger.e(
                    "Returning null navigation param as command is not implemented yet. " +
                            "Please implement the mapping for command: $command", TAG
                )
                null
            }
        }
    }

    companion object {
        /**
         * Used as the log tag for the unmapped-command error.
         */
        private const val TAG = "NavigationCommandToParamsMapperImpl"
    }
}
