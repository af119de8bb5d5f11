/*
 * Loads a theft case's secret contact data behind a PIN prompt and can cancel the case the same
 * way. loadSecretSvhData first reads the cached user for the birthday, then opens the PIN popup.
 * The confirmed PIN goes to the repository, and success posts a new view state. A PIN error shows
 * the invalid-PIN dialog; other errors send an error popup through the command queue. Neither
 * polling hook does anything here, so data arrives only through the PIN flow.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.supportcontact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequest
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpEvent
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BirthdayFormatting
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehiclePopupPinProvider
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseclose.StolenVehicleHelpCaseClosingState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch

class SupportContactOverviewViewModel(val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
                                      val viewMapper: SupportContactOverviewViewMapper,
                                      val myCarProvider: MyCarProvider) : BaseStolenVehicleHelpPollingViewModel(myCarProvider) {

    /**
     * Read once at construction; a later change of the selected car does not update it.
     */
    private var carModel: String? = this.myCarProvider.selectedCar?.model

    /**
     * Written with postValue from repository callbacks, so it can be set from any thread.
     */
    val viewState = MutableLiveData<SupportContactOverviewViewState>()

    fun loadSecretSvhData(onCompleted: () -> Unit) {
        // With no vehicle number there is nothing to request, so the caller is released at once.
        val vin = vehicleNumber
        if (vin == null) {
            onCompleted()
            return
        }
        viewModelScope.launch {
            // The cached user is needed only for its birthday, which goes into the posted state.
            when (val cachedUser = IngressRepository.loadCachedUserAsync()) {
                is MBResult.Error -> handleError(cachedUser, onCompleted)
                is MBResult.Success -> doPinRequest(vin, cachedUser.data, onCompleted)
            }
        }
    }

    private fun doPinRequest(vin: String, user: User, onCompleted: () -> Unit) {
        StolenVehiclePopupPinProvider.doNewRequestPin(object : PinRequest {
            override fun getPurpose(): String? = null

            override suspend fun confirmPin(pin: String) {
                // The tracking event is sent before the repository call, so it is recorded even if
                // loading fails.
                StolenVehicleHelpEvent.Report(StolenVehicleHelpEvent.CONFIRM_PIN, "stolenVehicleHelpCaseBuilder").trackEvent()
                // The success branch posts the state but does not call onCompleted; only the error
                // and cancel paths do.
                return stolenVehicleHelpRepository.loadTheftCaseWithPassword(vin, pin, { theftCase ->
                    viewState.postValue(SupportContactOverviewViewState(theftCase.oneTimePassword,
                        theftCase.vehicle?.licensePlateNumber,
                        BirthdayFormatting.format(user.birthday),
                        theftCase.vehicle?.finOrVin,
                        theftCase.caseResolutionNumber,
                        carModel, theftCase.vehicle?.paint?.description))
                }, { error ->
                    if (error != null && error.isPinInvalidError()) {
                        // An invalid PIN keeps the user in the PIN flow through the dialog rather
                        // than showing a generic error.
                        StolenVehiclePopupPinProvider.showInvalidPinDialog()
                    } else {
                        // Any other failure, including a null error, is mapped to a message under
                        // the generic title.
                        commandQueue.send(Command.PopUp.Error(viewMapper.mapToErrorMessage(error), R.string.mystar_leafpage_svh_error_generic_title))
                    }
                    // Runs after either error branch so the caller can stop its loading indicator.
                    onCompleted()
                })
            }

            override fun cancel(cause: PinRequestResult.Error) {
                MyStarLogger.e("Pin enter canceled by user")
                onCompleted()
            }
        })
    }

    private fun handleError(cachedUser: MBResult.Error, onCompleted: () -> Unit) {
        MyStarLogger.e("Error happened during fetching cached user: ${cachedUser.exception}")
        onCompleted()
    }

    /**
     * No-op; this screen loads its data only after a PIN is entered.
     */
    override fun loadSvhData() {
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
    }

    fun showCloseCaseDialog() {
        // Opens the close-case dialog with the support-cancel state.
        commandQueue.send(Command.Navigation.LeafPage.StolenVehicleHelpCaseCloseDialog(true, StolenVehicleHelpCaseClosingState.CANCEL_CASE_SUPPORT))
    }

    /**
     * If the vehicle number is null, no PIN is requested and the callback is never invoked.
     */
    fun cancelTheftCase(onCancelTheftCaseCompleted: (Boolean) -> Unit) {
        vehicleNumber?.also { vin ->
            StolenVehiclePopupPinProvider.doNewRequestPin(object : PinRequest {
                override fun getPurpose(): String? = null

                override suspend fun confirmPin(pin: String) = stolenVehicleHelpRepository.cancelTheftCase(vin,
                    pin,
                    {
                        // Vehicle status observers are refreshed before success is reported, so
                        // they see the cancelled case.
                        triggerVehicleStatusUpdateForAllObservers()
                        onCancelTheftCaseCompleted(true)
                    },
                    { error ->
                        if (error != null && error.isPinInvalidError()) {
                            StolenVehiclePopupPinProvider.showInvalidPinDialog()
                        } else {
                            commandQueue.send(Command.PopUp.Error(viewMapper.mapToErrorMessage(error), R.string.mystar_leafpage_svh_error_generic_title))
                        }
                        // Reports false after either error branch, whether or not the PIN was
                        // invalid.
                        onCancelTheftCaseCompleted(false)
                    })

                override fun cancel(cause: PinRequestResult.Error) {
                    onCancelTheftCaseCompleted(false)
                    MyStarLogger.e("Pin enter canceled by user")
                }
            })
        }
    }
}
