/*
 * This name is the JVM class through which Java code calls the mapper, as
 * TcuHardwareVersionKt.mapTcuHardwareVersion(type).
 */
@file:JvmName("TcuHardwareVersionKt")

package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityTcuType

fun CapabilityTcuType.mapTcuHardwareVersion() = when (this) {
    // An unknown capability type is treated as having no TCU.
    CapabilityTcuType.UNKNOWN -> TcuHardwareVersion.NO_TCU
    CapabilityTcuType.SMART_TCU -> TcuHardwareVersion.SMART
    CapabilityTcuType.KOM3 -> TcuHardwareVersion.KOM
    CapabilityTcuType.HERMES -> TcuHardwareVersion.HERMES_1
    CapabilityTcuType.HERMES2 -> TcuHardwareVersion.HERMES_2
    CapabilityTcuType.HERMES2_FU1 -> TcuHardwareVersion.HERMES_FUP_1
    CapabilityTcuType.HERMES2_FU2 -> TcuHardwareVersion.HERMES_FUP_2
    // Three SDK variants collapse into one version. For example, HERMES3_RTM and HERMES3_FULL both
    // yield HERMES_3, so the original variant cannot be recovered from the result.
    CapabilityTcuType.HERMES3_FU3, CapabilityTcuType.HERMES3_RTM, CapabilityTcuType.HERMES3_FULL -> TcuHardwareVersion.HERMES_3
    CapabilityTcuType.RAMSES1_SOP1 -> TcuHardwareVersion.RAMSES_1_1
    CapabilityTcuType.RAMSES1_SOP2 -> TcuHardwareVersion.RAMSES_1_2
    CapabilityTcuType.RAMSES1_5 -> TcuHardwareVersion.RAMSES_1_5
    CapabilityTcuType.ARTEMIS -> TcuHardwareVersion.ARTEMIS
}
