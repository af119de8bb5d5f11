/*
 * Backend description of a message attachment, decoded with kotlinx.serialization; contentType is
 * null when the field is absent from the payload.
 */
package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiAttachment(
    val key: String,
    val filename: String,
    val contentType: ContentType? = null,
    val size: Long
) {
    /**
     * SerialName maps each MIME string to a constant; a string not listed here fails decoding
     * unless the Json instance coerces unknown values to the null default.
     */
    @Serializable
    enum class ContentType {
        @SerialName("image/jpeg") JPEG,
        @SerialName("image/png") PNG,
        @SerialName("text/vcard") VCF,
        @SerialName("application/pdf") PDF,
        @SerialName("application/msword") MS_WORD,
        @SerialName("application/vnd.ms-excel") MS_EXCEL,
        @SerialName("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") MS_EXCEL_X
    }
}
