package com.branovex.mbuidesignkit.interoperability.widgets.textviews

/**
 * Data class representing a range within a string using start and end indices for a hyperlink.
 *
 * Use this when you want to specify a hyperlink for a specific occurrence or range
 * identified by its location in the text.
 *
 * @property startIndex The starting index of the range.
 * @property endIndex The ending index of the range.
 * @property url An optional URL string associated with the range.
 * @property clickHandler An optional lambda associated with the range.
 *
 * ## Usage Example:
 * ```kotlin
 * val indexLinkWithUrl = IndexedHyperLinks(
 *     startIndex = 17,
 *     endIndex = 23,
 *     url = "https://www.example.com"
 * )
 *
 * val indexLinkWithHandler = IndexedHyperLinks(
 *     startIndex = 5,
 *     endIndex = 15
 * ) {
 *     // Handle click
 * }
 * ```
 */
data class IndexedHyperLinks(
    val startIndex: Int,
    val endIndex: Int,
    val url: String? = null,
    val clickHandler: (() -> Unit)? = null
)
