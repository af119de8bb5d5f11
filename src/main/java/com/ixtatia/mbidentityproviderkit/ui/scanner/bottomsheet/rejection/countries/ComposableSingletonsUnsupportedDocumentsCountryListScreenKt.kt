/*
 * Two composable lambdas are stored as top-level values, so each is created once and reused
 * wherever it is referenced. The first runs inside an AnimatedVisibilityScope. It draws a
 * full-width column on the theme's surface1 background, with MBUnit_x4 horizontal padding and no
 * vertical padding. The column stacks a category title above a divider. The second calls
 * UnsupportedDocumentsCountryListScreen with an empty sorted map and the device's default locale.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.countries

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.countries.composable.CategoryTitleRow
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

import java.util.Locale

// Header shown inside the AnimatedVisibility of the country list: document type title and a divider.
internal val documentTypeHeaderContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(MBIdentityKitTheme.colors.surface1)
        .padding(horizontal = MBUnit_x4, vertical = (0).dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The title text is read from the verification_document_type string resource during
        // composition. The plain Modifier gives the row only the column's width and padding.
        CategoryTitleRow(
            text = stringResource(R.string.verification_document_type),
            modifier = Modifier,
        )
        // Column places children top to bottom in call order, so the divider sits under the title;
        // swapping the two calls would put the line above the heading.
        MBDivider()
    }
}

// Preview content: the screen with an empty country map and the default locale.
internal val emptyCountryListPreviewContent: @Composable () -> Unit = {
    UnsupportedDocumentsCountryListScreen(sortedMapOf(), Locale.getDefault())
}
