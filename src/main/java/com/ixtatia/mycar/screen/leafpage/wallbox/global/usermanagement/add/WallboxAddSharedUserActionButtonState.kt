package com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.add

/**
 * The state of the button that shares a wallbox: disabled, enabled (with its label), or waiting for the backend.
 */
sealed class WallboxAddSharedUserActionButtonState {
    data object Disabled : WallboxAddSharedUserActionButtonState()

    data class Enabled(val buttonText: String) : WallboxAddSharedUserActionButtonState()

    data object Loading : WallboxAddSharedUserActionButtonState()
}
