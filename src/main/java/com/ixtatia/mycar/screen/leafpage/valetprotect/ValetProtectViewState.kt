/*
 * Combines the valet protect item state and the location state into one screen state, each
 * defaulting to a fresh instance.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import com.ixtatia.ris.enterprise.shared.utils.LocationState

data class ValetProtectViewState(
    val valetProtectItemViewState: ValetProtectItemViewState = ValetProtectItemViewState(),
    val valetProtectLocationState: LocationState = LocationState()
)
