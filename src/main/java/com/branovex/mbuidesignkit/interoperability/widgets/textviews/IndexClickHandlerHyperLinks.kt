package com.branovex.mbuidesignkit.interoperability.widgets.textviews

/**
 * Data class representing a map of hyperlink configurations using index ranges with click handlers.
 *
 * Use this when you want to execute custom actions for different sections of text
 * identified by their start and end indices.
 *
 * @property indexedHyperLinks A map where each key is an [IndexRange] and each value is a lambda to execute.
 *
 * ## Usage Example:
 * ```kotlin
 * val linksWithHandler = IndexClickHandlerHyperLinks(
 *     indexedHyperLinks = mapOf(
 *         IndexRange(5, 15) to {
 *             // Action for the link from index 5 to 15
 *         },
 *         IndexRange(25, 35) to {
 *             // Action for the link from index 25 to 35
 *         }
 *     )
 * )
 * ```
 */
data class IndexClickHandlerHyperLinks(
    val indexedHyperLinks: Map<IndexRange, () -> Unit>
) : HyperLink()
