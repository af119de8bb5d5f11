package com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.add

/**
 * What the share-wallbox page shows: whether the sharing code is ready, the share button's state
 * (read as [buttonState]) and the popup.
 */
data class WallboxAddSharedUserViewState(
    val isSharingCodeReady: Boolean,
    val actionButtonState: WallboxAddSharedUserActionButtonState,
    val popupState: WallboxAddSharedUserPopupState,
) {
    val buttonState: WallboxAddSharedUserActionButtonState get() = actionButtonState
}
