/*
 * Builds the confirmation view state from the cached user and the vehicle info stream, and decides
 * whether the step may complete. Each vehicle status update calls loadSvhData. That method cancels
 * the previous job, so only one collector of vehicleInfoFlow runs. For every emission it loads the
 * cached user and picks a phone number. It then publishes viewState and a confirm event.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BirthdayFormatting
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConfirmationStepSecondViewModel(
    val viewMapper: ConfirmationStepSecondViewMapper,
    myCarProvider: MyCarProvider,
    private val vehicleInfoManager: VehicleInfoManager,
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository
) : BaseStolenVehicleHelpPollingViewModel(
    myCarProvider
) {

    val viewState = MutableLiveData<ConfirmationStepSecondViewState>()

    val confirmButtonActivated = MutableLiveEvent<Boolean>()

    private var svhDataJob: Job? = null

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        loadSvhData()
    }

    override fun loadSvhData() {
        svhDataJob?.cancel()
        svhDataJob = viewModelScope.launch {
            vehicleInfoManager.vehicleInfoFlow.collect { vehicleInfo ->
                val user = IngressRepository.loadCachedUserAsync().getOrNull()
                val userPhoneNumber = user?.let {
                    // The stored number is looked up by the emitted FIN or VIN, and toString turns
                    // a null value into the text "null". If nothing is stored, the user's mobile
                    // phone is used and written back under vehicleNumber from the base view model.
                    stolenVehicleHelpRepository.getUserPhoneNumber(vehicleInfo?.finOrVin.toString()) ?: it.mobilePhone
                        .also { phoneNumber ->
                            stolenVehicleHelpRepository.setUserPhoneNumber(vehicleNumber.toString(), phoneNumber)
                        }
                }
                user?.let {
                    // Setting value directly relies on viewModelScope running on the main thread.
                    viewState.value =
                        ConfirmationStepSecondViewState(
                            it.formattedName,
                            BirthdayFormatting.format(it.birthday),
                            vehicleInfo?.licensePlate,
                            userPhoneNumber
                        )
                    // True only when the name is not blank and the raw birthday, licence plate and
                    // phone are all non-null and non-blank. For example, a null licence plate
                    // sends false.
                    confirmButtonActivated.sendEvent(
                        !(
                                it.formattedName.isBlank() ||
                                        it.birthday.isNullOrBlank() ||
                                        vehicleInfo?.licensePlate.isNullOrBlank() ||
                                        userPhoneNumber.isNullOrBlank()
                                )
                    )
                }
            }
        }
    }
}
