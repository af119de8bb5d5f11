/*
 * Gathers request header values from seven HeaderFactory instances into one HeaderModel, running
 * five of them concurrently on the supplied dispatcher.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory

import com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories.HeaderFactory
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class HeadersFactory(
    private val ioDispatcher: CoroutineContext,
    private val acceptHeaderFactory: HeaderFactory,
    private val ciamIdHeaderFactory: HeaderFactory,
    private val marketHeaderFactory: HeaderFactory,
    private val regionHeaderFactory: HeaderFactory,
    private val selectedLanguagesHeaderFactory: HeaderFactory,
    private val vinHeaderFactory: HeaderFactory,
    private val tokenHeaderFactory: HeaderFactory
) {

    /**
     * Because the async jobs are children of withContext, a failure in any create() cancels the
     * others and is rethrown from here.
     */
    suspend fun createAsync(): HeaderModel = withContext(ioDispatcher) {
        val vinNumber = async { vinHeaderFactory.create() }
        val ciamId = async { ciamIdHeaderFactory.create() }
        val regionUrl = async { regionHeaderFactory.create() }
        val accessToken = async { tokenHeaderFactory.create() }
        val selectedLanguages = async { selectedLanguagesHeaderFactory.create() }
        // Accept and market are built right after the five async jobs are launched, so they run
        // while those are pending rather than before them.
        val accept = acceptHeaderFactory.create()
        val market = marketHeaderFactory.create()
        // The model is built only after every await has returned.
        HeaderModel(
            accept = accept,
            finOrVin = vinNumber.await(),
            ciamId = ciamId.await(),
            market = market,
            region = regionUrl.await(),
            token = accessToken.await(),
            languages = selectedLanguages.await(),
        )
    }
}
