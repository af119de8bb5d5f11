/*
 * Renders the list row that switches a trip data list between showing more and fewer items;
 * ItemsCollapse appends it. The data class plugs into the shared list factory interface and hands
 * rendering to TripDataAccordionContent. That function draws a clickable row with a label and an
 * arrow, both chosen from collapsed. The row keeps no state of its own: a click only passes the
 * item to onClick, so the caller must supply a new item with collapsed flipped before the label
 * and arrow change.
 */
package com.ixtatia.mycar.leafpage.tripdata.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory
import java.util.UUID
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.ui.compose.list.LIST_MIN_HEIGHT

/**
 * Without an explicit id, each instance gets a random UUID, so two items built from defaults are
 * not equal. ItemsCollapse passes its accordionId instead.
 */
data class TripDataAccordionListItem(
        override val listItemId: String = UUID.randomUUID().toString(),
        override val clickable: Boolean = true,
        val collapsed: Boolean = true
) : MyStarListItemComposableFactory {
    @Composable
    override fun Compose(modifier: Modifier, onClick: (MyStarListItemComposableFactory) -> Unit) {
        // Function parameter types are contravariant, so the factory-typed callback can be passed
        // where a TripDataAccordionListItem callback is expected.
        TripDataAccordionContent(modifier, this, onClick)
    }
}

@Composable
fun TripDataAccordionContent(
    modifier: Modifier,
    item: TripDataAccordionListItem,
    onClick: (TripDataAccordionListItem) -> Unit,
) {
    Box(
        modifier =
            modifier
                .clickable(
                    enabled = item.clickable,
                    onClick = { onClick(item) },
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            Modifier
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault,
                )
                .defaultMinSize(minHeight = LIST_MIN_HEIGHT),
            Arrangement.Start,
            Alignment.Top,
        ) {
            // A collapsed row offers "view more" and an expanded row offers "view less".
            val textCollapsedExpanded =
                when (item.collapsed) {
                    true -> stringResource(id = R.string.mystar_individual_consumption_v2_view_more)
                    else -> stringResource(id = R.string.mystar_individual_consumption_v2_view_less)
                }
            Subtitle2(
                text = textCollapsedExpanded,
                modifier =
                    Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                color = AppTheme.colors.accentPrimary,
            )
            Spacer(
                modifier = Modifier.width(AppTheme.dimensions.paddingSmall),
            )
            val icon =
                when (item.collapsed) {
                    // The arrow points down while collapsed and up while expanded.
                    true -> painterResource(id = R.drawable.ic_arrow_down_black_24)
                    else -> painterResource(id = R.drawable.ic_arrow_up_24dp)
                }
            Icon(
                painter = icon,
                contentDescription = "",
                modifier =
                    Modifier
                        .width(24.dp)
                        .height(24.dp)
                        .align(Alignment.CenterVertically),
                tint = AppTheme.colors.accentPrimary,
            )
        }
    }
}

/**
 * Shows the expanded state with a click handler that does nothing.
 */
@MyStarPreview
@Composable
fun TripDataAccordionContentPreview() {
    AppTheme {
        TripDataAccordionContent(
            modifier = Modifier
                .fillMaxWidth(),
            item = TripDataAccordionListItem(
                collapsed = false,
                clickable = true,
            ),
        ) {
        }
    }
}
