/*
 * Maps each wrapper violation type to the same-named constant of the valet protect SDK enum, and
 * ValetProtectItem applies this to every entry of its violation type list.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model

/**
 * Represents different ValetProtect Violations.
 * Values are mapped one to one to a SDK class.
 */
enum class ValetProtectViolationType {
    IGNITION_ON,
    IGNITION_OFF,
    FENCE,
    UNKNOWN;

    /**
     * The when lists every constant and has no else branch, so a constant added here fails to
     * compile until it gets a mapping.
     */
    internal fun mapValetProtectViolationType(): com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectViolationType {
        return when(this) {
            IGNITION_ON -> com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectViolationType.IGNITION_ON
            IGNITION_OFF -> com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectViolationType.IGNITION_OFF
            FENCE -> com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectViolationType.FENCE
            UNKNOWN -> com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectViolationType.UNKNOWN
        }
    }
}
