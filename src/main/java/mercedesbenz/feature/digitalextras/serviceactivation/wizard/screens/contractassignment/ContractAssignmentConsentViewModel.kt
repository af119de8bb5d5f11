/*
 * Backs the consent screen of the contract-assignment step. The constructor copies the
 * prerequisite's legal title, HTML legal text and checkbox label into observable fields, and any
 * null text is shown as empty. Each checkbox toggle updates isConsentChecked and is also passed to
 * the coordinator. onContractAssignmentNext sends the consent state for finOrVin to the vehicle
 * service interactor, running inside launchStateful with the loading field. On success it tells
 * the coordinator that sign-up is complete. On failure it emits a title/message pair on
 * errorEvent, reports the error to the coordinator and asks it to enable retry.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment

import android.text.Html
import android.text.Spanned

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.ContractAssignmentCoordinator

internal class ContractAssignmentConsentViewModel(
    private val finOrVin: String,
    prerequisite: Prerequisite,
    private val vehicleServiceInteractor: VehicleServiceInteractor,
    private val contractAssignmentCoordinator: ContractAssignmentCoordinator,
    private val cpdStringProvider: StringProvider
) : ViewModel() {

    val titleIcon = MutableLiveData<Int>()
    val headlineText = MutableLiveData<String>()
    val descriptionText = MutableLiveData<Spanned>()
    val checkboxText = MutableLiveData<String>()
    val isConsentChecked = MutableLiveData(false)

    val loading = MutableLiveData(false)
    val errorEvent = MutableLiveEvent<Pair<String, String>>()

    init {
        // postValue hands each value to the main thread, so observers only see these values after
        // that post has run.
        titleIcon.postValue(R.drawable.ic_wifi)
        headlineText.postValue(prerequisite.legalTitle ?: "")
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY. A null legalText becomes an empty Spanned rather
        // than failing.
        descriptionText.postValue(Html.fromHtml(prerequisite.legalText ?: "", 0))
        checkboxText.postValue(prerequisite.checkboxText ?: "")
    }

    fun onCheckedChanged(checked: Boolean) {
        // An equal value is not written again, so bound views are not re-notified with the same
        // state. The coordinator call below still runs on every invocation.
        if (isConsentChecked.value != checked) {
            isConsentChecked.value = checked
        }
        contractAssignmentCoordinator.onContractAgreementsAccepted(checked)
    }

    fun onContractAssignmentNext() {
        viewModelScope.launchStateful(loading) {
            vehicleServiceInteractor.updatePrerequisitesStateAwait(
                finOrVin = finOrVin, telekomTermsOfUseAccepted = isConsentChecked.value
            ).onSuccess {
                contractAssignmentCoordinator.onContractSignUpComplete()
            }.onFailure {
                // The pair holds the title first and the message second, both resolved through the
                // string provider.
                errorEvent.sendEvent(
                    cpdStringProvider.getString(R.string.general_error_title) to cpdStringProvider.getString(R.string.general_error_msg)
                )
                contractAssignmentCoordinator.onContractSignUpErrorOccured()
                // Retry is re-enabled only on failure. On success the coordinator is told to move
                // on instead.
                contractAssignmentCoordinator.onSetNextRetryEnabled(true)
            }
        }
    }
}
