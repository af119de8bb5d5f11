/*
 * Submits a rating and free-text feedback, adding the user's language code from localeHelper
 * before it sends a FeedbackRequestBody to betaProgramApi.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.screen.leafpage.betaprogram.model.FeedbackRequestBody
import retrofit2.Response

internal suspend fun BetaProgramRemoteDataSource.updateFeedbackBetaProgram(
    meID: String,
    vin: String,
    appKey: String,
    huVersion: String,
    rating: Int,
    feedback: String
): Response<Unit> {

    // The code is read on each call, so each submission carries the language set at that moment.
    val locale = localeHelper.getUserLanguageCode()

    // the fifth constructor parameter is left at its default value
    return betaProgramApi.updateFeedbackBetaProgram(
        FeedbackRequestBody(
            meID
            , vin
            , appKey
            , huVersion
            , rating = rating
            , feedback = feedback
            , locale = locale
        )
    )
}
