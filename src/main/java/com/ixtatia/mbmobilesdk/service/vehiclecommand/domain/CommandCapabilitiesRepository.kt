/*
 * Declares one lookup: for a given finOrVin it returns a Flow of DataResult holding either
 * CommandCapabilities or a DataError.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandCapabilities
import kotlinx.coroutines.flow.Flow

interface CommandCapabilitiesRepository {
    fun getCommandCapabilities(finOrVin: String): Flow<DataResult<CommandCapabilities, DataError>>
}
