/*
 * Renders a help article as a scrollable card with its title, summary, rich-text content blocks
 * and trailing footnotes. Content items become AnnotatedStrings with styled spans and links. A
 * footnote link such as "footnote:3" becomes a clickable "[3]". Each rendered footnote reports its
 * root Y offset into a map shared within LoadDynamicFaqItemContent, and clicking the matching link
 * animates the scroll state to that offset minus the card's root offset. Footnote positions are
 * only known after layout, so a click before a footnote has been positioned does nothing.
 */
package com.ixtatia.mbsupportkit.ui.screens.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.common.ContentType
import com.ixtatia.mbsupportkit.common.ItemType
import com.ixtatia.mbsupportkit.common.ListFormat
import com.ixtatia.mbsupportkit.network.model.Content
import com.ixtatia.mbsupportkit.network.model.Footnotes
import com.ixtatia.mbsupportkit.network.model.Items
import com.ixtatia.mbsupportkit.network.model.PopularArticle
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.branovex.mbuidesignkit.widgets.textView.getMBTextViewStyle

import kotlinx.coroutines.launch

/**
 * Block types compared against Content.blockType and Footnotes.blockType; blocks with any other
 * type are skipped.
 */
private const val BLOCK_TYPE_CONTENT_TEXT = "ContentTextComponent"
private const val BLOCK_TYPE_CONTENT_TIP = "ContentTipComponent"
private const val BLOCK_TYPE_FOOTNOTE = "footnote"
private const val TAG_URL = "URL"
/**
 * Link URLs starting with "footnote:" are footnote references, and the prefix also serves as the
 * tag of their clickable link annotation.
 */
private const val FOOTNOTE_TYPE_PREFIX = "footnote"
private const val FOOTNOTE_SEPARATOR = ":"
private const val FOOTNOTE_PREFIX = "["
private const val FOOTNOTE_SUFFIX = "]"
private const val BULLET_CHAR = "• "
private const val ORDERED_LIST_SUFFIX = ". "
private const val ORDERED_LIST_START_INDEX = 1
private const val HEADING_LEVEL_2 = 2
private const val HEADING_LEVEL_3 = 3
private const val HEADING_LEVEL_4 = 4
private const val HEADING_LEVEL_5 = 5

@Composable
fun DynamicFaqDetailScreen(currentItem: PopularArticle, innerPadding: PaddingValues) {
    // The scroll state is created here and passed down so footnote clicks can drive the same
    // scroll position the Column uses.
    val state = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state)
            .background(MBThemeProvider.colorScheme.surfaceBackground)
            .padding(innerPadding)
    ) {
        LoadDynamicFaqItemContent(currentItem, state)
    }
}

