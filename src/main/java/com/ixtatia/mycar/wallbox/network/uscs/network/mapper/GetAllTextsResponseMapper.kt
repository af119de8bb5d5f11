/*
 * Converts a texts response DTO into the domain model and passes each content entry to
 * GetContentMapper, which uses GetTextMapper for nested texts. An extension function maps a whole
 * list.
 */
package com.ixtatia.mycar.wallbox.network.uscs.network.mapper

import com.ixtatia.mycar.wallbox.domain.ota.model.uscs.GetAllTextsResponse
import com.ixtatia.mycar.wallbox.domain.ota.model.uscs.NotesType
import com.ixtatia.mycar.wallbox.network.uscs.common.INullableMapper
import com.ixtatia.mycar.wallbox.network.uscs.network.models.ApiGetAllTextsResponse

internal class GetAllTextsResponseMapper : INullableMapper<ApiGetAllTextsResponse, GetAllTextsResponse> {
    override fun fromDtoToDomain(dto: ApiGetAllTextsResponse?): GetAllTextsResponse {
        // Missing strings become empty and a null content list becomes an empty list. A null dto
        // gives default true and type WALLBOX_RELEASE_NOTES. A type string that matches no
        // NotesType constant makes valueOf throw IllegalArgumentException.
        return GetAllTextsResponse(
            category = dto?.category.orEmpty(),
            content = dto?.content.orEmpty().map { GetContentMapper().fromDtoToDomain(it) },
            countryCode = dto?.countryCode.orEmpty(),
            default = dto?.default ?: true,
            id = dto?.id.orEmpty(),
            locale = dto?.locale.orEmpty(),
            textSource = dto?.textSource.orEmpty(),
            type = dto?.type?.let { NotesType.valueOf(it) } ?: NotesType.WALLBOX_RELEASE_NOTES
        )
    }
}

/**
 * Builds one mapper per element, and an empty list maps to an empty list.
 */
internal fun List<ApiGetAllTextsResponse>.toDomainList() = map { GetAllTextsResponseMapper().fromDtoToDomain(it) }
