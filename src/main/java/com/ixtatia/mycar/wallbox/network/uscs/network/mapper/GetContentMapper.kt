/*
 * Maps one content DTO to the domain content and hands its nested texts to GetTextMapper.
 */
package com.ixtatia.mycar.wallbox.network.uscs.network.mapper

import com.ixtatia.mycar.wallbox.domain.ota.model.uscs.GetContent
import com.ixtatia.mycar.wallbox.network.uscs.common.INullableMapper
import com.ixtatia.mycar.wallbox.network.uscs.network.models.ApiGetContent

internal class GetContentMapper : INullableMapper<ApiGetContent, GetContent> {
    override fun fromDtoToDomain(dto: ApiGetContent?): GetContent {
        // A null dto or null texts still yields a GetText with empty strings, and a missing
        // version becomes empty.
        return GetContent(
            texts = GetTextMapper().fromDtoToDomain(dto?.texts),
            version = dto?.version.orEmpty()
        )
    }
}
