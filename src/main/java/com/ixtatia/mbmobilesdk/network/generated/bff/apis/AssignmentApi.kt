/*
 * Declares the Retrofit calls that add, confirm, check and remove a vehicle assignment, with the
 * vehicle named by FIN or VIN in the path or by a QR link. Each is a suspend function returning
 * the Retrofit Response, so a non-2xx status comes back with isSuccessful false rather than as an
 * exception, while connection failures still throw. Every call sends the fixed header
 * BFF-Authorization: true.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCheckAssignmentResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiConfirmVacAssignmentRequest
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCreateAssignmentResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiEmptyResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiQRAssignmentResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiQrAssignment
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** Assigning vehicles to the user (by QR code or VIN and VAC) and removing them. */
interface AssignmentApi {

    /**
     * The market country travels in the X-MarketCountryCode header and the QR link in the JSON
     * body, so no vehicle id is needed in the path.
     */
    @Headers("BFF-Authorization: true")
    @POST("v1/vehicle/assignment/qr")
    suspend fun assignWithQR(
        @Header("X-MarketCountryCode") countryCode: String,
        @Body assignment: ApiQrAssignment
    ): Response<ApiQRAssignmentResponse>

    @Headers("BFF-Authorization: true")
    @POST("v1/vehicle/{FinOrVin}/assignment")
    suspend fun createUserAssignment(
        @Path("FinOrVin") vin: String
    ): Response<ApiCreateAssignmentResponse>

    @Headers("BFF-Authorization: true")
    @PUT("v1/vehicle/{FinOrVin}/assignment/vac")
    suspend fun confirmVacAssignment(
        @Path("FinOrVin") vin: String,
        @Body request: ApiConfirmVacAssignmentRequest
    ): Response<ApiEmptyResponse>

    /**
     * The reply body is handed back unparsed as a ResponseBody.
     */
    @Headers("BFF-Authorization: true")
    @DELETE("v1/vehicle/{FinOrVin}/assignment")
    suspend fun deleteUserAssignment(
        @Path("FinOrVin") vin: String
    ): Response<ResponseBody>

    @Headers("BFF-Authorization: true")
    @GET("v1/vehicle/{FinOrVin}/assignment/check")
    suspend fun checkAssignment(
        @Path("FinOrVin") vin: String
    ): Response<ApiCheckAssignmentResponse>
}
