/*
 * Lays out profile cards as a two-column grid, one row for each pair of items in the list. Each
 * card gets a test tag taken from its id's resource entry name. Clicks call the item's own onClick
 * with the current context and profile navigator, both read from composition locals. If the list
 * has an odd number of items, the last card is paired with an empty weighted box. A preview
 * renders three sample cards.
 */
package mercedesbenz.feature.profile.presentation.ui.mainContent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.res.ResourcesCompat
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import mercedesbenz.feature.profile.R
import mercedesbenz.feature.profile.presentation.data.CardItemContentData
import mercedesbenz.feature.profile.presentation.navigation.LocalNavigation

/**
 * Renders cards in the order of cardItems, two per row; an empty list gives an empty column.
 */
@Composable
fun CardsGridItem(cardItems: List<CardItemContentData>) {
    // Read once per composition and captured by every click lambda below, so each card navigates
    // through the same navigator instance.
    val profileNavigator = LocalNavigation.current.profileNavigator
    val context = LocalContext.current
    // Loop through the list with a step of 2
    Column(
        modifier = Modifier
            .padding(start = MBUnit_x1, end = MBUnit_x4)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Visits every even index, for example 5 items give i = 0, 2, 4 and rows (0,1), (2,3), (4
        // plus empty box).
        for (i in cardItems.indices step 2) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                CardItem(
                    Modifier
                        .weight(1f)
                        .semantics(mergeDescendants = false) {
                            // getResourceEntryName throws Resources.NotFoundException when the id
                            // is not a valid resource id, so each item's id must be one.
                            testTag = context.resources.getResourceEntryName(cardItems[i].id)
                        },
                    cardItems[i].drawable,
                    cardItems[i].text,
                    cardItems[i].badgeCount,
                ) {
                    cardItems[i].onClick(context, profileNavigator)
                }
                // Ensure there are two items before accessing the second item
                if (i + 1 < cardItems.size) {
                    CardItem(
                        Modifier
                            .weight(1f)
                            .semantics(mergeDescendants = false) {
                                testTag = context.resources.getResourceEntryName(cardItems[i + 1].id)
                            },
                        cardItems[i + 1].drawable,
                        cardItems[i + 1].text,
                        cardItems[i + 1].badgeCount,
                    ) {
                        cardItems[i + 1].onClick(context, profileNavigator)
                    }
                } else {
                    // Takes the same weight as a card, so a lone last card keeps half the width
                    // instead of stretching across the row.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                    )
                }
            }
        }
    }
}

@Suppress("unused")
@Preview
@Composable
private fun CardsRowItemPreview() {
    val context = LocalContext.current
    val mbDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_android_head, context.theme)
    val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_profile, context.theme)
    // Three items make a full first row and a second row that uses the empty box; the first text
    // is long to exercise ellipsis.
    val cardItems = listOf(
        CardItemContentData("It is a really long sentence to test the ellipsis logic", mbDrawable!!, 0, 1f, { _, _ -> }, 5),
        CardItemContentData("text", drawable!!, 0, 1f, { _, _ -> }, null),
        CardItemContentData("text", mbDrawable, 0, 1f, { _, _ -> }, 0),
    )
    CardsGridItem(cardItems = cardItems)
}
