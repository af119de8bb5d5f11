package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.sp
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.utils.url.ExternalUrlCoordinator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.CustomText
import org.koin.compose.koinInject

// Terms and conditions section of the booking summary: headings, content and
// an optional privacy link that opens in the browser.
@Composable
fun TermsAndConditionsSection(
    privacyNoticeUrl: String?,
    coordinator: ExternalUrlCoordinator = koinInject()
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                end = AppTheme.dimensions.paddingDefault,
                bottom = AppTheme.dimensions.paddingDefault,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Headings use 13sp SemiBold and body text 12sp Normal, both with a 16sp line height.
        CustomText(
            text = stringResource(R.string.mystar_leafpage_oab_overview_terms_and_conditions_title),
            modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingTiny),
            color = AppTheme.colors.textSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 16.sp
        )

        CustomText(
            text = stringResource(R.string.mystar_leafpage_oab_overview_terms_and_conditions_content),
            modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingMedium),
            color = AppTheme.colors.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp
        )

        CustomText(
            text = stringResource(R.string.mystar_leafpage_oab_overview_terms_and_conditions_privacy_title),
            modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingTiny),
            color = AppTheme.colors.textSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 16.sp
        )

        val annotatedText = buildAnnotatedString {
            append(stringResource(R.string.mystar_leafpage_oab_overview_terms_and_conditions_privacy_content))
            // Separates the privacy content from the link text that follows.
            append(" ")

            // With a null URL the link-out text is left out and only the closing period follows
            // the space.
            privacyNoticeUrl?.let { url ->
                val linkStyles = TextLinkStyles(
                    style = SpanStyle(
                        textDecoration = TextDecoration.Underline
                    )
                )

                // Keeps one listener across recompositions and builds a new one only when
                // coordinator changes. This call sits inside the let block, so it runs only when a
                // URL is present.
                val linkListener = remember(coordinator) {
                    LinkInteractionListener { link ->
                        val linkUrl = (link as LinkAnnotation.Url).url
                        coordinator.openBrowser(linkUrl)
                    }
                }

                // Passing a listener makes Compose call it on click instead of its default link
                // handling, so the URL opens through the coordinator.
                withLink(LinkAnnotation.Url(url = url, styles = linkStyles, linkInteractionListener = linkListener)) {
                    append(stringResource(R.string.mystar_leafpage_oab_overview_terms_and_conditions_privacy_content_linkout))
                }
            }
            append(".")
        }

        // Material Text takes the AnnotatedString, so the link span is rendered and clickable.
        Text(
            text = annotatedText,
            style = AppTheme.typography.body1,
            color = AppTheme.colors.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp,
        )
    }
}
