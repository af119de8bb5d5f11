/*
 * Shows one link-type consent as a column: an optional divider, the consent's description, then
 * the link text with clickable parts. Clicks are routed by the nested onLinkClicked function.
 * Profile and garage links go to the caller's callback. Any other URL navigates to the info page
 * route within the same NavController.
 */
package mercedes.privacycenter.ui.consents

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4

import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.framework.openapi.generated.models.DatachoiceConsentsInner
import mercedes.privacycenter.ui.common.MBHorizontalDivider
import mercedes.privacycenter.ui.common.text.MBBodyTextView
import mercedes.privacycenter.ui.helper.LinksMatcher
import mercedes.privacycenter.ui.helper.buildMBIndexAnnotatedString

/**
 * onLinkClick defaults to a no-op, so profile and garage links do nothing unless the caller passes
 * a handler.
 */
@Composable
fun ConsentLinkView(navController: NavController, consent: Consent.Link, onLinkClick: (String) -> Unit = {}, showDivider: Boolean = true) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showDivider) {
            MBHorizontalDivider()
        }

        // If the description is null this row draws no text but still takes its vertical padding.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min).padding(vertical = MBUnit_x2),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            consent.description?.let { description ->
                MBBodyTextView(
                    text = description,
                    color = MBThemeProvider.colorScheme.textSecondary
                )
            }
        }
        // Profile and garage links are handled by the caller, all others open the info page
        fun onLinkClicked(url: String) {
            if (LinksMatcher.isProfileLink(url) || LinksMatcher.isGarageLink(url)){
                onLinkClick(url)
            } else {
                // Uri.encode keeps characters such as '?', '&' and '/' in the URL from breaking
                // the route's query parameter. popUpTo without inclusive removes entries above the
                // CATEGORY destination but keeps CATEGORY itself, so going back returns there.
                navController.navigate("INFO_PAGE_LINK?url=${Uri.encode(url)}") {
                    popUpTo("CATEGORY")
                }
            }
        }
        // Nothing is drawn when the link is null or the builder returns null. The local function
        // is passed by reference so each clicked URL goes through the routing above.
        consent.link?.buildMBIndexAnnotatedString(::onLinkClicked)?.let { mbIndexAnnotatedString ->
            // link text
            MBBodyTextView(
                Modifier.padding(top = MBUnit_x4),
                mbIndexAnnotatedString
            )
        }
    }
}

@Preview
@Composable
private fun DefaultPreview(){
    val controller = rememberNavController()
    // The sample link text is wrapped in '|' characters, which buildMBIndexAnnotatedString
    // receives as given.
    ConsentLinkView(controller, Consent.Link(
        UrlWithText("/passengercars/my-area/my-dashboard", "|Example Connect Dienste verwalten|"),
        DatachoiceConsentsInner.ConsentType.LINK, "consentId",
        description = "Die digitalen Dienste von Example Connect bieten unterschiedlichste Lösungen für Ihre privaten und beruflichen Fahrten. Hier erhalten Sie einen Überblick welche Dienste Sie aktuell nutzen."
    ))
}
