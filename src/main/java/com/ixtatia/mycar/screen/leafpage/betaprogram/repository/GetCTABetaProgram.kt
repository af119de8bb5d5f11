package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramCTAResponse
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.CTARequestBody

import retrofit2.Response

internal suspend fun BetaProgramRemoteDataSource.getCTABetaProgram(
    meID: String,
    ctaID: String
): Response<BetaProgramCTAResponse> {
    // The CTA id is sent in the appKey field, and no vin or head-unit data is sent.
    val bodyParams = CTARequestBody(
        meID = meID,
        appKey = ctaID
    )

    return betaProgramApi.getCTABetaProgram(bodyParams)
}
