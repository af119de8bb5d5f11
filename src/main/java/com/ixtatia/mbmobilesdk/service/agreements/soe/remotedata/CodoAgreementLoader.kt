package com.ixtatia.mbmobilesdk.service.agreements.soe.remotedata

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsResponseCODOInner
import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.AgreementsPdfApi
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawAuthenticatedAgreementsResponse
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.soe.remotedata.mapper.apitodomain.CodoUserAgreementMapper
import com.ixtatia.mbmobilesdk.utils.extensions.getOrNull
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * A class responsible for loading CODO agreements.
 * It checks if agreements are available and applies fallback logic if the list is empty.
 */
class CodoAgreementLoader(
    private val locale: String,
    private val country: String?,
    private val api: AgreementsPdfApi,
    private val acceptEmptyAgreements: Boolean,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) {

    /**
     * Load CODO agreements.
     *
     * @param response the raw agreement response.
     * @return a sealed result containing either CODO agreement content or an error.
     */
    suspend fun load(response: RawAuthenticatedAgreementsResponse): Result<SoeUserAgreement> =
        try {
            // Any exception thrown while loading, including a failed parallel fetch, is turned
            // into Result.Error rather than propagated.
            loadContent(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(ErrorMapStrategy.Default.get(e))
        }

    /**
     * Fetch content for each CODO agreement in parallel and convert into domain model.
     *
     * @param response the raw agreement response.
     * @return a sealed result containing either CODO agreement content or an error.
     */
    private suspend fun loadContent(response: RawAuthenticatedAgreementsResponse): Result<SoeUserAgreement> {
        // A missing CODO list is treated like an empty one, so it falls through to the
        // acceptEmptyAgreements check.
        val codoAgreements = response.response.codo.orEmpty()

        // Branch order matters: a non-empty list always succeeds, whatever acceptEmptyAgreements
        // says.
        return when {
            codoAgreements.isNotEmpty() -> {
                // The result list keeps the order of codoAgreements, because awaitAll returns
                // results in the order of the deferred list.
                MBLoggerKit.d("Current CODO agreements: $codoAgreements")
                // Fetch the content of each agreement in parallel
                val deferredContent = codoAgreements.map { agreement ->
                    scope.async(Dispatchers.IO) {
                        // Each fetch runs on the given scope, which by default has a
                        // SupervisorJob, so one failed fetch does not cancel that scope. awaitAll
                        // rethrows the first failure, which load then maps to Result.Error.
                        fetchAgreementContent(agreement)
                    }
                }

                // Await all content fetches and construct final UserAgreements result
                Result.Success(
                    UserAgreements(
                        locale = locale,
                        country = country,
                        value = deferredContent.awaitAll()
                    )
                )
            }

            // If no CODO agreements are in the response and empty agreements are accepted,
            // we set the agreements list to empty (and handle rendering downstream).
            acceptEmptyAgreements -> Result.Success(
                UserAgreements(locale = locale, country = country, value = emptyList())
            )

            // If no CODO agreements are in the response and empty agreements are not accepted,
            // we map to the default error.
            else -> Result.Error(
                ErrorMapStrategy.Default.get(RuntimeException("List of agreements was empty."))
            )
        }
    }

    /**
     * For a given agreement:
     * 1. Fetch the PDF content from the agreement's `href` via [AgreementsPdfApi.fetchPdfAgreementsContent].
     * 2. Map the agreement to a [SoeUserAgreement] carrying that content.
     *
     * @param agreement the agreement to fetch content for.
     * @return the agreement mapped to a [SoeUserAgreement].
     */
    private suspend fun fetchAgreementContent(
        agreement: ApiAgreementsResponseCODOInner
    ): SoeUserAgreement {
        // Link to the PDF content
        val pdfHref = agreement.href
        // Fetch the PDF content from the PDF endpoint
        val pdfContent =
            api.fetchPdfAgreementsContent(pdfHref)
                .getOrNull()
                ?.bytes()
        // When getOrNull yields no response, content is null and the agreement is still returned
        // instead of failing the whole load.
        return CodoUserAgreementMapper
            .mapToDomain(agreement)
            .copy(
                fileContent = pdfContent
            )
    }

    /**
     * The result of a CODO load call.
     * Either contains a successful result or an error.
     */
    sealed class Result<T : UserAgreement> {
        class Error<T : UserAgreement>(val error: ResponseError<out RequestError>) : Result<T>()
        /**
         * The value is always UserAgreements of SoeUserAgreement, whatever T is.
         */
        class Success<T : UserAgreement>(val value: UserAgreements<SoeUserAgreement>) : Result<T>()
    }
}
