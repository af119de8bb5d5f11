package com.ixtatia.mystar.chargingstationsapi.network

import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationCreditInfo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * The calls of ResidualVolumeApi that the charging station service offers; ResidualVolumeApiImpl makes them.
 */
internal interface ResidualVolumeApi {
    suspend fun getResidualVolume(providerType: ContentProviderType): MBResult<ChargingStationCreditInfo>
}
