package com.branovex.mbuidesignkit.interoperability.widgets.textviews

/**
 * Data class representing a map of hyperlink configurations using index ranges with URLs.
 *
 * Use this when you want to specify URLs for different sections of text
 * identified by their start and end indices.
 *
 * @property indexedHyperLinks A map where each key is an [IndexRange] and each value is a URL string.
 *
 * ## Usage Example:
 * ```kotlin
 * val linksWithUrl = IndexUrlHyperLinks(
 *     indexedHyperLinks = mapOf(
 *         IndexRange(17, 23) to "https://www.first-link.com",
 *         IndexRange(45, 60) to "https://www.second-link.com"
 *     )
 * )
 * ```
 */
data class IndexUrlHyperLinks(
    val indexedHyperLinks: Map<IndexRange, String>
) : HyperLink()
