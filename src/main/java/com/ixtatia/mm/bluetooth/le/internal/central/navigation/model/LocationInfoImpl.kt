/*
 * Implements LocationInfo as an immutable data class holding a coordinate and its receipt time.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.navigation.model

import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.Coordinate
import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.LocationInfo
import java.time.Instant

/**
 * A null coordinate is allowed and is the default; receivedAt defaults to construction time.
 */
data class LocationInfoImpl(override val coordinate: Coordinate? = null,
                            override val receivedAt: Instant = Instant.now()): LocationInfo
