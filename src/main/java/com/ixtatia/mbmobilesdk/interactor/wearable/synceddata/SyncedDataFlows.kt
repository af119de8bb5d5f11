package com.ixtatia.mbmobilesdk.interactor.wearable.synceddata

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.wearable.synceddata.domain.model.SyncedData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Emits the synced data as a success result, or a NOT_FOUND error when there is none.
 */
private suspend fun FlowCollector<DataResult<SyncedData, DataError>>.emitSyncedData(data: SyncedData?) {
    // Each call emits exactly one result, so collectors never see silence for missing data.
    emitAll(
        data?.let {
            flow {
                emit(DataResult.Success(data))
            }
        } ?: flow {
            // A null input becomes NOT_FOUND rather than an empty flow.
            emit(DataResult.Error(DataError.NOT_FOUND))
        }
    )
}
