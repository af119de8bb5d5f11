/*
 * Fetches, customizes and resets the user's news flash resource selections through the remote
 * service. Each public call runs on the injected IO dispatcher and builds fresh headers for its
 * request. It wraps the request in safeApiCall, logs any error and falls back to an empty category
 * list with data usage not permitted. The result is then flattened into a NewsFlash. Customizing
 * and updating the data usage flag share one request path, which maps the repository model back
 * into a customize body.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.leafpage.newsflash.repository.model.NewsFlash
import com.ixtatia.mycar.leafpage.newsflash.repository.model.NewsResource
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.NewsFlashService
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.HeadersFactory
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.model.RemoteNewsFlashCategoryList
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.model.RemoteNewsFlashCustomizeBody
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.model.RemoteNewsFlashCustomizeBodyResource
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.LocaleUtility
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NewsFlashRepositoryImpl(
    private val service: NewsFlashService,
    private val ioDispatcher: CoroutineDispatcher,
    private val headersFactory: HeadersFactory
) : NewsFlashRepository {

    override suspend fun getAllNewsResources(): NewsFlash {
        return withContext(ioDispatcher) {
            // Headers are awaited inside the wrapped call, so each request gets newly created
            // headers.
            val result = safeApiCall { service.getAllNewsResources(makeHeaders()) }
            mapToRepoModel(
                when (result) {
                    is MBResult.Error -> {
                        MBLoggerKit.e(result.exception.message.toString())
                        // On error the caller receives a NewsFlash with no resources and the flag
                        // false, not an exception, so a failure looks the same as an empty server
                        // reply.
                        RemoteNewsFlashCategoryList(emptyList(), false)
                    }
                    is MBResult.Success -> result.data
                }
            )
        }
    }

    override suspend fun customizeNewsResources(newsFlash: NewsFlash): NewsFlash {
        return withContext(ioDispatcher) {
            // The whole current selection is sent, and the returned value is the server's reply
            // mapped back, not the input.
            customizeRequest(mapToRemoteModel(newsFlash))
        }
    }

    override suspend fun setUserPermittedDataUsageValue(
        newsFlash: NewsFlash?,
        userPermittedDataUsage: Boolean
    ): NewsFlash {
        return withContext(ioDispatcher) {
            // Without a news flash only the data usage flag is sent
            customizeRequest(
                newsFlash?.let {
                    // The copy replaces only the flag and keeps every resource with its current
                    // selection.
                    mapToRemoteModel(it.copy(userPermittedDataUsage = userPermittedDataUsage))
                } ?: mapToRemoteModel(userPermittedDataUsage)
            )
        }
    }

    override suspend fun resetSelectedItems(): NewsFlash {
        return withContext(ioDispatcher) {
            // The reply after the reset goes through the same fallback and mapping as a fetch.
            val result = safeApiCall { service.resetSettings(makeHeaders()) }
            mapToRepoModel(
                when (result) {
                    is MBResult.Error -> {
                        MBLoggerKit.e(result.exception.message.toString())
                        RemoteNewsFlashCategoryList(emptyList(), false)
                    }
                    is MBResult.Success -> result.data
                }
            )
        }
    }

    private suspend fun makeHeaders(): Map<String, String> {
        return headersFactory.createAsync().getHeadersMap()
    }

    /**
     * Both customizeResources callers share this path, so its error fallback applies to
     * customizing and to flag updates alike.
     */
    private suspend fun customizeRequest(remoteNewsFlashCustomizeBody: RemoteNewsFlashCustomizeBody): NewsFlash {
        return mapToRepoModel(
            (safeApiCall {
                service.customizeResources(
                    makeHeaders(),
                    remoteNewsFlashCustomizeBody
                )
            }.let { result ->
                when (result) {
                    is MBResult.Error -> {
                        MBLoggerKit.e(result.exception.message.toString())
                        RemoteNewsFlashCategoryList(emptyList(), false)
                    }

                    is MBResult.Success -> result.data
                }
            }
                    )
        )
    }

    /**
     * The nested category structure is flattened, and each resource takes its category's name. For
     * example, category A with resources r1 and r2 plus category B with null resources gives [r1,
     * r2], both tagged A. Null categories give an empty list, and a null flag becomes false.
     */
    private fun mapToRepoModel(list: RemoteNewsFlashCategoryList) =
        NewsFlash(
            list.categories?.map {
                it.resources?.map { resource ->
                    NewsResource(
                        id = resource.id,
                        title = resource.name,
                        category = it.name,
                        language = convertLangCodeToDisplayName(resource.languageCode),
                        isSelected = resource.isSelected,
                        iconUrl = resource.iconUrl ?: ""
                    )
                } ?: emptyList()
            }?.flatten() ?: emptyList(),
            list.dataUsagePermittedByUser ?: false
        )

    /**
     * The code's ISO type decides whether the two-letter or three-letter lookup is used, and an
     * invalid code yields an empty display name.
     */
    private fun convertLangCodeToDisplayName(langCode: String): String {
        return when (LocaleUtility.determineTheIsoType(langCode)) {
            LocaleUtility.IsoType.ISO2 -> LocaleUtility.getDisplayNameByIso2(langCode)
            LocaleUtility.IsoType.ISO3 -> LocaleUtility.getDisplayNameByIso3(langCode)
            LocaleUtility.IsoType.INVALID -> ""
        }
    }

    /**
     * Only id, selection and category are sent back, so title, language and icon never reach the
     * server.
     */
    private fun mapToRemoteModel(newsFlash: NewsFlash) =
        RemoteNewsFlashCustomizeBody(
            newsFlash.resources.map {
                RemoteNewsFlashCustomizeBodyResource(
                    id = it.id,
                    isSelected = it.isSelected,
                    category = it.category
                )
            },
            newsFlash.userPermittedDataUsage
        )

    /**
     * The empty resource list carries no selection changes, only the flag.
     */
    private fun mapToRemoteModel(userPermittedDataUsage: Boolean) =
        RemoteNewsFlashCustomizeBody(
            emptyList(),
            userPermittedDataUsage
        )
}
