/*
 * Confirms agreements during login without contacting any service. Confirmation packs the given
 * updates together with the login user into NatconConfirmedEvent, so nothing is stored here and
 * the observer receives everything it needs to act.
 */
package mercedesbenz.feature.legal.tou.natcon

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import mercedesbenz.feature.common.business.TextLinkCreator
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.legal.tou.natcon.interactor.NatconAgreementsInteractor

class NatconLoginViewModel(
    private val user: LoginUser,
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
     * Internal, so it can be observed only from the same module.
     */
    internal val natconConfirmedEvent = MutableLiveEvent<NatconConfirmedEvent>()

    override fun onConfirmation(updates: UserAgreementUpdates) {
        natconConfirmedEvent.sendEvent(NatconConfirmedEvent(user = user, updates = updates))
    }

    /**
     * As a data class, two events are equal when their user and their updates are equal.
     */
    data class NatconConfirmedEvent(val user: LoginUser, val updates: UserAgreementUpdates)
}
