package com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate

/**
 * The popup that tells the user why a command is blocked by the vehicle's state.
 */
interface BlockingPopupFactory {
    fun create(blockingState: BlockingState): BlockingPopup
}

/** The blocked command's popup: its title and message. */
data class BlockingPopup(
    val title: String,
    val message: String,
)
