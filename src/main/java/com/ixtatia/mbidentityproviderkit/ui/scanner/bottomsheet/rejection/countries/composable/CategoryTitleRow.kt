/*
 * Draws a section heading as upper-cased overline text in the theme's secondary text colour, with
 * vertical padding added after the caller's modifier, plus a themed preview that shows it at full
 * width.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.countries.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import java.util.Locale

@Composable
fun CategoryTitleRow(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Upper-casing uses Locale.ROOT so the result does not follow the device language; under a
    // Turkish locale an "i" would otherwise become a dotted capital.
    Text(
        modifier = modifier.padding(vertical = MBUnit_x3),
        text = text.uppercase(Locale.ROOT),
        color = MBIdentityKitTheme.colors.textSecondary,
        style = MBIdentityKitTheme.typography.mbOverLineText,
    )
}

@Composable
private fun CategoryTitleRowPreview() {
    MBIdentityKitTheme {
        CategoryTitleRow("Selected Country", Modifier.fillMaxWidth())
    }
}
