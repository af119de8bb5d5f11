/*
 * Retrofit interface for the Google Directions web service: a GET to directions/json with origin,
 * destination and travel mode as query parameters, returning a Call that parses into Directions.
 */
package com.ixtatia.ris.enterprise.mymap.map.google

import com.ixtatia.ris.enterprise.mymap.map.google.model.directions.Directions
import com.ixtatia.ris.enterprise.shared.utils.MyStarSecrets
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Locale

/**
 * If the caller omits language and key, the request uses the default locale's language code and
 * the key from MyStarSecrets.
 */
interface GoogleMapApis {

    /**
     * 向给定的API请求导航。
     */
    @GET("directions/json")
    fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("mode") travelMode: String,
        @Query("language") language: String = Locale.getDefault().language,
        @Query("key") key: String = MyStarSecrets.Map.googleMapsLicenseKey
    ): Call<Directions>
}
