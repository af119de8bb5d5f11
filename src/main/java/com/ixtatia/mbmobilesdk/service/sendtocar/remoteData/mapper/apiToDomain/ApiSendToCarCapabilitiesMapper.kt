/*
 * Turns the backend's capabilities answer into the domain model. Each capability and precondition
 * constant maps one to one onto the domain constant of the same name, and the order of entries is
 * kept. A missing list becomes an empty one, so the domain model never holds null lists.
 */
package com.ixtatia.mbmobilesdk.service.sendtocar.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSendToCarCapabilities
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarCapabilities
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarCapability
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarPrecondition

internal object ApiSendToCarCapabilitiesMapper : ApiToDomainMapper<ApiSendToCarCapabilities, SendToCarCapabilities> {
    override fun mapToDomain(input: ApiSendToCarCapabilities) = SendToCarCapabilities(
        capabilities = input.capabilities.orEmpty().map {
            // An exhaustive when without else: if a constant is added to the generated enum, this
            // line fails to compile until the constant is mapped.
            when (it) {
                ApiSendToCarCapabilities.Capabilities.SINGLE_POI_BLUETOOTH -> SendToCarCapability.SINGLE_POI_BLUETOOTH
                ApiSendToCarCapabilities.Capabilities.SINGLE_POI_BACKEND -> SendToCarCapability.SINGLE_POI_BACKEND
                ApiSendToCarCapabilities.Capabilities.STATIC_ROUTE_BACKEND -> SendToCarCapability.STATIC_ROUTE_BACKEND
                ApiSendToCarCapabilities.Capabilities.DYNAMIC_ROUTE_BACKEND -> SendToCarCapability.DYNAMIC_ROUTE_BACKEND
            }
        },
        preconditions = input.preconditions.orEmpty().map {
            // Example: preconditions [MBAPPS_ENABLE_MBAPPS] becomes
            // [SendToCarPrecondition.MBAPPS_ENABLE_MBAPPS], and null preconditions become an empty
            // list.
            when (it) {
                ApiSendToCarCapabilities.Preconditions.MBAPPS_REGISTER_USER -> SendToCarPrecondition.MBAPPS_REGISTER_USER
                ApiSendToCarCapabilities.Preconditions.MBAPPS_ENABLE_MBAPPS -> SendToCarPrecondition.MBAPPS_ENABLE_MBAPPS
            }
        }
    )
}