@Composable
fun LoadDynamicFaqItemContent(currentItem: PopularArticle, scrollState: ScrollState) {
    // Root Y offsets of the rendered footnotes, keyed by footnote number
    val footnotePositions = remember { mutableStateMapOf<Int, Int>() }
    // Root Y offset of the card, which is the top of the scrolled content
    val cardTop = remember { mutableIntStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    // Only footnotes whose blockType is "footnote" count, so a list holding only other block types
    // shows no divider.
    val hasFootnotes = currentItem.footnotes?.any { it.blockType == BLOCK_TYPE_FOOTNOTE } == true
    MBBasicCard(
        modifier = androidx.compose.ui.Modifier
            .onGloballyPositioned { cardTop.intValue = it.positionInRoot().y.toInt() }
            .padding(MBUnit_x4)
            .fillMaxWidth()
    ) {
        Column(modifier = androidx.compose.ui.Modifier.padding(MBUnit_x5)) {
            MBText(
                text = currentItem.title.orEmpty(),
                style = MBTextStyle.HEADLINE5SERIF,
                modifier = androidx.compose.ui.Modifier.padding(bottom = MBUnit_x4)
            )
            MBText(
                text = currentItem.summary.orEmpty(),
                style = MBTextStyle.BODY,
                modifier = androidx.compose.ui.Modifier.padding(bottom = MBUnit_x4)
            )
            currentItem.content?.forEach { content ->
                when (content.blockType) {
                    BLOCK_TYPE_CONTENT_TEXT -> TextComponent(
                        content = content,
                        onFootnoteClick = remember(coroutineScope, scrollState) {
                            { footnoteNumber: Int ->
                                footnotePositions[footnoteNumber]?.let { position ->
                                    coroutineScope.launch {
                                        scrollState.animateScrollTo(position - cardTop.intValue)
                                    }
                                }
                            }
                        }
                    )
                    // Tip blocks are recognised but intentionally render nothing; unrecognised
                    // block types also fall through without output.
                    BLOCK_TYPE_CONTENT_TIP -> Unit
                }
            }
            if (hasFootnotes) {
                MBDivider(
                    modifier = androidx.compose.ui.Modifier.padding(bottom = MBUnit_x4)
                )
            }
            currentItem.footnotes?.forEach { footnote ->
                if (footnote.blockType == BLOCK_TYPE_FOOTNOTE) {
                    // onGloballyPositioned fires again after every layout change, including
                    // scrolling, so the stored offset is overwritten with the current root
                    // position each time.
                    FootNoteComponent(footnote = footnote) { footnoteNumber, y ->
                        footnotePositions[footnoteNumber] = y
                    }
                }
            }
        }
    }
}

@Composable
fun TextComponent(
    content: Content,
    onFootnoteClick: (Int) -> Unit
) {
    // Dispatches on the parsed content type. Unknown types are only logged, so the block takes no
    // space on screen.
    when (ContentType.from(content.type)) {
        ContentType.PARAGRAPH -> {
            MBText(
                annotatedText = getAnnotatedString(content.items, onFootnoteClick),
                style = MBTextStyle.BODY,
                modifier = androidx.compose.ui.Modifier.padding(bottom = MBUnit_x4)
            )
        }

        ContentType.HEADING -> {
            // Each heading item becomes its own line of plain text, so inline styles and links
            // inside headings are dropped.
            content.items?.forEach { headingItem ->
                MBText(
                    text = headingItem.text.orEmpty(),
                    style = getHeadingTextStyle(content.level),
                    modifier = androidx.compose.ui.Modifier.padding(bottom = MBUnit_x2)
                )
            }
        }
        ContentType.LIST -> {
            val listBottomModifier = androidx.compose.ui.Modifier.padding(bottom = MBUnit_x4)
            val listItems = content.listItems
            when (ListFormat.from(content.format)) {
                ListFormat.ORDERED -> {
                    // A null or empty list draws nothing. Only the last entry gets bottom padding,
                    // so list items sit flush against each other and the list as a whole is spaced
                    // from the next block.
                    listItems?.forEachIndexed { index, item ->
                        val annotatedString = buildAnnotatedString {
                            // Zero-based indexes are shifted so the first item reads "1. ", the
                            // second "2. ".
                            append(getOrderedListPrefix(index + ORDERED_LIST_START_INDEX))
                            append(getAnnotatedString(item, onFootnoteClick))
                        }
                        MBText(
                            annotatedText = annotatedString,
                            style = MBTextStyle.BODY,
                            modifier = if (index == listItems.lastIndex) listBottomModifier
                            else androidx.compose.ui.Modifier
                        )
                    }
                }

                ListFormat.UNORDERED -> {
                    listItems?.forEachIndexed { index, item ->
                        val annotatedString = buildAnnotatedString {
                            append(BULLET_CHAR)
                            append(getAnnotatedString(item, onFootnoteClick))
                        }
                        MBText(
                            annotatedText = annotatedString,
                            style = MBTextStyle.BODY,
                            modifier = if (index == listItems.lastIndex) listBottomModifier
                            else androidx.compose.ui.Modifier
                        )
                    }
                }

                else -> {
                    MBLoggerKit.d("Unsupported or unknown list format: ${content.format}", tag = "rssm")
                }
            }
        }
        else -> {
            MBLoggerKit.d("Unsupported or unknown content type: ${content.type}", tag = "rssm")
        }
    }
}

@Composable
fun FootNoteComponent(
    footnote: Footnotes,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    onPositioned: (Int, Int) -> Unit
) {
    val annotatedString = buildAnnotatedString {
        append("${FOOTNOTE_PREFIX}${footnote.footnoteNumber}${FOOTNOTE_SUFFIX} ")
        // The no-op handler means a footnote link inside footnote text itself is displayed but
        // does nothing when tapped.
        append(getAnnotatedString(footnote.items) { })
    }
    // The offset is measured in root coordinates and truncated to whole pixels by toInt. Its
    // distance from the card's top is what animateScrollTo later receives.
    val onPositionedModifier = modifier.onGloballyPositioned(
        remember(footnote, onPositioned) {
            { coordinates ->
                val y = coordinates.positionInRoot().y.toInt()
                // Unnumbered footnotes are still drawn but never reported, so no link can scroll
                // to them.
                footnote.footnoteNumber?.let { footnoteNumber ->
                    onPositioned(footnoteNumber, y)
                }
            }
        }
    )
    MBText(
        annotatedText = annotatedString,
        style = MBTextStyle.CAPTION,
        modifier = onPositionedModifier
    )
}

/**
 * Marked Composable because link spans read theme colours and remember their listeners. A null
 * list yields an empty string, and unknown item types are appended as plain text.
 */
@Composable
fun getAnnotatedString(
    list: List<Items>?,
    onFootnoteClick: (Int) -> Unit
): AnnotatedString {
    return buildAnnotatedString {
        list?.forEach {
            when (ItemType.from(it.type)) {
                ItemType.BOLD -> {
                    withStyle(
                        style = SpanStyle(
                            fontFamily = getMBTextViewStyle(MBTextStyle.SUBTITLE2).fontFamily,
                        )
                    ) {
                        append(it.text.orEmpty())
                    }
                }

                ItemType.UNDERLINE -> {
                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append(it.text.orEmpty())
                    }
                }

                ItemType.STRIKETHROUGH -> {
                    withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                        append(it.text.orEmpty())
                    }
                }
                ItemType.LINK -> {
                    AppendLinkItem(it, onFootnoteClick)
                }

                else -> {
                    append(it.text.orEmpty())
                }
            }
        }
    }
}

