package com.ixtatia.mycar.screen.leafpage.siriusxm.networking

import com.ixtatia.mycar.screen.leafpage.siriusxm.repository.SiriusXmVehicleResponse
import java.util.Date
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The satellite radio accounts of a vehicle on the backend for frontends (SiriusXmRetrofitClient builds it).
 */
interface SiriusXmServiceApi {

    @GET("v1/vehicles/{vin}/siriusxm/accounts")
    suspend fun getAccounts(@Path("vin") vin: String): Response<AccountsResponse>
}

/**
 * The accounts as the backend sends them; the dates are parsed by the client's Gson date format.
 */
data class AccountsResponse(
    val subscriptions: List<SubscriptionResponse>? = null,
    val vehicles: List<SiriusXmVehicleResponse>? = null
)

data class SubscriptionResponse(
    val name: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null
)
