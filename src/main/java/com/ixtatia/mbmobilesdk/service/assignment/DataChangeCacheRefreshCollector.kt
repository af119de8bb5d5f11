/*
 * Flow collector that ignores each emitted value and, per emission, refreshes the repository's
 * missing assignment steps for its VIN, but only when that vehicle loads and reports the user as
 * owner.
 */
package com.ixtatia.mbmobilesdk.service.assignment

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import kotlinx.coroutines.flow.FlowCollector

internal class DataChangeCacheRefreshCollector<T>(
    private val finOrVin: String,
    private val repository: AssignmentRepositoryImpl
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        MBCarKit.loadVehicleByVinAwait(finOrVin)?.takeIf { it.isOwner }?.let {
            MBLoggerKit.d(
                "Refresh cache for Missing assignment steps after change in user-/vehicle-/service-/agreements-data",
                "CacheRefresh"
            )
            repository.refreshMissingAssignmentStepsCache(finOrVin)
        }
    }
}
