/*
 * Declares one suspending Retrofit POST that sends an ApiResidualRequestBody and returns the
 * ApiResidualResponseBody inside a Response. The caller therefore checks the HTTP status itself
 * and must handle a body that may be null.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.residualvolume.apis

import com.ixtatia.mystar.chargingstationsapi.generated.residualvolume.models.ApiResidualRequestBody
import com.ixtatia.mystar.chargingstationsapi.generated.residualvolume.models.ApiResidualResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit service for the credit left on the user's charging contract.
 */
interface ResidualVolumeApi {
    /**
     * The vin and ciamId headers default to null, and Retrofit leaves out a header whose value is
     * null. Either header can be omitted, but the body is required.
     */
    @POST("v1/customerdata/residualvolume")
    suspend fun v1CustomerdataResidualVolumePost(
        @Header("vin") vin: kotlin.String? = null,
        @Header("ciamId") ciamId: kotlin.String? = null,
        @Body body: ApiResidualRequestBody
    ): Response<ApiResidualResponseBody>
}
