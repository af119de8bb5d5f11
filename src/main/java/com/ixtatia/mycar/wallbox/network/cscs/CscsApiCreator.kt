/*
 * Builds Retrofit clients for the five generated charging-station service interfaces, each bound
 * to a base URL the caller supplies. Every create method repeats the same chain: the HTTP client
 * from getHttpClient(context), a Gson converter built from withZonedDateTimeParser(), then baseUrl
 * and create. No Retrofit instance is kept here, so each call builds a new one and the caller
 * should hold on to the proxy it gets back.
 */
package com.ixtatia.mycar.wallbox.network.cscs

import android.content.Context
import com.ixtatia.mycar.wallbox.network.WallboxApiCreator
import com.ixtatia.mycar.wallbox.network.cscs.generated.apis.ChargingStationApi
import com.ixtatia.mycar.wallbox.network.cscs.generated.apis.FirmwareApi
import com.ixtatia.mycar.wallbox.network.cscs.generated.apis.PresetApi
import com.ixtatia.mycar.wallbox.network.cscs.generated.apis.SessionsApi
import com.ixtatia.mycar.wallbox.network.cscs.generated.apis.TokenApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CscsApiCreator : WallboxApiCreator() {
    /**
     * baseUrl must end in a slash, because Retrofit rejects one that does not. The interfaces'
     * paths have no leading slash, so with a base path of /api/ the path
     * charging-station/v1/users/x/models resolves to /api/charging-station/v1/users/x/models.
     */
    fun createWallboxApiCscs(baseUrl: String, context: Context): ChargingStationApi {
        return Retrofit.Builder()
            .client(getHttpClient(context))
            .addConverterFactory(GsonConverterFactory.create(withZonedDateTimeParser()))
            .baseUrl(baseUrl)
            .build()
            .create(ChargingStationApi::class.java)
    }

    fun createTokenApiCscs(baseUrl: String, context: Context): TokenApi {
        return Retrofit.Builder()
            .client(getHttpClient(context))
            .addConverterFactory(GsonConverterFactory.create(withZonedDateTimeParser()))
            .baseUrl(baseUrl)
            .build()
            .create(TokenApi::class.java)
    }

    fun createPresetApiCscs(baseUrl: String, context: Context): PresetApi {
        return Retrofit.Builder()
            .client(getHttpClient(context))
            .addConverterFactory(GsonConverterFactory.create(withZonedDateTimeParser()))
            .baseUrl(baseUrl)
            .build()
            .create(PresetApi::class.java)
    }

    /**
     * Builds FirmwareApi with the same client, converter and base URL setup as the other four
     * methods.
     */
    fun createOtaApiCscs(baseUrl: String, context: Context): FirmwareApi {
        return Retrofit.Builder()
            .client(getHttpClient(context))
            .addConverterFactory(GsonConverterFactory.create(withZonedDateTimeParser()))
            .baseUrl(baseUrl)
            .build()
            .create(FirmwareApi::class.java)
    }

    fun createSessionsApiCscs(baseUrl: String, context: Context): SessionsApi {
        return Retrofit.Builder()
            .client(getHttpClient(context))
            .addConverterFactory(GsonConverterFactory.create(withZonedDateTimeParser()))
            .baseUrl(baseUrl)
            .build()
            .create(SessionsApi::class.java)
    }
}
