/*
 * Lists the door counts the wrapper exposes and, inside this module only, converts each one-to-one
 * into the SDK's door count. The exhaustive when forces any new constant to be mapped.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DoorsCount as SdkDoorsCount

enum class DoorsCount{
    NO_DOORS, TWO_DOORS, THREE_DOORS, FOUR_DOORS;

    internal fun mapDoorsCount(): SdkDoorsCount {
        return when (this) {
            NO_DOORS -> SdkDoorsCount.NO_DOORS
            TWO_DOORS -> SdkDoorsCount.TWO_DOORS
            THREE_DOORS -> SdkDoorsCount.THREE_DOORS
            FOUR_DOORS -> SdkDoorsCount.FOUR_DOORS
        }
    }
}
