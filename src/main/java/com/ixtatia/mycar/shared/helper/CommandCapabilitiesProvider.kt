/*
 * Keeps one process-wide list of the selected vehicle's available remote commands and answers
 * feature questions from it. update starts an asynchronous fetch, and fetchCommandCapabilities
 * replaces the list with commands from mcc() or from the vehicle service. getCommand and the two
 * feature checks read whatever the last successful fetch left, so they return null or false until
 * a fetch has finished.
 */
package com.ixtatia.mycar.shared.helper

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Command
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandName
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbloggerkit.MBLoggerKit

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object CommandCapabilitiesProvider : KoinComponent {
    const val DOUBLE_DOOR_LOCK = "doubleDoorLock"
    const val TWO_REMOTE_CONTROLLABLE_WINDOWS = "twoRemoteControllableWindows"
    private val mHelper: MHelper by inject()
    /**
     * Holds only available commands. A successful fetch replaces the whole list; a failed fetch
     * leaves it as it was.
     */
    private val commands = mutableListOf<Command>()

    /**
     * A null vehicleNumber does nothing. Otherwise the fetch runs on the main scope; the SDK's interactor refreshes the
     * token where it needs to.
     */
    fun update(vehicleNumber: String?) {
        MBLoggerKit.d("Updating CommandCapabilities")
        vehicleNumber?.let {
            MainScope().launch { fetchCommandCapabilities(it) }
        }
    }

    internal suspend fun fetchCommandCapabilities(finOrVin: String) {
        // When umcr() is true, commands come from mcc() immediately instead of the vehicle
        // service (the mock's commands carry their name alone).
        if (mHelper.umcr()) {
            commands.clear()
            commands.addAll(mHelper.mcc().filter { it.available }.mapNotNull { mock ->
                CommandName.entries.find { it.name == mock.name.name }
                    ?.let { Command(it, true, emptyList(), emptyList(), emptyList()) }
            })
        } else {
            // Skips the Initial emission and takes the first real result, whether Success or not.
            when (val result = MBCarKit.commandCapabilitiesInteractor().getCommandCapabilities(finOrVin)
                .first { it !is DataResult.Initial }) {
                is DataResult.Success -> {
                    commands.clear()
                    commands.addAll(result.data.commands.filter { it.available })
                    MBLoggerKit.d("CommandCapabilities : ${result.data.commands}")
                }
                else -> MBLoggerKit.e("Failed to fetch CommandCapabilities: ${(result as? DataResult.Error)?.errorCode}")
            }
        }
    }

    /**
     * Null when the command is unavailable or no fetch has filled the list yet.
     */
    fun getCommand(name: CommandName): Command? =
        commands.find { it.name == name }

    /**
     * A missing command or missing additional information gives false, for example DOORS_LOCK
     * without doubleDoorLock.
     */
    fun isDoubleDoorLock(): Boolean =
        getCommand(CommandName.DOORS_LOCK)?.additionalInformation?.contains(DOUBLE_DOOR_LOCK)
            ?: false

    fun hasTwoRemoteControllableWindows(): Boolean =
        getCommand(CommandName.WINDOWS_OPEN)?.additionalInformation?.contains(TWO_REMOTE_CONTROLLABLE_WINDOWS)
            ?: false
}
