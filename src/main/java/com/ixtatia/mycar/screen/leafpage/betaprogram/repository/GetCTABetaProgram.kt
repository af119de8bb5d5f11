package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramCTAResponse
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.CTARequestBody

import retrofit2.Response

internal suspend fun BetaProgramRemoteDataSource.getCTABetaProgram(
    meID: String,
    ctaID: String
): Response<BetaProgramCTAResponse> {
    // Only the user and CTA ids are sent; no vin or head-unit data.
    val bodyParams = CTARequestBody(
        meID = meID,
        ctaID = ctaID
    )

    return betaProgramApi.getCTABetaProgram(bodyParams)
}
