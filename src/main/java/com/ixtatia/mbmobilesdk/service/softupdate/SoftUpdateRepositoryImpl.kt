/*
 * Stores, per user, the app version for which a soft update was last canceled, and compares it
 * with the installed version code. Each operation starts from the user state in UserDataInteractor
 * and keys SoftUpdateLocalDataSource by that user's ciamId. With no user data, the one-shot calls
 * return an error wrapping UserFetchFailedException and the comparison flow yields null. The
 * comparison is shared as a StateFlow kept alive in the injected scope.
 */
package com.ixtatia.mbmobilesdk.service.softupdate

import android.content.Context
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.softupdate.domain.SoftUpdateRepository
import com.ixtatia.mbmobilesdk.service.softupdate.domain.model.SoftUpdate
import com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateLocalDataSource
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.utils.extensions.getPackageInfoSafe
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

internal class SoftUpdateRepositoryImpl @Inject constructor(
    private val context: Context,
    private val softUpdateLocalDataSource: SoftUpdateLocalDataSource,
    private val userDataInteractor: UserDataInteractor,
    private val scope: CoroutineScope
) : SoftUpdateRepository {

    /**
     * Lookup [SoftUpdate] by ciamId in [SoftUpdateLocalDataSource]
     *
     * @return the [SoftUpdate]
     */
    override suspend fun fetchLastCanceledSoftUpdateAwait(): AsyncResult<SoftUpdate, ResponseError<out RequestError>> {
        // A missing record is still a success, returned as a SoftUpdate with an empty version for
        // that ciamId.
        return userDataInteractor.getUser().value.getData()?.let { user ->
            AsyncResult.Success(softUpdateLocalDataSource.getLastCanceledSoftUpdate(user.ciamId) ?: SoftUpdate(user.ciamId, ""))
        } ?: AsyncResult.Error(ResponseError.requestError(UserFetchFailedException()))
    }

    /**
     * Retrieve and compare current and last canceled app version
     */
    override suspend fun isLastCanceledSoftUpdateVersionDifferent(): StateFlow<Boolean?> {
        // transformLatest drops the previous user's stored flow whenever the ciamId changes, so a
        // logout emits null and a new user switches to their own record. stateIn suspends until
        // the first value arrives.
        return userDataInteractor.getUser().map { userResponse ->
            userResponse.getData()?.ciamId
        }.transformLatest { ciamId ->
            if (ciamId == null) emitAll(flowOf(null))
            else {
                emitAll(
                    softUpdateLocalDataSource.readLastCanceledSoftUpdateAsFlow(ciamId).mapLatest {
                        // Null when nothing is stored; otherwise, for example, stored "41" against
                        // installed code 42 gives true.
                        it?.let { update -> update.appVersion != getCurrentAppVersion() }
                    }
                )
            }
        }.distinctUntilChanged().stateIn(scope)
    }

    /**
     * Creates last canceled soft-update in [SoftUpdateLocalDataSource]
     *
     * @param appVersion the version number as string of the app
     */
    override suspend fun createLastCanceledSoftUpdateForUserAwait(appVersion: String): AsyncResult<Unit, ResponseError<out RequestError>> {
        // To read as equal in the comparison flow, appVersion must match the decimal string of the
        // installed version code.
        return userDataInteractor.getUser().value.getData()?.let { user ->
            softUpdateLocalDataSource.setLastCanceledSoftUpdate(user.ciamId, appVersion)
            AsyncResult.Success(Unit)
        } ?: AsyncResult.Error(ResponseError.requestError(UserFetchFailedException()))
    }

    /**
     * Uses the numeric version code, not the version name, written as a decimal string.
     */
    private fun getCurrentAppVersion(): String = context.packageManager.getPackageInfoSafe(
        context.packageName,
        0L
    ).longVersionCode.toString()

    /**
     * Error reported when no current user data is available.
     */
    class UserFetchFailedException : RequestError
}
