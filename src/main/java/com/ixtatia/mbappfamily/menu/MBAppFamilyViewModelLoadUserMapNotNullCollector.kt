/*
 * Lets a collector of plain values consume a flow of DataResult wrappers by unwrapping each
 * result's data before passing it on.
 */
package com.ixtatia.mbappfamily.menu

import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.getData
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the non-null data of each result downstream.
class MBAppFamilyViewModelLoadUserMapNotNullCollector<T>(
    private val collector: FlowCollector<T>
) :
    FlowCollector<DataResult<T, *>> {
    override suspend fun emit(value: DataResult<T, *>) {
        val result = value.getData()
        // A result without data is skipped, so downstream may receive fewer values than upstream
        // emitted.
        if (result != null) collector.emit(result)
    }
}
