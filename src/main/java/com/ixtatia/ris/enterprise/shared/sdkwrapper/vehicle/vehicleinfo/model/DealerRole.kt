/*
 * Defines the wrapper's dealer roles and converts each one-to-one into the SDK's dealer role, a
 * conversion visible only inside this module.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole as SdkDealerRole

enum class DealerRole {
    SALES, SERVICE, UNKNOWN;

    internal fun mapDealerRole():SdkDealerRole{
        return when(this){
            SALES       -> SdkDealerRole.SALES
            SERVICE     -> SdkDealerRole.SERVICE
            UNKNOWN     -> SdkDealerRole.UNKNOWN
        }
    }
}
