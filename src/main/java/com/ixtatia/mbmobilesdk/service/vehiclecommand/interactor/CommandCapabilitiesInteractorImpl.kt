package com.ixtatia.mbmobilesdk.service.vehiclecommand.interactor

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.CommandCapabilitiesRepository
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interceptor.CommandCapabilityInterceptorChain
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandCapabilities

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Concrete implementation of [CommandCapabilitiesInteractor] that uses a [CommandCapabilitiesRepository] to retrieve command capabilities.
 * This implementation applies a chain of interceptors to the command capabilities before returning them.
 *
 * @property commandCapabilitiesRepository The repository responsible for fetching command capabilities.
 */
internal class CommandCapabilitiesInteractorImpl @Inject constructor(
    private val commandCapabilitiesRepository: CommandCapabilitiesRepository,
    private val interceptorChain: CommandCapabilityInterceptorChain,
) : CommandCapabilitiesInteractor {

    override fun getCommandCapabilities(finOrVin: String): Flow<DataResult<CommandCapabilities, DataError>> {
        // Every repository emission, data or error alike, goes through the chain with the same
        // finOrVin. map neither drops nor adds emissions, so the returned flow emits exactly once
        // per repository result, in the same order and without any extra filtering.
        return commandCapabilitiesRepository.getCommandCapabilities(finOrVin).map { result ->
            interceptorChain.interceptAll(finOrVin, result)
        }
    }
}
