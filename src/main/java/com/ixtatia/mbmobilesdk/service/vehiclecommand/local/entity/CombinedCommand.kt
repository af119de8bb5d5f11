/*
 * Bundles one Command record with its child lists; CommandMapper reads a null list back as empty,
 * except unavailability reasons.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity

data class CombinedCommand(
    val command: Command,
    val parameters: List<CombinedCommandParameter>? = null,
    val additionalInformation: List<AdditionalInformation>? = null,
    val capabilityInformation: List<CapabilityInformation>? = null,
    val unavailabilityReasons: List<UnavailabilityReason>? = null)
