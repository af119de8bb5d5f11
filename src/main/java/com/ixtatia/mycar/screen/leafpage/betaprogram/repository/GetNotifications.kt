/*
 * Fetches notifications for a user, identified only by meID, by wrapping the id in a
 * PurgeRequestBody and calling betaProgramApi.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.leafpage.betaprogram.model.NotificationRequestBody
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.PurgeRequestBody

import retrofit2.Response

internal suspend fun BetaProgramRemoteDataSource.getNotifications(
    meID: String
): Response<NotificationRequestBody> {
    val bodyParams = PurgeRequestBody(
        meID = meID
    )

    return betaProgramApi.getNotifications(bodyParams)
}
