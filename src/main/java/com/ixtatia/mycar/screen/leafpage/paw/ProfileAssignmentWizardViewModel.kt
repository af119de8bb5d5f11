/*
 * Drives a profile assignment wizard: it fetches a vehicle's profiles, keeps a selected profile,
 * connects it and reports each outcome as a ProfileAssignmentViewState through viewState. Fetch
 * and connect run in viewModelScope and do nothing when the inherited vehicleNumber is null.
 * Failure counters are compared with REQUEST_LIMIT to tell the view whether a retry trigger is
 * still offered. A profile must be selected, by setSelection or by a fetch returning exactly one
 * profile, before connectProfile() has any effect.
 */
package com.ixtatia.mycar.screen.leafpage.paw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import kotlinx.coroutines.launch

class ProfileAssignmentWizardViewModel(
    private val myCarProvider: MyCarProvider,
    private val featureChecker: FeatureVisibilityChecker,
    private val carExtraDataRepository: CarExtraDataRepository
) : BaseNbsDialogViewModel(myCarProvider) {

    /**
     * Reset to 0 on each successful fetch and raised on non-refresh errors; after three errors 3
     * <= 3 still allows a retry, while the fourth gives 4 and disables it.
     */
    var requestCountFetchProfiles = 0

    /**
     * Raised on each connect error and never reset here, so a success reports availability from
     * the current failure count.
     */
    var requestCountConnectProfile = 0

    private var selectedProfile: VehicleProfileInformation? = null

    fun isNtg55(): Boolean {
        // The result is passed into both AutoSyncViewState and ProfileSelectionViewState.
        return featureChecker.isFeatureWithServiceVisible(633)
    }

    private val _viewState = MutableLiveData<ProfileAssignmentViewState>()
    val viewState: LiveData<ProfileAssignmentViewState>
        get() = _viewState

    private fun connectProfile(profile: VehicleProfileInformation) {
        val vehicleNumber = vehicleNumber
        if (vehicleNumber != null) {
            viewModelScope.launch {
                val result = myCarProvider.connectProfile(vehicleNumber, profile)
                when (result) {
                    is MBResultRelax.Success -> _viewState.postValue(
                        ConnectProfileViewState(
                            true,
                            requestCountConnectProfile <= REQUEST_LIMIT,
                            result.data
                        )
                    )
                    is MBResultRelax.Error -> {
                        requestCountConnectProfile += 1
                        _viewState.postValue(
                            ConnectProfileViewState(
                                false,
                                requestCountConnectProfile <= REQUEST_LIMIT,
                                null
                            )
                        )
                    }
                }
            }
        }
    }

    fun setSelection(profile: VehicleProfileInformation) {
        selectedProfile = profile
    }

    fun connectProfile() {
        selectedProfile?.let { connectProfile(it) }
    }

    fun fetchProfiles(isRefresh: Boolean) {
        val vehicleNumber = vehicleNumber
        if (vehicleNumber != null) {
            viewModelScope.launch {
                val result = myCarProvider.fetchProfiles(vehicleNumber)
                when (result) {
                    is MBResult.Success -> {
                        result.data.let {
                            // Only a single result is auto-selected; with zero or several profiles
                            // any earlier selection stays in place.
                            if (it.size == 1) {
                                selectedProfile = it.first()
                            }
                        }
                        requestCountFetchProfiles = 0
                        _viewState.value = ProfileSelectionViewState(
                            true,
                            requestCountFetchProfiles <= REQUEST_LIMIT,
                            result.data, isNtg55()
                        )
                    }
                    is MBResult.Error -> {
                        // Refresh failures do not count toward the retry limit, so refreshing
                        // cannot hide the retry trigger.
                        if (!isRefresh) requestCountFetchProfiles += 1
                        _viewState.value = ProfileSelectionViewState(
                            false,
                            requestCountFetchProfiles <= REQUEST_LIMIT, null, isNtg55()
                        )
                    }
                }
            }
        }
    }

    fun fetchSyncState() {
        _viewState.value = AutoSyncViewState(isNtg55())
    }

    fun sendProfileAssignmentHomeAlertItemUpdate() {
        carExtraDataRepository.setUpdateProfileAssignmentHomeAlertItem(true)
        // Observers are notified only after the home alert flag is stored, so they can read the
        // new value.
        triggerVehicleStatusUpdateForAllObservers()
    }

    companion object {
        const val REQUEST_LIMIT = 3
    }
}
