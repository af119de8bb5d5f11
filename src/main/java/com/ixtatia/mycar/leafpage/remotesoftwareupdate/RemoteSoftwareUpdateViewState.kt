/*
 * Holds one immutable snapshot of what the software update screen shows: update availability, the
 * popup, the status line, the highlight, the loader, the vehicle image, the duration text and the
 * update list. The defaults describe an empty screen with no updates, no popup, no loader and an
 * empty list. Because it is a data class, a new state is made with copy and compared by value.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate

import com.ixtatia.mycar.leafpage.remotesoftwareupdate.adapter.SoftwareUpdateItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineInfo
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageWrapper

/**
 * softwareUpdateItems defaults to an empty list but is nullable, so readers must handle both null
 * and empty. A null highlightedUpdate or statusLineInfo means there is nothing to show.
 */
data class RemoteSoftwareUpdateViewState (val hasUpdates: Boolean = false,
                                           val popupState: PopupState = PopupState.None,
                                           val statusLineInfo: StatusLineInfo? = null,
                                           val isHighlightEnabled: Boolean = false,
                                           val showUpdateLoader: Boolean = false,
                                           val vehicleImage: VehicleImageWrapper? = null,
                                           val highlightedUpdate: SoftwareUpdateItem? = null,
                                           val updateInProgressDurationDescription: String? = null,
                                           val softwareUpdateItems: List<SoftwareUpdateItem>? = emptyList())
