/*
 * Turns a spannable string's hyperlinks into an annotated-text value for the Compose text view.
 * convertToSplit splits the links into a URL map and a click-handler map, keyed by index range or
 * by tag. getAnnotatedString then builds its result from one of those maps.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.widgets.textView.MBIndexAnnotatedString
import com.branovex.mbuidesignkit.widgets.textView.MBTagAnnotatedString
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.branovex.mbuidesignkit.widgets.textView.buildIndexAnnotatedString
import com.branovex.mbuidesignkit.widgets.textView.buildTagAnnotatedString

@Composable
internal fun getAnnotatedString(spannableString: MBSpannableString, style: MBTextStyle): Any {
    // The casts below hold because convertToSplit returns Index map types for
    // MBIndexSpannableString and Tag map types for MBTagSpannableString.
    val (urlToHandle, clickToHandle) = spannableString.convertToSplit()
    // The result is Unit when neither map has entries, so the return type is Any and callers must
    // check what came back.
    return when (spannableString) {
        is MBIndexSpannableString -> {
            // URL links take priority: if any link has a URL, links that only have click handlers
            // are dropped. For example, with one URL link and one handler-only link, only the URL
            // link is kept.
            when {
                (urlToHandle as IndexUrlHyperLinks).indexedHyperLinks.isNotEmpty() -> {
                    buildIndexAnnotatedString(
                        spannableString.text,
                        urlToHandle.indexedHyperLinks,
                        style
                    )
                }
                (clickToHandle as IndexClickHandlerHyperLinks).indexedHyperLinks.isNotEmpty() -> {
                    MBIndexAnnotatedString(spannableString.text, clickToHandle.indexedHyperLinks)
                }
                else -> Unit
            }
        }
        is MBTagSpannableString -> {
            when {
                (urlToHandle as TagUrlHyperLinks).hyperLinks.isNotEmpty() -> {
                    buildTagAnnotatedString(
                        spannableString.text,
                        urlToHandle.hyperLinks,
                        style
                    )
                }
                (clickToHandle as TagClickHandlerHyperLinks).hyperLinks.isNotEmpty() -> {
                    MBTagAnnotatedString(spannableString.text, clickToHandle.hyperLinks)
                }
                else -> Unit
            }
        }
    }
}

/**
 * The returned pair is always URL map first and click-handler map second, which is the order
 * getAnnotatedString destructures.
 */
internal fun MBSpannableString.convertToSplit(): Pair<HyperLink, HyperLink> {
    return when (this) {
        is MBIndexSpannableString -> {
            val indexUrlHyperLinks = mutableMapOf<IndexRange, String>()
            val indexClickHandlerHyperLinks = mutableMapOf<IndexRange, () -> Unit>()
            // A link with both a URL and a handler goes into both maps. If two links share a
            // range, the later link's value replaces the earlier one.
            hyperLinks.forEach { link ->
                val indexRange = IndexRange(link.startIndex, link.endIndex)
                link.url?.let { indexUrlHyperLinks[indexRange] = it }
                link.clickHandler?.let { indexClickHandlerHyperLinks[indexRange] = it }
            }
            IndexUrlHyperLinks(indexUrlHyperLinks) to IndexClickHandlerHyperLinks(
                indexClickHandlerHyperLinks
            )
        }
        is MBTagSpannableString -> {
            val tagUrlHyperLinks = mutableMapOf<String, String>()
            val tagClickHandlerHyperLinks = mutableMapOf<String, () -> Unit>()
            // Links with a blank tag are skipped. If two links share a tag, the later link's URL
            // or handler overwrites the earlier one.
            hyperLinks.forEach { link ->
                link.tag.takeIf { !it.isBlank() }?.let { tag ->
                    link.url?.let { tagUrlHyperLinks[tag] = it }
                    link.clickHandler?.let { tagClickHandlerHyperLinks[tag] = it }
                }
            }
            TagUrlHyperLinks(tagUrlHyperLinks) to TagClickHandlerHyperLinks(
                tagClickHandlerHyperLinks
            )
        }
    }
}
