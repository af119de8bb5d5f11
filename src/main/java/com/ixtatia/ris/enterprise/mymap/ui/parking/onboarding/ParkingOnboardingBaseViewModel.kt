/*
 * Base view model for parking onboarding screens that loads onboarding info for the current
 * vehicle and cached user, then passes it to the subclass. updateOnboardingData loads the cached
 * user, sets the progress flag, optionally waits, and runs fetchOnBoardingInfo on
 * backgroundDispatcher through resultOf. onboardingDataHandleResponse then clears progress and
 * either forwards the data or emits an error event. Init checks ownership asynchronously, and four
 * consent flags start false until set from DataSharingConsentInfo.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.parking.LicensePlateValidationData
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.DataSharingConsentInfo
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses supply onboardingType, which selects what the fetch requests, and updateData, which
 * receives each successful result.
 */
abstract class ParkingOnboardingBaseViewModel(
    internal val parkingRepository: ParkingApi,
    private val vehicleDataProvider: VehicleDataProvider,
    internal val backgroundDispatcher: CoroutineDispatcher
) : ViewModel() {

    abstract val onboardingType: OnBoardingTypes
    abstract fun updateData(data: OnBoarding)

    val isUpdateDataInProgress = NonNullableLiveData(false)
    /**
     * Assigned after updateData returns, so inside updateData this still holds the previous result
     * or null.
     */
    var onBoarding: OnBoarding? = null

    val showOnboardingGenericErrorDialog = MutableLiveEvent<Unit>()

    /**
     * Stays false until the ownership coroutine finishes, and stays false for good when no vehicle
     * is selected.
     */
    var isSubUser: Boolean = false

    companion object {
        internal const val EMPTY_STRING = ""
    }

    val isNameValid = NonNullableLiveData(false)
    val isEmailValid = NonNullableLiveData(false)
    val isLicensePlateIsValid = NonNullableLiveData(false)
    val isAddressValid = NonNullableLiveData(false)


    init {
        verifySubUser()
    }
    fun verifySubUser() {
        VehicleRepo.selectedVehicleId()?.let { vin ->
            viewModelScope.launch {
                // A missing vehicle counts as a sub user, since a null isOwner is not true.
                val curVehicle = VehicleRepo.loadVehicleByVin(vin)
                // Anyone who is not the vehicle owner is treated as a sub user
                isSubUser = curVehicle?.isOwner != true
                MyStarLogger.v("LicensePlateEditDialogFragment", "isSubUser $isSubUser")
            }
        }
    }

    internal fun updateOnboardingData(withDelay: Long? = null) {

        // The vin is read when this is called, not when the fetch runs.
        val vin = vehicleDataProvider.finOrVin.value

        viewModelScope.launch {
            val userResult = IngressRepository.loadCachedUserAsync()
            when (userResult) {
                is MBResult.Success -> {
                    // Set only after the user loads; on MBResult.Error nothing happens, so no
                    // spinner and no error dialog.
                    isUpdateDataInProgress.value = true
                    viewModelScope.launch {
                        // A null withDelay fetches at once; with 500 the spinner shows for 500 ms
                        // before the request starts.
                        withDelay?.let { delay(it) }
                        onboardingDataHandleResponse(
                            resultOf(backgroundDispatcher) {
                                parkingRepository.fetchOnBoardingInfo(vin, userResult.data.ciamId, onboardingType)
                            }
                        )
                    }
                }
                is MBResult.Error -> Unit
            }
        }
    }

    fun getDataConsentValidation(data: DataSharingConsentInfo?) {
        // A null data sets all four flags to false.
        isAddressValid.value = data?.addressValid ?: false
        isEmailValid.value = data?.emailValid ?: false
        isNameValid.value = data?.nameValid ?: false
        isLicensePlateIsValid.value = data?.licenseplateIsValid ?: false
        // The returned Boolean is discarded here; callers read the flags or call the check
        // themselves.
        isDataConsentInformationValid()
    }

    /**
     * True only when all four flags are true.
     */
    fun isDataConsentInformationValid(): Boolean =
        isNameValid.value && isEmailValid.value && isLicensePlateIsValid.value && isAddressValid.value

    fun onboardingDataHandleResponse(taskResult: Result<OnBoarding>) {

        // Cleared before the branch so success, error and cancellation all end the progress state.
        isUpdateDataInProgress.value = false

        when (taskResult) {

            is OnSuccess -> {
                val data = taskResult.get()
                updateData(data)
                onBoarding = data
            }
            is OnError -> {
                // Leaves onBoarding and the validation flags unchanged.
                showOnboardingGenericErrorDialog.sendEvent(Unit)
            }
            is OnCancelException -> MyStarLogger.d("fetchOnBoardingInfo api call is cancelled")
        }
    }

    /**
     * With null data this gives false with an empty regex and an empty sample.
     */
    fun getLicensePlateValidationData(data: DataSharingConsentInfo?): LicensePlateValidationData =
        LicensePlateValidationData(
            data?.licenseplateIsValid ?: false,
            data?.licenseplateRegex ?: EMPTY_STRING,
            data?.licenseplateSample ?: EMPTY_STRING
        )
}
