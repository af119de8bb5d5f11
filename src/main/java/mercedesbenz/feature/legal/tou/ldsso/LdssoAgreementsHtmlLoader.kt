/*
 * Turns one agreement from a fetched LDSSO agreement set into HTML content. It tries the cache
 * first without authorization and, on any error, fetches again without the cache using the
 * caller's authorize flag. Every WrappedUserAgreementService member is delegated to the injected
 * service, so fetchAgreements comes from there. loadHtmlContent chooses the path, loadCached and
 * loadRefreshed fix the cache and authorize flags, and loadAndGet fetches and maps the result
 * through the accessor lambda.
 */
package mercedesbenz.feature.legal.tou.ldsso

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapSuccessResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import java.io.IOException
import mercedesbenz.feature.legal.tou.WrappedUserAgreementService
import mercedesbenz.feature.legal.tou.custom.HtmlLoadingUserAgreementsService
import mercedesbenz.feature.legal.tou.custom.HtmlUserAgreementContent

/**
 * Loads the HTML content of an LDSSO agreement, trying the cache first
 * and falling back to a refreshed fetch
 */
internal class LdssoAgreementsHtmlLoader(
    private val agreementsService:
    WrappedUserAgreementService<LdssoUserAgreement, LdssoUserAgreements>
): HtmlLoadingUserAgreementsService<LdssoUserAgreement, LdssoUserAgreements>, WrappedUserAgreementService<LdssoUserAgreement, LdssoUserAgreements> by agreementsService {
    /**
     * The accessor picks one agreement out of the set, for example eula or imprint, and is applied
     * to both the cached and the refreshed result.
     */
    override suspend fun loadHtmlContent(
        authorize: Boolean,
        locale: String,
        countryCode: String,
        accessor: LdssoUserAgreements.() -> LdssoUserAgreement?
    ): AsyncResult<HtmlUserAgreementContent, ResponseError<out RequestError>> =
        with(loadCached(locale, countryCode, accessor)) {
            // Any Error triggers exactly one refresh: a failed fetch, a missing agreement or
            // missing file content. The refreshed result is returned as it is, even when it fails
            // too.
            when (this) {
                is AsyncResult.Success -> this
                is AsyncResult.Error -> loadRefreshed(
                    authorize,
                    locale,
                    countryCode,
                    accessor
                )
            }
        }

    /**
     * Always unauthorized and cache-preferring, whatever authorize flag the caller passed.
     */
    private suspend fun loadCached(
        locale: String,
        countryCode: String,
        accessor: LdssoUserAgreements.() -> LdssoUserAgreement?
    ) = loadAndGet(
        authorize = false,
        locale = locale,
        countryCode = countryCode,
        accessor = accessor,
        allowCache = true
    )

    /**
     * Only this path uses the caller's authorize flag, and it disables the cache so the data is
     * fetched fresh.
     */
    private suspend fun loadRefreshed(
        authorize: Boolean,
        locale: String,
        countryCode: String,
        accessor: LdssoUserAgreements.() -> LdssoUserAgreement?
    ) = loadAndGet(
        authorize = authorize,
        locale = locale,
        countryCode = countryCode,
        accessor = accessor,
        allowCache = false
    )

    /**
     * The mapping lambda returns its own AsyncResult, so a successful fetch can still end as an
     * Error when the agreement or its content is absent.
     */
    private suspend fun loadAndGet(
        authorize: Boolean,
        locale: String,
        countryCode: String,
        accessor: LdssoUserAgreements.() -> LdssoUserAgreement?,
        allowCache: Boolean
    ) = fetchAgreements(
        locale = locale,
        countryCode = countryCode,
        preferCache = allowCache,
        authorize = authorize
    ).mapSuccessResult {
        // The raw file bytes become the HTML content, and the agreement's display name and
        // filePath are carried along unchanged.
        accessor(it)?.withFileContent { agreement, fileContent ->
            AsyncResult.Success(
                HtmlUserAgreementContent(
                    displayName = agreement.displayName,
                    htmlContent = fileContent,
                    filePath = agreement.filePath
                )
            )
        } ?: AsyncResult.Error(
            ResponseError.requestError(AgreementsFileContentNotFoundException())
        )
    }

    /**
     * Runs [action] with the agreement's file content, or returns null when there is none
     */
    private fun <T> LdssoUserAgreement.withFileContent(
        action: (LdssoUserAgreement, ByteArray) -> T
    ): T? = fileContent?.let { action(this, it) }

    /**
     * Signals a missing agreement or missing file content as a request error, which makes
     * loadHtmlContent retry without the cache.
     */
    class AgreementsFileContentNotFoundException: IOException(), RequestError
}
