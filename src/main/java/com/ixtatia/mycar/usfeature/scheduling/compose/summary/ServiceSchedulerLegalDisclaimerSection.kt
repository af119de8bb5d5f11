/*
 * Builds a legal disclaimer block with a terms-of-use section and a privacy section, each passed
 * to LegalDisclaimerSection as a title plus body text. For the privacy section, the body joins two
 * string resources with a space. The second of these, with its first period removed, is passed as
 * link text. LegalDisclaimerSection draws the title as an Overline and the body as a plain
 * Caption, or as annotated text whose matching span is underlined and clickable and forwards
 * clicks to onLinkClick.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Caption
import com.ixtatia.mycar.screen.mystarview.Overline
import com.ixtatia.mycar.usfeature.R

@Composable
fun LegalDisclaimer(
    onLinkClick: ((LinkAnnotation) -> Unit)? = null,
) {
    // The link text must appear inside this joined string, so both are built from the same second
    // resource.
    val privacyStatement =
        stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_information_privacyDetails1) +
            " " + stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_information_privacyDetails2)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(AppTheme.colors.surfaceVisualArea)
            .padding(horizontal = AppTheme.dimensions.paddingDefault)
            .padding(top = AppTheme.dimensions.paddingTiny)
    ) {
        LegalDisclaimerSection(
            title = stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_information_tou),
            text = stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_information_touDetails)
        )
        // The second resource has its first "." removed (a literal match, not a regex), so a body
        // ending in "policy." links only the word "policy" and not the period. If that period sits
        // mid-string, the link text no longer matches the body and no link is added.
        LegalDisclaimerSection(
            title = stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_information_privacy),
            text = privacyStatement,
            linkText = stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_information_privacyDetails2)
                .replaceFirst(".", ""),
            onLinkClick = onLinkClick
        )
    }
}

@Composable
private fun LegalDisclaimerSection(
    title: String? = null,
    text: String? = null,
    linkText: String? = null,
    onLinkClick: ((LinkAnnotation) -> Unit)? = null,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surfaceVisualArea)
            .padding(vertical = AppTheme.dimensions.paddingTiny)
    ) {
        title?.let {
            Overline(
                text = it,
                modifier = Modifier
                    .padding(bottom = AppTheme.dimensions.paddingTiny)
                    .fillMaxWidth(),
                color = AppTheme.colors.textSecondary
            )
        }
        // A null text draws no body, even when linkText is given.
        text?.let {
            if (linkText == null) {
                Caption(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.textSecondary
                )
            } else {
                // indexOf finds the first occurrence, so the link attaches there if the link text
                // also appears earlier in the body. When there is no match, startIndex is -1.
                val startIndex = it.indexOf(linkText)
                val endIndex = startIndex.plus(linkText.length)
                val linkStyle = SpanStyle(
                    color = AppTheme.colors.textSecondary,
                    textDecoration = TextDecoration.Underline
                )
                val captionStyle = SpanStyle(
                    color = AppTheme.colors.textSecondary,
                )
                // This shadows the text parameter; from here on, text means the annotated string.
                val text = buildAnnotatedString {
                    append(it)
                    // The base colour covers the whole string, and the link style below overrides
                    // it on the link span only.
                    addStyle(captionStyle, 0, it.length)
                    // Without a match, the whole text renders as a plain caption with no link.
                    if (startIndex >= 0) {
                        addStyle(linkStyle, startIndex, endIndex)
                        addLink(
                            LinkAnnotation.Clickable(
                                tag = linkText,
                                styles = TextLinkStyles(linkStyle),
                                linkInteractionListener = onLinkClick?.let { listener ->
                                    LinkInteractionListener { listener.invoke(it) }
                                }
                            ),
                            startIndex,
                            endIndex
                        )
                    }
                }
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.caption
                )
            }
        }
    }
}
