/*
 * TCU hardware versions, grouped into families by blank lines. They are filled from the SDK's
 * capability TCU type.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

enum class TcuHardwareVersion {
    NO_TCU,

    KOM,
    SMART,

    HERMES_1,
    HERMES_1_5,

    HERMES_2,
    HERMES_FUP_1,
    HERMES_FUP_2,
    HERMES_3,

    RAMSES_1_1,
    RAMSES_1_2,
    RAMSES_1_5,

    ARTEMIS
}
