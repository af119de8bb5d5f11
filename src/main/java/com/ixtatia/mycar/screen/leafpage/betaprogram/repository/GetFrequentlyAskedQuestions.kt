/*
 * Fetches the beta program FAQs for a user's vehicle and head unit, using the same AppsRequestBody
 * shape as the active-programs request, tagged with the user's current language.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.leafpage.betaprogram.model.BetaFaqResponse
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.AppsRequestBody
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo

import retrofit2.Response

internal suspend fun BetaProgramRemoteDataSource.getFrequentlyAskedQuestions(
    meID: String,
    vin: String,
    huType: String?,
    huVersion: String
): Response<BetaFaqResponse> {

    val languageCode = AppFamilyRepo.userLocaleSettings().locale.languageCode
    // Any AppsRequestBody parameter not named here keeps its default value.
    val bodyParams = AppsRequestBody(
        meID = meID,
        vin = vin,
        huType = huType,
        huVersion = huVersion,
        locale = languageCode
    )

    return betaProgramApi.getFAQs(bodyParams)
}
