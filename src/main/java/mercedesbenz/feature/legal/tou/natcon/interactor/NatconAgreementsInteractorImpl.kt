/*
 * Implements the agreements interactor by handing every call to an AcceptableAgreementsService and
 * adding locale lookup and logging around loading. Loading reads the user's locale settings when
 * called, moves to the IO dispatcher, and fetches with the country code and formatted locale.
 * Acceptance changes and queries go straight to the service.
 */
package mercedesbenz.feature.legal.tou.natcon.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.model.NatconUserAgreement
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.legal.tou.AcceptableAgreementsService
import mercedesbenz.feature.legal.utils.extensions.hasPdf
import mercedesbenz.feature.legal.utils.extensions.hasWebContent

class NatconAgreementsInteractorImpl(
    private val service: AcceptableAgreementsService<NatconUserAgreement>,
    private val userLocaleSettingsProvider: () -> UserLocaleSettings
) : NatconAgreementsInteractor {

    /**
     * The provider is called on every load, so a locale change between loads is used by the next
     * fetch.
     */
    override suspend fun loadAgreements() = withContext(Dispatchers.IO) {
        userLocaleSettingsProvider().let {
            continueLoad(it.countryCode, it.locale.format())
        }
    }

    /**
     * The success and failure handlers only log; the chain still yields the service's AsyncResult
     * for loadAgreements to return.
     */
    private suspend fun continueLoad(countryCode: String, locale: String) =
        service.loadAgreements(countryCode, locale)
            .onSuccess {
                MBLoggerKit.d("Fetched ${it.agreements.size} agreements for Natcon with locale $locale.\"")
            }
            .onFailure {
                MBLoggerKit.re("Failed to fetch Natcon agreements with locale $locale.", it)
            }

    override fun agreeToAll() =
        service.agreeToAll()

    override fun disagreeToAll() =
        service.disagreeToAll()

    override fun getRejectedMandatoryAgreements() =
        service.rejectedMandatoryAgreements

    override fun currentAgreementUpdates() =
        service.currentAgreementUpdates()

    /**
     * Wraps the single id in a one-element list for the service's batch call.
     */
    override fun changeAcceptanceState(id: String, accepted: Boolean) {
        service.changeAcceptanceStates(listOf(id), accepted)
    }

    /**
     * A PDF wins over web content when both checks pass. NoContent is returned when no agreement
     * matches the id, when the chosen branch has a null path, or a null or blank URL, or when
     * neither check passes. For example, an agreement whose hasPdf() is true but whose filePath is
     * null yields NoContent, not Web.
     */
    override fun readAgreement(id: String) =
        service.agreementForId(id)?.let {
            when {
                it.hasPdf() -> it.filePath?.let { path -> NatconAgreementsInteractor.ReadResult.Pdf(path) }
                it.hasWebContent() -> it.originalUrl?.takeUnless { url -> url.isBlank() }?.let { url -> NatconAgreementsInteractor.ReadResult.Web(url) }
                else -> null
            } ?: NatconAgreementsInteractor.ReadResult.NoContent
        } ?: NatconAgreementsInteractor.ReadResult.NoContent
}
