/*
 * Sends a NotificationRequestBody with meID and the enable flag to betaProgramApi, so turning
 * notifications on and off both use one endpoint.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.leafpage.betaprogram.model.NotificationRequestBody
import retrofit2.Response

internal suspend fun BetaProgramRemoteDataSource.toggleNotifications(
    meID: String,
    enable: Boolean
): Response<Unit> {
    return betaProgramApi.toggleNotifications(
        NotificationRequestBody(
            meID,
            enable
        )
    )
}
