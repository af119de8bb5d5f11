/*
 * Loads the localized LDSSO agreement list and the HTML of one agreement through the HTML-loading
 * agreements service, using the user's current locale for both calls. The list comes back without
 * imprint entries and ordered by position, and each outcome is logged.
 */
package mercedesbenz.feature.legal.legal.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.utils.extensions.mapSuccessResult
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.legal.tou.custom.HtmlLoadingUserAgreementsService
import mercedesbenz.feature.legal.tou.ldsso.LdssoUserAgreements
import mercedesbenz.feature.legal.tou.ldsso.isImprint

class LdssoLegalDocumentsInteractor(
    private val htmlService: HtmlLoadingUserAgreementsService<LdssoUserAgreement, LdssoUserAgreements>,
    private val userLocaleProvider: UserLocaleProvider,
    private val ioContext: CoroutineContext = Dispatchers.IO
) : LegalDocumentsInteractor<LdssoUserAgreement, LdssoUserAgreements> {

    /**
     * The fetch, mapping and logging all run inside ioContext, so the caller's dispatcher is left
     * while the service call is pending; the third argument receives the negation of forceRefresh.
     */
    override suspend fun loadAgreements(forceRefresh: Boolean) = withContext(ioContext) {
        val locale = userLocaleProvider.userLocale()
        val response = htmlService.fetchAgreements(
            locale.format(),
            locale.countryCode,
            !forceRefresh,
            false
        )

        // Only a success is transformed into a copy whose agreements list lacks imprint entries,
        // so the logged count excludes the imprint; a failure passes through unchanged and is only
        // logged.
        response.mapSuccessResult {
            val items = sliceAgreements(it)
            MBLoggerKit.d("Fetched ${items.size} (+ imprint) ImprintGen items with locale ${locale.format()}.")
            AsyncResult.Success(it.copy(agreements = items))
        }.onFailure {
            MBLoggerKit.re("Failed to fetch ImprintGen items with locale ${locale.format()}.", it)
        }
    }

    /**
     * Unlike loadAgreements, this does not switch to ioContext; the accessor picks which agreement
     * of the wrapped set is loaded and may return null.
     */
    override suspend fun loadHtmlContent(
        accessor: (LdssoUserAgreements) -> LdssoUserAgreement?
    ) = userLocaleProvider.userLocale().let { locale ->
        htmlService.loadHtmlContent(
            false,
            locale.format(),
            locale.countryCode,
            accessor
        ).onSuccess {
            MBLoggerKit.d("Loaded html content from ${it.filePath}")
        }.onFailure {
            MBLoggerKit.re("Failed to load html content.", it)
        }
    }

    /**
     * Drops each entry for which isImprint is true and sorts the rest by ascending position,
     * keeping ties in original order; positions 3 (imprint), 2, 1 become [1, 2], and an empty list
     * stays empty.
     */
    internal fun sliceAgreements(agreements: LdssoUserAgreements): List<LdssoUserAgreement> {
        return agreements.agreements
            .asSequence()
            .filterNot { it.isImprint() }
            .sortedBy { it.position }
            .toList()
    }
}
