/*
 * Retrofit call that asks the onboarding backend for a payment init token; a POST with only
 * headers and no body, on a path relative to the base URL.
 */
package com.ixtatia.mmparkinglib.parkingmpay.network

import com.ixtatia.mmparkinglib.parkingmpay.network.response.MPayInitTokenResponse
import com.ixtatia.mmparkinglib.shared.utils.Region
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ParkingMPayService {

    @POST("oaa/v1/payment/mpay/inittoken")
    fun generateMPayInitToken(
        @Header("CiamID") caId: String,
        @HeaderMap headers: Map<String, String>,
        @Header("region") region: Region
    ): Call<MPayInitTokenResponse>
}
