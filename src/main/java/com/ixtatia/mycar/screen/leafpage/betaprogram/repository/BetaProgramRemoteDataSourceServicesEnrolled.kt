/*
 * Sends an enrollment request with the same EnrollmentRequestBody shape as the opt-out call; only
 * the betaProgramApi endpoint it goes to differs.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.screen.leafpage.betaprogram.model.EnrollmentRequestBody
import retrofit2.Response

internal suspend fun BetaProgramRemoteDataSource.servicesEnrolled(
    meID: String,
    vin: String,
    appKey: String,
    huType: String?,
    huVersion: String
): Response<Unit> {
    // huType can be passed as null here, as in opt-out, while the other four fields are non-null.
    return betaProgramApi.servicesEnrolled(
        EnrollmentRequestBody(
            meID
            , vin
            , appKey
            , huType
            , huVersion
        )
    )
}
