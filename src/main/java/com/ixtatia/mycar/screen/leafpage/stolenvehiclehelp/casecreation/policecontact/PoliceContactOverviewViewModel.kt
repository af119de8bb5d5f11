/*
 * Supplies the police-contact screen with the theft case's vehicle details and downloads the
 * police fact sheet. Both loaders key on vehicleNumber from BaseStolenVehicleHelpPollingViewModel
 * and run repository calls in viewModelScope. Results reach the fragment through viewState or
 * through the callback it passes in, while errors and navigation go out on commandQueue.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpEvent
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseclose.StolenVehicleHelpCaseClosingState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider

import java.io.File

import kotlinx.coroutines.launch

class PoliceContactOverviewViewModel(
        private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
        val viewMapper: PoliceContactOverviewViewMapper,
        val myCarProvider: MyCarProvider
) : BaseStolenVehicleHelpPollingViewModel(myCarProvider) {

    /**
     * Read once when the view model is created, so a later change of the selected car does not
     * update it.
     */
    private val carModel = myCarProvider.selectedCar?.model

    val viewState = MutableLiveData<PoliceContactOverViewViewState>()

    override fun loadSvhData() {
        // Without a vehicle number nothing is loaded and viewState keeps its previous value; the
        // same happens when the repository finds no theft case.
        val caseId = vehicleNumber ?: return
        viewModelScope.launch {
            val theftCase = stolenVehicleHelpRepository.loadTheftCase(caseId)
            // finOrVin takes the vehicle number that served as the case id, not a field of the
            // loaded case.
            theftCase?.let { case ->
                viewState.value = PoliceContactOverViewViewState(
                        vehicleModel = carModel,
                        licensePlate = case.vehicle?.licensePlateNumber,
                        finOrVin = caseId,
                        color = case.vehicle?.paint?.description
                )
            }
        }
    }

    fun loadPoliceDataPdf(onPdfFileLoaded: (File?) -> Unit) {
        StolenVehicleHelpEvent.Report(StolenVehicleHelpEvent.DOWNLOAD_VEHICLE_FACT_SHEET, "stolenVehicleHelpCaseBuilder").trackEvent()
        val theftCaseNumber = vehicleNumber
        viewModelScope.launch {
            // Without a vehicle number, onPdfFileLoaded is called with null.
            if (theftCaseNumber == null) onPdfFileLoaded(null)
            theftCaseNumber?.let { vin ->
                val file = stolenVehicleHelpRepository.getPolicePdf(vin) {
                    commandQueue.send(
                            Command.PopUp.Error(
                                    viewMapper.mapToErrorMessage(it),
                                    R.string.mystar_leafpage_svh_error_generic_title
                            )
                    )
                    onPdfFileLoaded(null)
                }
                file?.let {
                    onPdfFileLoaded(it)
                }
            }
        }
    }

    fun showCloseCaseDialog() {
        StolenVehicleHelpEvent.Report(StolenVehicleHelpEvent.CANCEL_CASE_STEP_2, "stolenVehicleHelpCaseBuilder").trackEvent()
        // Opens the close-case dialog with CANCEL_CASE_POLICE as the closing state.
        commandQueue.send(
                Command.Navigation.LeafPage.StolenVehicleHelpCaseCloseDialog(
                        true,
                        StolenVehicleHelpCaseClosingState.CANCEL_CASE_POLICE
                )
        )
    }
    /**
     * Vehicle status updates from the polling base class are ignored on this screen.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {}
}
