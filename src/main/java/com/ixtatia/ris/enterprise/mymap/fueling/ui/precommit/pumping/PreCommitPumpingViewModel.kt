/*
 * Supports the pumping screen. It starts loading the vehicle image as soon as it is created and
 * gives a fixed screen name. One feature check decides both whether the fragment shows the timeout
 * view and which strings fill the bottom info container.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.pumping

import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.fueling.data.FuelingVehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.BottomInfoContainerState

internal class PreCommitPumpingViewModel(
    vehicleImageProvider: FuelingVehicleImageProvider,
    screenViewTracker: ScreenViewAnalytics,
    private val mapper: PreCommitPumpingViewMapper,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction
) : FuelingFlowViewModel(vehicleImageProvider, screenViewTracker) {

    init {
        // Called from init, so the image load starts once per view model instance, before the
        // fragment begins observing vehicleImage.
        fetchVehicleImage()
    }

    override fun getScreenName(): String = "precommit_pump_gas"

    /**
     * This queries the same key on each call. The fragment calls it directly in render and again
     * through getBottomInfoContainerState, so both results reflect the flag at that render.
     */
    fun isPumpTimeoutVisible(): Boolean =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-fuel-and-pay-improved-precomit-flow")

    /**
     * With the flag on, the amount argument is ignored. The title becomes the timeout note and no
     * subtitle is passed, so txtInfoSubtitle keeps BottomInfoContainerState's default. Both
     * branches set the same button text, additional-info text and visibility flags.
     */
    fun getBottomInfoContainerState(amount: String) =
        if (isPumpTimeoutVisible()) {
            with(mapper) {
                BottomInfoContainerState(
                    infoGroutIsVisible = true,
                    showAdditionalInfoGroup = true,
                    txtInfoTitle = getInfoTitle2(),
                    buttonText = getButtonText(),
                    additionalInfoText = getAdditionalInfoText1()
                )
            }
        } else {
            // With the flag off, the pre-auth title with the amount goes into the title slot,
            // next to the disclaimer subtitle.
            with(mapper) {
                BottomInfoContainerState(
                    infoGroutIsVisible = true,
                    showAdditionalInfoGroup = true,
                    txtInfoSubtitle = getInfoSubtitle1(),
                    txtInfoTitle = getInfoTitle1(amount),
                    buttonText = getButtonText(),
                    additionalInfoText = getAdditionalInfoText1()
                )
            }
        }
}
