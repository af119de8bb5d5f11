/*
 * Immutable toggle state that the view model replaces through `copy`; `onToggleClicked` returns
 * whether a tap is accepted.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.accessprotection

import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxStatus

data class AuthModeConfig(
    val wallBoxStatus: WallBoxStatus?,
    val authMode: Boolean,
    val isLoading: Boolean = false,
    val isDisabled: Boolean = false,
    val onToggleClicked: (isChecked: Boolean) -> Boolean
)
