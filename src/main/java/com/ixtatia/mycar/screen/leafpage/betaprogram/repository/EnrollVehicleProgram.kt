/*
 * Enrolls a vehicle in a beta program by packing user, vehicle, app and head-unit details into an
 * EnrollmentRequestBody and sending it through betaProgramApi.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.screen.leafpage.betaprogram.model.EnrollmentRequestBody

import retrofit2.Response

internal suspend fun BetaProgramRemoteDataSource.enrollVehicleProgram(
    meID: String,
    vin: String,
    appKey: String,
    huType: String?,
    huVersion: String
): Response<Unit> {
    // huType may be null and is passed on as is.
    val bodyParams = EnrollmentRequestBody(
        meID = meID,
        vin = vin,
        appKey = appKey,
        huType = huType,
        huVersion = huVersion
    )

    return betaProgramApi.enrollVehicleProgram(bodyParams)
}
