/*
 * Popup states for the add-shared-user dialog: either no popup, or an error with its display
 * texts.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.add

sealed class WallboxAddSharedUserPopupState {
    data object NoPopup : WallboxAddSharedUserPopupState()
    class ShowGeneralError(
        val title: String,
        val text: String,
        val closeButtonText: String
    ) : WallboxAddSharedUserPopupState()
}
