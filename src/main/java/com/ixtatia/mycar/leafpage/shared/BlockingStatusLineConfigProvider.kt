package com.ixtatia.mycar.leafpage.shared

import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig

/**
 * The status line that tells why a leaf page's command is blocked; [carUnlockedAction] runs from the line's action
 * when the car is unlocked.
 */
interface BlockingStatusLineConfigProvider {
    fun get(blockingState: BlockingState, carUnlockedAction: () -> Unit): StatusLineConfig
}
