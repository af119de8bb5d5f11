/*
 * Posts the survey status for a meID, vin and appKey wrapped in a SurveyRequestBody; with a
 * Response<Unit> result, only the status code carries meaning.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.screen.leafpage.betaprogram.model.SurveyRequestBody
import retrofit2.Response

internal suspend fun BetaProgramRemoteDataSource.postSurveyStatusBetaProgram(
    meID: String,
    vin: String,
    appKey: String
): Response<Unit> {
    return betaProgramApi.postSurveyStatusBetaProgram(
        SurveyRequestBody(
            meID,
            vin,
            appKey
        )
    )
}
