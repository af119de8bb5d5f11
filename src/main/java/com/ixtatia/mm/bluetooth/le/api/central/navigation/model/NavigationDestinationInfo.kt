/*
 * A navigation destination that may be absent, plus the instant it was received.
 */
package com.ixtatia.mm.bluetooth.le.api.central.navigation.model

import java.time.Instant

interface NavigationDestinationInfo {
    val poi: Poi?
    val receivedAt: Instant
}
