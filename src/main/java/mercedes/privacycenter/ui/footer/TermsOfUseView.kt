/*
 * Shows a scrollable list of terms-of-use teasers, or an error dialog when no list is given. Each
 * teaser shows a headline, a body text, a tappable label and an optional footer. Tapping the label
 * opens a detail route that carries only the item's position in this list, so reordering the list
 * changes which item an index points to.
 */
package mercedes.privacycenter.ui.footer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import mercedes.privacycenter.entities.privacypolicy.PrivacyPolicyTeaser
import mercedes.privacycenter.ui.common.text.MBBodyTextView
import mercedes.privacycenter.ui.common.text.MBSubtitle1TextView
import mercedes.privacycenter.ui.dialog.ErrorDialog

@Composable
fun TermsOfUseView(
    modifier: Modifier = Modifier,
    navController: NavController,
    list: List<PrivacyPolicyTeaser>?
) {
    // This is set once from whether the list is null, and remember has no key, so a later change
    // between null and non-null does not update it on recomposition.
    var showError by remember { mutableStateOf(list == null) }

    // The outer Box builds a fresh Modifier, and the caller's modifier is applied only to the
    // Column, so it has no effect while the error dialog shows.
    Box(
        modifier = Modifier
            .background(MBThemeProvider.colorScheme.surface1)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        if (showError) {
            // Pressing OK pops the back stack, which leaves this screen instead of retrying.
            ErrorDialog(onOkClicked = { navController.popBackStack() })
        } else {
            Column(
                modifier = modifier
                    .padding(MBUnit_x4)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty list draws an empty scrolling column, not the error dialog.
                list?.forEachIndexed { index, value ->
                    MBSubtitle1TextView(
                        text = value.headline ?: "",
                        modifier = Modifier.padding(bottom = MBUnit_x2)
                    )
                    // Null headline, text and label fields become empty strings, so their padding
                    // is still laid out.
                    MBBodyTextView(
                        modifier = Modifier.padding(bottom = MBUnit_x2),
                        text = value.teaserText ?: "",
                    )
                    MBBodyTextView(
                        modifier = Modifier
                            .padding(bottom = MBUnit_x1)
                            .clickable {
                                // Tapping the third teaser, for example, navigates to
                                // "TERMS_OF_USE_INFO/2".
                                navController.navigate(route = "TERMS_OF_USE_INFO/$index") {
                                    // popUpTo is not inclusive, so the TERMS_OF_USE destination
                                    // stays and anything above it is cleared first, which keeps
                                    // repeated taps from stacking detail screens.
                                    popUpTo(route = "TERMS_OF_USE")
                                }
                            },
                        text = value.buttonLabel ?: "",
                        color = MBThemeProvider.colorScheme.textAccentPrimary
                    )
                    // Unlike the other fields, a null footer leaves out its view entirely.
                    value.teaserFooter?.let {
                        MBBodyTextView(
                            text = it,
                            color = MBThemeProvider.colorScheme.textSecondary
                        )
                    }
                    // This gap also follows the last teaser, adding space at the bottom of the
                    // scroll.
                    Spacer(modifier = Modifier.height(MBUnit_x6))
                }
            }
        }
    }
}

@Preview
@Composable
fun TermsOfUseViewPreview() {
    MBUiDesignTheme {
    }
}
