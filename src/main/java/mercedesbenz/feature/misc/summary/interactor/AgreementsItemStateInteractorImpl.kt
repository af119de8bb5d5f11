/*
 * Turns the user's codo acceptance into a summary item state. It reads the user's locale settings,
 * passes the formatted locale and the country code to the acceptance check, and maps the result to
 * COMPLETED or DEFAULT.
 */
package mercedesbenz.feature.misc.summary.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format

import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.serviceactivation.precondition.CodoAcceptanceInteractor
import mercedesbenz.feature.misc.summary.model.SummaryItemState

class AgreementsItemStateInteractorImpl(
        private val check: CodoAcceptanceInteractor,
        private val userLocaleProvider: UserLocaleProvider) : AgreementsItemStateInteractor {

    override suspend fun loadAgreementsItemState(): SummaryItemState {
        val settings = userLocaleProvider.userLocaleSettings()

        // A failed check is handled the same as non-acceptance, so the item falls back to DEFAULT
        // instead of propagating the error. Only a successful true result yields COMPLETED.
        return when(val areCodoAccepted = check.areCodoAccepted(settings.locale.format(), settings.countryCode)) {
            is AsyncResult.Success -> if (areCodoAccepted.value) {
                SummaryItemState.COMPLETED
            } else {
                SummaryItemState.DEFAULT
            }
            is AsyncResult.Error -> SummaryItemState.DEFAULT
        }
    }

}
