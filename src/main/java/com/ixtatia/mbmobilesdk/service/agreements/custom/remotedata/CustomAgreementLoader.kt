/*
 * Builds CustomUserAgreement documents from the custom section of an agreements response and loads
 * each document's content concurrently in the given scope. load picks the section from either
 * response variant, fails on an empty list, starts one async job per document and waits for all of
 * them before wrapping the list with the loader's locale and country. Any failure except
 * cancellation becomes a Result.Error.
 */
package com.ixtatia.mbmobilesdk.service.agreements.custom.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.model.CustomUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.AgreementsPdfApi
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.acceptanceStateOf
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.contentTypeOf
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.loadContent
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawAgreementsResponse
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawAuthenticatedAgreementsResponse
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawUnauthenticatedAgreementsResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Turns the documents an app defined for itself into documents and loads their content.
 */
class CustomAgreementLoader(
    private val locale: String,
    private val countryIso3: String?,
    private val agreementsPdfApi: AgreementsPdfApi,
    private val scope: CoroutineScope
) {
    /**
     * The outcome of load: Error holds a mapped ResponseError, and Success always carries
     * UserAgreements of CustomUserAgreement, whatever T is.
     */
    sealed class Result<T : UserAgreement> {
        class Error<T : UserAgreement>(val error: ResponseError<out RequestError>) : Result<T>()
        class Success<T : UserAgreement>(val value: UserAgreements<CustomUserAgreement>) : Result<T>()
    }

    /**
     * Reports ordinary failures through the result instead of throwing, so callers only need to
     * handle cancellation as an exception.
     */
    suspend fun load(response: RawAgreementsResponse): Result<CustomUserAgreement> = try {
        val documents = when (response) {
            is RawUnauthenticatedAgreementsResponse -> response.response.CUSTOM
            is RawAuthenticatedAgreementsResponse -> response.response.CUSTOM
        }.orEmpty()
        // A missing section and an empty list are treated alike, since null has already become an
        // empty list; both give an Error built from a RuntimeException.
        if (documents.isEmpty()) {
            Result.Error(ErrorMapStrategy.Default.get(RuntimeException("List of agreements was empty.")))
        } else {
            // One async job per document lets the content downloads overlap; awaitAll keeps the
            // input order and throws once any job fails, which the catch below turns into an
            // Error.
            val agreements = documents.map { document ->
                scope.async {
                    // Missing fields get defaults: empty strings for id, url and app id, -1 for
                    // position, false for implicit consent, and the loader's locale when the
                    // document has none. countryCode comes from the loader, not from the document.
                    CustomUserAgreement(
                        documentId = document.documentId.orEmpty(),
                        originalUrl = document.href.orEmpty(),
                        documentVersion = document.version,
                        displayName = document.displayName,
                        documentLocale = document.documentLocale ?: locale,
                        countryCode = countryIso3.orEmpty(),
                        acceptedByUser = acceptanceStateOf(document.acceptanceState),
                        appId = document.appId.orEmpty(),
                        displayOrder = document.position ?: -1,
                        category = document.category,
                        displayLocation = document.displayLocation,
                        implicitConsent = document.implicitConsent ?: false,
                        fileContent = agreementsPdfApi.loadContent(document.href),
                        contentType = contentTypeOf(document.href)
                    )
                }
            }.awaitAll()
            Result.Success(UserAgreements(locale, countryIso3, agreements))
        }
    } catch (e: CancellationException) {
        // Rethrowing keeps cancellation working; without it, the next catch would swallow it as an
        // Error.
        throw e
    } catch (e: Exception) {
        // Any other exception, such as a failed content download, is mapped by the default error
        // strategy.
        Result.Error(ErrorMapStrategy.Default.get(e))
    }
}
