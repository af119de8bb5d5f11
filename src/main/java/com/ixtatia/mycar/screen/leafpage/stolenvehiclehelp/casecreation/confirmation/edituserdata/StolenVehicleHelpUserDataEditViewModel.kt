/*
 * Drives a dialog for editing the user's first name, last name, birthday and phone number and the
 * vehicle's licence plate. On creation it collects the vehicle info flow, and for each emission
 * with a cached user it rebuilds viewState and resets the editable copy viewStateToUpdate. The
 * input callbacks change only that copy and publish hasChanges. updateData saves the phone number
 * first, then the user data, and only after a successful user update the licence plate, then waits
 * before signalling completion.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.edituserdata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.features.parking.LicencePlateHelper
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StolenVehicleHelpUserDataEditViewModel(
    private val viewMapper: StolenVehicleHelpUserDataEditViewMapper,
    val myCarProvider: MyCarProvider,
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    private val licencePlateHelper: LicencePlateHelper,
    private val vehicleInfoManager: VehicleInfoManager
) : BaseDialogViewModel(myCarProvider) {

    /**
     * Editable copy of the last loaded state. It stays null until a vehicle emission finds a
     * cached user, so edits made before then are dropped because copy on null yields null.
     */
    var viewStateToUpdate: StolenVehicleHelpUserDataEditViewState? = null
    val hasChanges: MutableLiveData<Boolean> = MutableLiveData()
    val updateDataFinished: MutableLiveData<Unit> = MutableLiveData()
    val viewState: MutableLiveData<StolenVehicleHelpUserDataEditViewState> = MutableLiveData()
    val isLoading = MutableLiveData(true)

    init {
        viewModelScope.launch {
            updateViewState()
        }
        isLoading.value = false
    }

    private suspend fun updateViewState() {
        // The collection keeps running for as long as the flow emits, and every emission
        // overwrites viewStateToUpdate, discarding any pending edits.
        vehicleInfoManager.vehicleInfoFlow.collect { vehicle ->
            val user = IngressRepository.loadCachedUserAsync().getOrNull()
            user?.let {
                viewState.value = StolenVehicleHelpUserDataEditViewState(
                    it.firstName,
                    it.lastName,
                    birthday = it.birthday,
                    userPhoneNumber = stolenVehicleHelpRepository.getUserPhoneNumber(vehicle?.finOrVin.toString()),
                    licensePlate = vehicle?.licensePlate.toString()
                )
                viewStateToUpdate = viewState.value
                hasChanges.value = false
            }
        }
    }

    private suspend fun updateVehicleDataIfNeeded(updateState: StolenVehicleHelpUserDataEditViewState) {
        // Only the vehicle-data hashes of the loaded and edited states are compared. A null
        // viewState never matches, so the update runs in that case.
        if (viewState.value?.vehicleDataHashCode() != updateState.vehicleDataHashCode()) {
            val success = licencePlateHelper.updateLicensePlate(
                licensePlate = updateState.licensePlate,
                finOrVin = vehicleNumber.toString()
            )
            // A failure here only shows the error pop-up, which also stops updateData from posting
            // completion.
            if (!success) {
                showError()
            }
        }
    }

    private suspend fun updateUserDataIfNeeded(updateState: StolenVehicleHelpUserDataEditViewState): Boolean {
        if (viewState.value?.userDataHashCode() != updateState.userDataHashCode()) {
            val success = myCarProvider.updateUser(
                firstName = updateState.firstName,
                lastName = updateState.lastName,
                birthday = updateState.birthday
            )
            if (!success) {
                showError()
                // Returning false makes updateData skip the licence plate update.
                return false
            }
        }
        return true
    }

    private fun updatePhoneNumberIfNeeded(updateState: StolenVehicleHelpUserDataEditViewState): Boolean {
        if (viewState.value?.userPhoneNumberHashCode() != updateState.userPhoneNumberHashCode()) {
            // The repository call result is not checked, so this method returns true in every
            // case.
            stolenVehicleHelpRepository.setUserPhoneNumber(vehicleNumber.toString(), updateState.userPhoneNumber)
        }
        return true
    }

    private fun showError() {
        commandQueue.send(
            Command.PopUp.Error(
                text = viewMapper.mapToBaseErrorMessage(),
                titleRes = R.string.mystar_leafpage_svh_error_generic_title
            )
        )
        // Clears the spinner that updateData turned on, so the error is shown over an idle dialog.
        isLoading.value = false
    }

    private fun isValid(status: StolenVehicleHelpUserDataEditViewState): Boolean {
        return (
            status.firstName.isNotBlank() &&
                status.lastName.isNotBlank() &&
                !status.birthday.isNullOrBlank() &&
                !status.userPhoneNumber.isNullOrBlank() &&
                status.licensePlate.isNotBlank()
            )
    }

    fun onUserDataUpdated(firstName: String, lastName: String, phoneNumber: String, licensePlate: String) {
        viewStateToUpdate = viewStateToUpdate?.copy(
            firstName = firstName,
            lastName = lastName,
            userPhoneNumber = phoneNumber,
            licensePlate = licensePlate
        )
        viewStateToUpdate?.let {
            // Data class equality with the loaded state means restoring every original value
            // disables saving again. A blank or null field also disables it, through isValid.
            hasChanges.postValue(it != viewState.value && isValid(it))
        }
    }

    fun onBirthdayUpdate(birthday: String?) {
        // Unlike onUserDataUpdated, this does not recompute hasChanges, so a birthday-only edit
        // leaves the save state as it was.
        viewStateToUpdate = viewStateToUpdate?.copy(
            birthday = birthday
        )
    }

    fun updateData() {
        viewModelScope.launch(Dispatchers.Main) {
            isLoading.value = true
            viewStateToUpdate?.let {
                updatePhoneNumberIfNeeded(it)
                if (updateUserDataIfNeeded(it)) {
                    updateVehicleDataIfNeeded(it)
                }
                // Keeps the loading state visible for 2000 ms before closing. The wait is skipped
                // when no state was ever loaded.
                delay(TIME_UNTIL_CLOSE)
            }
            // Completion is withheld while the latest queued command is an error pop-up, so the
            // dialog stays open after a failed save.
            if (commandQueue.value !is Command.PopUp.Error) {
                updateDataFinished.postValue(Unit)
            }
        }
    }

    override val ignoreBlockingStateStatusLine: Boolean
        get() = true

    companion object {
        private const val TIME_UNTIL_CLOSE = 2000L
    }
}
