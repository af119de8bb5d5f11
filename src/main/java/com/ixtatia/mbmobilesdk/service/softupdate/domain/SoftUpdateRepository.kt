/*
 * Keeps the app version whose update the signed-in user last declined. The fetch call reads the
 * stored record and the create call records a new version.
 * isLastCanceledSoftUpdateVersionDifferent reports through a StateFlow whether the declined
 * version differs.
 */
package com.ixtatia.mbmobilesdk.service.softupdate.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.softupdate.domain.model.SoftUpdate
import kotlinx.coroutines.flow.StateFlow

interface SoftUpdateRepository {
    suspend fun fetchLastCanceledSoftUpdateAwait(): AsyncResult<SoftUpdate, ResponseError<out RequestError>>
    suspend fun isLastCanceledSoftUpdateVersionDifferent(): StateFlow<Boolean?>
    suspend fun createLastCanceledSoftUpdateForUserAwait(appVersion: String): AsyncResult<Unit, ResponseError<out RequestError>>
}
