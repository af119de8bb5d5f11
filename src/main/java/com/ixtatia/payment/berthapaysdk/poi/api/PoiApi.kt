/*
 * Declares the POI backend's filling station endpoints for Retrofit and builds a client for them.
 * create picks the base URL from the ApiEnvironment. It adds an OkHttp interceptor that stamps
 * each request with the client's user agent. It takes the Moshi instance for the JSON converter
 * from the SDK's isolated Koin container, so that container must already provide a Moshi when
 * create is called. Both endpoints return the raw Retrofit Response, so callers see the HTTP
 * status before reading a body.
 */
package com.ixtatia.payment.berthapaysdk.poi.api

import com.ixtatia.payment.berthapaysdk.api.ApiEnvironment
import com.ixtatia.payment.berthapaysdk.di.Client
import com.ixtatia.payment.berthapaysdk.di.Environment
import com.ixtatia.payment.berthapaysdk.di.FuelNPayIsolatedKoinContext
import com.ixtatia.payment.berthapaysdk.di.apiEnvironment
import com.ixtatia.payment.berthapaysdk.di.userAgent
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FillingStationResponse
import com.ixtatia.payment.berthapaysdk.poi.model.ApiFillingStationResult
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The POI backend's filling stations: those inside a polygon, and one by its id. */
interface PoiApi {

    /**
     * A null fuelType is left out of the query string by Retrofit, while polygon and include,
     * being non-null, are always sent.
     */
    @GET("$POI_PATH/gas-stations")
    suspend fun gasStations(
        @Query("polygon") polygon: String,
        @Query("fuel_type") fuelType: String?,
        @Query("include") include: String,
    ): Response<ApiFillingStationResult>

    /**
     * Retrofit URL-encodes the id before putting it into the path segment.
     */
    @GET("$POI_PATH/gas-stations/{id}")
    suspend fun fillingStationById(@Path("id") id: String): Response<FillingStationResponse>

    companion object {
        // Because this path begins with a slash, Retrofit resolves both endpoints against the host
        // root of the base URL, so any path part of the base URL is not kept.
        const val POI_PATH = "/poi/api/v1"

        /** The API on the environment's host, its calls carrying the client's user agent. */
        fun create(environment: ApiEnvironment, client: Client): PoiApi {
            // The interceptor uses header(), which replaces any User-Agent already on the request,
            // and calls client.userAgent() again for every request instead of reading it once
            // here.
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("User-Agent", client.userAgent()).build())
                }
                .build()
            // Each ApiEnvironment value is mapped onto the DI Environment whose apiEnvironment()
            // supplies the base URL; Retrofit requires that URL to end in a slash.
            val baseUrl = when (environment) {
                ApiEnvironment.PROD -> Environment.Prod.apiEnvironment()
                ApiEnvironment.QA -> Environment.QA.apiEnvironment()
            }
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(FuelNPayIsolatedKoinContext.koin.get()))
                .client(okHttpClient)
                .build()
                .create(PoiApi::class.java)
        }
    }
}
