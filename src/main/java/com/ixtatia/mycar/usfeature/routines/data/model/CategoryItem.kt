/*
 * Groups a nullable category identifier with skill identifiers, images and titles, each list
 * defaulting to empty rather than null.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

data class CategoryItem(
    val identifier: String?,
    val librarySkillMetadataIdentifiers: List<String> = emptyList(),
    val primaryImages: List<ImageAssetItem> = emptyList(),
    val secondaryImages: List<ImageAssetItem> = emptyList(),
    val titles: List<TranslatedString> = emptyList()
)
