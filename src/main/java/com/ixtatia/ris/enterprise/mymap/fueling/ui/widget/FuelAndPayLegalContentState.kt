/*
 * Builds the legal notice text as a Compose AnnotatedString in which two link phrases are coloured
 * and tagged with their target strings. The phrases are located by text search in rawString, so
 * each link text must appear in it.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.widget

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

data class FuelAndPayLegalContentState(
    private val link1: String,
    private val link2: String,
    private val link1Text: String,
    private val link2Text: String,
    private val rawString: String,
    val legalTitle: String,
    val onLegalDescriptionClicked: (String) -> Unit = {}
){
    fun createAnnotatedLegalDescriptionString(linkColor: Color): AnnotatedString {
        return buildAnnotatedString {
            append(rawString)

            // indexOf matches only the first occurrence; for rawString "Read Terms and Privacy"
            // and link1Text "Terms", start is 5 and the exclusive end is 10.
            val firstLinkStartIndex = rawString.indexOf(link1Text)
            val firstLinkEndIndex = firstLinkStartIndex + link1Text.length

            val secondLinkStartInd = rawString.indexOf(link2Text)
            val secondLinkEndInd = secondLinkStartInd + link2Text.length

            // Both links share the tag "Link_Tag", so only the annotation value, link1 or link2,
            // tells them apart.
            addStringAnnotation(
                tag = "Link_Tag",
                annotation = link1,
                start = firstLinkStartIndex,
                end = firstLinkEndIndex
            )
            // The style covers the same range as the annotation, so the coloured text is exactly
            // the tagged text.
            addStyle(
                style = SpanStyle(color = linkColor),
                start = firstLinkStartIndex,
                end = firstLinkEndIndex
            )
            addStringAnnotation(
                tag = "Link_Tag",
                annotation = link2,
                start = secondLinkStartInd,
                end = secondLinkEndInd
            )
            addStyle(
                style = SpanStyle(color = linkColor),
                start = secondLinkStartInd,
                end = secondLinkEndInd
            )
        }
    }
}
