/*
 * Lists the states the preloader emits: Loading first, then one final outcome.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.preload

import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox

sealed class WallBoxPreLoadingViewState {
    data object Loading : WallBoxPreLoadingViewState()
    /**
     * Not a data class, so two instances compare equal only when they are the same object.
     */
    class HasWallBoxes(val wallboxes: List<MyWallBox>) : WallBoxPreLoadingViewState()
    data object HasNoWallBoxes : WallBoxPreLoadingViewState()
    data object Error : WallBoxPreLoadingViewState()
}
