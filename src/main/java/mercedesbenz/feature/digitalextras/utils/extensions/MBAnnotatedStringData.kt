/*
 * Holds text with link markers, plus the URLs keyed by marker name.
 */
package mercedesbenz.feature.digitalextras.utils.extensions

data class MBAnnotatedStringData(
    val text: String,
    val links: Map<String, String>
)
