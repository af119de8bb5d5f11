/*
 * Places the page's top image card in a full-width row on the visual-area background. The icon is
 * fixed, and the title and content come from the caller.
 */
package com.ixtatia.mycar.aftersales.ui.screens.mobilo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.ImageCard

/**
 * The mobility guarantee page's top card: its title and text, as the other maintenance pages head their lists.
 */
@Composable
internal fun MobiloContentHeader(topCardTitle: String, topCardContent: String) {
    // The background is set before the padding, so the colour also fills the padded edge around
    // the card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppTheme.colors.surfaceVisualArea)
            .padding(AppTheme.dimensions.paddingMedium),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Only the two strings vary; the drawable is the same on every call.
        ImageCard(image = R.drawable.ic_mobilo, title = topCardTitle, content = topCardContent)
    }
}
