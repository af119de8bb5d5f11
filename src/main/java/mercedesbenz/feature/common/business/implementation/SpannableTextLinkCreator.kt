/*
 * Turns plain strings into clickable text in a single link color, either from given link text or
 * from given tags. Each method wraps its input as TaggedClickAction values and passes them to the
 * click-text extensions. Text-based links get an empty tag, and tag-based links get the tag with
 * no text.
 */
package mercedesbenz.feature.common.business.implementation

import android.content.Context
import android.text.SpannableString
import mercedesbenz.feature.common.R
import mercedesbenz.feature.common.business.TextLinkCreator
import mercedesbenz.feature.common.business.model.TextLink
import mercedesbenz.feature.common.business.model.TextTag
import mercedesbenz.feature.common.business.model.toTaggedClickAction
import mercedesbenz.feature.common.utils.extensions.TaggedClickAction
import mercedesbenz.feature.common.utils.extensions.applyClickAction
import mercedesbenz.feature.common.utils.extensions.applyClickActions
import mercedesbenz.feature.common.utils.extensions.toClickableText

class SpannableTextLinkCreator(private val linkColor: Int) : TextLinkCreator {

    /**
     * The secondary constructor uses the accent primary color of the active design kit theme,
     * resolved once when the object is constructed.
     */
    constructor(context: Context) : this(AndroidColorProvider(context).getThemeColor(R.attr.mbTextAccentPrimaryColor))

    override fun createTextLink(raw: String, textToLink: String, action: () -> Unit): CharSequence =
        SpannableString(raw).applyClickAction(
            clickAction = TaggedClickAction(
                tag = "",
                action = action,
                text = textToLink
            ),
            color = linkColor
        )

    override fun createTextLinks(raw: String, links: List<TextLink>): CharSequence =
        SpannableString(raw).also {
            it.applyClickActions(
                links.map { textLink ->
                    TaggedClickAction(
                        tag = "",
                        action = textLink.action,
                        text = textLink.text
                    )
                },
                color = linkColor
            )
        }

    /**
     * Tagged links go through toClickableText on the raw String rather than on a SpannableString.
     */
    override fun createLinkForTag(raw: String, tag: String, action: () -> Unit): CharSequence =
        raw.toClickableText(
            listOf(
                TaggedClickAction(
                    tag = tag,
                    action = action
                )
            ),
            color = linkColor
        )

    /**
     * Each TextTag is converted by its own toTaggedClickAction mapping.
     */
    override fun createLinksForTags(raw: String, tags: List<TextTag>): CharSequence =
        raw.toClickableText(
            tags.map { it.toTaggedClickAction() },
            color = linkColor
        )
}
