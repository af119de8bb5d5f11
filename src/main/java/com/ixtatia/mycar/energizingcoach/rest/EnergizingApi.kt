/*
 * Declares three suspending POST endpoints: sleep upload, physical-effort upload and driver
 * assignment for a VIN. Each returns Response<Unit>, so callers see the status but no body.
 */
package com.ixtatia.mycar.energizingcoach.rest

import com.ixtatia.mycar.core.contract.health.PhysicalExerciseData
import com.ixtatia.mycar.core.contract.health.SleepData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface EnergizingApi {

    /**
     * The leading slash makes Retrofit resolve each path against the base URL's host root, which
     * drops any path in the base URL.
     */
    @POST("/users/energizingcoach/v1/sleep")
    suspend fun uploadSleepData(@Body sleepData: SleepData): Response<Unit>

    @POST("/users/energizingcoach/v1/physical-effort")
    suspend fun uploadPhysicalEffort(
        @Body physicalExerciseData: PhysicalExerciseData
    ): Response<Unit>

    @POST("/users/energizingcoach/v1/vin/{vin}/driver")
    suspend fun assignDriver(@Path("vin") vin: String): Response<Unit>
}
