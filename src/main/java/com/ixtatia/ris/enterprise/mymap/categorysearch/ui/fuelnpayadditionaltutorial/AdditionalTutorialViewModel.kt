/*
 * Builds the tutorial's view state and reacts to its outcomes. createViewState pairs the tutorial
 * items with two callbacks: one records the shown time in preferences and then signals
 * closeScreen, and the other logs a skip event. Opening is tracked separately through
 * trackScreenOpening.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.fuelnpayadditionaltutorial

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.utils.getAdditionalTutorialItems
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayEvents
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

class AdditionalTutorialViewModel(
    private val appPreferences: AppPreferences
) : ViewModel() {

    val closeScreen = MutableLiveData<Boolean>()

    fun createViewState(): AdditionalTutorialViewState {
        return AdditionalTutorialViewState(
            getAdditionalTutorialItems(),
            {
                // The shown time is stored before closeScreen is set, so it is already saved when
                // an observer reacts to the close.
                storeAdditionalTutorialLastShownTime()
                closeScreen.value = true
            },
            { trackScreenSkipped() }
        )
    }

    private fun storeAdditionalTutorialLastShownTime() {
        appPreferences.storeFuelAndPayTutorialShownTime()
    }

    fun trackScreenOpening() {
        FuelAndPayEvents.additionalTutorialOpened()
    }

    private fun trackScreenSkipped() {
        FuelAndPayEvents.additionalTutorialSkipped()
    }
}
