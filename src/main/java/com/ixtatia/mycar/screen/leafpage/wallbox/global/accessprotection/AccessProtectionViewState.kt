/*
 * States the access protection screen observes: the toggle config, a failed update, a request to
 * confirm a change, or one of four popups shown when a tap is rejected.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.accessprotection

sealed class AccessProtectionViewState {
    class AuthMode(val authModeConfig: AuthModeConfig) : AccessProtectionViewState()

    class AuthModeError(val error: Throwable) : AccessProtectionViewState()

    /**
     * Calling `onAction` starts the repository update with the value it is given.
     */
    class StartAuthModeChange(val isChecked: Boolean, val onAction: (Boolean) -> Unit) : AccessProtectionViewState()

    sealed class PopupType : AccessProtectionViewState() {
        data object AuthCharging: PopupType()

        data object AuthOffline: PopupType()

        data object AuthNotAvailable: PopupType()

        data object AuthReady: PopupType()
    }
}
