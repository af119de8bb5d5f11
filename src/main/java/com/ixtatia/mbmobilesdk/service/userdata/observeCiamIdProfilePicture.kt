/*
 * Restarts profile-picture collection whenever the ciamId changes, keeping at most one collector
 * job in the shared reference.
 */
package com.ixtatia.mbmobilesdk.service.userdata

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

private suspend fun UserDataRepositoryImpl.observeCiamIdProfilePicture(
    ciamId: String?,
    collectorJob: Ref.ObjectRef<Job?>,
    resultFlow: MutableStateFlow<DataResult<ByteArray, DataError>>
) {
    if (ciamId != null) {
        // The previous job is cancelled first, so two collectors never write to resultFlow at
        // once.
        collectorJob.element?.cancel()
        collectorJob.element = scope.launch {
            collectProfilePicture(ciamId, resultFlow)
        }
    } else {
        // With no ciamId, collection stops and the flow resets to Initial with null.
        collectorJob.element?.cancel()
        collectorJob.element = null
        resultFlow.emit(DataResult.Initial(null))
    }
}
