/*
 * Renders the footer of the category screen as a full-width column on the surface1 background: an
 * optional subtitle, then body text whose link markup buildMBIndexAnnotatedString turns into
 * clickable parts, then a trailing spacer. A tapped link's URL goes to the NavController as an
 * encoded query argument on the INFO_PAGE_LINK route. Two previews render the composable, one with
 * a title and one without.
 */
package mercedes.privacycenter.ui.category

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x12
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x12_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBSpacer
import mercedes.privacycenter.entities.common_data.CategoryFooterData
import mercedes.privacycenter.ui.common.text.MBBodyTextView
import mercedes.privacycenter.ui.common.text.MBSubtitle1TextView
import mercedes.privacycenter.ui.helper.buildMBIndexAnnotatedString

@Composable
fun CategoryFooterView(
    navController: NavController,
    data: CategoryFooterData
) {
    // The two padding calls stack: the first adds MBUnit_x4 on both sides, and the second adds
    // MBUnit_x4 above and MBUnit_x12 below, with its zero start and end adding nothing
    // horizontally.
    Column(
        modifier = Modifier
            .background(MBThemeProvider.colorScheme.surface1)
            .padding(
                horizontal = MBUnit_x4,
            )
            .padding(
                start = 0.dp,
                top = MBUnit_x4,
                end = 0.dp,
                bottom = MBUnit_x12
            )
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When footerTitle is null, no subtitle is emitted, so the body text sits directly under
        // the top padding.
        data.footerTitle?.let { MBSubtitle1TextView(it) }
        MBBodyTextView(
            modifier = Modifier.padding(top = MBUnit_x2),
            text = data.footerText.buildMBIndexAnnotatedString { url ->
                navController.navigate("INFO_PAGE_LINK?url=${Uri.encode(url)}") {
                    // Without inclusive, popUpTo pops every destination above CATEGORY off the
                    // back stack before pushing the info page, but keeps CATEGORY itself.
                    popUpTo("CATEGORY")
                }
            }
        )

        // Adds MBUnit_x12_5 of space after the body, on top of the MBUnit_x12 bottom padding.
        MBSpacer(MBUnit_x12_5)
    }
}

@Preview
@Composable
private fun FooterPreview() {
    MBUiDesignTheme {
        CategoryFooterView(
            rememberNavController(),
            CategoryFooterData(
                "Consent",
                "You may withdraw your consent at any time. For more information click [[overseasConsentInfoPage|here]]."
            )
        )
    }
}

@Preview
@Composable
private fun FooterWithoutTitlePreview() {
    // Covers the null-title path with a long text holding several link markers.
    CategoryFooterView(
        rememberNavController(),
        CategoryFooterData(
            null,
            "Note: Declaring your consent is voluntary. You may withdraw your consent or object to the processing of your personal data for direct marketing purposes at any time. To the extent you do not consent or withdraw your consent, you may not be contacted with information and advice about Northwind Motors products and services. Whether you consent or not does not affect any other individual consent you have given in the past or will give in the future, which remains valid until withdrawn. For additional information about your consent and the corresponding use of your [[url|personal data]], as well as your rights, [[url|please]] click [[overseasConsentInfoPage|here]]."
        )
    )
}
