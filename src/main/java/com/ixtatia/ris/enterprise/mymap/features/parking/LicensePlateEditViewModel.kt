/*
 * Holds the state of a license plate edit screen. It saves a new plate for the selected vehicle
 * through LicencePlateHelper and checks typed input against a regex taken from
 * LicensePlateValidationData. Call updateLicensePlateValidationData before licensePlateValidation,
 * because it sets the regex and withValidation flag that the checks read.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.MyStarCarKitManager
import com.ixtatia.ris.enterprise.mymap.domain.parking.LicensePlateValidationData
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class LicensePlateEditViewModel(
    private val viewMapper: ParkingViewMapper,
    private val licencePlateHelper: LicencePlateHelper,
    private val myStarCarKitManager: MyStarCarKitManager
) : ViewModel() {

    val updateLicenseOperationInProgress = MutableLiveData(false)

    val updateLicenseOperationCompleted = MutableLiveEvent<Unit>()

    var withValidation = MutableLiveData(false)

    var isLicensePlateNumberValid = NonNullableLiveData(false)

    var showValidationError = NonNullableLiveData(false)

    var licensePlateRegex: String = ""

    fun updateLicensePlate(newLicense: String) {
        // When no vehicle is selected, nothing is posted and no completion event is sent.
        VehicleRepo.selectedVehicleId()?.let { vinId ->
            updateLicenseOperationInProgress.postValue(true)
            viewModelScope.launch {
                licencePlateHelper.updateLicensePlate(vinId, newLicense)
            }.invokeOnCompletion {
                updateLicenseOperation()
            }
        }
    }

    fun updateLicenseOperation() {
        updateLicenseOperationInProgress.postValue(false)
        updateLicenseOperationCompleted.sendEvent(Unit)
    }

    fun updateLicensePlateValidationData(data: LicensePlateValidationData, isValidationNeeded: Boolean) {
        withValidation.value = isValidationNeeded
        licensePlateRegex = data.licensePlateRegex.toString()
        // A null validity flag counts as invalid.
        isLicensePlateNumberValid.value = data.isLicensePlateValid == true
    }

    fun checkLicensePlateErrorStatus() {
        // The error shows only when validation is on and the value is invalid. With validation off
        // it stays false.
        showValidationError.value = (withValidation.value == true && !(isLicensePlateNumberValid.value))
    }

    fun getFormat(format: String): String {
        return viewMapper.getLicensePlateFormat(format)
    }

    private fun sPattern(): Pattern =
        Pattern.compile(licensePlateRegex)

    private fun isNumberValid(enteredLicensePlateNumber: CharSequence?): Boolean =
        enteredLicensePlateNumber?.let {
            // The pattern is compiled on each call, so a new regex applies at once. matches()
            // needs the whole input to fit. For "[A-Z]{2}[0-9]{3}", "AB123" passes but "AB1234"
            // fails. Null input is invalid.
            sPattern().matcher(it).matches()
        } ?: false

    fun licensePlateValidation(enteredLicensePlateNumber: CharSequence?) {
        isLicensePlateNumberValid.value = isNumberValid(enteredLicensePlateNumber)
        checkLicensePlateErrorStatus()
    }

    fun checkEmptyLicensePlate(enteredLicensePlateNumber: CharSequence?) {
        // This sets validity from emptiness alone, ignores the regex, and leaves
        // showValidationError unchanged.
        isLicensePlateNumberValid.value = (enteredLicensePlateNumber.toString().isNotEmpty())
    }

    suspend fun getVehicleInfoInteractor(): VehicleInfoInteractor {
        return myStarCarKitManager.getVehicleInfoInteractor()
    }
}
