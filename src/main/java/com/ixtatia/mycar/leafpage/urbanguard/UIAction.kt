/*
 * Lists the user interactions a snapshot screen can report; events without context are data
 * objects, while events that need the tapped item, service id or action carry it as a field.
 */
package com.ixtatia.mycar.leafpage.urbanguard

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig

sealed interface UIAction {
    data object OnInteriorSnapshotButtonClicked : UIAction
    data object OnExteriorSnapshotButtonClicked : UIAction
    data class OnImageCardClicked(val imageDetails: ImageDetails) : UIAction
    data class OnInactiveServiceInfoClicked(val serviceId: Int) : UIAction
    data class OnStatusIconClicked(val action: StatusLineConfig.Action) : UIAction
    data object OnImageDownloaded : UIAction
    data object OnImportantNoteClicked : UIAction
}
