/*
 * Drives the agreement screen. prepareAgreements loads documents for the user's locale and country
 * and formats captions and checkboxes. It stores them in the acceptance state handler and reports
 * them through the callback. setAcceptance and allMandatoryApproved then act on that handler
 * state. getAcceptedUpdates combines the handler's accepted ids with the documents the service has
 * loaded. sendAcceptedUpdates posts the result through the repository. Showing a single document
 * is delegated to the base class, using the id lookup defined here.
 */
package mercedesbenz.feature.legal.tou.force.toas.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdate
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.ToasAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.model.ToasUserAgreement
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.registration.interactor.ToasFormatter
import mercedesbenz.feature.common.registration.model.DisplayableAgreementCaption
import mercedesbenz.feature.common.registration.model.DisplayableAgreementCheckbox
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.legal.implementation.BaseAgreementsDisplayInteractor
import mercedesbenz.feature.legal.implementation.ToasAcceptanceStateHandler
import mercedesbenz.feature.legal.tou.UserAgreementDisplayService
import mercedesbenz.feature.legal.tou.interactor.AgreementsDisplayInteractor
import mercedesbenz.feature.legal.tou.toas.ToasUserAgreements
import mercedesbenz.feature.legal.utils.extensions.toDisplayableCaption
import mercedesbenz.feature.legal.utils.extensions.toDisplayableCheckbox

class ToasAgreementsInteractorImpl(
    private val toasService: UserAgreementDisplayService<ToasUserAgreement, ToasUserAgreements>,
    private val toasAgreementsRepository: ToasAgreementsRepository,
    private val toasFormatter: ToasFormatter,
    private val toasAcceptanceStateHandler: ToasAcceptanceStateHandler,
    userLocaleProvider: UserLocaleProvider
) :
    BaseAgreementsDisplayInteractor(userLocaleProvider, toasService),
    ToasAgreementsInteractor {
    /**
     * Read from the handler on every access and never cached, so it reflects the latest
     * setAcceptance calls.
     */
    override val allMandatoryApproved: Boolean get() = toasAcceptanceStateHandler.allMandatoryApproved()

    override suspend fun prepareAgreements(callback: ToasAgreementsInteractor.LegalCallback) {
        val userLocale = userLocaleProvider.userLocale().format()
        val cpyCode = userLocaleProvider.userLocaleSettings().countryCode
        // The callback is told loading has begun before the suspending load call runs.
        notifyLoading(callback)
        toasService.load(locale = userLocale, countryCode = cpyCode)
            .onSuccess {
                // The same formatted lists go to the handler and to the callback, so the stored
                // acceptance state and the displayed items come from one mapping.
                val formattedCaptions = it.mapAndFormatCaptions()
                val formattedCheckboxes = it.mapAndFormatCheckboxes()

                toasAcceptanceStateHandler.initialize(
                    toasCaptions = formattedCaptions,
                    toasCheckboxes = formattedCheckboxes
                )

                notifyAgreementsLoaded(
                    toasCaptions = formattedCaptions,
                    toasCheckboxes = formattedCheckboxes,
                    callback = callback
                )
            }
            .onFailure {
                // On failure the handler is not initialized, so it keeps whatever state it held
                // before.
                MBLoggerKit.re("Failed to prepare agreements.", it)
                notifyAgreementsLoadingFailed(responseError = it, callback = callback)
            }
    }

    override suspend fun getAcceptedUpdates(): UserAgreementUpdates? {
        // Returns null when the service holds no loaded agreements. Otherwise each accepted id is
        // mapped to an update.
        return toasService.getAgreements()?.let { legal ->
            val updates = toasAcceptanceStateHandler.getAcceptedDocumentIds()
                .mapNotNull { documentId ->
                    val document = legal.getDocumentById(documentId = documentId)
                    // Ids with no matching document, or whose document has no locale, are dropped.
                    // For example, "en-GB-x" becomes "en-GB", and "en" stays "en".
                    val splitted = document?.documentLocale?.split("-") ?: return@mapNotNull null
                    // Keep at most the first two locale parts (language and region)
                    val locale = if (splitted.size == 1) splitted[0] else "${splitted[0]}-${splitted[1]}"
                    // A missing version is sent as an empty string. Consent is always true because
                    // only accepted ids reach this point.
                    UserAgreementUpdate(
                        documentId = document.documentId,
                        documentVersion = document.documentVersion ?: "",
                        documentLang = locale,
                        consentGiven = true
                    )
                }
            // The country code is read again here rather than reused from prepareAgreements. The
            // update list may be empty.
            UserAgreementUpdates(userLocaleProvider.userLocaleSettings().countryCode, updates)
        }
    }

    /**
     * Returns the repository's result unchanged, tagged with the user's current formatted locale.
     */
    override suspend fun sendAcceptedUpdates(agreementUpdates: UserAgreementUpdates) =
        toasAgreementsRepository.updateToasAgreements(agreements = agreementUpdates, locale = userLocaleProvider.userLocale().format())

    override fun setAcceptance(checkboxId: Int, accepted: Boolean) {
        toasAcceptanceStateHandler.setAcceptance(checkboxId, accepted)
    }

    override fun displayDocumentById(
        documentId: String,
        callback: AgreementsDisplayInteractor.Callback
    ) {
        // The base display routine receives this lookup. The lookup yields null when no document
        // has the given id.
        display(
            callback = callback,
            userAgreementDisplayService = toasService,
            findUserAgreement = { toasUserAgreements ->
                toasUserAgreements.getDocumentById(documentId = documentId)
            }
        )
    }

    private fun notifyLoading(callback: ToasAgreementsInteractor.LegalCallback) {
        callback.onPrepareLegalDocuments()
    }

    private fun notifyAgreementsLoaded(
        toasCaptions: List<DisplayableAgreementCaption>,
        toasCheckboxes: List<DisplayableAgreementCheckbox>,
        callback: ToasAgreementsInteractor.LegalCallback
    ) {
        callback.onLegalDocumentsLoaded(
            captions = toasCaptions,
            checkboxes = toasCheckboxes
        )
    }

    private fun notifyAgreementsLoadingFailed(
        responseError: ResponseError<out RequestError>,
        callback: ToasAgreementsInteractor.LegalCallback
    ) {
        callback.onLegalDocumentsLoadingError(error = responseError)
    }

    override fun ToasUserAgreements.getDocumentById(documentId: String): ToasUserAgreement? {
        // Returns the first match when ids repeat, and null when none matches.
        return agreements.firstOrNull { agreement -> agreement.documentId == documentId }
    }

    private fun ToasUserAgreements.mapAndFormatCaptions(): List<DisplayableAgreementCaption> {
        // Captions are formatted from their content only, without a consent flag.
        return captions.map { agreementCaption ->
            agreementCaption.toDisplayableCaption(formattedCaption = toasFormatter.formatContent(agreementCaption.content))
        }
    }

    private fun ToasUserAgreements.mapAndFormatCheckboxes(): List<DisplayableAgreementCheckbox> {
        // Each checkbox gets its position in the list as its index. Its consentRequired flag is
        // passed to the formatter along with the content.
        return checkboxes.mapIndexed { index, agreementCheckbox ->
            agreementCheckbox.toDisplayableCheckbox(
                index = index,
                formattedCheckbox = toasFormatter.formatContent(agreementCheckbox.content, agreementCheckbox.consentRequired)
            )
        }
    }
}
