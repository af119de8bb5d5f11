package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSpeedalertViolation
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for speed alert violations. The two delete methods differ only by the trailing
 * {id} segment: deleteSpeedalertViolations, with no id, removes every violation for the vehicle.
 * So losing or emptying the id means calling a different endpoint, not deleting one item. The id
 * is URL-encoded into the path, so a slash inside it is escaped, not read as a further segment. A
 * null unit leaves the query parameter out entirely. All methods return Response<T>, so HTTP error
 * statuses do not throw, and the violation list from getSpeedalertViolations is null whenever the
 * call fails. The DELETE calls send no body. A successful Response<ResponseBody> holds an open
 * body, which the caller has to close. Because several nullable String headers come before
 * finOrVin and id, named arguments keep values in their intended slots.
 */
interface SpeedalertApi {
    /**
     * Delete a single speedalert violation by id
     * @param risOsName Name of mobile operating system (optional)
     * @param risSdkVersion Version of risSdk (optional)
     * @param xSessionId Session identification for applications that need to have the same context across different apis. (optional)
     * @param xTrackingId Tracking identification for applications (optional)
     * @param xLocale Language and country code combination represents the users' language. (optional)
     * @param finOrVin Fin or vin of the vehicle (required)
     * @param id Id of the respective speedalert (required)
     * @param xApplicationName Name of mobile application calling api (optional)
     * @param risApplicationVersion Version of mobile application calling api (optional)
     * @param risOsVersion Version of mobile operating system (optional)
     * @return [ResponseBody]
     */
    @Headers(value = ["BFF-Authorization: true"])
    @DELETE("v1/speedalert/vehicles/{FinOrVin}/violations/{id}")
    suspend fun deleteSpeedalertViolation(
        @Header("ris-os-name") risOsName: kotlin.String? = null,
        @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
        @Header("X-SessionId") xSessionId: kotlin.String? = null,
        @Header("X-TrackingId") xTrackingId: kotlin.String? = null,
        @Header("X-Locale") xLocale: kotlin.String? = null,
        @Path("FinOrVin") finOrVin: kotlin.String,
        @Path("id") id: kotlin.String,
        @Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
        @Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
        @Header("ris-os-version") risOsVersion: kotlin.String? = null,
    ): Response<ResponseBody>

    /**
     * Delete all speedalert violations for vehicle
     * @param risOsName Name of mobile operating system (optional)
     * @param risSdkVersion Version of risSdk (optional)
     * @param xSessionId Session identification for applications that need to have the same context across different apis. (optional)
     * @param xTrackingId Tracking identification for applications (optional)
     * @param xLocale Language and country code combination represents the users' language. (optional)
     * @param finOrVin Fin or vin of the vehicle (required)
     * @param xApplicationName Name of mobile application calling api (optional)
     * @param risApplicationVersion Version of mobile application calling api (optional)
     * @param risOsVersion Version of mobile operating system (optional)
     * @return [ResponseBody]
     */
    @Headers(value = ["BFF-Authorization: true"])
    @DELETE("v1/speedalert/vehicles/{FinOrVin}/violations")
    suspend fun deleteSpeedalertViolations(
        @Header("ris-os-name") risOsName: kotlin.String? = null,
        @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
        @Header("X-SessionId") xSessionId: kotlin.String? = null,
        @Header("X-TrackingId") xTrackingId: kotlin.String? = null,
        @Header("X-Locale") xLocale: kotlin.String? = null,
        @Path("FinOrVin") finOrVin: kotlin.String,
        @Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
        @Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
        @Header("ris-os-version") risOsVersion: kotlin.String? = null,
    ): Response<ResponseBody>

    /**
     * Get speedalert violations for vehicle
     * @param risOsName Name of mobile operating system (optional)
     * @param risSdkVersion Version of risSdk (optional)
     * @param xSessionId Session identification for applications that need to have the same context across different apis. (optional)
     * @param xTrackingId Tracking identification for applications (optional)
     * @param xLocale Language and country code combination represents the users' language. (optional)
     * @param finOrVin Fin or vin of the vehicle (required)
     * @param xApplicationName Name of mobile application calling api (optional)
     * @param risApplicationVersion Version of mobile application calling api (optional)
     * @param risOsVersion Version of mobile operating system (optional)
     * @param unit Units of measure to be used for speed alerts (optional)
     * @return [List] of [ApiSpeedalertViolation]
     */
    @Headers(value = ["BFF-Authorization: true"])
    @GET("v1/speedalert/vehicles/{FinOrVin}/violations")
    suspend fun getSpeedalertViolations(
        @Header("ris-os-name") risOsName: kotlin.String? = null,
        @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
        @Header("X-SessionId") xSessionId: kotlin.String? = null,
        @Header("X-TrackingId") xTrackingId: kotlin.String? = null,
        @Header("X-Locale") xLocale: kotlin.String? = null,
        @Path("FinOrVin") finOrVin: kotlin.String,
        @Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
        @Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
        @Header("ris-os-version") risOsVersion: kotlin.String? = null,
        @Query("unit") unit: kotlin.String? = null,
    ): Response<kotlin.collections.List<ApiSpeedalertViolation>>
}
