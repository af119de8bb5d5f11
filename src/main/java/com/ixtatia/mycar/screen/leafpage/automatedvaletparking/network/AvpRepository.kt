/*
 * Fetches a vehicle's drive status over REST. Each call first gets an access token through the
 * ingress kit's refresh, then sends a Retrofit request and turns the response into a DriveStatus
 * or a NetworkErrorException. The service and its OkHttp client, which logs headers, are built on
 * first use.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network

import android.accounts.NetworkErrorException
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbmobilesdk.network.rest.createHttpLoggingInterceptor
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveStatus
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Repository for requesting drive status data
 */
class AvpRepository : AvpApi {

    private val avpBaseUrlUtils = AvpBaseUrlUtils(MBAppFamily)

    /**
     * Lazy, so the base URL is evaluated once, at the first request, and kept for this
     * repository's lifetime.
     */
    private val avpService: AvpService by lazy {
        return@lazy Retrofit.Builder()
                .baseUrl(avpBaseUrlUtils.evaluateUrl())
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AvpService::class.java)
    }

    @Throws(IOException::class)
    override suspend fun getDriveStatus(vin: String): DriveStatus {
        // A null token fails fast, before any network call is made.
        val accessToken = refreshTokenSync() ?: throw NetworkErrorException("Request Failed")
        // execute() blocks the thread running this coroutine, and two fresh UUIDs are generated
        // for every request.
        val response = avpService.getDriveStatus(getLocaleCode(), RIS_OS_NAME, RIS_SDK_VERSION, accessToken,
                UUID.randomUUID().toString(), UUID.randomUUID().toString(), vin).execute()
        // A non-2xx status gives the same "Request Failed" message as a missing token, while a 2xx
        // status with a null body gives "Empty Result".
        if (response.isSuccessful){
            return response.body() ?: throw NetworkErrorException("Empty Result")
        } else{
            throw NetworkErrorException("Request Failed")
        }
    }

    private fun getHttpClient(): OkHttpClient =
            OkHttpClient.Builder()
                    .addInterceptor(createHttpLoggingInterceptor(HttpLoggingInterceptor.Level.HEADERS, Priority.INFO))
                    .build()

    /** Language and country, two letters each, e.g. "de-DE". */
    private fun getLocaleCode(): String =
            "${Locale.getDefault().language.take(2)}-${Locale.getDefault().country.take(2)}".take(5)

    /**
     * Suspends until the onAlways callback fires, then resumes with the access token, or with null
     * whenever the token or its fields are absent.
     */
    private suspend fun refreshTokenSync(): String? = suspendCoroutine { continuation ->
        MBIngressKit.refreshTokenIfRequired().onAlways { _, token, _ ->
            continuation.resume(token?.jwtToken?.accessToken)
        }
    }

    companion object {
        private const val RIS_OS_NAME = "android"
        private const val RIS_SDK_VERSION = "2.36.2"
    }
}
