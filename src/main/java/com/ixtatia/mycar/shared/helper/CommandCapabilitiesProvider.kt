package com.ixtatia.mycar.shared.helper

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Command
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandName
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbloggerkit.MBLoggerKit

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Process-wide cache of available commands. Each successful fetch replaces the whole list.
 */
object CommandCapabilitiesProvider : KoinComponent {
    const val DOUBLE_DOOR_LOCK = "doubleDoorLock"
    const val TWO_REMOTE_CONTROLLABLE_WINDOWS = "twoRemoteControllableWindows"
    private val mHelper: MHelper by inject()
    private val commands = mutableListOf<Command>()

    /**
     * A null vehicleNumber does nothing. Otherwise the fetch runs only after the token refresh
     * finishes.
     */
    fun update(vehicleNumber: String?) {
        MBLoggerKit.d("Updating CommandCapabilities")
        vehicleNumber?.let {
            MBIngressKit.refreshTokenIfRequired()
                .onComplete(CommandCapabilitiesUpdateOnComplete(it))
                .onFailure(CommandCapabilitiesUpdateOnFailure)
        }
    }

    /**
     * Unavailable commands are dropped, so getCommand returns null for them. A remote failure
     * keeps the previous list.
     */
    internal fun fetchCommandCapabilities(token: String?, finOrVin: String?) {
        // When umcr() is true, commands come from mcc() immediately instead of the vehicle
        // service.
        if (mHelper.umcr()) {
            commands.clear()
            commands.addAll(mHelper.mcc().filter { it.available })
        } else {
            MBCarKit.vehicleService()
                .fetchCommandCapabilities(token, finOrVin)
                .onComplete {
                    commands.clear()
                    commands.addAll(it.commands.filter { it.available })
                    MBLoggerKit.d("CommandCapabilities : ${it.commands}")
                }
                .onFailure { MBLoggerKit.e("Failed to fetch CommandCapabilities: ${it?.requestError}") }
        }
    }

    fun getCommand(name: CommandName): Command? =
        commands.find { it.name == name }

    /**
     * False when no DOORS_LOCK command is cached or it has no additional information.
     */
    fun isDoubleDoorLock(): Boolean =
        getCommand(CommandName.DOORS_LOCK)?.additionalInformation?.contains(DOUBLE_DOOR_LOCK)
            ?: false

    fun hasTwoRemoteControllableWindows(): Boolean =
        getCommand(CommandName.WINDOWS_OPEN)?.additionalInformation?.contains(TWO_REMOTE_CONTROLLABLE_WINDOWS)
            ?: false
}
