/*
 * Calls the servicesPurge endpoint with a PurgeRequestBody that carries only meID; unlike the
 * enrollment calls, it sends no vin or appKey.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.screen.leafpage.betaprogram.model.PurgeRequestBody
import retrofit2.Response

internal suspend fun BetaProgramRemoteDataSource.servicesPurge(
    meID: String
): Response<Unit> {
    return betaProgramApi.servicesPurge(
        PurgeRequestBody(
            meID
        )
    )
}
