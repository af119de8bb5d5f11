package com.ixtatia.mbmobilesdk.interactor.softupdate

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.softupdate.domain.model.SoftUpdate
import kotlinx.coroutines.flow.Flow

/** The app update the current user declined last. */
interface SoftUpdateInteractor {
    suspend fun getLastCanceledSoftUpdate(): AsyncResult<SoftUpdate, ResponseError<out RequestError>>

    /** True while the declined version differs from the running app's version; null without a user or a declined update. */
    suspend fun isLastCanceledSoftUpdateVersionDifferentAsFlow(): Flow<Boolean?>

    suspend fun setLastCanceledSoftUpdate(appVersion: String): AsyncResult<Unit, ResponseError<out RequestError>>
}
