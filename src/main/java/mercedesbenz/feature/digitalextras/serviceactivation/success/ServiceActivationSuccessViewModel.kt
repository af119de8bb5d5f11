/*
 * Supplies the headline and body text for the success screen shown after the missing-data wizard.
 * Both texts are set when the view model is constructed, choosing the "all services" strings or
 * the single-service strings. A coroutine in the view model's scope then collects the service
 * details flow. For a single service, it keeps the body text while the service is not yet active
 * and clears the body once the status becomes ACTIVE.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.success

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractor

class ServiceActivationSuccessViewModel(
    cpdStringProvider: StringProvider,
    private val isFromActivateAll: Boolean,
    private val servicePrerequisitesInteractor: ServicePrerequisitesInteractor
) : ViewModel() {

    val textSuccessHeadline = MutableLiveData<String>()
    val textSuccessDetails = MutableLiveData<String>()

    init {
        if (isFromActivateAll) {
            textSuccessHeadline
                .setValue(
                    cpdStringProvider.getString(
                        R.string.service_details_missing_data_wizard_all_success_title
                    )
                )
            textSuccessDetails
                .setValue(
                    cpdStringProvider.getString(
                        R.string.service_details_missing_data_wizard_all_success_body
                    )
                )
        } else {
            textSuccessHeadline
                .setValue(
                    cpdStringProvider.getString(
                        R.string.service_details_missing_data_wizard_success_title
                    )
                )
            textSuccessDetails
                .setValue(
                    cpdStringProvider.getString(
                        R.string.service_details_missing_data_wizard_success_body
                    )
                )
        }
        // The flow is requested with the same flag. In the activate-all case, emitted values are
        // collected but leave both texts as the init block set them.
        viewModelScope.launch {
            servicePrerequisitesInteractor.serviceDetailsFlow(isFromActivateAll)
                .collect {
                    if (!isFromActivateAll) {
                        // Any status other than ACTIVE restores the single-service body, so the
                        // text can reappear if the status leaves ACTIVE again.
                        if (it.activationStatus != ServiceStatus.ACTIVE) {
                            textSuccessDetails
                                .postValue(
                                    cpdStringProvider.getString(
                                        R.string.service_details_missing_data_wizard_success_body
                                    )
                                )
                        } else {
                            // An empty string rather than null keeps the LiveData value non-null
                            // for any binding that reads it.
                            textSuccessDetails.postValue("")
                        }
                    }
                }
        }
    }
}
