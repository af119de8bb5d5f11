/*
 * ViewModel behind the stolen-vehicle contact screen, which loads theft-case details behind a PIN
 * prompt, a police PDF and a phone number for the selected vehicle. loadSecretSvhData first loads
 * the cached user and then opens the PIN popup in doPinRequest. A confirmed PIN is passed to the
 * repository: on success the case fills viewState, and on failure an invalid-PIN dialog or an
 * error popup goes out through commandQueue. All three loaders need vehicleNumber from the base
 * class and load nothing without it.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.contact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequest
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BirthdayFormatting
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehiclePopupPinProvider
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StolenVehicleHelpContactExpertsViewModel(
    val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    val viewMapper: StolenVehicleHelpContactExpertsViewMapper,
    val myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    /**
     * Read once when the ViewModel is built, so a later change of selected car does not update it.
     */
    private var carModel = myCarProvider.selectedCar?.model
    val viewState = MutableLiveData<StolenVehicleHelpContactExpertsViewState>()

    /**
     * onCompleted also fires when loading the user fails, when the PIN entry is cancelled and when
     * the case fails to load; the success path only posts viewState.
     */
    fun loadSecretSvhData(onCompleted: () -> Unit) {
        // With no vehicle number nothing is launched and onCompleted is invoked at once.
        vehicleNumber?.let { finOrVin ->
            viewModelScope.launch {
                when (val result = IngressRepository.loadCachedUserAsync()) {
                    is MBResult.Success -> doPinRequest(finOrVin, result.data, onCompleted)
                    is MBResult.Error -> handleError(result, onCompleted)
                }
            }
        } ?: onCompleted()
    }

    private fun doPinRequest(finOrVin: String, user: User, onCompleted: () -> Unit) {
        // The provider calls confirmPin with the entered PIN, or calls cancel when entry is
        // abandoned.
        StolenVehiclePopupPinProvider.doNewRequestPin(object : PinRequest {
            override suspend fun confirmPin(pin: String) {
                stolenVehicleHelpRepository.loadTheftCaseWithPassword(finOrVin, pin, {
                    // postValue is used because LiveData accepts it from any thread. The birthday
                    // comes from the cached user, the model from carModel and every other field
                    // from the loaded case.
                    viewState.postValue(
                        StolenVehicleHelpContactExpertsViewState(
                            tan = it.oneTimePassword,
                            licensePlate = it.vehicle?.licensePlateNumber,
                            birthday = BirthdayFormatting.format(user.birthday),
                            finOrVin = it.vehicle?.finOrVin,
                            caseId = it.caseResolutionNumber,
                            vehicleModel = carModel,
                            color = it.vehicle?.paint?.description
                        )
                    )
                }, {
                    // A null error fails the == true check and so takes the generic error-popup
                    // branch.
                    if (it?.isPinInvalidError() == true) {
                        StolenVehiclePopupPinProvider.showInvalidPinDialog()
                    } else {
                        commandQueue.send(
                            Command.PopUp.Error(
                                viewMapper.mapToErrorMessage(it),
                                R.string.mystar_leafpage_svh_error_generic_title
                            )
                        )
                    }
                    // Runs after either error branch, so the caller is released whatever error was
                    // shown.
                    onCompleted()
                })
            }

            // The cause is not inspected; cancelling only logs and completes.
            override fun cancel(cause: PinRequestResult.Error) {
                MyStarLogger.e("Pin enter canceled by user")
                onCompleted()
            }

            override fun getPurpose() = null
        })
    }

    private fun handleError(
        error: MBResult.Error,
        onCompleted: () -> Unit
    ) {
        MyStarLogger.e("Error happened during fetching cached user: ${error.exception}")
        onCompleted()
    }

    /**
     * With no vehicle number the callback is never called. The error lambda passes null, and a
     * successful non-null file is delivered on Main. A null result without an error produces no
     * callback.
     */
    fun loadPoliceDataPdf(onPdfFileLoaded: (File?) -> Unit) {
        val finOrVin = vehicleNumber
        viewModelScope.launch {
            if (finOrVin == null) return@launch
            val file: File? = stolenVehicleHelpRepository.getPolicePdf(finOrVin) {
                commandQueue.send(
                    Command.PopUp.Error(
                        viewMapper.mapToErrorMessage(it),
                        R.string.mystar_leafpage_svh_error_generic_title
                    )
                )
                onPdfFileLoaded(null)
            }
            file?.let {
                // The callback is switched to the main thread so it can touch UI.
                withContext(Dispatchers.Main) {
                    onPdfFileLoaded(it)
                }
            }
        }
    }

    fun loadSocPhoneNumber(onSocPhoneNumberLoaded: (String) -> Unit) {
        val finOrVin = vehicleNumber
        viewModelScope.launch {
            if (finOrVin == null) return@launch
            val phoneNumber = stolenVehicleHelpRepository.loadSocPhoneNumber(finOrVin)
            withContext(Dispatchers.Main) {
                // When the number is null, return@withContext leaves the block, so the callback is
                // skipped rather than given an empty value.
                onSocPhoneNumberLoaded(phoneNumber ?: return@withContext)
            }
        }
    }
}
