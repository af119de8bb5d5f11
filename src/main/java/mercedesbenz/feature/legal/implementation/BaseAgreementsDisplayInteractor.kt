/*
 * Provides a base agreements-display interactor that owns a fixed list of display services and
 * adapts their callbacks to the interactor's callback. loadAgreements resolves the locale settings
 * and then asks every service to load for that locale and country. display gives one service a
 * wrapper that forwards its events to the interactor callback. dispose cancels every service. The
 * list is built once from the constructor varargs, so its order is the order in which services are
 * loaded and cancelled.
 */
package mercedesbenz.feature.legal.implementation

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format

import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.legal.tou.BaseWrappedUserAgreement
import mercedesbenz.feature.legal.tou.UserAgreementDisplayService
import mercedesbenz.feature.legal.tou.custom.HtmlUserAgreementContent
import mercedesbenz.feature.legal.tou.interactor.AgreementsDisplayInteractor

/**
 * Base implementation for agreements display interactor.
 *
 * @param userLocaleProvider User locale  provider
 * @param services           List of services to display legal documents.
 */
abstract class BaseAgreementsDisplayInteractor(
    protected val userLocaleProvider: UserLocaleProvider,
    vararg services: UserAgreementDisplayService<*, *>,
) : AgreementsDisplayInteractor {

    /**
     * Converted once from the vararg array; with no services passed, loadAgreements and dispose do
     * nothing.
     */
    private val services: List<UserAgreementDisplayService<*, *>> = services.toList()

    override fun dispose() {
        for (service in services) {
            service.cancel()
        }
    }

    /**
     * The caller chooses which service shows the document; findUserAgreement picks the agreement
     * to display out of that service's wrapped result.
     */
    fun <T : UserAgreement, R : BaseWrappedUserAgreement> display(callback: AgreementsDisplayInteractor.Callback, userAgreementDisplayService: UserAgreementDisplayService<T, R>, findUserAgreement: ((R) -> T?)) {
        userAgreementDisplayService.display(SimpleCallback(callback, findUserAgreement))
    }

    /**
     * Bridges service events to the interactor callback: document-not-found, error and no-content
     * all end in onNoContent, so the interactor cannot tell these three cases apart.
     */
    private class SimpleCallback<T : UserAgreement, R : BaseWrappedUserAgreement>(
        private val callback: AgreementsDisplayInteractor.Callback,
        private val accessor: ((R) -> T?),
    ) : UserAgreementDisplayService.Callback<T, R> {
        /**
         * The service asks for the document through this accessor; a null result is the service's
         * cue that the document is absent.
         */
        override fun getDocument(agreements: R): T? {
            return accessor.invoke(agreements)
        }

        override fun onLoading() {
            callback.onLoadingAgreements()
        }

        override fun onShowPdf(filePath: String) {
            callback.onShowPdf(filePath)
        }

        override fun onShowHtmlContent(content: HtmlUserAgreementContent) {
            callback.onShowHtmlContent(content)
        }

        override fun onDocumentNotFound() {
            callback.onNoContent()
        }

        override fun onError(error: ResponseError<out RequestError>?) {
            // TODO better handling of this?
            callback.onNoContent()
        }

        override fun onNoContent() {
            callback.onNoContent()
        }
    }

    override suspend fun loadAgreements(userLocaleSettings: UserLocaleSettings?) {
        // Explicit settings win; only a null argument falls back to the provider's current
        // settings.
        val userLocaleSettings = userLocaleSettings ?: userLocaleProvider.userLocaleSettings()
        for (service in services) {
            // take(5) keeps at most five characters of the formatted locale, so a seven-character
            // string is cut to its first five and a shorter one passes unchanged.
            service.load(userLocaleSettings.locale.format().take(5), countryCode = userLocaleSettings.countryCode)
        }
    }
}
