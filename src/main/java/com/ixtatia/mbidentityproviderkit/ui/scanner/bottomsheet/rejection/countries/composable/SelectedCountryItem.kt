/*
 * Shows the currently selected country under a localized title, with a divider between them, on a
 * raised panel filled with the surface color. The composable holds no state of its own and passes
 * onCountryClicked unchanged to CountryRow as its click handler.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.countries.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

@Composable
fun SelectedCountryItem(
    selectedCountry: String,
    onCountryClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: the bottom padding comes before shadow and background, so that
    // gap stays outside the shaded panel, while the horizontal padding comes after them and insets
    // the content inside the panel.
    Column(
        modifier = modifier
            .padding(bottom = MBUnit_x3)
            .fillMaxWidth()
            .shadow(
                elevation = MBIdentityKitTheme.elevation.high,
            )
            .background(
                color = MBIdentityKitTheme.colors.surface1,
            )
            .padding(horizontal = MBUnit_x4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CategoryTitleRow(
            text = stringResource(
                id = R.string.verification_document_exhibition_country,
            ),
        )

        MBDivider()

        // selectedCountry is shown as given, so after a click the caller must supply a new value
        // for the displayed country to change.
        CountryRow(
            country = selectedCountry,
            onCountryRowClicked = onCountryClicked,
        )
    }
}

@Composable
@PreviewLightDark
private fun SelectedCountryRowPreview() {
    MBIdentityKitTheme {
        SelectedCountryItem(
            selectedCountry = "Germany",
            onCountryClicked = {},
        )
    }
}
