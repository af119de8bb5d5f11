/*
 * Loads the LDSSO agreements named in an agreements response and downloads each one's content.
 * load wraps loadContent, which takes the LDSSO list from either response variant, starts one
 * async fetch per agreement in the scope and waits for all of them. Each fetch maps the API item
 * to a domain agreement and adds the country, the downloaded bytes and a content type chosen by
 * href suffix. Any failure other than cancellation comes back as Result.Error instead of being
 * thrown.
 */
package com.ixtatia.mbmobilesdk.service.agreements.ldsso.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsResponseLDSSOInner
import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.remotedata.mapper.apitodomain.LdssoUserAgreementMapper
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementContentType
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.AgreementsPdfApi
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawAgreementsResponse
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawAuthenticatedAgreementsResponse
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawUnauthenticatedAgreementsResponse
import com.ixtatia.mbmobilesdk.utils.extensions.getOrNull
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import okhttp3.ResponseBody

class LdssoAgreementLoader(
    private val locale: String,
    private val country: String?,
    private val api: AgreementsPdfApi,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {
    sealed class Result<T : UserAgreement> {
        class Error<T : UserAgreement>(val error: ResponseError<out RequestError>) : Result<T>()
        class Success<T : UserAgreement>(val value: UserAgreements<LdssoUserAgreement>) : Result<T>()
    }

    suspend fun load(response: RawAgreementsResponse): Result<LdssoUserAgreement> {
        return try {
            loadContent(response)
        } catch (exception: CancellationException) {
            // Rethrown so coroutine cancellation still propagates, since the generic catch below
            // would otherwise turn it into an Error result.
            throw exception
        } catch (exception: Exception) {
            Result.Error<LdssoUserAgreement>(ErrorMapStrategy.Default.get(exception))
        }
    }

    private suspend fun loadContent(response: RawAgreementsResponse): Result<LdssoUserAgreement> {
        val rawAgreements = when (response) {
            is RawUnauthenticatedAgreementsResponse -> response.response.LDSSO
            is RawAuthenticatedAgreementsResponse   -> response.response.LDSSO
        }
        // A null or an empty list is reported as an error, not as an empty success.
        if (rawAgreements.isNullOrEmpty()) {
            return Result.Error(ErrorMapStrategy.Default.get(RuntimeException("List of agreements was empty.")))
        }

        // Contents of all agreements are fetched in parallel
        val agreements = rawAgreements.map {
            // If any fetch throws, awaitAll throws too, and load maps that exception to
            // Result.Error.
            scope.async {
                fetchAgreementContent(it)
            }
        }.awaitAll()

        // Agreements keep the order of the raw list, because awaitAll returns results in the order
        // of its deferreds.
        return Result.Success(UserAgreements(locale, country, agreements))
    }

    private suspend fun fetchAgreementContent(agreement: ApiAgreementsResponseLDSSOInner): LdssoUserAgreement {
        // The content type is derived from the suffix of the agreement's href
        val type = when {
            // The match is case-sensitive: "terms.pdf" gives PDF, while "terms.PDF" or
            // "terms.html" gives WEB.
            agreement.href.endsWith(PDF_SUFFIX) -> UserAgreementContentType.PDF
            else                                -> UserAgreementContentType.WEB
        }
        // A null body leaves fileContent null, but the agreement is still returned; otherwise
        // bytes() reads the whole body into memory.
        val responseBody: ResponseBody? = api.fetchPdfAgreementsContent(agreement.href).getOrNull()
        return LdssoUserAgreementMapper.mapToDomain(agreement).copy(
            countryCode = country,
            fileContent = responseBody?.bytes(),
            contentType = type
        )
    }

    companion object {
        const val PDF_SUFFIX = ".pdf"
    }
}
