/*
 * Converts stored send-to-car capability and precondition rows into the domain capabilities model
 * and back, keyed by enum constant name. Reading resolves each stored string with valueOf and
 * drops rows that are null or match no constant, so one bad row never fails the whole read.
 * Writing stores each constant's name in a new row, beside a default-constructed SendToCarVehicle.
 */
package com.ixtatia.mbmobilesdk.service.sendtocar.local.entity

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarCapabilities
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarCapability as DomainSendToCarCapability
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarPrecondition as DomainSendToCarPrecondition

/**
 * Maps [SendToCarCapabilities] domain model into a [CombinedSendToCarVehicle] entity and vice versa.
 */
internal object SendToCarVehicleMapper : EntityMapper<SendToCarCapabilities, CombinedSendToCarVehicle> {

    /**
     * Names must match a constant exactly, because valueOf is case-sensitive. Rows written by
     * mapToEntity therefore read back unchanged.
     */
    override fun mapToDomain(entity: CombinedSendToCarVehicle): SendToCarCapabilities =
        SendToCarCapabilities(
            capabilities = entity.sendToCarCapabilities
                .mapNotNull {
                    // A null stored value gives null here, and mapNotNull drops it without
                    // logging.
                    it.capability?.let { capability ->
                        // Unknown stored values are logged and skipped
                        try {
                            // valueOf throws IllegalArgumentException for an unknown name. The
                            // broad catch turns that into null, which mapNotNull drops.
                            DomainSendToCarCapability.valueOf(capability)
                        } catch (e: Exception) {
                            MBLoggerKit.e("Safe enum value didn't find value with $capability for SendToCarCapability")
                            null
                        }
                    }
                },
            preconditions = entity.sendToCarPreconditions
                .mapNotNull {
                    // Preconditions follow the same rules as capabilities: a null value is skipped
                    // silently, and an unknown name is logged and skipped.
                    it.precondition?.let { precondition ->
                        try {
                            DomainSendToCarPrecondition.valueOf(precondition)
                        } catch (e: Exception) {
                            MBLoggerKit.e("Safe enum value didn't find value with $precondition for SendToCarPrecondition")
                            null
                        }
                    }
                }
        )

    /**
     * Only enum names are kept, so the round trip keeps order and duplicates but nothing else.
     */
    override fun mapToEntity(domain: SendToCarCapabilities): CombinedSendToCarVehicle =
        CombinedSendToCarVehicle(
            sendToCarVehicle = SendToCarVehicle(),
            sendToCarCapabilities = domain.capabilities.map {
                SendToCarCapability(it.name)
            },
            sendToCarPreconditions = domain.preconditions.map {
                SendToCarPrecondition(it.name)
            }
        )
}
