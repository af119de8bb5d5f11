package com.ixtatia.ris.enterprise.mymap.fueling.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.ris.enterprise.mymap.features.B2BFeatureAvailabilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.features.LaunchDarklyKeys
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayEvents

/**
 * The fuel and pay container's flags, the screen shown in it (for tracking a cancel) and the end of a fueling: wash and
 * pay's offer when its stations are on, the rating sheet above it when that is switched on, then the container closes.
 */
class FuelingFlowContainerDialogViewModel(
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
    private val b2bVisibilityChecker: B2BFeatureAvailabilityCheckerAbstraction,
    private val fuelAndPayEvents: FuelAndPayEvents,
    private val mapNavigator: MapNavigator,
) : ViewModel() {

    private val mutableCloseFlow = MutableLiveData(false)
    val closeFlow: LiveData<Boolean> = mutableCloseFlow

    private var currentScreen = ""

    fun isB2bEnabled(): Boolean = b2bVisibilityChecker.isB2BFeatureAvailable()

    fun isUnlockPumpEnabled(): Boolean =
        featureVisibilityChecker.isFeatureVisible(LaunchDarklyKeys.LD_FUEL_AND_PAY_IMPROVED_PRECOMIT_FLOW)

    fun isShowSuccessAndPaymentMethodUpdatedEnabled(): Boolean =
        featureVisibilityChecker.isFeatureVisible(LaunchDarklyKeys.LD_FUEL_AND_PAY_IMPROVED_PRECOMIT_FLOW)

    fun onCurrentScreenChanged(screen: String) {
        currentScreen = screen
    }

    fun trackCancel() {
        fuelAndPayEvents.cancel(currentScreen, isB2bEnabled())
    }

    fun finishFuelingFlow(transactionId: String) {
        if (featureVisibilityChecker.isFeatureVisible(LaunchDarklyKeys.LD_WASHING_STATIONS)) {
            mapNavigator.showCarWashPromoBanner()
        }
        if (featureVisibilityChecker.isFeatureVisible(LaunchDarklyKeys.LD_FUEL_AND_PAY_FIVE_STAR_RATING)) {
            mapNavigator.showFiveStarRatingDialog(transactionId)
        }
        mutableCloseFlow.value = true
    }
}
