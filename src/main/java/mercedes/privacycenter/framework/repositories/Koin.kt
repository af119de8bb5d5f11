/*
 * Registers the repositories in Koin and implements three of them over the network sources. Each
 * implementation wraps its source in runCatching, so errors arrive as a failed Result instead of
 * an exception. PdfRepositoryImpl also keeps documents in local storage, so a document is
 * downloaded only until it has been saved.
 */
package mercedes.privacycenter.framework.repositories

import java.io.File
import mercedes.privacycenter.entities.common.NetworkData
import mercedes.privacycenter.entities.datachoices.DataChoicesRequestParams
import mercedes.privacycenter.entities.datachoices.Datachoice
import mercedes.privacycenter.entities.datachoices.Dependency
import mercedes.privacycenter.framework.repositories.common_data.CommonDataNetworkSource
import mercedes.privacycenter.framework.repositories.data_choices.DataChoicesNetworkSource
import mercedes.privacycenter.framework.repositories.pdf.LocalPdfStorage
import mercedes.privacycenter.framework.repositories.pdf.NetworkPdfSource
import mercedes.privacycenter.interactor.repositories.CommonDataRepository
import mercedes.privacycenter.interactor.repositories.DataChoicesRepository
import mercedes.privacycenter.interactor.repositories.PdfRepository
import mercedes.privacycenter.managers.NotificationManager
import mercedes.privacycenter.network.accesshistory.AccessHistoryRepository
import mercedes.privacycenter.network.eudataact.EuDataActRepository
import mercedes.privacycenter.network.privacypolicy.PrivacyPolicyRepository
import org.koin.dsl.module

/** The repositories over the network sources and the device's storage. */
internal object Koin {
    /**
     * Each single is created once, on first request, and then shared. get() fills each constructor
     * argument from the definition registered for that type, and creation fails if no such
     * definition exists.
     */
    val repositoryImplementationModule = module {
        single<CommonDataRepository> { CommonDataRepositoryImpl(get()) }
        single<DataChoicesRepository> { DataChoicesRepositoryImpl(get()) }
        single<PdfRepository> { PdfRepositoryImpl(get(), get()) }
        single { AccessHistoryRepository(get()) }
        single { EuDataActRepository(get()) }
        single { PrivacyPolicyRepository(get()) }
        single { NotificationManager(get()) }
    }
}

internal class CommonDataRepositoryImpl(private val source: CommonDataNetworkSource) : CommonDataRepository {
    /**
     * Wraps the texts in NetworkData with no partial error; a failure of the whole call becomes
     * the Result's failure.
     */
    override suspend fun getCommonData(params: DataChoicesRequestParams) =
        runCatching { NetworkData(source.getCommonData(params)) }
}

internal class DataChoicesRepositoryImpl(private val source: DataChoicesNetworkSource) : DataChoicesRepository {
    override suspend fun get(params: DataChoicesRequestParams, categories: Array<String>) =
        runCatching { NetworkData(source.get(params, categories)) }

    /**
     * Result<Unit>: success only says that the source didn't throw.
     */
    override suspend fun setConsent(params: DataChoicesRequestParams, consentId: String, value: Boolean, dependencies: List<Dependency>) =
        runCatching { source.setConsent(params, consentId, value, dependencies) }

    override suspend fun update(params: DataChoicesRequestParams, categoryName: String, datachoices: List<Datachoice>) =
        runCatching { source.update(params, categoryName, datachoices) }
}

/** A document is fetched once and then opened from the device's cache. */
internal class PdfRepositoryImpl(
    private val networkSource: NetworkPdfSource,
    private val localStorage: LocalPdfStorage,
) : PdfRepository {
    /**
     * For example, the first call for an id misses the cache, downloads the document and saves it;
     * later calls return the saved file without a request.
     */
    override suspend fun getPdf(documentId: String): Result<File> {
        localStorage.getPdf(documentId)?.let { return Result.success(it) }
        // A failed download and a failed save both end as a failed Result; getOrThrow turns the
        // save's own failure into this one.
        return runCatching { networkSource.getPdf(documentId) }
            .mapCatching { localStorage.savePdf(documentId, it).getOrThrow() }
    }
}
