/*
 * Drives the contract sign-up step of a service activation wizard. The init block fills the
 * screen's icon and texts for the given contract type. A linkout click hands the URL to the view
 * as a one-shot event. A returning redirect result plus vehicle identifier then triggers a
 * prerequisites update through VehicleServiceInteractor. Each outcome is reported to the
 * ContractAssignmentCoordinator, which is told when the step completes or fails and whether its
 * next/retry action may be enabled.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import java.net.URLDecoder

import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.redirects.model.DeepLinkParsingResult
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.ContractAssignmentCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.model.ContractAssignmentType

class ContractAssignmentSignUpViewModel(
    contractType: ContractAssignmentType,
    private val linkoutUrl: String,
    private val vehicleServiceInteractor: VehicleServiceInteractor,
    private val contractAssignmentCoordinator: ContractAssignmentCoordinator,
    private val cpdStringProvider: StringProvider
) : ViewModel() {

    /**
     * Both stay null until onContractAssignmentRedirectReceived runs. While they are unset,
     * onContractAssignmentNext takes its fallback path and reports completion without any update
     * call.
     */
    private var deepLinkParsingResult: DeepLinkParsingResult? = null
    private var finOrVin: String? = null

    /**
     * Set only from init with postValue, so observers get these values once they are delivered on
     * the main thread, not synchronously at construction.
     */
    val titleIcon = MutableLiveData<Int>()
    val headlineText = MutableLiveData<String>()
    val subHeadlineText = MutableLiveData<String>()
    val descriptionText = MutableLiveData<String>()
    val linkoutText = MutableLiveData<String>()
    /**
     * Handed to launchStateful as the state holder for the update call.
     */
    val loading = MutableLiveData(false)

    /**
     * One-shot events: this one carries linkoutUrl still encoded, and errorEvent carries a (title,
     * message) pair for an error dialog.
     */
    val onOpenWebViewEvent = MutableLiveEvent<String>()
    val errorEvent = MutableLiveEvent<Pair<String, String>>()

    init {
        // Next/retry starts disabled. It is only enabled after the user opens the link or after an
        // update call fails.
        contractAssignmentCoordinator.onSetNextRetryEnabled(false)

        // Each type picks its own icon and string resources, and cpdStringProvider resolves the
        // strings once at construction.
        when (contractType) {
            ContractAssignmentType.CHARGING -> {
                titleIcon.postValue(R.drawable.ic_task_done)
                headlineText.postValue(cpdStringProvider.getString(R.string.service_prerequisite_charge_headline))
                subHeadlineText.postValue(cpdStringProvider.getString(R.string.service_prerequisite_charge_text))
                descriptionText.postValue(cpdStringProvider.getString(R.string.service_prerequisite_charge_subheadline))
                linkoutText.postValue(cpdStringProvider.getString(R.string.service_prerequisite_contract_signup_action))
            }
            ContractAssignmentType.VODAFONE -> {
                titleIcon.postValue(R.drawable.ic_wifi)
                headlineText.postValue(cpdStringProvider.getString(R.string.service_prerequisite_vodafone_headline))
                subHeadlineText.postValue(cpdStringProvider.getString(R.string.service_prerequisite_vodafone_text))
                linkoutText.postValue(cpdStringProvider.getString(R.string.service_prerequisite_cdv_contract_signup_action))
            }
        }
    }

    fun onLinkoutClicked() {
        // The URL is decoded only for this log line; the event below still carries the encoded
        // linkoutUrl.
        MBLoggerKit.d("Open browser with url: " + URLDecoder.decode(linkoutUrl, "UTF-8"))
        onOpenWebViewEvent.sendEvent(linkoutUrl)
        // Enabling next here lets the user go on even if no redirect comes back, which then goes
        // through the fallback branch of onContractAssignmentNext.
        contractAssignmentCoordinator.onSetNextRetryEnabled(true)
    }

    /**
     * Stores both inputs before delegating, so a later retry through onContractAssignmentNext
     * reuses the same result and identifier.
     */
    fun onContractAssignmentRedirectReceived(deepLinkParsingResult: DeepLinkParsingResult, finOrVin: String) {
        this.deepLinkParsingResult = deepLinkParsingResult
        this.finOrVin = finOrVin
        onContractAssignmentNext()
    }

    fun onContractAssignmentNext() {
        ifNotNull(deepLinkParsingResult, finOrVin) { result, vin ->
            viewModelScope.launchStateful(loading) {
                // Only the two success results lead to an update call, each setting the flag that
                // matches it; for example, CHARGING_SUCCESS sends chargingContractCreated = true.
                val response = when (result) {
                    DeepLinkParsingResult.CHARGING_SUCCESS -> vehicleServiceInteractor.updatePrerequisitesStateAwait(
                        vin,
                        chargingContractCreated = true
                    )
                    DeepLinkParsingResult.VODAFONE_SUCCESS -> vehicleServiceInteractor.updatePrerequisitesStateAwait(
                        vin,
                        vodafoneContractCreated = true
                    )
                    else -> {
                        // Any other parsing result means the sign-up was not completed. The
                        // message joins the title string and body string with a newline, so the
                        // dialog shows them as two lines.
                        errorEvent.sendEvent(
                            Pair(
                                cpdStringProvider.getString(R.string.general_error_title),
                                cpdStringProvider.getString(R.string.services_contract_registration_not_completed_title) +
                                        "\n" +
                                        cpdStringProvider.getString(R.string.services_contract_registration_not_completed_body)
                            )
                        )
                        contractAssignmentCoordinator.onContractSignUpErrorOccured()
                        // Retry stays disabled, because calling again with the stored result would
                        // only reach this same branch.
                        contractAssignmentCoordinator.onSetNextRetryEnabled(false)
                        // Leaves the launch block early, which skips the response handling below
                        // since no request was made.
                        return@launchStateful
                    }
                }

                response.onSuccess {
                    contractAssignmentCoordinator.onContractSignUpComplete()
                }.onFailure {
                    errorEvent.sendEvent(
                        Pair(
                            cpdStringProvider.getString(R.string.general_error_title),
                            cpdStringProvider.getString(R.string.general_error_msg)
                        )
                    )
                    contractAssignmentCoordinator.onContractSignUpErrorOccured()
                    // Unlike the unfinished sign-up case, a failed update call enables retry,
                    // because resending the same request may succeed.
                    contractAssignmentCoordinator.onSetNextRetryEnabled(true)
                }
            }
        } ?: run {
            // Without a redirect result, we assume that the contract assignment was fine and continue with the wizard flow.
            contractAssignmentCoordinator.onContractSignUpComplete()
            MBLoggerKit.d("Contract assignment might have been completed without explicit browser result. Continuing with next step.")
        }
    }
}
