/*
 * Stands in for the auth API without making any network request.
 */
package com.ixtatia.sdk.ecommerce.network.stage

import com.ixtatia.sdk.ecommerce.models.authentication.Authentication
import com.ixtatia.sdk.ecommerce.network.auth.ServiceLayerAuthApi

import java.time.LocalDateTime

internal class NoOpServiceLayerAuthApi : ServiceLayerAuthApi {
    /**
     * Returns an Authentication stamped with the current time and an empty string, whatever the
     * inputs.
     */
    override suspend fun loadCiamHybrisAuthTokenAsync(
        assortment: String,
        country: String,
        language: String,
        issuer: String,
        token: String
    ): Authentication = Authentication(LocalDateTime.now(), "")
}
