package com.branovex.mbuidesignkit.interoperability.widgets.textviews

/**
 * Data class representing a range within a string using start and end indices.
 *
 * This is used to identify a substring within a larger text view.
 *
 * @property startIndex The starting index of the range.
 * @property endIndex The ending index of the range.
 *
 * ## Usage Example:
 * ```kotlin
 * val range = IndexRange(10, 25)
 * // Use this with hyperlink configurations to specify which part of the text should be clickable.
 * ```
 */
data class IndexRange(
    val startIndex: Int,
    val endIndex: Int
)
