@file:JvmName("CapabilityDoorsHandleTypeKt")

package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityDoorsHandleType as SdkCapabilityDoorsHandleType

/**
 * Maps the capability door handle type of the SDK to the capability door handle type of the wrapper model.
 */
fun SdkCapabilityDoorsHandleType.mapToWrapperModel(): CapabilityDoorsHandleType {
    // Exhaustive when with no else branch, so a constant added to the SDK enum stops compilation
    // here until it is mapped.
    return when (this) {
        SdkCapabilityDoorsHandleType.WITH_CAP -> CapabilityDoorsHandleType.WITH_CAP
        SdkCapabilityDoorsHandleType.WITHOUT_CAP -> CapabilityDoorsHandleType.WITHOUT_CAP
        SdkCapabilityDoorsHandleType.EXTENDABLE -> CapabilityDoorsHandleType.EXTENDABLE
        SdkCapabilityDoorsHandleType.G_CLASS -> CapabilityDoorsHandleType.G_CLASS
        SdkCapabilityDoorsHandleType.UNKNOWN -> CapabilityDoorsHandleType.UNKNOWN
    }
}
