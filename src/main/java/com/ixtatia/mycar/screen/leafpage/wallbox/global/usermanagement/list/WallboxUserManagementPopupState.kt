/*
 * Tells the dialog either to close its popup or to show an error with given texts.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.list

sealed class WallboxUserManagementPopupState {
    class ShowGeneralError(val title: String, val text: String, val closeButtonText: String) : WallboxUserManagementPopupState()
    data object NoPopup : WallboxUserManagementPopupState()
}
