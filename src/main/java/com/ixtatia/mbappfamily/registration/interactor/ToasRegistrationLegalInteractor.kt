/*
 * Loads the terms-of-service agreements for registration, turns their captions and checkboxes into
 * formatted display items, and reports progress through a LegalCallback. prepareAgreements has to
 * run first. When the load succeeds, it seeds the acceptance state handler with the mapped
 * captions and checkboxes. setAcceptance then updates that handler by checkbox index, and
 * allMandatoryApproved reads from it. Later, getAcceptedUpdates joins the accepted document ids
 * held by the handler with the agreements the service returns, producing consent updates. Showing
 * a single document is handed to the base class, using a lookup by document id.
 */
package com.ixtatia.mbappfamily.registration.interactor

import com.ixtatia.mbappfamily.registration.interactor.RegistrationLegalInteractor.LegalCallback
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdate
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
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

class ToasRegistrationLegalInteractor(
    private val toasService: UserAgreementDisplayService<ToasUserAgreement, ToasUserAgreements>,
    private val toasFormatter: ToasFormatter,
    private val toasAcceptanceStateHandler: ToasAcceptanceStateHandler,
    userLocaleProvider: UserLocaleProvider,
) : BaseAgreementsDisplayInteractor(userLocaleProvider, toasService), RegistrationLegalInteractor {

    /**
     * Reads straight from the acceptance handler, so it only reflects real choices after
     * prepareAgreements has initialized the handler.
     */
    override val allMandatoryApproved: Boolean
        get() = toasAcceptanceStateHandler.allMandatoryApproved()

    override suspend fun prepareAgreements(callback: LegalCallback) {
        val userLocale = userLocaleProvider.userLocale().format()
        val countryCode = userLocaleProvider.userLocaleSettings().countryCode
        // Loading is signalled before the request starts. After it, exactly one of the loaded or
        // failed callbacks follows, depending on the result.
        notifyLoading(callback)
        val result = toasService.load(locale = userLocale, countryCode = countryCode)
        result
            .onSuccess { agreements ->
                val captions = mapAndFormatCaptions(agreements)
                val checkboxes = mapAndFormatCheckboxes(agreements)

                // The handler is initialized before the callback is told, so an acceptance change
                // made from within onLegalDocumentsLoaded finds its state already in place.
                toasAcceptanceStateHandler.initialize(captions, checkboxes)
                notifyAgreementsLoaded(captions, checkboxes, callback)
            }
            .onFailure { error ->
                MBLoggerKit.re("Failed to prepare agreements.", error)
                notifyAgreementsLoadingFailed(error, callback)
            }
    }

    override suspend fun getAcceptedUpdates(): UserAgreementUpdates? {
        // Returns null when the service has no agreements to give back.
        val agreements = toasService.getAgreements() ?: return null
        val acceptedDocumentIds = toasAcceptanceStateHandler.getAcceptedDocumentIds()
        // Accepted ids with no matching document are dropped. For example, accepted ids A and B
        // with only A among the agreements yields a single update for A. Each update marks consent
        // as given and uses an empty string when the version is missing.
        val acceptedUpdates = acceptedDocumentIds
            .mapNotNull { documentId -> agreements.getDocumentById(documentId) }
            .mapNotNull { agreement ->
                UserAgreementUpdate(
                    documentId = agreement.documentId,
                    documentVersion = agreement.documentVersion.orEmpty(),
                    documentLang = agreement.documentLocale,
                    consentGiven = true,
                )
            }

        // The country code is read again at this call rather than reused from the load.
        return UserAgreementUpdates(
            acceptedUpdates,
            userLocaleProvider.userLocaleSettings().countryCode
        )
    }

    /**
     * checkboxId is the checkbox's position in the list built by mapAndFormatCheckboxes.
     */
    override fun setAcceptance(checkboxId: Int, accepted: Boolean) =
        toasAcceptanceStateHandler.setAcceptance(checkboxId, accepted)

    override fun displayDocumentById(
        documentId: String,
        callback: AgreementsDisplayInteractor.Callback
    ) = display(callback, toasService) { agreements ->
        agreements.getDocumentById(documentId)
    }

    private fun notifyLoading(callback: LegalCallback) = callback.onPrepareLegalDocuments()

    private fun notifyAgreementsLoaded(
        captions: List<DisplayableAgreementCaption>,
        checkboxes: List<DisplayableAgreementCheckbox>,
        callback: LegalCallback,
    ) = callback.onLegalDocumentsLoaded(captions, checkboxes)

    private fun notifyAgreementsLoadingFailed(
        error: ResponseError<out RequestError>,
        callback: LegalCallback,
    ) = callback.onLegalDocumentsLoadingError(error)

    /**
     * Returns the first agreement whose id matches, or null. Both getAcceptedUpdates and
     * displayDocumentById rely on this lookup.
     */
    override fun ToasUserAgreements.getDocumentById(documentId: String): ToasUserAgreement? {
        return agreements.find { it.documentId == documentId }
    }

    /**
     * Keeps the order of the captions. Caption content is formatted without any mandatory flag.
     */
    private fun mapAndFormatCaptions(userAgreements: ToasUserAgreements) =
        userAgreements.captions.map { caption ->
            caption.toDisplayableCaption(
                formattedCaption = toasFormatter.formatContent(caption.content)
            )
        }

    /**
     * The list position becomes the checkbox index, so the third checkbox gets index 2.
     * consentRequired is passed on as the mandatory flag for formatting.
     */
    private fun mapAndFormatCheckboxes(userAgreements: ToasUserAgreements) =
        userAgreements.checkboxes.mapIndexed { index, checkbox ->
            checkbox.toDisplayableCheckbox(
                index = index,
                formattedCheckbox = toasFormatter.formatContent(
                    checkbox.content,
                    mandatory = checkbox.consentRequired
                ),
            )
        }
}
