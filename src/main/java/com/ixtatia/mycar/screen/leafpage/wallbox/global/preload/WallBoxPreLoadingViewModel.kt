/*
 * Fetches every wallbox once, when the view model is created, and publishes the outcome as
 * LiveData for the preloading dialog. The state always starts as Loading and then becomes exactly
 * one of Error, HasNoWallBoxes or HasWallBoxes.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.preload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxesRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

import kotlinx.coroutines.launch

class WallBoxPreLoadingViewModel(
    private val myWallBoxesRepository: MyWallBoxesRepository,
    myCarProvider: MyCarProvider
) : BaseNbsDialogViewModel(myCarProvider) {

    private val mutableViewState = MutableLiveData<WallBoxPreLoadingViewState>()
    /**
     * Read-only view, so only this class can change the state.
     */
    val viewState: LiveData<WallBoxPreLoadingViewState>
        get() = mutableViewState

    init {
        viewModelScope.launch {
            // Set before the suspending call, so observers see Loading while the request runs.
            mutableViewState.value = WallBoxPreLoadingViewState.Loading
            // Success with an empty list gives HasNoWallBoxes. Success with two wallboxes gives
            // HasWallBoxes carrying both.
            mutableViewState.value = when (val wallboxes = myWallBoxesRepository.getAllWallBoxes()) {
                is MBResult.Error -> WallBoxPreLoadingViewState.Error
                is MBResult.Success -> if (wallboxes.data.isEmpty()) {
                    WallBoxPreLoadingViewState.HasNoWallBoxes
                } else {
                    WallBoxPreLoadingViewState.HasWallBoxes(wallboxes.data)
                }
            }
        }
    }

}
