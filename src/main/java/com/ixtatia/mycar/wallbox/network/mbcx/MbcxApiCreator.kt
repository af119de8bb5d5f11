/*
 * Builds Retrofit proxies for six Mbcx REST interfaces, with one factory method per interface.
 * Each method chains the same steps: an HTTP client from the inherited getHttpClient(context), a
 * Gson converter from the inherited withZonedDateTimeParser(), and the caller's base URL. Every
 * call assembles a new Retrofit instance and caches nothing, so callers that want to reuse a
 * service must keep the returned proxy themselves.
 */
package com.ixtatia.mycar.wallbox.network.mbcx

import android.content.Context

import com.ixtatia.mycar.wallbox.network.WallboxApiCreator
import com.ixtatia.mycar.wallbox.network.mbcx.generated.apis.ChargingParksApi
import com.ixtatia.mycar.wallbox.network.mbcx.generated.apis.ChargingStationsApi
import com.ixtatia.mycar.wallbox.network.mbcx.generated.apis.FirmwareApi
import com.ixtatia.mycar.wallbox.network.mbcx.generated.apis.PresetsApi
import com.ixtatia.mycar.wallbox.network.mbcx.generated.apis.SessionsApi
import com.ixtatia.mycar.wallbox.network.mbcx.generated.apis.TokensApi

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * API creator for Mbcx Wallboxes.
 */
class MbcxApiCreator : WallboxApiCreator() {

    /**
     * Creates [ChargingStationsApi] of Mbcx.
     */
    fun createWallboxApiMbcx(baseUrl: String, context: Context): ChargingStationsApi {
        return Retrofit.Builder()
            .client(getHttpClient(context))
            .addConverterFactory(GsonConverterFactory.create(withZonedDateTimeParser()))
            .baseUrl(baseUrl)
            .build()
            .create(ChargingStationsApi::class.java)
    }

    /**
     * Creates [TokensApi] of Mbcx.
     */
    fun createTokenApiMbcx(baseUrl: String, context: Context): TokensApi {
        // This is built the same way as the charging-stations factory. Only the interface class
        // passed to create differs.
        return Retrofit.Builder()
            .client(getHttpClient(context))
            .addConverterFactory(GsonConverterFactory.create(withZonedDateTimeParser()))
            .baseUrl(baseUrl)
            .build()
            .create(TokensApi::class.java)
    }

    /**
     * Creates [PresetsApi] of Mbcx.
     */
    fun createPresetApiMbcx(baseUrl: String, context: Context): PresetsApi {
        return Retrofit.Builder()
            .client(getHttpClient(context))
            .addConverterFactory(GsonConverterFactory.create(withZonedDateTimeParser()))
            .baseUrl(baseUrl)
            .build()
            .create(PresetsApi::class.java)
    }

    /**
     * Creates [FirmwareApi] of MBcx
     */
    fun createOtaApiMbcx(baseUrl: String, context: Context): FirmwareApi {
        // Gson is the only converter registered, so every FirmwareApi body is read and written by
        // the Gson that withZonedDateTimeParser() returns.
        return Retrofit.Builder()
            .client(getHttpClient(context))
            .addConverterFactory(GsonConverterFactory.create(withZonedDateTimeParser()))
            .baseUrl(baseUrl)
            .build()
            .create(FirmwareApi::class.java)
    }

    /**
     * Creates [SessionsApi] of MBcx
     */
    fun createSessionsApiMbcx(baseUrl: String, context: Context): SessionsApi {
        return Retrofit.Builder()
            .client(getHttpClient(context))
            .addConverterFactory(GsonConverterFactory.create(withZonedDateTimeParser()))
            .baseUrl(baseUrl)
            .build()
            .create(SessionsApi::class.java)
    }

    /**
     * Creates [ChargingParksApi] of MBcx
     */
    fun createLocationsApiMbcx(baseUrl: String, context: Context): ChargingParksApi {
        // The ChargingParksApi suspend methods return Response wrappers, so non-2xx replies come
        // back as values rather than thrown exceptions.
        return Retrofit.Builder()
            .client(getHttpClient(context))
            .addConverterFactory(GsonConverterFactory.create(withZonedDateTimeParser()))
            .baseUrl(baseUrl)
            .build()
            .create(ChargingParksApi::class.java)
    }
}
