/*
 * Serializable library category: skill metadata identifiers plus translated titles and images;
 * every field defaults to null when absent.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAILibraryCategory(
    val identifier: String? = null,
    val librarySkillMetadataIdentifiers: List<String>? = null,
    val titles: List<MyAITranslatedString>? = null,
    val primaryImages: List<MyAIImageAsset>? = null,
    val secondaryImages: List<MyAIImageAsset>? = null
)
