package mercedesbenz.feature.common.business.model

import mercedesbenz.feature.common.utils.extensions.TaggedClickAction

/**
 * A link found by its literal [text], which runs [action] when tapped.
 */
data class TextLink(val text: String, val action: () -> Unit)

fun TextTag.toTaggedClickAction(): TaggedClickAction = TaggedClickAction(tag = tag, action = action)
