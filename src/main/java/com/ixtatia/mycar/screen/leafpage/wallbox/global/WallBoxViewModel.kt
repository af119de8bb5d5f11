/*
 * Holds the wallbox dialog's state: which redirect buttons to show and whether to show onboarding.
 * At construction a coroutine fetches the button configs and publishes a ButtonConfigsUpdate.
 * onStart waits for that job, then publishes ShowOnBoardingDialog unless the settings repository
 * reports onboarding as already shown. Click handlers track an analytics event and then either
 * emit openAddWallBoxEvent or open the redirect URL of the matching stored config.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline.BuyOnlineConfig
import com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline.PreCheckConfig
import com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline.RedirectButtonConfigs
import com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline.RedirectElement
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxesRepository
import com.ixtatia.mycar.screen.leafpage.wallbox.global.repository.WallBoxSettingsRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.tracking.wallbox.WallboxOnboardingEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch

class WallBoxViewModel(
    private val viewMapper: WallBoxViewMapper,
    featureVisibilityChecker: FeatureVisibilityChecker,
    myWallBoxesRepository: MyWallBoxesRepository,
    private val wallBoxSettingsRepository: WallBoxSettingsRepository,
    myCarProvider: MyCarProvider,
    private var redirectButtonConfigs: RedirectButtonConfigs = RedirectButtonConfigs(PreCheckConfig(false), BuyOnlineConfig(false))
) : BaseNbsDialogViewModel(myCarProvider), RedirectElement {
    override val ignoreBlockingStateStatusLine = true
    private val mutableViewState = MutableLiveData<WallBoxViewState>()
    /**
     * Launched during construction; the field is assigned before the state is posted, so observers
     * and later readers see the fetched configs.
     */
    private val redirectionsFetchJob = viewModelScope.launch {
        redirectButtonConfigs = getButtonConfigs(featureVisibilityChecker, myWallBoxesRepository)
        mutableViewState.value = WallBoxViewState.ButtonConfigsUpdate(redirectButtonConfigs)
    }
    val openAddWallBoxEvent = MutableLiveEvent<Unit>()
    val viewState: LiveData<WallBoxViewState> get() = mutableViewState
    fun onStart() {
        viewModelScope.launch {
            // Waiting here makes the onboarding state carry the fetched configs instead of the
            // hidden defaults; each call to onStart can post that state again while the flag is
            // unset.
            redirectionsFetchJob.join()
            if (!wallBoxSettingsRepository.isOnBoardingShown())
                mutableViewState.value = WallBoxViewState.ShowOnBoardingDialog(redirectButtonConfigs)
        }
    }

    /**
     * Called from the onboarding dialog; persisting the flag stops later onStart calls from
     * showing onboarding again.
     */
    fun onAddWallBoxButtonClicked() {
        WallboxOnboardingEvent.AddWallboxEvent.trackEvent()
        wallBoxSettingsRepository.setOnBoardingAsShown(true)
        openAddWallBoxEvent.sendEvent(Unit)
    }

    fun onAddWallBoxClicked() {
        WallboxOnboardingEvent.AddWallboxEvent.trackEvent()
        openAddWallBoxEvent.sendEvent(Unit)
    }

    fun onBuyOnlineClicked(context:Context) {
        WallboxOnboardingEvent.BuyOnlineEvent.trackEvent()
        redirectButtonConfigs.buyOnlineConfig.openRedirectUrl(context)
    }
    fun onPreCheckClicked(context: Context) {
        WallboxOnboardingEvent.PreCheckEvent.trackEvent()
        redirectButtonConfigs.preCheckConfig.openRedirectUrl(context)
    }
}
