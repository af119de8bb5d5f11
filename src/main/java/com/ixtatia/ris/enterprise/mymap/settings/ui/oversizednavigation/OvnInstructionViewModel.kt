/*
 * Drives the disclaimer accept and cancel actions for the oversized-navigation instruction screen,
 * and keeps the shared settings in ovnDataHelper. The fragment first calls
 * updateVehicleParameters, which stores the settings and the listener. Cancel navigates back and
 * records non-acceptance. Accept posts the disclaimer; on success it records acceptance, saves the
 * route preference, notifies the listener and shows the hint, then fetches fresh settings and
 * opens the vehicle-parameter screen. The progress flag stays set from the accept tap until that
 * chain ends, and a failed post emits userAcceptanceErrorEvent.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.isPropaneDisclaimerVisible
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OverSizedNavigationApi
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnSettingsDataHelper
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnUserAcceptanceListener
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnDisclaimerRequest
import com.ixtatia.ris.enterprise.mymap.settings.SettingsNavigator
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.SettingsBooleanKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch

class OvnInstructionViewModel(
        val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
        val settingsPreferences: SettingsPreferences, val navigator: SettingsNavigator,
        private val overSizedRepository: OverSizedNavigationApi,
        private val ovnDataHelper: OvnSettingsDataHelper,
        private val vehicleDataProvider: VehicleDataProvider
) : ViewModel() {

    /**
     * Set to true when accept is tapped; on success it is cleared only after the settings fetch
     * finishes, not after the post.
     */
    val isDisclaimerStatusProgress = NonNullableLiveData(false)
    /**
     * One-shot event; the fragment answers it with a generic error dialog.
     */
    val userAcceptanceErrorEvent = MutableLiveEvent<Unit>()

    /**
     * Public so a recreated fragment, which has no listener of its own, can pass this one back in.
     */
    var userAcceptanceListener: OvnUserAcceptanceListener? = null
    fun propaneDisclaimerVisibility() =
            activeFeatureFlagsManager.isPropaneDisclaimerVisible()

    /**
     * The listener argument always replaces the stored one, so passing null clears it.
     */
    fun updateVehicleParameters(
            ovnSettings: OverSizedNavigationSettings?,
            userAcceptanceListener: OvnUserAcceptanceListener? = null) {
        ovnDataHelper.setOvnSettingsData(ovnSettings)
        this.userAcceptanceListener = userAcceptanceListener
    }

    fun onCancelClicked() {
        // Navigates back first, then records non-acceptance and notifies the listener.
        navigator.onClickBack()
        ovnDataHelper.setUserAcceptedStatus(false)
        userAcceptanceListener?.onOvnUserAcceptanceClicked()
    }

    fun onAcceptClicked() {
        // postValue allows setting from any thread; observers see the value later on the main
        // thread.
        isDisclaimerStatusProgress.postValue(true)
        viewModelScope.launch {
            val postAnswer = overSizedRepository.sendDisclaimerStatus(
                    vin = vehicleDataProvider.finOrVin.value,
                    data = OvnDisclaimerRequest(isDisclaimer = true)
            )
            when (postAnswer) {
                is MBResult.Success -> {
                    ovnDataHelper.setUserAcceptedStatus(true)
                    // The route preference is saved only after the server has accepted the
                    // disclaimer.
                    settingsPreferences.saveBoolean(
                        SettingsBooleanKey.OVER_SIZED_NAVIGATION_ROUTE_PREFERENCE, true
                    )
                    userAcceptanceListener?.onOvnUserAcceptanceClicked()
                    ovnDataHelper.showOvnParameterHintPopUp(status = true)
                    // Progress is left on here; fetchOvnSettingsData clears it in both outcomes.
                    fetchOvnSettingsData()
                }
                is MBResult.Error -> {
                    isDisclaimerStatusProgress.postValue(false)
                    MyStarLogger.e("Ovn send disclaimer acceptance status failed")
                    // No navigation on failure, so the user stays on the instruction screen and
                    // can try again.
                    userAcceptanceErrorEvent.sendEvent(Unit)
                }
            }
        }
    }

    private fun fetchOvnSettingsData() {
        viewModelScope.launch {
            val overSizedSettingsAnswer = overSizedRepository.getOverSizedSettings(
                    vin = vehicleDataProvider.finOrVin.value
            )
            when (overSizedSettingsAnswer) {
                is MBResult.Success -> {
                    isDisclaimerStatusProgress.postValue(false)
                    MyStarLogger.d("Over Sized Navigation Settings Api $overSizedSettingsAnswer")
                    ovnDataHelper.setOvnSettingsData(overSizedSettingsAnswer.data)
                    // Caches the fresh settings in the helper before navigating with them.
                    navigator.showOverSizedNavigationVehicleParameterFragment(overSizedSettingsAnswer.data)
                }
                is MBResult.Error -> {
                    isDisclaimerStatusProgress.postValue(false)
                    MyStarLogger.e("Over Sized Navigation Settings Api failed")
                    // Even if the fetch fails, the flow still moves on, using whatever settings
                    // the helper already holds.
                    navigator.showOverSizedNavigationVehicleParameterFragment(
                            ovnDataHelper.getOvnSettingsData()
                    )
                }
            }
        }
    }

    fun onScreenPullDown() {
        // Called from the fragment's onDestroyView, so it fires on every view teardown, including
        // after a normal accept or cancel.
        userAcceptanceListener?.onOvnFTUEPullDown()
    }
}
