/*
 * Builds the TOAS document list from either an unauthenticated or an authenticated agreements
 * response, and loads each document's content through AgreementsPdfApi while mapping it. The
 * locale and country given at construction fill each document's missing locale and its country
 * code, and they are also stored on the resulting UserAgreements. Checkboxes and captions are
 * resolved against the same document list, so the ids they reference become named document links.
 * Every failure other than cancellation becomes a Result.Error instead of being thrown.
 */
package com.ixtatia.mbmobilesdk.service.agreements.toas.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsResponseTOASContentInner
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsResponseTOASDocumentsInner
import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementCaption
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementCheckbox
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementContent
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.AgreementsPdfApi
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.acceptanceStateOf
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.contentTypeOf
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.loadContent
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawAgreementsResponse
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawAuthenticatedAgreementsResponse
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawUnauthenticatedAgreementsResponse
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.model.ToasUserAgreement
import kotlin.coroutines.cancellation.CancellationException

/**
 * Turns the general terms of use of a response into documents and loads their content.
 */
class ToasAgreementsLoader(
    private val locale: String,
    private val country: String?,
    private val api: AgreementsPdfApi
) {
    /**
     * The outcome of load: a mapped agreement list or a ResponseError. Success holds
     * ToasUserAgreement items whatever T is.
     */
    sealed class Result<T : UserAgreement> {
        class Error<T : UserAgreement>(val error: ResponseError<out RequestError>) : Result<T>()
        class Success<T : UserAgreement>(val value: UserAgreements<ToasUserAgreement>) : Result<T>()
    }

    /**
     * Must be called from a coroutine. loadContent runs once per document, in list order, inside
     * the mapping.
     */
    suspend fun load(response: RawAgreementsResponse): Result<ToasUserAgreement> = try {
        // This when has no else branch, so adding a RawAgreementsResponse subtype will not compile
        // until it is handled here.
        val toas = when (response) {
            is RawUnauthenticatedAgreementsResponse -> response.response.TOAS
            is RawAuthenticatedAgreementsResponse -> response.response.TOAS
        }
        // A missing TOAS section and a missing documents list both give an empty list here.
        val documents = toas?.documents.orEmpty()
        // An empty list is reported as an error, not as an empty success, so a Success always
        // holds at least one document.
        if (documents.isEmpty()) {
            // The RuntimeException goes through the same default ErrorMapStrategy as the
            // exceptions caught below.
            Result.Error(ErrorMapStrategy.Default.get(RuntimeException("List of agreements was empty.")))
        } else {
            // Missing documentId and href become empty strings, and a missing document locale
            // falls back to the loader's locale. A null country becomes an empty countryCode.
            // Checkboxes and captions stay null when the response has none.
            Result.Success(
                UserAgreements(locale, country, documents.map { document ->
                    ToasUserAgreement(
                        documentId = document.documentId.orEmpty(),
                        originalUrl = document.href.orEmpty(),
                        documentVersion = document.version,
                        displayName = document.displayName,
                        contentType = contentTypeOf(document.href),
                        documentLocale = document.documentLocale ?: locale,
                        countryCode = country.orEmpty(),
                        acceptedByUser = acceptanceStateOf(document.acceptanceState),
                        fileContent = api.loadContent(document.href)
                    )
                }, checkboxes = toas?.checkboxes?.map {
                    // consentRequired == true turns null into false. Example: a checkbox that
                    // references ids [a, x], where only a exists in documents, links only a;
                    // contentOf drops x.
                    AgreementCheckbox(it.id.orEmpty(), contentOf(it, documents), it.consentRequired == true)
                }, captions = toas?.captions?.map { AgreementCaption(it.id.orEmpty(), contentOf(it, documents)) })
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the generic catch, so coroutine cancellation still
        // propagates instead of turning into a Result.Error.
        throw e
    } catch (e: Exception) {
        // Any other exception fails the whole load, including one thrown by loadContent for a
        // single document.
        Result.Error(ErrorMapStrategy.Default.get(e))
    }

    /** The text of [item] with the documents it names, by their display names. */
    private fun contentOf(item: ApiAgreementsResponseTOASContentInner, documents: List<ApiAgreementsResponseTOASDocumentsInner>) =
        AgreementContent(item.text.orEmpty(), item.documentIds.orEmpty().mapNotNull { id ->
            documents.firstOrNull { it.documentId == id }?.let { AgreementContent.Document(id, it.displayName ?: id) }
        })
}
