/*
 * Fetches directions between an origin and a destination from the Directions web API through a
 * Retrofit service built on first use, returning the routes or throwing.
 */
package com.ixtatia.ris.enterprise.mymap.map.google

import android.accounts.NetworkErrorException
import com.ixtatia.ris.enterprise.mymap.map.google.model.directions.RoutesItem
import java.io.IOException
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object GoogleMapsClient {

    private const val GOOGLE_BASE_URL = "https://maps.googleapis.com/maps/api/"
    private const val STATUS_OK = "OK"

    // Initialize by lazy
    private val service: GoogleMapApis by lazy {
        Retrofit.Builder()
            .baseUrl(GOOGLE_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient().newBuilder().build())
            .build()
            .create(GoogleMapApis::class.java)
    }

    @Throws(NetworkErrorException::class, IOException::class)
    fun getDirections(origin: String, destination: String, travelMode: String): List<RoutesItem> {
        val response = service.getDirections(
            origin,
            destination,
            travelMode
        ).execute()

        // Success needs both an HTTP success code and status OK, so an HTTP 200 reply whose status
        // is, for example, ZERO_RESULTS still throws.
        if (response.isSuccessful && response.body()?.status == STATUS_OK) {
            // Null route entries are dropped, and a missing routes list throws.
            return response.body()?.routes?.filterNotNull()
                ?: throw NetworkErrorException("request failed")
        } else {
            throw NetworkErrorException("request failed")
        }
    }
}
