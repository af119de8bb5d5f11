/*
 * Renders a centered footer: a tinted icon, a title, a provider text, then a divider and a text
 * button for each footer link that has a non-blank label. Tapping a button whose link type is
 * BROWSER opens its URL in another activity through an ACTION_VIEW intent. Any other type
 * navigates the given NavController to a route named after that type. The preview builds sample
 * CommonData and shows the footer inside the design theme.
 */
package mercedes.privacycenter.ui.footer

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x12
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6

import mercedes.privacycenter.R
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.common_data.AppFooterLink
import mercedes.privacycenter.entities.common_data.AppFooterLinkType
import mercedes.privacycenter.entities.common_data.CommonData
import mercedes.privacycenter.ui.common.MBHorizontalDivider
import mercedes.privacycenter.ui.common.text.MBBodyTextView
import mercedes.privacycenter.ui.common.text.MBHeadline5SerifTextView
import mercedes.privacycenter.ui.common.text.MBPrimaryTextButtonView

/**
 * Tag passed with every Logger.d call from this file.
 */
private const val LOG_CLASS_NAME = "MainFooterView"

@Composable
fun MainFooterView(modifier: Modifier = Modifier, navController: NavController, commonData: CommonData) {
    // Read here, during composition, because the onClick lambdas below are not composable and
    // cannot read LocalContext themselves.
    val context = LocalContext.current
    Column(
        modifier = modifier.padding(horizontal = MBUnit_x4).padding(bottom = MBUnit_x6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(id = R.drawable.ic_faq),
            "faq icon",
            colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.textPrimary),
            modifier = Modifier.width(MBUnit_x12).padding(vertical = MBUnit_x6)
        )
        // A null title still emits the headline, with empty text.
        MBHeadline5SerifTextView(
            commonData.appFooterTitle ?: "",
            Modifier.padding(bottom = MBUnit_x2),
            textAlign = TextAlign.Center
        )
        MBBodyTextView(
            Modifier.padding(horizontal = MBUnit_x6).padding(bottom = MBUnit_x6),
            commonData.imprintProvider ?: "",
            textAlign = TextAlign.Center
        )
        // A null list shows no links. A link with a null or blank label is skipped together with
        // its divider, so a list holding "Example ID" and " " yields one divider and one button.
        commonData.appFooterLinks?.forEach { item: AppFooterLink ->
            if (!item.label.isNullOrBlank()) {
                MBHorizontalDivider()
                // The test tag comes from the link type, so UI tests can find each button by its
                // type.
                MBPrimaryTextButtonView(
                    modifier = Modifier
                        .semantics { testTag = item.type.accessibleIdentifier() }
                        .fillMaxWidth(),
                    text = item.label,
                    onClick = {
                        if (item.type == AppFooterLinkType.BROWSER) {
                            Logger.d("Opening browser for ${item.url}", LOG_CLASS_NAME)
                            // The URL string goes unchanged into an ACTION_VIEW intent, which lets
                            // the system choose the activity that opens it.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.url))
                            context.startActivity(intent)
                        } else {
                            // The route is the enum constant's name, so TERMS_OF_USE goes to
                            // "TERMS_OF_USE". popUpTo("MAIN") is not inclusive, so it clears
                            // destinations above MAIN but keeps MAIN. Repeated footer taps
                            // therefore do not pile screens onto the back stack.
                            navController.navigate(item.type.name) { popUpTo("MAIN") }
                        }
                    }
                )
            }
        }
    }
}

/**
 * Both sample links have non-blank labels and non-browser types, so two buttons render and each
 * navigates when tapped.
 */
@Composable
fun DefaultFooterPreview() {
    val data1 = AppFooterLink(type = AppFooterLinkType.TERMS_OF_USE, label = "Example ID")
    val data2 = AppFooterLink(type = AppFooterLinkType.EU_DATA_ACT, label = "Data Access EU Data Act")
    val data = CommonData(
        appFooterTitle = "Haben Sie noch Fragen?",
        imprintProvider = "Example Company AG Anbieter des Example Datenschutz Centers",
        faqTitle = "FAQ",
        appFooterLinks = listOf(data1, data2)
    )
    // The theme supplies the MBThemeProvider colors used for the icon tint and the background.
    MBUiDesignTheme {
        Box(
            modifier = Modifier.background(MBThemeProvider.colorScheme.surfaceBackground),
            contentAlignment = Alignment.TopStart
        ) {
            MainFooterView(navController = rememberNavController(), commonData = data)
        }
    }
}
