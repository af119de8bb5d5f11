/*
 * Copies the config map from the API model into UserConfig. A null map becomes an empty one, so
 * each named lookup such as cancelSubscriptionUrl then yields null.
 */
package com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserAppConfig
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserConfig

internal object ApiUserConfigMapper : DomainMapper<ApiUserAppConfig, UserConfig> {
    override fun mapToDomain(input: ApiUserAppConfig) = UserConfig(input.values.orEmpty())
}
