/*
 * Fetches the beta program terms via betaProgramApi and returns the raw Retrofit Response for
 * callers to check.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.leafpage.betaprogram.model.TermsBetaProgramResponse
import retrofit2.Response

internal suspend fun BetaProgramRemoteDataSource.getTermsBetaProgram(): Response<TermsBetaProgramResponse> {
    return betaProgramApi.getTerms()
}
