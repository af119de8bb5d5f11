/*
 * Sends the user's agreement decisions to the backend. The view model takes its texts and error
 * handling from BaseNatconViewModel and only defines what confirmation does: it hands the updates
 * to NatconConsentInteractor in viewModelScope and reports the outcome through one of two events.
 */
package mercedesbenz.feature.legal.tou.natcon

import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import mercedesbenz.feature.common.business.TextLinkCreator
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.legal.tou.natcon.interactor.NatconAgreementsInteractor
import mercedesbenz.feature.legal.tou.natcon.interactor.NatconConsentInteractor

class NatconLegalViewModel(
    private val natconConsentInteractor: NatconConsentInteractor,
    natconInteractor: NatconAgreementsInteractor,
    localeBasedStringProvider: StringProvider,
    errorMessageProvider: ErrorMessageProvider,
    textLinkCreator: TextLinkCreator
) : BaseNatconViewModel(
    natconInteractor,
    localeBasedStringProvider,
    errorMessageProvider,
    textLinkCreator
) {

    /**
     * Carries no payload and fires only after sendConsent succeeds.
     */
    val natconUpdatedEvent = MutableLiveUnitEvent()

    override fun onConfirmation(updates: UserAgreementUpdates) {
        // approvingProgressVisible comes from the base class and is the state launchStateful is
        // given for this request. The coroutine is cancelled together with viewModelScope when the
        // view model is cleared.
        viewModelScope.launchStateful(approvingProgressVisible) {
            natconConsentInteractor
                .sendConsent(updates = updates)
                .onSuccess { natconUpdatedEvent.sendEvent() }
                .onFailure { throwable -> errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(throwable)) }
        }
    }
}