@Composable
private fun AnnotatedString.Builder.AppendLinkItem(
    it: Items,
    onFootnoteClick: (Int) -> Unit
) {
    val url = it.url.orEmpty()
    // The builder's current length is the start offset for this link, so every annotation added
    // below covers exactly the text appended here.
    val linkStart = length
    val isFootnoteLink = url.startsWith("$FOOTNOTE_TYPE_PREFIX$FOOTNOTE_SEPARATOR")
    val displayText = if (isFootnoteLink) {
        // substringAfter splits at the first colon, which is the one in the prefix: "footnote:3"
        // yields "3" and displays "[3]".
        val footnoteNumber = url.substringAfter(FOOTNOTE_SEPARATOR)
        "$FOOTNOTE_PREFIX$footnoteNumber$FOOTNOTE_SUFFIX"
    } else {
        it.text.orEmpty()
    }

    // Footnote references are accent-coloured without underline, while ordinary links are also
    // underlined.
    val style = if (isFootnoteLink) {
        SpanStyle(color = MBThemeProvider.colorScheme.textAccentPrimary)
    } else {
        SpanStyle(
            color = MBThemeProvider.colorScheme.textAccentPrimary,
            textDecoration = TextDecoration.Underline
        )
    }

    withStyle(style) {
        append(displayText)
    }

    // A plain string annotation tagged URL is added over the same range for both kinds of link,
    // alongside the LinkAnnotation.
    addStringAnnotation(
        tag = TAG_URL,
        annotation = url,
        start = linkStart,
        end = linkStart + displayText.length
    )

    if (isFootnoteLink) {
        // A non-numeric reference such as "footnote:a" still displays "[a]" but gets no clickable
        // link.
        val footnoteNumber = url.substringAfter(FOOTNOTE_SEPARATOR).toIntOrNull()
        if (footnoteNumber != null) {
            // The listener is remembered per number and handler so recomposition reuses the same
            // instance.
            val listener = remember(footnoteNumber, onFootnoteClick) {
                LinkInteractionListener { onFootnoteClick(footnoteNumber) }
            }
            addLink(
                LinkAnnotation.Clickable(
                    FOOTNOTE_TYPE_PREFIX,
                    linkInteractionListener = listener
                ),
                start = linkStart,
                end = linkStart + displayText.length
            )
        }
    } else {
        // An ordinary link gets a Url annotation, which Compose opens through the platform URI
        // handler when tapped.
        addLink(
            LinkAnnotation.Url(url),
            start = linkStart,
            end = linkStart + displayText.length
        )
    }
}

/**
 * Levels 2 to 5 map to progressively smaller styles. Any other level, including 1 and null, falls
 * back to SUBTITLE1.
 */
private fun getHeadingTextStyle(level: Int?): MBTextStyle {
    return when (level) {
        HEADING_LEVEL_2 -> MBTextStyle.SUBTITLE1
        HEADING_LEVEL_3 -> MBTextStyle.SUBTITLE2
        HEADING_LEVEL_4 -> MBTextStyle.BUTTON2
        HEADING_LEVEL_5 -> MBTextStyle.CAPTION
        else -> MBTextStyle.SUBTITLE1
    }
}

/**
 * Produces the visible list marker, for example 3 becomes "3. ".
 */
private fun getOrderedListPrefix(index: Int): String {
    return "$index$ORDERED_LIST_SUFFIX"
}
