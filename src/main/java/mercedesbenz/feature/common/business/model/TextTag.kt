/*
 * Pairs a tag string with a no-argument callback to run for that tag.
 */
package mercedesbenz.feature.common.business.model

data class TextTag(val tag: String, val action: () -> Unit)
