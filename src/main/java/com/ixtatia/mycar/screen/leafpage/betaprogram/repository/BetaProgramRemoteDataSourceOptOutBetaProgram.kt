/*
 * Sends an opt-out request by packing meID, vin, appKey, huType and huVersion into an
 * EnrollmentRequestBody for betaProgramApi.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.screen.leafpage.betaprogram.model.EnrollmentRequestBody
import retrofit2.Response

internal suspend fun BetaProgramRemoteDataSource.optOutBetaProgram(
    meID: String,
    vin: String,
    appKey: String,
    huType: String?,
    huVersion: String
): Response<Unit> {
    // The arguments are passed by position, so their order must follow EnrollmentRequestBody's
    // parameters; only huType may be null.
    return betaProgramApi.optOutBetaProgram(
        EnrollmentRequestBody(
            meID
            , vin
            , appKey
            , huType
            , huVersion
        )
    )
}
