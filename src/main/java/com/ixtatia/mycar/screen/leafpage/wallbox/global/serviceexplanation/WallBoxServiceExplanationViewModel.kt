/*
 * Gives the service explanation dialog its state. When it is created, it gets the redirect button
 * configs once from the feature visibility checker and wallbox repository, using getButtonConfigs
 * from RedirectElement. It then publishes them as one ButtonConfigsUpdate.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.serviceexplanation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline.RedirectElement
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxesRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import kotlinx.coroutines.launch

class WallBoxServiceExplanationViewModel(
    featureVisibilityChecker: FeatureVisibilityChecker,
    myWallBoxesRepository: MyWallBoxesRepository,
    myCarProvider: MyCarProvider
) : BaseNbsDialogViewModel(myCarProvider), RedirectElement {

    private val mutableViewState = MutableLiveData<WallBoxServiceExplanationViewState>()
    /**
     * Read-only view of the state; it stays null until the init coroutine finishes.
     */
    val viewState: LiveData<WallBoxServiceExplanationViewState> get() = mutableViewState

    init {
        // The coroutine runs in viewModelScope, so it is cancelled if the view model is cleared
        // first, and then no state is ever published.
        viewModelScope.launch {
            val buttonConfigs = getButtonConfigs(featureVisibilityChecker, myWallBoxesRepository)
            mutableViewState.value =
                WallBoxServiceExplanationViewState.ButtonConfigsUpdate(buttonConfigs)
        }
    }
}
