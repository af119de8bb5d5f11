/*
 * Runs one access protection toggle for a single wall box, with every screen state going through
 * the single `viewState` LiveData. A toggle tap runs `onToggleClicked`, which either shows a popup
 * and rejects the tap or publishes `StartAuthModeChange`. That state's `onAction` callback starts
 * `updateAuthMode`. The update marks the config as loading and calls the repository. On success it
 * sends `wallboxChangedEvent` and keeps the new mode; on error it falls back to
 * `currentWallbox.authMode` and publishes `AuthModeError`.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.accessprotection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxesRepository
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxStatus
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch

class AccessProtectionViewModel(
    wallBox: MyWallBox,
    private val myWallBoxesRepository: MyWallBoxesRepository,
    myCarProvider: MyCarProvider
) : BaseNbsDialogViewModel(myCarProvider) {
    val wallboxChangedEvent = MutableLiveEvent<MyWallBox>()

    var currentWallbox: MyWallBox = wallBox

    /**
     * The lambda's result tells the toggle whether to accept the tap: false after a popup for the
     * four listed statuses, true for any other status, including null. It reads `currentWallbox`
     * at tap time, not the constructor argument.
     */
    var autoLockConfig: AuthModeConfig = AuthModeConfig(wallBox.status, wallBox.authMode,
        onToggleClicked = { isChecked ->
            when (currentWallbox.status) {
                WallBoxStatus.PENDING, WallBoxStatus.CHARGING -> {
                    showPopup(AccessProtectionViewState.PopupType.AuthCharging)
                    false
                }
                WallBoxStatus.OFFLINE -> {
                    showPopup(AccessProtectionViewState.PopupType.AuthOffline)
                    false
                }
                WallBoxStatus.NOT_AVAILABLE -> {
                    showPopup(AccessProtectionViewState.PopupType.AuthNotAvailable)
                    false
                }
                WallBoxStatus.READY -> {
                    showPopup(AccessProtectionViewState.PopupType.AuthReady)
                    false
                }
                else -> {
                    startAuthModeChange(isChecked)
                    true
                }
            }
        })

    /**
     * Seeding with `AuthMode` gives an observer the toggle config as soon as it subscribes.
     */
    private val mutableViewState = MutableLiveData<AccessProtectionViewState>(AccessProtectionViewState.AuthMode(autoLockConfig))
    val viewState: LiveData<AccessProtectionViewState> = mutableViewState

    /** Whether an auth mode update is currently in progress **/
    val isAuthModeLoading: Boolean
        get() = autoLockConfig.isLoading

    /**
     * The default `authMode` is read from `currentWallbox` on each call, so a call without it
     * resets the toggle to that wall box's stored mode.
     */
    private fun setAuthModeConfigLoadingState(loading: Boolean, authMode: Boolean = currentWallbox.authMode) {
        autoLockConfig = autoLockConfig.copy(authMode = authMode, isLoading = loading)
        refreshViewState()
    }

    private fun refreshViewState() {
        mutableViewState.value = AccessProtectionViewState.AuthMode(autoLockConfig)
    }

    /**
     * This leaves `autoLockConfig` unchanged; nothing is sent to the repository unless the
     * observer invokes `onAction`.
     */
    private fun startAuthModeChange(newValue: Boolean) {
        mutableViewState.value = AccessProtectionViewState.StartAuthModeChange(isChecked = newValue,
            onAction = { isNewValue -> updateAuthMode(isNewValue) })
    }

    private fun showPopup(popupType: AccessProtectionViewState.PopupType) {
        mutableViewState.value = popupType
    }

    private fun updateAuthMode(isChecked: Boolean) {
        viewModelScope.launch {
            // Loading is set before the suspending call, so `isAuthModeLoading` is true while the
            // request runs.
            setAuthModeConfigLoadingState(true)
            when (val result = myWallBoxesRepository.updateAuthMode(currentWallbox.cscsId, isChecked)) {
                is MBResult.Success -> {
                    // Observers get a copy with the new mode; `currentWallbox` itself is not
                    // reassigned here.
                    wallboxChangedEvent.sendEvent(currentWallbox.copy(authMode = isChecked))
                    setAuthModeConfigLoadingState(false, isChecked)
                }
                is MBResult.Error -> {
                    setAuthModeConfigLoadingState(false)
                    // This is set after the refresh to `AuthMode`, so the error is the last value
                    // the LiveData holds.
                    mutableViewState.value = AccessProtectionViewState.AuthModeError(result.exception)
                }
            }
        }
    }
}
