package com.ixtatia.mycar.screen.leafpage.wallbox.global.settings

/**
 * The popups of the wallbox settings page: a reset or delete refused while the wallbox charges
 * (or, for reset, is offline), the confirmations that run [ResetConfirm.onAction] /
 * [DeleteConfirm.onAction] once confirmed, a failed reset, and any other failure.
 */
sealed class PopupState {
    object ResetCharging : PopupState()
    object ResetOffline : PopupState()
    class ResetConfirm(val onAction: () -> Unit) : PopupState()
    object ResetError : PopupState()
    class GenericError(val throwable: Throwable) : PopupState()
    object DeleteCharging : PopupState()
    class DeleteConfirm(val onAction: () -> Unit) : PopupState()
}
