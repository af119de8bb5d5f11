package com.ixtatia.mycar.leafpage.vehiclealarm

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventLevel
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventType

/**
 * The anti-theft page: the status line, whether the urban guard is active, the last theft warning and a popup to
 * show.
 */
data class IncidenceDetectionViewState(
    val vin: String,
    val statusTitle: String,
    val statusDescription: String,
    val isActive: Boolean,
    val incidence: TheftWarningViewState?,
    val popup: IncidencePopupState? = null
) {

    /**
     * The last theft warning: where on the vehicle and how severe, its title and time, and whether it is being
     * deleted; [deletingAction] is null where the user may not delete it.
     */
    data class TheftWarningViewState(
        val parkEventType: ParkEventType,
        val parkLevel: ParkEventLevel,
        val title: String,
        val description: String,
        val deleting: Boolean,
        val deletingAction: (() -> Unit)?
    )

    /**
     * A popup with a confirm button and, optionally, a dismiss button.
     */
    data class IncidencePopupState(
        val title: String,
        val text: String,
        val confirmLabel: String,
        val dismissLabel: String? = null,
        val confirmAction: (() -> Unit)? = null
    )
}
