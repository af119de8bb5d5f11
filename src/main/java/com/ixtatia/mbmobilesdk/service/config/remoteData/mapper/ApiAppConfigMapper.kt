/*
 * Converts the backend app config into AppConfig and fills gaps in the force-update block.
 */
package com.ixtatia.mbmobilesdk.service.config.remoteData.mapper

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAppConfig
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.config.domain.model.AppConfig
import com.ixtatia.mbmobilesdk.service.config.domain.model.ForceUpdate
import com.ixtatia.mbmobilesdk.service.config.domain.model.ForceUpdateStatus
import java.time.OffsetDateTime

/** An update without time counts as due since always; one without status as UNKNOWN. */
internal object ApiAppConfigMapper : ApiToDomainMapper<ApiAppConfig, AppConfig> {
    /**
     * A missing forceUpdate block yields null. The status matches by constant name, so a null
     * status or an unknown name gives UNKNOWN. A missing store URL becomes empty, and a missing
     * time becomes OffsetDateTime.MIN, earlier than any real time.
     */
    override fun mapToDomain(input: ApiAppConfig) = AppConfig(
        forceUpdate = input.forceUpdate?.let { update ->
            ForceUpdate(
                status = ForceUpdateStatus.entries.firstOrNull { it.name == update.status?.name } ?: ForceUpdateStatus.UNKNOWN,
                storeUrl = update.storeUrl.orEmpty(),
                updateTime = update.updateTime ?: OffsetDateTime.MIN
            )
        },
        vehicleImagesBaseUrl = input.vehicleImagesBaseUrl
    )
}
