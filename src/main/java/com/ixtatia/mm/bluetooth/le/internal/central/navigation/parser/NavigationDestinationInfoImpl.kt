/*
 * Immutable destination value that pairs an optional POI with the time it was received.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.navigation.parser

import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.NavigationDestinationInfo
import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.Poi
import java.time.Instant

/**
 * receivedAt defaults to the clock reading taken when the object is constructed.
 */
internal data class NavigationDestinationInfoImpl(
    override val poi: Poi?,
    override val receivedAt: Instant = Instant.now()
) : NavigationDestinationInfo
