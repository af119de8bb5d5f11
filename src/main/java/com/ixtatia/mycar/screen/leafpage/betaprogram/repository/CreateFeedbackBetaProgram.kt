/*
 * Sends a user's rating and feedback for one vehicle and app to betaProgramApi as a
 * FeedbackRequestBody, returning the raw Retrofit response.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.screen.leafpage.betaprogram.model.FeedbackRequestBody

import retrofit2.Response

internal suspend fun BetaProgramRemoteDataSource.createFeedbackBetaProgram(
    meID: String,
    vin: String,
    appKey: String,
    huVersion: String,
    rating: Int,
    feedback: String
): Response<Unit> {
    // The locale comes from localeHelper at call time rather than from the caller.
    val bodyParams = FeedbackRequestBody(
        meID = meID,
        vin = vin,
        appKey = appKey,
        huVersion = huVersion,
        rating = rating,
        feedback = feedback,
        locale = localeHelper.getUserLanguageCode()
    )

    return betaProgramApi.createFeedbackBetaProgram(bodyParams)
}
