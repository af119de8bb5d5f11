package com.ixtatia.mycar.screen.hometab.servicereminder

import com.ixtatia.ris.enterprise.shared.utils.networking.ApiResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The backend call that hands out the store's page for a vehicle's expiring services: the request
 * params of [StoreUrlRequestParams] as query, the page's address as answer.
 */
interface ServiceExpirationReminderService {

    @GET("v1/store/url")
    suspend fun fetchStoreUrl(@QueryMap params: Map<String, String>): ApiResponse<ServiceExpirationReminderExchangeData>
}

/** The store page to open. */
data class ServiceExpirationReminderExchangeData(val url: String?)
