/*
 * Shows a muted note with a Body2 title above a Caption body. Both use the theme's secondary text
 * colour at 60% opacity and sit top-start in a column with tiny vertical padding. A preview
 * renders the note inside AppTheme with placeholder strings.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Caption
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.utils.testingId

@Composable
fun InfoNote(
    modifier: Modifier = Modifier,
    title: String,
    content: String,
) {
    // The testing id is fixed, so every InfoNote carries the same tag whatever text it shows.
    Column(
        modifier
            .testingId("products_price_disclaimer")
            .padding(vertical = AppTheme.dimensions.paddingTiny),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Body2(
            text = title,
            color = AppTheme.colors.textSecondary.copy(alpha = 0.6f),
        )
        // Small top padding separates the body from the title.
        Caption(
            text = content,
            color = AppTheme.colors.textSecondary.copy(alpha = 0.6f),
            modifier = Modifier.padding(top = AppTheme.dimensions.paddingSmall),
        )
    }
}

/**
 * Renders the note with placeholder title and body.
 */
@MyStarPreview
@Composable
fun InfoNotePreview() {
    AppTheme {
        InfoNote(
            title = "Title",
            content = "Content",
        )
    }
}
