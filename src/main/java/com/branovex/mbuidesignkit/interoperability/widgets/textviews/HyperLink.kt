package com.branovex.mbuidesignkit.interoperability.widgets.textviews

/**
 * Base class for the different ways of describing hyperlinks within text.
 *
 * This [sealed] class encapsulates different approaches for handling hyperlinks within text.
 * Consumers can choose the most appropriate subclass, such as [IndexUrlHyperLinks]
 * or [IndexClickHandlerHyperLinks], depending on how they want
 * to identify the text and what action they want to perform on click.
 *
 * ## Usage Example:
 * ```kotlin
 * // Example using IndexUrlHyperLinks
 * val indexLinkWithUrl = IndexUrlHyperLinks(
 *   indexedHyperLinks = mapOf(
 *     IndexRange(17, 23) to "https://www.example.com"
 *   )
 * )
 *
 * // Example using IndexClickHandlerHyperLinks
 * val indexLinkWithClickHandler = IndexClickHandlerHyperLinks(
 *     indexedHyperLinks = mapOf(
 *         IndexRange(5, 15) to { println("Clicked indexed link") }
 *     )
 * )
 * ```
 */
sealed class HyperLink
