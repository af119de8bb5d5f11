/*
 * Shows a full-width row with a tinted leading icon and hint text, and can append a clickable
 * call-to-action. The call-to-action is a link annotation carrying a fixed tag instead of a real
 * address. A local UriHandler is provided around the text, so a click on that link arrives at
 * openUri. That handler matches the tag and calls onCtaClick.
 */
package com.ixtatia.mbidentityproviderkit.ui.startscreen.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3_5
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * This composable displays a hint. A clickable annotated string can be appended as well.
 * @param modifier Modifier for the component
 * @param icon Icon on the leading side
 * @param text Hint text
 * @param ctaText Optional; when not blank, a clickable call-to-action is appended
 * @param onCtaClick onClick action for the optional clickable text
 */
@Composable
public fun IdentityHint(
    icon: Painter,
    text: String,
    modifier: Modifier = Modifier,
    ctaText: String? = null,
    onCtaClick: () -> Unit = {},
) {
    val annotatedString = buildAnnotatedString {
        append(text)

        // Null, empty or whitespace-only ctaText skips the whole suffix, so the hint text shows
        // alone with no link.
        if (!ctaText.isNullOrBlank()) {
            append(" ")
            // The URL is only the tag that the handler below compares against; nothing is opened
            // as a web address.
            pushLink(LinkAnnotation.Url(CTA_STRING_ANNOTATION))
            withStyle(
                SpanStyle(
                    color = MBIdentityKitTheme.colors.textAccentPrimary
                )
            ) {
                // ctaText only enables the link; its label comes from the string resource
                append(stringResource(R.string.verification_redact_info_button))
            }
            // Closing the link here keeps the clickable range to the label alone; the separating
            // space appended before pushLink stays outside it.
            pop()
        }
    }

    // Keyed on onCtaClick so a new lambda from the caller produces a new handler; without the key,
    // clicks would keep calling the first lambda captured.
    val uriHandler = remember(onCtaClick) {
        object : UriHandler {
            override fun openUri(uri: String) {
                // Any other URI is silently ignored, so this handler never opens a browser or
                // external app.
                if (uri == CTA_STRING_ANNOTATION) {
                    onCtaClick()
                }
            }
        }
    }

    // Horizontal padding is zero and the row fills the width, so horizontal spacing comes from the
    // caller's modifier.
    Row(
        modifier = modifier.fillMaxWidth().padding(
            horizontal = 0.dp,
            vertical = MBUnit_x3_5
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative icon: a null contentDescription hides it from accessibility services, and the
        // tint recolours any painter to the theme contrast colour.
        Image(
            painter = icon,
            modifier = Modifier.size(MBIdentityKitTheme.icons.sizeDefault),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MBIdentityKitTheme.colors.contrast)
        )

        MBSpacer(MBUnit_x3)

        // The handler replaces LocalUriHandler only for the text inside this block; the rest of
        // the tree keeps the platform handler.
        CompositionLocalProvider(
            LocalUriHandler provides uriHandler,
        ) {
            MBText(
                annotatedText = annotatedString,
                style = MBTextStyle.SUBTITLE2,
                modifier = Modifier,
            )
        }
    }
}

/**
 * Preview of the plain hint, with no call-to-action suffix.
 */
@Preview
@Composable
private fun IdentityHintPreview() {
    MBIdentityKitTheme {
        IdentityHint(
            icon = painterResource(R.drawable.ic_identity_card),
            text = "Some hint text",
        )
    }
}

/**
 * Preview with a non-blank ctaText, so the accent-coloured link label is appended.
 */
@Preview
@Composable
private fun IdentityHintLearnMorePreview() {
    MBIdentityKitTheme {
        IdentityHint(
            icon = painterResource(R.drawable.ic_identity_card),
            text = "Some hint text",
            ctaText = "Learn more",
            onCtaClick = {}
        )
    }
}

/**
 * Used by both pushLink and openUri, so the tag written into the link always matches the one the
 * handler checks.
 */
private const val CTA_STRING_ANNOTATION = "CTA"
