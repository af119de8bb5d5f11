/*
 * Immutable snapshot of the owners info dialog: vehicle image, loading flag and support session
 * ID.
 */
package com.ixtatia.mycar.screen.leafpage.ownersinfo

import com.ixtatia.ris.enterprise.shared.utils.VehicleImageWrapper

data class OwnersInfoViewState(
    val vehicleImage: VehicleImageWrapper? = null,
    val isLoading: Boolean = false,
    val fullStorySessionTrackingId: String? = null,
)
