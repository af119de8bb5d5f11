/*
 * Renders one FAQ entry as a full-screen, vertically scrollable page showing its title and
 * explanation inside a card. StaticFaqDetailScreen builds the scrolling themed surface and applies
 * the caller's padding, then hands the item to LoadFaqItemContent, which lays out the card and its
 * two text blocks.
 */
package com.ixtatia.mbsupportkit.ui.screens.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixtatia.mbsupportkit.ui.models.FaqItem
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x9
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun StaticFaqDetailScreen(currentItem: FaqItem, innerPadding: PaddingValues) {
    // The background is applied before the inner padding, so the surface colour also fills the
    // padded area, and the padding scrolls along with the content.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MBThemeProvider.colorScheme.surfaceBackground)
            .padding(innerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LoadFaqItemContent(currentItem)
    }
}

@Composable
fun LoadFaqItemContent(currentItem: FaqItem) = MBBasicCard(
    modifier = Modifier
        .padding(MBUnit_x4)
        .fillMaxWidth()
) {
    // The end padding uses MBUnit_x9 while the other sides use MBUnit_x4, leaving a wider margin
    // after the text than before it.
    Column(
        modifier = Modifier.padding(
            start = MBUnit_x4,
            top = MBUnit_x4,
            end = MBUnit_x9,
            bottom = MBUnit_x4
        ), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MBText(text = currentItem.title, style = MBTextStyle.HEADLINE5SERIF)
        // Vertical padding spaces the explanation away from the title above and the card's edge
        // below.
        MBText(
            text = currentItem.explanation,
            style = MBTextStyle.BODY,
            modifier = Modifier.padding(vertical = MBUnit_x4)
        )
    }
}
