/*
 * Holds send-to-car capabilities and preconditions. mapSendToCarCapabilities converts both lists
 * into the SDK type element by element, keeping their order and any duplicates.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model

import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarCapabilities as SDKSendToCarCapabilities

data class SendToCarCapabilities(
    val capabilities: List<SendToCarCapability>,
    val preconditions: List<SendToCarPrecondition>,
) {

    internal fun mapSendToCarCapabilities(): SDKSendToCarCapabilities = SDKSendToCarCapabilities(
        capabilities = capabilities.map(SendToCarCapability::mapSendToCarCapability),
        preconditions = preconditions.map(SendToCarPrecondition::mapSendToCarPrecondition)
    )
}
