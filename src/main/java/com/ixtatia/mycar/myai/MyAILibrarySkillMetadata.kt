/*
 * Holds one skill's library entry as serializable data: identifiers, translated descriptions,
 * primary, secondary and promotional image sets, tags, cost, a promotion flag, and start and end
 * dates kept as raw strings. Each field is nullable and defaults to null, so decoding accepts
 * payloads that omit any of these keys.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName repeats its property name, so the key used when encoding and decoding stays the
 * same even if a property is renamed.
 */
@Serializable
data class MyAILibrarySkillMetadata(
    @SerialName("identifier") val identifier: String? = null,
    @SerialName("skillIdentifier") val skillIdentifier: String? = null,
    @SerialName("descriptions") val descriptions: List<MyAITranslatedString>? = null,
    @SerialName("primaryImages") val primaryImages: List<MyAIImageAsset>? = null,
    @SerialName("secondaryImages") val secondaryImages: List<MyAIImageAsset>? = null,
    @SerialName("tags") val tags: List<String>? = null,
    @SerialName("cost") val cost: MyAICost? = null,
    @SerialName("isPromoted") val isPromoted: Boolean? = null,
    @SerialName("promotionalDescriptions") val promotionalDescriptions: List<MyAITranslatedString>? = null,
    @SerialName("promotionalImages") val promotionalImages: List<MyAIImageAsset>? = null,
    @SerialName("startDate") val startDate: String? = null,
    @SerialName("endDate") val endDate: String? = null
)
