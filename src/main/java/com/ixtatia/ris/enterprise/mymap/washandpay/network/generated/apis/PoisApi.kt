package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.apis

import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiPoi
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiPoiDetails
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Query defaults are strings sent verbatim. Passing null drops that parameter, since Retrofit
 * omits null query values. getPois pages with skip and limit: skip "100" with limit "100" asks for
 * the second hundred POIs. poiId is URL-encoded into the path, so "a/b" becomes pois/a%2Fb rather
 * than two segments.
 */
internal interface PoisApi {

    /**
     * @param xLocale The locale for the request (e.g. en-US) (optional)
     * @param authorization The Bearer Token provided by the user (optional)
     * @return [ApiPoiDetails]
     */
    @GET("pois/{poiId}")
    suspend fun getPoi(@Header("Authorization") authorization: kotlin.String? = null, @Path("poiId") poiId: kotlin.String, @Header("x-locale") xLocale: kotlin.String? = null
    ): Response<ApiPoiDetails>

    /**
     * @param xLocale The locale for the request (e.g. en-US) (optional)
     * @param authorization The Bearer Token provided by the user (optional)
     * @param within The polygon the POIs have to be contained within (optional, default to &quot;11.5248,48.1379,11.5348,48.1399,11.5368,48.1399,11.5368,48.1379&quot;)
     * @param radius Maximum distance from the center point (optional, default to &quot;500&quot;)
     * @param latitude The latitude of the center point (optional, default to &quot;48.13942&quot;)
     * @param longitude The longitude of the center point (optional, default to &quot;11.53388&quot;)
     * @param skip The number of POIs to be skipped (optional, default to &quot;0&quot;)
     * @param limit The number of POIs to be returned (optional, default to &quot;100&quot;)
     * @return [kotlin.collections.List<ApiPoi>]
     */
    @GET("pois")
    suspend fun getPois(@Header("Authorization") authorization: kotlin.String? = null, @Header("x-locale") xLocale: kotlin.String? = null, @Query("within") within: kotlin.String? = "11.5248,48.1379,11.5348,48.1399,11.5368,48.1399,11.5368,48.1379", @Query("radius") radius: kotlin.String? = "500", @Query("latitude") latitude: kotlin.String? = "48.13942", @Query("longitude") longitude: kotlin.String? = "11.53388", @Query("skip") skip: kotlin.String? = "0", @Query("limit") limit: kotlin.String? = "100"
    ): Response<kotlin.collections.List<ApiPoi>>

}
