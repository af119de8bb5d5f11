/*
 * Fetches aftersales offers for a vehicle from the offers API and turns them into MBResult values.
 * Both public methods pass a network call, a mapper and their own name into getData. getData first
 * checks the offers feature flag, then runs the call through safeApiCall, maps the body and wraps
 * the outcome. A disabled feature, a failed call, an empty body or a null mapping each end as
 * MBResult.Error rather than Success.
 */
package com.ixtatia.mycar.aftersales.data.domain

import com.ixtatia.mycar.aftersales.data.domain.mapper.toDomainObject
import com.ixtatia.mycar.aftersales.data.domain.model.offers.Offer
import com.ixtatia.mycar.aftersales.data.network.api.AftersalesOffersApi
import com.ixtatia.mycar.aftersales.data.utils.AftersalesBackendFeatureDisableError
import com.ixtatia.mycar.aftersales.data.utils.AftersalesGenericError
import com.ixtatia.mycar.aftersales.data.utils.getError
import com.ixtatia.mycar.aftersales.data.utils.isAftersalesOffersEnabled
import com.ixtatia.mycar.aftersales.data.utils.safeApiCall
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import retrofit2.Response

class AftersalesOffersRemoteRepository(
    private val aftersalesOffersApi: AftersalesOffersApi,
    private val featureChecker: FeatureVisibilityCheckerAbstraction
) : AftersalesOffersRepository {

    override suspend fun getOffers(vehicleId: String): MBResult<out List<Offer>> =
        this.getData(
            // the API's leading parameter keeps its default value
            getDataFromNetwork = { api -> api.getOffers(vehicleId = vehicleId) },
            map = { response ->
                response.toDomainObject()
            },
            callerName = this::getOffers.name
        )

    override suspend fun getOfferById(vehicleId: String, offerId: String): MBResult<Offer> =
        this.getData(
            getDataFromNetwork = { api -> api.getOfferById(vehicleId = vehicleId, offerId = offerId) },
            map = { response -> response.toDomainObject() },
            callerName = this::getOfferById.name
        )

    /**
     * isFeatureEnabled defaults to the offers feature check. Output is non-null, so a null from
     * map can be told apart and reported as an error instead of being wrapped in Success.
     */
    private suspend fun <Input, Output : Any> getData(
        isFeatureEnabled: () -> Boolean = { featureChecker.isAftersalesOffersEnabled() },
        getDataFromNetwork: suspend (AftersalesOffersApi) -> Response<Input>,
        map: (Input) -> Output?,
        callerName: String
    ): MBResult<Output> {
        // The flag is checked before any network work, so a disabled feature makes no request at
        // all.
        return if (isFeatureEnabled.invoke()) {
            val remoteResponse = safeApiCall { getDataFromNetwork(aftersalesOffersApi) }
            if (remoteResponse.isSuccess) {
                // callerName only feeds this log line; for example, getOffers logs
                // "AftersalesOffersFeatures::getOffers():: return api value from remote
                // repository".
                MyStarLogger.d(
                    "AftersalesOffersFeatures::$callerName():: return api value from remote repository",
                    "AftersalesOffersFeatures"
                )
                // Two null cases share one error: a successful response that holds no value, and a
                // mapper that returns null.
                remoteResponse.getOrNull()?.run {
                    val mappedResult = map(this)
                    if (mappedResult != null) {
                        MBResult.Success(mappedResult)
                    } else {
                        getNullOrEmptyResponse()
                    }
                } ?: getNullOrEmptyResponse()
            } else {
                // The failed response's own error is passed on, unlike the generic error used when
                // the data is null.
                val error = remoteResponse.getError()
                MBResult.Error(error)
            }
        } else {
            // A distinct error type lets callers tell a switched-off feature apart from a failed
            // request.
            MBResult.Error(AftersalesBackendFeatureDisableError())
        }
    }

    /**
     * Logs at debug level and builds a new AftersalesGenericError on each call, carrying the fixed
     * message.
     */
    private fun getNullOrEmptyResponse(): MBResult.Error {
        val message = "Failed to generate code, the aftersales response is null or empty"
        MyStarLogger.d(message, "AftersalesOffersFeatures")
        return MBResult.Error(
            AftersalesGenericError(
                errorMessage = message
            )
        )
    }
}
