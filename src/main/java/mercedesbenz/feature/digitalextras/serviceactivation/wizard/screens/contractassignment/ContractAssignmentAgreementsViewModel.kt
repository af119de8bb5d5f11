/*
 * Holds the state of the agreements screen and decides where the wizard goes on next. The title
 * and text are exposed as LiveData for data binding. The checkbox value is forwarded to the
 * coordinator. On next, a charging contract first records terms-of-use acceptance with the vehicle
 * service and only then asks the coordinator for the charging sign-up. Every other type goes
 * straight to the other sign-up. A failed update raises networkErrorEvent, and the wizard does not
 * advance.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import kotlinx.coroutines.launch

import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.ContractAssignmentCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.model.ContractAssignmentType

internal class ContractAssignmentAgreementsViewModel(
    private val contractType: MissingDataType,
    private val finOrVin: String,
    title: String,
    text: String,
    private val vehicleServiceInteractor: VehicleServiceInteractor,
    private val contractAssignmentCoordinator: ContractAssignmentCoordinator
) : ViewModel() {

    val title = MutableLiveData(title)
    /**
     * The text goes through withBidiCompatibility once, at construction, so later reads show the
     * converted text.
     */
    val text = MutableLiveData(text.withBidiCompatibility())
    /**
     * Starts unchecked, so a resume before the user touches the checkbox reports false to the
     * coordinator.
     */
    val agreementCheckboxChecked = MutableLiveData(false)
    val networkErrorEvent = MutableLiveUnitEvent()

    fun onAgreementsChecked(checked: Boolean) {
        contractAssignmentCoordinator.onContractAgreementsAccepted(checked)
    }

    fun reportInformationProvidedState() {
        // If the value is null, nothing is reported.
        agreementCheckboxChecked.value?.let { onAgreementsChecked(it) }
    }

    fun onContractAssignmentNext() {
        viewModelScope.launch {
            // For example, UNKNOWN or any other non-charging type returns here, before any network
            // call is made.
            if (contractType != MissingDataType.CHARGING_CONTRACT) {
                contractAssignmentCoordinator.onShowContractSignUp(ContractAssignmentType.VODAFONE)
                return@launch
            }
            vehicleServiceInteractor.updatePrerequisitesStateAwait(
                finOrVin = finOrVin,
                chargingContractTermsOfUseAccepted = true
            ).onSuccess {
                contractAssignmentCoordinator.onShowContractSignUp(ContractAssignmentType.CHARGING)
            }.onFailure {
                // On failure the coordinator is not called, so the user stays on this screen and
                // the fragment shows its error dialog.
                networkErrorEvent.sendEvent()
            }
        }
    }
}
