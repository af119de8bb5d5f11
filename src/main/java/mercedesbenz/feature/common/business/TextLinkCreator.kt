package mercedesbenz.feature.common.business

import mercedesbenz.feature.common.business.model.TextLink
import mercedesbenz.feature.common.business.model.TextTag

/**
 * Makes texts with tappable links, found by their text or by tags such as "[TAG]…[/TAG]".
 */
interface TextLinkCreator {

    fun createTextLink(raw: String, textToLink: String, action: () -> Unit): CharSequence

    fun createTextLinks(raw: String, links: List<TextLink>): CharSequence

    fun createLinkForTag(raw: String, tag: String, action: () -> Unit): CharSequence

    fun createLinksForTags(raw: String, tags: List<TextTag>): CharSequence
}
