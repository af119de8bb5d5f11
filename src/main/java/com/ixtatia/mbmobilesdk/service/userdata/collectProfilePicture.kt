/*
 * Keeps resultFlow updated with the stored picture merged with the latest fetch result until the
 * caller's coroutine is cancelled.
 */
package com.ixtatia.mbmobilesdk.service.userdata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.combineWithDataResult
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** Feeds [resultFlow] with the stored picture of [ciamId], combined with the latest fetch result. */
internal suspend fun UserDataRepositoryImpl.collectProfilePicture(
    ciamId: String,
    resultFlow: MutableStateFlow<DataResult<ByteArray, DataError>>
) {
    // This suspends for as long as collection runs. Collecting a StateFlow never completes on its
    // own, so only cancellation ends it.
    coroutineScope {
        // combine emits only after both flows have emitted once; combineWithDataResult merges each
        // stored picture with the latest fetch state.
        profilePictureLocalDataSource.readAsFlow(ciamId).combine(
            latestProfilePictureResult,
            combineWithDataResult()
        ).stateIn(this).collect { profilePicture ->
            resultFlow.emit(profilePicture)
        }
    }
}
