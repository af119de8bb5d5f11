/*
 * Serves the Wash and Pay configuration from preference storage and refreshes it from the
 * configuration API. getConfiguration only reads locally: it returns the storage's state flow and
 * logs its current value. updateConfiguration launches a request in its own scope, maps a
 * successful response to the domain model and saves it through storage. Failures are only logged,
 * so readers keep whatever storage already held.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.configuration

import com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration.WashAndPayConfiguration
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration.WashAndPayConfigurationMapper
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration.WashAndPayConfigurationPreferenceStorage
import com.ixtatia.ris.enterprise.mymap.washandpay.network.WashAndPayLocale
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.apis.ConfigurationApi
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The coroutine scope defaults to one on Dispatchers.Default, so refresh work runs off the
 * caller's thread unless another scope is injected.
 */
internal class WashAndPayConfigurationRepositoryImpl(
    private val configurationApi: ConfigurationApi,
    private val storage: WashAndPayConfigurationPreferenceStorage,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    private val washAndPayLocale: WashAndPayLocale,
    private val mapper: WashAndPayConfigurationMapper = WashAndPayConfigurationMapper(),
) : WashAndPayConfigurationRepository {

    /**
     * Makes no network call; callers need updateConfiguration to fetch a fresh copy.
     */
    override suspend fun getConfiguration(): StateFlow<WashAndPayConfiguration?> {
        val configurationStateFlow = storage.getConfiguration()
        MyStarLogger.d("Get WashAndPay configuration: ${configurationStateFlow.value}", TAG)

        return configurationStateFlow
    }

    override fun updateConfiguration() {
        // The method returns before the request finishes and reports no outcome to its caller.
        coroutineScope.launch {
            // The device language is sent as the locale parameter of the request.
            val response = safeApiCall {
                configurationApi.getConfiguration(
                    xLocale = washAndPayLocale.getDeviceLanguage()
                )
            }

            when (response) {
                is MBResult.Success -> {
                    // Only a successful response is mapped and written to storage.
                    val updatedConfiguration = mapper.mapToDomain(response.data)
                    MyStarLogger.d("New WashAndPay configuration updated: $updatedConfiguration", TAG)

                    storage.saveConfiguration(updatedConfiguration)
                }
                is MBResult.Error -> {
                    // On error storage is not touched, so the previously saved configuration stays
                    // in place.
                    val responseError = response.error
                    val throwable = response.exception
                    MyStarLogger.d(
                        "Error on update WashAndPay configuration: $responseError:$throwable",
                        TAG
                    )
                }
            }
        }
    }

    private companion object {
        const val TAG = "WashAndPayConfigurationRepository"
    }
}
