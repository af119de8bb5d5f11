/*
 * Declares the Retrofit content endpoints for the eGui component and for translations of one
 * locale. The eGui call sends an assortment, which defaults to CONNECT, together with a locale.
 */
package com.ixtatia.sdk.ecommerce.network.services.content

import com.ixtatia.sdk.ecommerce.models.egui.EguiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CpasContentApi {

    @Suppress("UNUSED")
    companion object {
        const val VERSION = "v1"
    }

    /**
     * Returns the wrapped Response so the caller can check the HTTP status itself.
     */
    @GET("$VERSION/content/components/eGui")
    suspend fun getEgui(
        @Query("assortment") assortment: String = "CONNECT",
        @Query("locale") locale: String
    ): Response<EguiResponse>

    /**
     * Returns the bare body as a loosely typed map, so Retrofit raises an error on a non-success
     * status.
     */
    @GET("$VERSION/content/locales/{locale}")
    suspend fun getTranslations(
        @Path("locale") locale: String
    ): Map<String, Any>
}
