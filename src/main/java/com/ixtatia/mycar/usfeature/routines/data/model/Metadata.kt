/*
 * Groups the descriptive data for one item, keyed by identifier and skillIdentifier; every list
 * field defaults to empty, so callers may leave it out.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

data class Metadata(
    val identifier: String,
    val skillIdentifier: String,
    val descriptions: List<Description> = emptyList(),
    val primaryImages: List<ImageAssetItem> = emptyList(),
    val secondaryImages: List<ImageAssetItem> = emptyList(),
    val tags: List<String> = emptyList(),
    val cost: Cost,
    val isPromoted: Boolean,
    val promotionalDescriptions: List<String> = emptyList(),
    val promotionalImages: List<ImageAssetItem> = emptyList(),
    val startDate: String,
    val endDate: String,
)
