package com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.onboarding

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.DigitalKeyHandoverSharedPrefsRepository
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import kotlinx.coroutines.launch

/**
 * Holds the onboarding dialog's state and exposes it as read-only LiveData. The backing
 * MutableLiveData can be passed in through the constructor.
 */
class DigitalKeyHandoverOnboardingViewModel(
    private val myCarProvider: MyCarProvider,
    val digitalKeyHandoverSharedPrefsRepository: DigitalKeyHandoverSharedPrefsRepository,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val mutableViewState: MutableLiveData<DigitalKeyHandoverOnboardingViewState> = MutableLiveData()
) : BaseDialogViewModel(myCarProvider) {

    override val ignoreBlockingStateStatusLine: Boolean = true

    val viewState: LiveData<DigitalKeyHandoverOnboardingViewState>
        get() = mutableViewState

    /**
     * Runs on every start; the stored flag keeps the tutorial to a single showing.
     */
    override fun onStart(owner: LifecycleOwner) {
        showOnboardingTutorialIfFirstStart()
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        // Each vehicle status update emits a new SetupOnboardingUi. For example, a non-owner car
        // gives isOwner false, so showSubUserInfo is true; with no selected car, null falls back
        // to false and also yields true.
        mutableViewState.value = DigitalKeyHandoverOnboardingViewState.SetupOnboardingUi(
            getDrawableForSetupPageIcon(),
            !(myCarProvider.selectedCar?.isOwner ?: false)
        )
    }

    /**
     * Star3 architecture gets its own icon; every other vehicle gets the pre_ntg7 icon, which is
     * also the state's default.
     */
    private fun getDrawableForSetupPageIcon(): Int {
        return if (vehicleCapabilitiesProvider.isStar3Architecture)
            R.drawable.ic_digital_key_handover_star3
        else
            R.drawable.ic_digital_key_handover_pre_ntg7
    }

    private fun showOnboardingTutorialIfFirstStart() {
        viewModelScope.launch {
            if (digitalKeyHandoverSharedPrefsRepository.wasOnboardingTutorialShown()
                    .not()
            ) {
                // The flag is stored before the state is emitted, so a later start skips the
                // tutorial even if this emission is never observed.
                digitalKeyHandoverSharedPrefsRepository.setOnboardingTutorialShown()
                mutableViewState.value =
                    DigitalKeyHandoverOnboardingViewState.ShowTutorial
            }
        }
    }
}
