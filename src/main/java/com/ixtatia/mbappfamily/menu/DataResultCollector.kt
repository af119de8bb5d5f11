package com.ixtatia.mbappfamily.menu

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] to handle the inputted [DataResult] class
 * forwards the data of the [DataResult] to the downstream FlowCollector, only if it is not null
 */
class DataResultCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<DataResult<T, DataError>> {

    /**
     * A result whose data is null is dropped, so downstream never receives null.
     */
    override suspend fun emit(value: DataResult<T, DataError>) {
        value.data?.let { downstream.emit(it) }
    }
}
