/*
 * Draws one row of a trip data list. The data class stands for the row as a list item and passes
 * its Compose call to TripDataListItemCompose, which builds the row from the item's fields. The
 * row can show a leading icon, a start text that fills the free width, an end text coloured by the
 * warning flag, and trailing info and arrow icons. Each of these parts except the start text
 * appears only when its field is set. A preview draws one sample row inside the app theme.
 */
package com.ixtatia.mycar.leafpage.tripdata.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.screen.leafpage.journeys.InfoPopupData
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory
import java.util.UUID
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.ui.compose.list.LIST_MIN_HEIGHT

/**
 * listItemId takes a fresh random UUID unless one is passed in. Because a data class compares all
 * its fields, two items with equal content but default ids are never equal.
 */
data class TripDataListItem(
    override val listItemId: String = UUID.randomUUID().toString(),
    override val clickable: Boolean = true,
    val startText: String? = null,
    val endText: String? = null,
    var warning: Boolean = false,
    val startIcon: Int?,
    val infoPopup: InfoPopupData? = null,
    val navigation: NavigationParams? = null
) : MyStarListItemComposableFactory {
    @Composable
    override fun Compose(
        modifier: Modifier,
        onClick: (MyStarListItemComposableFactory) -> Unit
    ) {
        // onClick takes the wider factory type, so it fits the composable's item-typed parameter,
        // and it receives this item when the row is tapped.
        TripDataListItemCompose(modifier = modifier, item = this, onClick = onClick)
    }
}

@Composable
fun TripDataListItemCompose(modifier: Modifier, item: TripDataListItem, onClick: (item: TripDataListItem) -> Unit) {
    // When item.clickable is false, the row handles no taps and onClick is never called.
    Box(modifier = modifier.clickable(enabled = item.clickable) { onClick(item) }, contentAlignment = Alignment.TopStart) {
        // The Row lines up its children at the top, but each child sets CenterVertically itself,
        // so icons and texts sit centred within the minimum list height.
        Row(
            modifier = Modifier
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault
                )
                .defaultMinSize(minHeight = LIST_MIN_HEIGHT),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With no startIcon, both the icon and its spacer are left out, so the start text
            // begins right at the default padding.
            if (item.startIcon != null) {
                Icon(
                    painter = painterResource(id = item.startIcon),
                    contentDescription = "",
                    modifier = Modifier
                        .width(28.dp)
                        .height(28.dp)
                        .align(Alignment.CenterVertically),
                    tint = AppTheme.colors.contrast
                )
                Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingMedium))
            }
            // weight(1f) gives the start text all the width left over, which pushes the end text
            // and icons to the far edge. A null startText shows as an empty string.
            Body1(
                text = item.startText ?: "",
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = AppTheme.colors.textPrimary
            )
            // When warning is true, the end text uses the warning status colour. Otherwise it uses
            // the primary text colour.
            if (item.endText != null) {
                Subtitle2(
                    text = item.endText,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = if (item.warning) AppTheme.colors.statusWarning else AppTheme.colors.textPrimary
                )
            }
            // The info icon has no click handler of its own, so a tap on it reaches the row's
            // clickable.
            if (item.infoPopup != null) {
                Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingSmall))
                Icon(
                    painter = painterResource(R.drawable.ic_info_blue_24dp),
                    contentDescription = "",
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp)
                        .align(Alignment.CenterVertically),
                    tint = AppTheme.colors.accentPrimary
                )
            }
            // The arrow comes last, after the end text and the info icon, whenever navigation
            // params are present.
            if (item.navigation != null) {
                Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingSmall))
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_end),
                    contentDescription = "",
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp)
                        .align(Alignment.CenterVertically),
                    tint = AppTheme.colors.contrast
                )
            }
        }
    }
}

/**
 * The sample has an icon and both texts but no navigation or infoPopup, so it draws neither
 * trailing icon.
 */
@MyStarPreview
@Composable
fun TripDataListItemComposePreview() {
    AppTheme {
        TripDataListItemCompose(
            modifier = Modifier,
            item = TripDataListItem(clickable = true, startText = "Test 1", startIcon = R.drawable.ic_location_marker, navigation = null, endText = "Test 2"),
            onClick = {}
        )
    }
}
