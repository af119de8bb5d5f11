package com.ixtatia.mm.bluetooth.le.api.central.navigation.model

import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.NavigationState
import java.time.Instant

/**
 * What the car reports as its navigation state info.
 */
interface NavigationStateInfo {
    val navigationState: NavigationState?
    val processedAt: Instant?
    val receivedAt: Instant
}
