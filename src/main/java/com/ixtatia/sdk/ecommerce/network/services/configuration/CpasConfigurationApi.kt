/*
 * Declares Retrofit suspend GET endpoints for legal templates, teasers and supported features
 * under one version prefix. Each takes a locale query and returns the whole Response, leaving
 * status checks to the caller.
 */
package com.ixtatia.sdk.ecommerce.network.services.configuration

import com.ixtatia.sdk.ecommerce.models.config.SupportedFeatures
import com.ixtatia.sdk.ecommerce.models.teaser.CampaignTeaser
import com.ixtatia.sdk.ecommerce.models.teaser.Teaser
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CpasConfigurationApi {

    companion object {
        /**
         * Must stay a compile-time constant so it can be interpolated into the annotation paths;
         * changing it moves every endpoint.
         */
        const val VERSION = "v1"
    }

    /**
     * documentName fills the path segment; Kotlin callers may omit assortment, and then CONNECT is
     * sent.
     */
    @GET("$VERSION/legal/{documentName}")
    suspend fun getLegalTemplate(
        @Path("documentName") documentName: String,
        @Query("assortment") assortment: String = "CONNECT",
        @Query("locale") locale: String
    ): Response<String>

    @GET("$VERSION/campaign/teaser")
    suspend fun getCampaignTeaser(
        @Query("locale") locale: String
    ): Response<CampaignTeaser>

    @GET("$VERSION/teaser")
    suspend fun getTeaser(
        @Query("locale") locale: String
    ): Response<Teaser>

    @GET("$VERSION/features")
    suspend fun getFeatures(
        @Query("locale") locale: String
    ): Response<SupportedFeatures>
}
