@file:JvmName("CapabilityHeadUnitTypeKt")

package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityHeadUnitType as SdkCapabilityHeadUnitType

/**
 * Maps the capability head unit type of the SDK to the capability head unit type of the wrapper model.
 */
fun SdkCapabilityHeadUnitType.mapToWrapperModel(): CapabilityHeadUnitType {
    // Maps each constant to the one of the same name. Without an else branch, a new SDK head unit
    // constant fails compilation here instead of silently becoming UNKNOWN.
    return when (this) {
        SdkCapabilityHeadUnitType.NTG5 -> CapabilityHeadUnitType.NTG5
        SdkCapabilityHeadUnitType.NTG55 -> CapabilityHeadUnitType.NTG55
        SdkCapabilityHeadUnitType.NTG6 -> CapabilityHeadUnitType.NTG6
        SdkCapabilityHeadUnitType.NTG7 -> CapabilityHeadUnitType.NTG7
        SdkCapabilityHeadUnitType.GEN20_XI2 -> CapabilityHeadUnitType.GEN20_XI2
        SdkCapabilityHeadUnitType.GEN20_XI3 -> CapabilityHeadUnitType.GEN20_XI3
        SdkCapabilityHeadUnitType.RADIO -> CapabilityHeadUnitType.RADIO
        SdkCapabilityHeadUnitType.UNKNOWN -> CapabilityHeadUnitType.UNKNOWN
    }
}
