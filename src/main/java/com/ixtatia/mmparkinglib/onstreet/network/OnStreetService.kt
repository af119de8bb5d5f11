/*
 * Retrofit calls of the parking search backend: street spots in a map box or by id, combined spot
 * details, a transaction lookup and the filtered spot search. Paths start with a slash, so
 * Retrofit resolves them from the host root and drops any path in the base URL. Every call returns
 * an unexecuted Call; null query values are left out of the URL.
 */
package com.ixtatia.mmparkinglib.onstreet.network

import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetSpotResponse
import com.ixtatia.mmparkinglib.shared.network.response.ParkingSpotDetailResponse
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactions
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OnStreetService {

    /**
     * The box is given by its top-left and bottom-right corners, each as latitude and longitude.
     */
    @GET("/parking/v2/onstreet")
    fun getOnStreetParkingSpots(
        @Query("lat_tl") latitudeTopLeft: Double,
        @Query("long_tl") longitudeTopLeft: Double,
        @Query("lat_br") latitudeBottomRight: Double,
        @Query("long_br") longitudeBottomRight: Double,
        @Header("FinOrVin") vinOrFin: String,
        @Header("CiamID") ciamID: String,
        @Query("languageCode") languageCode: String,
        @Query("countryCode") countryCode: String,
        @HeaderMap accessToken: Map<String, String>,
        @Header("region") region: Region
    ): Call<OnStreetSpotResponse>

    /**
     * Sends no FinOrVin or CiamID header, unlike the other calls here.
     */
    @GET("/parking/v2/onstreet/{spotId}")
    fun getOnStreetParkingDataWithSpotId(
        @HeaderMap accessToken: Map<String, String>,
        @Path("spotId") spotId: String,
        @Query("languageCode") languageCode: String,
        @Query("countryCode") countryCode: String,
        @Header("region") region: Region
    ): Call<OnStreetSpotResponse>

    /**
     * distanceUnit takes a DistanceUnit.unitName such as "km"; type says which kind of spot
     * garageId names.
     */
    @GET("/parking/v2/spots/{garageId}")
    fun getCombinedParkingSpotDetails(
        @HeaderMap accessToken: Map<String, String>,
        @Path("garageId") garageId: String,
        @Query("type") garageType: String,
        @Query("languageCode") languageCode: String?,
        @Query("countryCode") countryCode: String?,
        @Query("locale") locale: String?,
        @Query("distanceUnit") distanceUnit: String?,
        @Header("FinOrVin") vinOrFin: String,
        @Header("CiamID") ciamID: String,
        @Header("region") region: Region
    ): Call<ParkingSpotDetailResponse>

    /**
     * identifier and value fill two path segments, so identifier "a" and value "b" request
     * /parking/v1/transactions/a/b.
     */
    @GET("/parking/v1/transactions/{identifier}/{value}")
    fun getParkingTransaction(
        @Path("identifier") identifier: String,
        @Path("value") value: String,
        @HeaderMap accessToken: Map<String, String>,
        @Header("FinOrVin") vinOrFin: String,
        @Header("CiamID") ciamID: String,
        @Header("region") region: Region
    ): Call<ParkingTransactions>

    /**
     * The only call here without a region header; it sends the filter settings as a JSON object of
     * objects of booleans, while the box and maxResults go as query parameters.
     */
    @POST("/parking/v2/spots")
    fun getFilterParkingSpot(
        @Query("lat_tl") latitudeTopLeft: Double,
        @Query("long_tl") longitudeTopLeft: Double,
        @Query("lat_br") latitudeBottomRight: Double,
        @Query("long_br") longitudeBottomRight: Double,
        @Query("maxResults") maxResults: Int,
        @Query("distanceUnit") distanceUnit: String?,
        @HeaderMap accessToken: Map<String, String>,
        @Query("languageCode") languageCode: String,
        @Query("countryCode") countryCode: String,
        @Header("FinOrVin") vinOrFin: String,
        @Header("CiamID") ciamID: String,
        @Body filterSettings: HashMap<String, HashMap<String, Boolean>>
    ): Call<ParkingSpotDetailResponse>
}
