/*
 * Renders one country name as a full-width tappable row and reports that name back to the caller.
 * The callback receives the same string the row displays, so the parent learns which entry was
 * tapped without tracking indexes. Padding is only vertical, and there are no leading or trailing
 * elements.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.countries.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4

@Composable
fun CountryRow(
    country: String,
    onCountryRowClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so its sizing and padding apply outside the
    // width, padding and click handling set here.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = MBUnit_x4)
            .clickable {
                onCountryRowClicked(country)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // In a Row, weight(1f) gives the text all remaining width, so long names wrap inside the
        // row instead of pushing past it.
        Text(
            modifier = Modifier.weight(1f),
            text = country,
            color = MBIdentityKitTheme.colors.textPrimary,
            style = MBIdentityKitTheme.typography.mbBodyText
        )

    }
}


@Preview
@Composable
private fun CountryRowPreview() {
    MBIdentityKitTheme { CountryRow(country = "Deutschland", onCountryRowClicked = {}) }
}


/**
 * It renders the same label and no-op callback as the preview above.
 */
@Preview
@Composable
private fun CountryRowPreviewNoArrow() {
    MBIdentityKitTheme { CountryRow(country = "Deutschland", onCountryRowClicked = {}) }
}
