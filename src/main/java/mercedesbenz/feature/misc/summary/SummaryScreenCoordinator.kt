/*
 * Callbacks the summary screen raises when the user picks one of its entries or finishes the
 * assignment. Every method has an empty default body, so an implementer overrides only the events
 * it handles and ignores the rest.
 */
package mercedesbenz.feature.misc.summary

import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.vehiclestage.StageConfig

interface SummaryScreenCoordinator {
    /**
     * The vehicle identifier is required here, while the account type may be null.
     */
    fun onAccountLinkageSelected(
        finOrVin: String,
        type: AccountType?,
    ) {

    }

    fun onContactChannelSelected(user: User) {}
    fun onAgreementsSelected() {}
    fun onIdentityCheckSelected() {}
    fun onVehiclePairingSelected(stageConfig: StageConfig?, countryCode: String?) {}
    fun onOneDocSelected(linkoutUrl: String?) {}
    fun onMePinSelected(pinCategory: PinCategory) {}
    fun onInternetInTheCarSelected() {}
    /**
     * Also a no-op by default, so finishing the assignment does nothing unless an implementation
     * overrides it.
     */
    fun onFinishAssignment() {}
}
