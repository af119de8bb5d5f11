/*
 * Bundles a pool id, its ChargingEvseData and a nullable provider type. Because it is a plain
 * class, equality is by identity.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2

import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData

class EvseChargingContext(
    val poolId: String,
    val evseData: ChargingEvseData,
    val providerType: ContentProviderType?,
)
