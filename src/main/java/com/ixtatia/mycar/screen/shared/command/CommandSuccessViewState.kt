package com.ixtatia.mycar.screen.shared.command

/**
 * The snack bar text shown when a vehicle command succeeded.
 */
data class CommandSuccessViewState(val message: String)
