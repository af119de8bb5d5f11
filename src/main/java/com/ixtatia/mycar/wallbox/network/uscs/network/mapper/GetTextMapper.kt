/*
 * Maps a text DTO to the domain GetText.
 */
package com.ixtatia.mycar.wallbox.network.uscs.network.mapper

import com.ixtatia.mycar.wallbox.domain.ota.model.uscs.GetText
import com.ixtatia.mycar.wallbox.network.uscs.common.INullableMapper
import com.ixtatia.mycar.wallbox.network.uscs.network.models.ApiTexts

internal class GetTextMapper : INullableMapper<ApiTexts, GetText> {
    override fun fromDtoToDomain(dto: ApiTexts?): GetText {
        // Both fields fall back to empty strings, so a null dto gives a GetText whose text and
        // textId are empty.
        return GetText(
            text = dto?.text.orEmpty(),
            textId = dto?.textId.orEmpty()
        )
    }
}
