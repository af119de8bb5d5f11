/*
 * Retrofit declaration of a POST to the relative path collect that sends a Tracking payload as the
 * body, with the app id and secret as query parameters that Retrofit does not URL-encode.
 */
package com.ixtatia.sdk.ecommerce.network.services.tracking

import com.ixtatia.sdk.ecommerce.models.tracking.Tracking
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

internal interface GoogleAnalyticsApi {

    @POST("collect")
    suspend fun collect(
        @Body trackingPayload: Tracking,
        @Query("firebase_app_id", encoded = true) firebaseAppId: String,
        @Query("api_secret", encoded = true) apiSecret: String
    ): Response<Unit>

}
