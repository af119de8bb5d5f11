/*
 * Fetches the active beta programs for a user's vehicle and head unit by building an
 * AppsRequestBody tagged with the user's current language, and returns the unparsed Retrofit
 * response to the caller.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.leafpage.betaprogram.model.AllBetaProgramsResponse
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.AppsRequestBody
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo

import retrofit2.Response

internal suspend fun BetaProgramRemoteDataSource.getAllActiveBetaPrograms(
    meID: String,
    vin: String,
    huType: String?,
    huVersion: String
): Response<AllBetaProgramsResponse> {

    // The language is read on each call, so a language change applies to the next request.
    val languageCode = AppFamilyRepo.userLocaleSettings().locale.languageCode
    val bodyParams = AppsRequestBody(
        meID = meID,
        vin = vin,
        huType = huType,
        huVersion = huVersion,
        "",
        locale = languageCode
    )

    return betaProgramApi.getAllActiveBetaPrograms(bodyParams)
}
