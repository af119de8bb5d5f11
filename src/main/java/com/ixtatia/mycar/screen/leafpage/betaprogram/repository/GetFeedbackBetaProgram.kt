/*
 * Requests the feedback stored for one user, vehicle and app by sending a FeedbackGetRequestBody
 * through betaProgramApi.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.leafpage.betaprogram.model.FeedbackResponseBody
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.FeedbackGetRequestBody

import retrofit2.Response

internal suspend fun BetaProgramRemoteDataSource.getFeedbackBetaProgram(
    meID: String,
    vin: String,
    appKey: String
): Response<FeedbackResponseBody> {
    // Unlike the create call, this body has no locale, rating or head-unit version.
    val bodyParams = FeedbackGetRequestBody(
        meID = meID,
        vin = vin,
        appKey = appKey
    )

    return betaProgramApi.getFeedbackBetaProgram(bodyParams)
}
