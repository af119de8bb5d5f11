package com.ixtatia.mycar.carstatus.domain.commandprocessor

import com.ixtatia.mycar.carstatus.domain.SDKCommandSender

/** The backend's [CarCommandExecutor], sending through the mobile SDK ([SDKCommandSender]). */
class BackendCarCommandExecutor(
    private val commandSender: SDKCommandSender
) : CarCommandExecutor
