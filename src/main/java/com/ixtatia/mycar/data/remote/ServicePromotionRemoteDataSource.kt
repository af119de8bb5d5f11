/*
 * Requests a service promotion for a vehicle from the promotion REST service and wraps the outcome
 * in an MBResult. The Retrofit service is built once, on first use, against the base URL of the
 * stage selected in AppFamilyRepo at that moment, so later stage changes do not rebuild it. Each
 * request sends a bearer token obtained from IngressRepository. Calls go through the base class's
 * safeApiCall, together with a parser that reads failed responses' bodies as
 * ServicePromotionError.
 */
package com.ixtatia.mycar.data.remote

import com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.ServicePromotionApiCreator
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.ServicePromotionEndpoint
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.ServicePromotionService
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.model.PromotionResponse
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.model.ServicePromotionError
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.data.remote.BaseRemoteDataSource
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.mapper.getBearerToken
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Response

class ServicePromotionRemoteDataSource constructor(
    private val mHelper: MHelper
) : BaseRemoteDataSource() {

    private val apiService: ServicePromotionService by lazy {
        ServicePromotionApiCreator.create(
            ServicePromotionEndpoint.ECE.getStageBaseUrl(AppFamilyRepo.selectedStage())
        )
    }

    suspend fun fetchPromotion(region: String, finOrVin: String, languageCode: String): MBResult<PromotionResponse> {
        // When this check is true, an error result is returned without requesting a token or
        // calling the service.
        if (mHelper.isUsedMockedVehicleStatus()) return MBResult.Error(Exception(""))
        return safeApiCall {
            apiService.getPromotion(IngressRepository.getRefreshedToken().getBearerToken(), region, finOrVin, languageCode)
        }
    }

    /**
     * Fixes the error parser so callers only supply the request; the base class's overload is
     * chosen by the extra lambda argument.
     */
    private suspend fun <T : Any> safeApiCall(apiCall: suspend () -> Response<T>): MBResult<T> {
        return safeApiCall(apiCall) { parseErrorBody(it) }
    }

    /**
     * Deserializes the error body with Gson; a missing response or body, or any parsing exception,
     * yields null instead of propagating.
     */
    private fun <T> parseErrorBody(response: Response<T>?): ServicePromotionError? {
        return try {
            Gson().fromJson<ServicePromotionError>(
                response?.errorBody()?.charStream(),
                object : TypeToken<ServicePromotionError>() {}.type
            )
        } catch (e: Exception) {
            null
        }
    }
}
