/*
 * Implements NavigationStateInfo as an immutable data class with a state, a processing time and a
 * receipt time.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.navigation.model

import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.NavigationState
import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.NavigationStateInfo
import java.time.Instant

/**
 * processedAt defaults to null and stays unset unless passed, while receivedAt is always stamped
 * at construction.
 */
data class NavigationStateInfoImpl(override val navigationState: NavigationState? = null,
                                   override val processedAt: Instant? = null,
                                   override val receivedAt: Instant = Instant.now()
): NavigationStateInfo
