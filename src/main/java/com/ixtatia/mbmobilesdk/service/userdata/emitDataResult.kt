/*
 * Pushes a profile-picture data result into the given state flow.
 */
package com.ixtatia.mbmobilesdk.service.userdata

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import kotlinx.coroutines.flow.MutableStateFlow

private suspend fun emitDataResult(
    resultFlow: MutableStateFlow<DataResult<ByteArray, DataError>>,
    result: DataResult<ByteArray, DataError>
) {
    // A state flow keeps only the latest value, so a slow collector sees just the newest result.
    resultFlow.emit(result)
}
