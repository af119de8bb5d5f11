package com.branovex.mbuidesignkit.interoperability.widgets.textviews

/**
 * Data class representing a hyperlink configuration for tag-based identification.
 *
 * Use this when you want to associate a click action or URL with a specific substring (tag)
 * of text.
 *
 * @property tag The string identifier within the text (e.g., "click here").
 * @property url An optional URL string associated with the tag.
 * @property clickHandler An optional lambda associated with the tag.
 *
 * ## Usage Example:
 * ```kotlin
 * // Example using URL
 * val linkWithUrl = HyperLinks(tag = "www.google.com", url = "https://www.google.com")
 *
 * // Example using ClickHandler
 * val linkWithHandler = HyperLinks(tag = "Terms and Conditions") {
 *     // Handle click action
 * }
 * ```
 */
data class HyperLinks(
    val tag: String,
    val url: String? = null,
    val clickHandler: (() -> Unit)? = null
)
